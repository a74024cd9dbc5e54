package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the Pangle (CSJ) ad SDK, which can't be had here: started with the app id, it
 * hands out the manager.
 */
public class TTAdSdk {
    private static final TTAdManager sManager = new TTAdManager();

    public static void init(Context context, String appId) {
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
