package com.qq.e.comm.managers;

import android.content.Context;

/**
 * Stand-in for the Tencent GDT ad SDK, which can't be had here: started with the app id.
 */
public class GDTAdSdk {
    /**
     * Does nothing here; GDT starts its SDK with this app id.
     */
    public static void init(Context context, String appId) {
    }
}
