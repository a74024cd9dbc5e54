/*
 * Requests a reward video for the next id in a stored rotation, using the ad manager from
 * TTAdManagerHolder. Once the video loads, it is shown with this activity as host. A load error
 * reports failure with the SDK's message, and closing the video reports success. Either way the
 * shared listener is called and then the activity finishes.
 */
package com.lanvezo.xjcscreentip.AD;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lanvezo.xjcscreentip.AD.TouTiao.TTAdManagerHolder;

/**
 * Pangle (CSJ) reward video with the stored reward ids 1 to 5 in turn; reports through
 * ADSDK.mOnADResultListener and finishes.
 */
public class ScreenTouTiaoRewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(nextRewardId(MyApp.getContext())).build();
        TTAdManagerHolder.get().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                finishWith(false, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Only onAdClose reports, so closing the video counts as success whether or not it
                // was watched to the end.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        finishWith(true, "");
                    }
                });
                // The activity stays open underneath the video until onAdClose finishes it.
                ad.showRewardVideoAd(ScreenTouTiaoRewardVideoActivity.this);
            }
        });
    }

    /**
     * Uses the same rotation as the GDT activity but keeps its own counter. It reads the counter,
     * stores num % 5 + 1 and returns the id of the slot it read. For example, a counter of 5
     * returns slot 5 and stores 1.
     */
    private static String nextRewardId(Context context) {
        int num = ADSDK.getTTRewardNum(context);
        ADSDK.setTTRewardNum(context, num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getT_REWARD_VIDEO_ID2(context);
            case 3:
                return ADSDK.getT_REWARD_VIDEO_ID3(context);
            case 4:
                return ADSDK.getT_REWARD_VIDEO_ID4(context);
            case 5:
                return ADSDK.getT_REWARD_VIDEO_ID5(context);
            default:
                return ADSDK.getT_REWARD_VIDEO_ID1(context);
        }
    }

    private void finishWith(boolean isSuc, String msg) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuc, msg);
        }
        finish();
    }
}
