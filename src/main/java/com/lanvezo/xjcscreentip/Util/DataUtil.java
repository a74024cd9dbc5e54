/*
 * Saves app settings and account fields as key-value pairs in one private SharedPreferences file,
 * DataUtil_1, with a static setter and getter for each setting. Every setter writes with commit(),
 * which saves to storage synchronously on the calling thread before it returns; its boolean result
 * is ignored. Every getter returns a fixed default when its key has never been written. Some
 * settings get one entry per ScreenEnum value or per caller-given string, because that value is
 * appended to a key prefix. isZh is the one method that reads the device locale instead of the
 * preferences.
 */
package com.lanvezo.xjcscreentip.Util;

import android.content.Context;

import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;

import java.util.Locale;

public class DataUtil {

    /**
     * First-run flag. The getter defaults to true, so a fresh install reads true until a caller
     * stores false.
     */
    public static void setFisrt(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrt", is).commit();
    }

    public static boolean getFisrt(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrt", true);
    }


    /**
     * Fill type as an int. The getter returns 1 until a value is written.
     */
    public static void setFillType(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setFillType", is).commit();
    }

    public static int getFillType(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setFillType", 1);
    }

    /**
     * Move type as an int. The getter returns 1 until a value is written.
     */
    public static void setMoveType(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setMoveType", is).commit();
    }

    public static int getMoveType(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setMoveType", 1);
    }

    /**
     * Stored under the key setReadSeed00, not setReadSeed, so the setter and getter must keep
     * using that exact string. Default 5.
     */
    public static void setReadSeed(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadSeed00", is).commit();
    }

    public static int getReadSeed(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadSeed00", 5);
    }


    /**
     * Registration flag. The getter defaults to false.
     */
    public static void setUserHasRegist(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setUserHasRegist", is).commit();
    }

    public static boolean getUserHasRegist(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setUserHasRegist", false);
    }


    /**
     * Name and password are stored as the caller passes them, as plain strings. Their getters
     * return null until they are set. Passing null to putString removes the key, so the getter
     * goes back to returning null.
     */
    public static void setUserName(Context context, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("UserName", is).commit();
    }

    public static String getUserName(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("UserName", null);
    }

    public static void setPassword(Context context, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("PassWord", is).commit();
    }

    public static String getPassword(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("PassWord", null);
    }



    /**
     * Key-sound and key-vibrate flags both default to true, so they are on until a caller turns
     * them off.
     */
    public static void setKeySound(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeySound", is).commit();
    }

    public static boolean getKeySound(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeySound", true);
    }


    public static void setKeyVibrate(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("KeyVibrate", is).commit();
    }

    public static boolean getKeyVibrate(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("KeyVibrate", true);
    }

    /**
     * The string setting setJumpDev defaults to "rgb" when it is unset.
     */
    public static void setJumpDev(Context context, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setJumpDev", is).commit();
    }

    public static String getJumpDev(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setJumpDev", "rgb");
    }


    /**
     * Auto-login flag. The getter defaults to false.
     */
    public static void setAutoLogin(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoLogin", is).commit();
    }

    public static boolean getAutoLogin(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoLogin", false);
    }



    /**
     * The key is the prefix plus screenEnum.toString(), so each distinct toString() result keeps
     * its own text. If what toString() returns changes, earlier values can no longer be found. The
     * getter defaults to "LED".
     */
    public static void setTanTextVluae(Context context,ScreenEnum screenEnum, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextVluae"+screenEnum.toString(), is).commit();
    }

