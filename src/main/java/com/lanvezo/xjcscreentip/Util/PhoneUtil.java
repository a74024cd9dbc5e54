package com.lanvezo.xjcscreentip.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanvezo.xjcscreentip.AD.MyApp;

import java.util.UUID;

/**
 * The app's version and the phone's brand, model, Android version and id.
 */
public class PhoneUtil {
    public static String getAPPVersion() {
        try {
            Context context = MyApp.getContext();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package is not found, the result is an empty string.
            return "";
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * A stable id of this install, made once and kept; it needs no permission.
     */
    public static String getIMEI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE);
        String id = sp.getString("getIMEI", null);
        if (id == null) {
            // A random UUID with its four dashes removed: 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so the id is stored before it is returned. Clearing app
            // data makes a new one.
            sp.edit().putString("getIMEI", id).commit();
        }
        return id;
    }
}
