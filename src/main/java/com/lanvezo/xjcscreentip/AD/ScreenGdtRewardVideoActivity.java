/*
 * Loads a reward video as soon as the activity is created and shows it from onADLoad. Every
 * outcome ends in finishWith, which reports to the shared listener first and then closes. Each
 * opening advances the stored counter through nextRewardId, so consecutive openings use
 * consecutive id slots.
 */
package com.lanvezo.xjcscreentip.AD;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

/**
 * GDT reward video with the stored reward ids 1 to 5 in turn; reports through
 * ADSDK.mOnADResultListener and finishes.
 */
public class ScreenGdtRewardVideoActivity extends Activity {
    private RewardVideoAD mRewardVideoAD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRewardVideoAD = new RewardVideoAD(this, nextRewardId(MyApp.getContext()), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                mRewardVideoAD.showAD();
            }

            @Override
            public void onADClose() {
                finishWith(true, "");
            }

            @Override
            public void onError(AdError error) {
                finishWith(false, error.getErrorMsg());
            }
        });
        mRewardVideoAD.loadAD();
    }

    /**
     * Returns the id for the stored counter and stores the next value. num % 5 + 1 maps 1→2 … 4→5
     * and 5→1, so five calls cycle through every slot. Any value outside 2 to 5 falls to slot 1:
     * an unset 0 returns slot 1 and stores 1, and a 7 returns slot 1 and stores 3.
     */
    private static String nextRewardId(Context context) {
        int num = ADSDK.getGDTRewardNum(context);
        ADSDK.setGDTRewardNum(context, num % 5 + 1);
        switch (num) {
            case 2:
                return ADSDK.getG_REWARD_VIDEO_ID2(context);
            case 3:
                return ADSDK.getG_REWARD_VIDEO_ID3(context);
            case 4:
                return ADSDK.getG_REWARD_VIDEO_ID4(context);
            case 5:
                return ADSDK.getG_REWARD_VIDEO_ID5(context);
            default:
                return ADSDK.getG_REWARD_VIDEO_ID1(context);
        }
    }

    /**
     * The listener is called before finish. When no listener is set, the result is dropped and the
     * activity only closes.
     */
    private void finishWith(boolean isSuc, String msg) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuc, msg);
        }
        finish();
    }
}
