/*
 * Starts an activity of the given class; adds FLAG_ACTIVITY_NEW_TASK when the context is MyApp,
 * since a non-activity context has no task to launch into.
 */
package com.lanvezo.xjcscreentip.Util;

import android.content.Context;
import android.content.Intent;

import com.lanvezo.xjcscreentip.AD.MyApp;

public class ActivityUtil {
    public static void skipActivity(Context context, Class<?> clazz){
        Intent intent = new Intent(context,clazz);
        if(context instanceof MyApp){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