    public static String getTanTextVluae(Context context,ScreenEnum screenEnum) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextVluae"+screenEnum.toString(), "LED");
    }


    /**
     * First-tip flag. It defaults to true until a caller stores false.
     */
    public static void setFisrtTip(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setFisrtTip", is).commit();
    }

    public static boolean getFisrtTip(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setFisrtTip", true);
    }


    /**
     * Mirror flag. It defaults to false.
     */
    public static void setMirrorShow(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setMirrorShow", is).commit();
    }

    public static boolean getMirrorShow(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setMirrorShow", false);
    }

    /**
     * Checks only the language code, so the region is ignored: "zh" returns true whether the
     * locale is zh_CN or zh_TW, and "en" returns false.
     */
    public static boolean isZh(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;//获得当前手机语言
        String language = locale.getLanguage();
        return language.endsWith("zh");
    }

    /**
     * Flag stored under setCheckSPlashActivity. It defaults to false.
     */
    public static void setCheckSPlashActivity(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setCheckSPlashActivity", is).commit();
    }

    public static boolean getCheckSPlashActivity(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setCheckSPlashActivity", false);
    }

    /**
     * The key is the literal "getUserID" for both the setter and the getter, so they match. The
     * getter returns null until a value is set.
     */
    public static void setUserID(Context context, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("getUserID", is).commit();
    }

    public static String getUserID(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("getUserID", null);
    }

    /**
     * setShowGDT flag. It defaults to true.
     */
    public static void setShowGDT(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowGDT", is).commit();
    }

    public static boolean getShowGDT(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowGDT", true);
    }


    /**
     * setGDTRewardNum, setTTRewardNum and setTTFullNum each store an int that defaults to 1. Only
     * the value passed in is saved; this class does no counting, clamping or overflow handling.
     */
    public static void setGDTRewardNum(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setGDTRewardNum", is).commit();
    }

    public static int getGDTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setGDTRewardNum", 1);
    }


    public static void setTTRewardNum(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTRewardNum", is).commit();
    }

    public static int getTTRewardNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTRewardNum", 1);
    }


    public static void setTTFullNum(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTTFullNum", is).commit();
    }

    public static int getTTFullNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTTFullNum", 1);
    }


    /**
     * setLastFullOrReward flag. It defaults to true.
     */
    public static void setLastFullOrReward(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setLastFullOrReward", is).commit();
    }

    public static boolean getLastFullOrReward(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setLastFullOrReward", true);
    }


    /**
     * Auto-move flag. It defaults to false.
     */
    public static void setAutoMove(Context context, boolean is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setAutoMove", is).commit();
    }

    public static boolean getAutoMove(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setAutoMove", false);
    }


    /**
     * Read direction as a string. The getter defaults to "down".
     */
    public static void setReadDirect(Context context, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setReadDirect", is).commit();
    }

    public static String getReadDirect(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setReadDirect","down");
    }

    /**
     * Read time defaults to 5 and read number to 20. Both values are stored unchecked.
     */
    public static void setReadTime(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadTime", is).commit();
    }

    public static int getReadTime(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadTime", 5);
    }

    public static void setReadNum(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setReadNum", is).commit();
    }

    public static int getReadNum(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setReadNum", 20);
    }

    /**
     * Keyed by "setShowVoice" plus the caller's string, so each string has its own flag. A null
     * argument becomes the key "setShowVoicenull". Unset flags read false.
     */
    public static void setShowVoice(Context context,String is,boolean isa) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putBoolean("setShowVoice"+is, isa).commit();
    }

    public static boolean getShowVoice(Context context,String is) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getBoolean("setShowVoice"+is, false);
    }

    /**
     * The int settings setTanRadio, setTanSpace and setTanSeed default to 5, 2 and 5.
     */
    public static void setTanRadio(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanRadio", is).commit();
    }
    public static int getTanRadio(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanRadio", 5);
    }
    public static void setTanSpace(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSpace", is).commit();
    }

    public static int getTanSpace(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSpace", 2);
    }

    public static void setTanSeed(Context context, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSeed", is).commit();
    }

    public static int getTanSeed(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSeed", 5);
    }


    /**
     * Size is kept per ScreenEnum value under "setTanSize" plus its toString(). It defaults to 40.
     */
    public static void setTanSize(Context context,ScreenEnum screenEnum, int is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putInt("setTanSize"+screenEnum.toString(), is).commit();
    }

    public static int getTanSize(Context context,ScreenEnum screenEnum) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getInt("setTanSize"+screenEnum.toString(), 40);
    }


    /**
     * Background and text colours are kept per ScreenEnum value as strings. They default to
     * "#000000" and "#FFFFFF", and each is returned exactly as stored.
     */
    public static void setTanBgColor(Context context,ScreenEnum screenEnum, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanBgColor"+screenEnum.toString(), is).commit();
    }

    public static String getTanBgColor(Context context,ScreenEnum screenEnum) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanBgColor"+screenEnum.toString(), "#000000");
    }


    public static void setTanTextColor(Context context,ScreenEnum screenEnum, String is) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit().putString("setTanTextColor"+screenEnum.toString(), is).commit();
    }

    public static String getTanTextColor(Context context,ScreenEnum screenEnum) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).getString("setTanTextColor"+screenEnum.toString(), "#FFFFFF");
    }


}
