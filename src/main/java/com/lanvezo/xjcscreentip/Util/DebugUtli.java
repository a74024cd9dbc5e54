/*
 * Reports whether the app is debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo flags;
 * any exception is printed and gives false.
 */
package com.lanvezo.xjcscreentip.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
  public static boolean isDebugVersion(Context context) {
        try {
            return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE)!=0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
