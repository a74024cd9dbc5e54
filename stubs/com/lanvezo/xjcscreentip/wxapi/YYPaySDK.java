package com.lanvezo.xjcscreentip.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Util.LayoutDialogUtil;

/**
 * Stand-in for the maker's sign-in and VIP billing service, which can't be had here. Its state
 * lives in the preferences "YYPaySDK" and is empty: nobody is signed in and nobody has paid,
 * unless a test stores a session (sessionID, loginByWx, wxNickName, wxImg) or a VIP state (vip,
 * offTime) there itself.
 */
public class YYPaySDK {
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    private static final YYPaySDK ourInstance = new YYPaySDK();

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("YYPaySDK", Context.MODE_PRIVATE);
    }

    public static String getSessionID(Context context) {
        return prefs(context).getString("sessionID", "");
    }

    public static boolean getLoginByWx(Context context) {
        return prefs(context).getBoolean("loginByWx", false);
    }

    public static String getWxNickName(Context context) {
        return prefs(context).getString("wxNickName", "");
    }

    public static String getWxImg(Context context) {
        return prefs(context).getString("wxImg", "");
    }

    public static boolean getVip(Context context) {
        return prefs(context).getBoolean("vip", false);
    }

    public static String getOffTime(Context context) {
        return prefs(context).getString("offTime", "");
    }

    /**
     * Without a session it opens the sign-in screen and answers true; with one it answers false.
     */
    public boolean checkLogin(Activity activity) {
        if (getSessionID(activity).isEmpty()) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return true;
        }
        return false;
    }

    /**
     * Signs out here: the session and the VIP state are cleared.
     */
    public void loginOut() {
        prefs(MyApp.getContext()).edit().clear().commit();
    }

    /**
     * @param option a flag of the original service that its caller here does not explain; unused
     */
    public void showSureDialog(Activity activity, boolean option, String title, String msg, boolean cancelable,
                               boolean showCancel, String cancelText, String sureText,
                               final OnResultClickListener listener) {
        LayoutDialogUtil.showSureDialog(activity, title, msg, cancelable, showCancel, cancelText, sureText,
                new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        listener.result(isSure);
                    }
                });
    }
}
