/*
 * A single shared instance that holds splash ad state between screens and animates the shrink.
 * setCSJSplashInfo stores the ad and its two views, and clearCSJSplashStaticData drops all three
 * references; the support flag is set and read on its own. startSplashClickEyeAnimation scales the
 * given view to 30% toward the container's bottom-right corner over 300 ms. It calls
 * animationStart with that duration first and animationEnd when the animation ends.
 */
package com.lanvezo.xjcscreentip.AD.TouTiao;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * Holds the splash ad between its end and its small "click-eye" view, and shrinks the splash
 * view into the bottom-right corner of its container.
 */
public class SplashClickEyeManager {
    private static final int ANIMATION_TIME = 300;
    private static final float SMALL_SCALE = 0.3f;
    private static final SplashClickEyeManager ourInstance = new SplashClickEyeManager();

    public interface AnimationCallBack {
        void animationStart(int animationTime);

        void animationEnd();
    }

    private boolean mSupportSplashClickEye;
    private CSJSplashAd mSplashAd;
    private View mSplashView;
    private View mDecorView;

    public static SplashClickEyeManager getInstance() {
        return ourInstance;
    }

    private SplashClickEyeManager() {
    }

    public void setSupportSplashClickEye(boolean support) {
        mSupportSplashClickEye = support;
    }

    public boolean isSupportSplashClickEye() {
        return mSupportSplashClickEye;
    }

    public void setCSJSplashInfo(CSJSplashAd splashAd, View splashView, View decorView) {
        mSplashAd = splashAd;
        mSplashView = splashView;
        mDecorView = decorView;
    }

    public void startSplashClickEyeAnimation(View splashView, ViewGroup container, final AnimationCallBack callBack) {
        // When either view is null nothing happens, and neither callback method is called.
        if (splashView == null || container == null) {
            return;
        }
        callBack.animationStart(ANIMATION_TIME);
        // The pivot is given in the view's own coordinates, so using the container's size lands on
        // the view's corner only when the view matches the container's size.
        splashView.setPivotX(container.getWidth());
        splashView.setPivotY(container.getHeight());
        splashView.animate().scaleX(SMALL_SCALE).scaleY(SMALL_SCALE).setDuration(ANIMATION_TIME)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        callBack.animationEnd();
                    }
                }).start();
    }

    public void clearCSJSplashStaticData() {
        mSplashAd = null;
        mSplashView = null;
        mDecorView = null;
    }
}
