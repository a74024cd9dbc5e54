package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

/**
 * Stand-in for the Tencent GDT ad SDK, which can't be had here: what a reward video reports.
 */
public interface RewardVideoADListener {
    void onADLoad();

    void onADClose();

    void onError(AdError error);
}
