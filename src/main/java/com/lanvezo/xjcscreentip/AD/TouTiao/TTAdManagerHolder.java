package com.lanvezo.xjcscreentip.AD.TouTiao;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the Pangle (CSJ) SDK and hands out its manager.
 */
public class TTAdManagerHolder {
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Starts TTAdSdk with the given app id. get() hands out TTAdSdk's manager.
     */
    public static void init(Context context, String appId) {
        TTAdSdk.init(context, appId);
    }
}
