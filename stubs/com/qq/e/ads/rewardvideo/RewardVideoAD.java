package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK, which can't be had here: no ad can be served, so a load
 * answers at once with onError, and there is never a video to show.
 */
public class RewardVideoAD {
    private final String mPosId;
    private final RewardVideoADListener mListener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        mPosId = posId;
        mListener = listener;
    }

    public void loadAD() {
        mListener.onError(new AdError(-1, "no ad can be served here (" + mPosId + ")"));
    }

    /**
     * Does nothing here; GDT plays the loaded video.
     */
    public void showAD() {
    }
}
