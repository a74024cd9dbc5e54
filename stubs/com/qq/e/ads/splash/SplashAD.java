package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK, which can't be had here: no ad can be served, so a
 * fetch answers at once with onNoAD.
 */
public class SplashAD {
    private final String mPosId;
    private final SplashADListener mListener;

    /**
     * fetchDelay is ignored here; GDT stops fetching once it passes.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        mPosId = posId;
        mListener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        mListener.onNoAD(new AdError(-1, "no ad can be served here (" + mPosId + ")"));
    }
}
