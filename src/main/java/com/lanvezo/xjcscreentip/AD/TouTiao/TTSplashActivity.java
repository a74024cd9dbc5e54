/*
 * Shows a full-screen CSJ splash ad, then hands control back through ADSDK's result listener. The
 * ad request is sized to the real screen and loaded through the holder's TTAdNative. The ad is
 * shown in the splash container as soon as it loads. Render success then attaches the show/close
 * listener, a download listener for download-type ads, and the click-eye listener. The click-eye
 * listener passes the ad view to the SplashClickEyeManager singleton for its animation. Load or
 * render failure, the ad's close callback, and a resume after the activity has stopped all lead to
 * goToMainActivity, which reports at most once per second and finishes the activity.
 */
package com.lanvezo.xjcscreentip.AD.TouTiao;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;

public class TTSplashActivity extends Activity {
    private static final String TAG = "SplashActivity00";

    /**
     * Parent view the loaded ad is drawn into; the click-eye listener also keeps it and later
     * shows the click-eye view in it.
     */
    private FrameLayout mSplashContainer;
    /**
     * Set in onSplashLoadSuccess and read in onSplashRenderSuccess, so the render callback relies
     * on the load callback having run first.
     */
    private CSJSplashAd mSplashAd;
    private TTAdNative mTTAdNative;

    /**
     * Set once the activity stops; any later onResume then calls goToMainActivity instead of
     * staying on the splash.
     */
    private boolean mForceGoMain;
    private FrameLayout mSplashSplashContainer;

    private CSJSplashAd.SplashClickEyeListener mSplashClickEyeListener;
    private SplashClickEyeManager mSplashClickEyeManager;

    /**
     * Passed to loadSplashAd as the SDK's load timeout.
     */
    private static final int AD_TIME_OUT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Window features are requested above, before setContentView, as Android requires.
        setContentView(R.layout.ad_splash_tt);
        mSplashContainer = (FrameLayout) findViewById(R.id.splash_container);
        // The TTAdNative must exist before loadSplashAd runs, since that method calls it directly.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        loadSplashAd();
    }


    @Override
    protected void onResume() {
        if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void loadSplashAd() {
        // Click-eye support starts off for each load; onSplashClickEyeReadyToShow switches it on
        // once the SDK reports the click-eye view ready.
        SplashClickEyeManager.getInstance().setSupportSplashClickEye(false);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);

        // The express size is given in dp and the image size in pixels, both taken from the whole
        // screen.
        float expressViewWidth = UIUtils.getScreenWidthDp(this);
        int widthPixels = UIUtils.getScreenWidthInPx(this);
        int heightPixels = UIUtils.getScreenHeight(this);
        float expressViewHeight = UIUtils.px2dip(this,heightPixels);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADSDK.getT_SPLASH_ID(MyApp.getContext()))
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(widthPixels, heightPixels)
                .build();
        // Created before the request, but attached to the ad only in onSplashRenderSuccess.
        CSJSplashAd.SplashAdListener listener = new SplashAdListener(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                Log.e(TAG, "CSJActivity-onSplashLoadSuccess");
                // A null ad is ignored here: nothing is shown and goToMainActivity is not called.
                if (csjSplashAd == null) {
                    return;
                }
                // The ad is shown as soon as it loads; its listeners are attached later, in the
                // render callback.
                mSplashAd = csjSplashAd;
                //展示广告
                mSplashAd.showSplashView(mSplashContainer);
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                Log.e(TAG, "CSJActivity-onSplashLoadFail, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                showToast(csjAdError.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                Log.e(TAG, "CSJActivity-onSplashRenderSuccess");
                mSplashAd.setSplashAdListener(listener);
                // 4 = download-type ad
                if (csjSplashAd.getInteractionType() == 4) {
                    SplashDownloadListener splashDownloadListener = new SplashDownloadListener();
                    mSplashAd.setDownloadListener(splashDownloadListener);
                }

                // Registers the click-eye listener and hands the ad and its view to the manager;
                // does nothing if the splash view is null.
                initSplashClickEyeData(mSplashAd, csjSplashAd.getSplashView());
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                Log.e(TAG, "CSJActivity-onSplashRenderFail, errorCode: " + csjAdError.getCode() + ", errorMsg: " + csjAdError.getMsg());
                showToast(csjAdError.getMsg());
                goToMainActivity();
            }

        }, AD_TIME_OUT);

    }

    /**
     * Time of the last accepted goToMainActivity call; 0 lets the first call through, since the
     * current time in milliseconds is far past 1000.
     */
    private long lastTriggerTime = 0;
    /**
     * Only logs the message at debug level; nothing is shown on screen.
     */
    private void showToast(String message) {
        Log.d(TAG, "ADSDK00="+message);
    }

    private void goToMainActivity() {

        long timeMillis = System.currentTimeMillis();
        // Callbacks can arrive close together, e.g. onSplashAdClose at t and onResume at t+400 ms.
        // The second call sees a gap under 1000 and returns, so the listener is told once and
        // finish is not repeated.
        if (timeMillis - lastTriggerTime < 1000) {
            return;
        }
        lastTriggerTime = timeMillis;

        //continue to mainactivity
        if(ADSDK.mOnADResultListener != null) {
            // Reports success with an empty message whatever path led here, load and render
            // failures included.
            ADSDK.mOnADResultListener.result(true, "");
        }
        finish();
    }

    /**
     * Inner class so it can call the activity's goToMainActivity; the weakly held activity is only
     * used to skip logging once it is gone.
     */
    public class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public WeakReference<Activity> mContextRef;
        public SplashAdListener(Activity activity) {
            this.mContextRef = new WeakReference<>(activity);
        }

        private void showToast(Context context, String text) {
            if (context == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            Log.d(TAG, "ADSDK00="+text);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
            showToast(mContextRef.get(), "开屏广告展示");
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
            showToast(mContextRef.get(), "开屏广告点击");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            // Close types 1, 2 and 3 only pick the log text; every type, others included,
            // continues to goToMainActivity.
            if (i == 1) {
                showToast(mContextRef.get(), "开屏广告点击跳过 ");
            } else if (i == 2) {
                showToast(mContextRef.get(), "开屏广告点击倒计时结束");
            }else if (i== 3){
                showToast(mContextRef.get(), "点击跳转");
            }
            goToMainActivity();
        }
    }

    /**
     * Static, so it holds no reference to the activity; it only logs download progress.
     */
    public static class SplashDownloadListener implements TTAppDownloadListener {

        private boolean hasShow = false;

        @Override
        public void onIdle() {

        }

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Download activity is logged on the first active callback only; later progress
            // updates are silent.
            if (!hasShow) {
                Log.d(TAG, "下载中...");
                hasShow = true;
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }

    //*********************CSJ 以下是 点睛开屏代码 *********************//
    private void initSplashClickEyeData(CSJSplashAd bean, View splashView) {
        if (bean == null || splashView == null) {
            return;
        }
        // The listener keeps the container and splash view so the click-eye view can be shown in
        // the same container after the animation.
        mSplashClickEyeListener = new SplashClickEyeListener(TTSplashActivity.this, bean, mSplashContainer, splashView);
        bean.setSplashClickEyeListener(mSplashClickEyeListener);
        mSplashClickEyeManager = SplashClickEyeManager.getInstance();
        // The decor view goes to the manager together with the ad and its view; they stay there
        // until clearCSJSplashStaticData runs at animation end or on close.
        mSplashClickEyeManager.setCSJSplashInfo(bean, splashView, getWindow().getDecorView());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and Home key-downs return false without reaching super.onKeyDown, so the Activity's
        // default onKeyDown handling is skipped for them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Holds the activity through a SoftReference, which may be cleared; each use checks it for
     * null first.
     */
    public static class SplashClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        private SoftReference<Activity> mActivity;
        private CSJSplashAd mSplashAd;
        private ViewGroup mSplashContainer;
        private View mSplashView;

        public SplashClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView) {
            mActivity = new SoftReference<>(activity);
            this.mSplashAd = splashAd;
            this.mSplashContainer = container;
            this.mSplashView = splashView;
        }

        private void finishActivity() {
            Activity activity = mActivity.get();
            if (activity == null) {
                return;
            }
            activity.finish();
        }

        private void startSplashAnimationStart(CSJSplashAd bean) {
            Activity activity = mActivity.get();
            if (activity == null || bean == null || mSplashContainer == null) {
                return;
            }
            // The click-eye view is shown only when the manager's animation reports its end, not
            // when it starts.
            SplashClickEyeManager.getInstance().startSplashClickEyeAnimation(mSplashView, mSplashContainer, new SplashClickEyeManager.AnimationCallBack() {
                @Override
                public void animationStart(int animationTime) {

                }

                @Override
                public void animationEnd() {
                    bean.showSplashClickEyeView(mSplashContainer);
                    // Cleared after showing, so the manager stops holding this ad, its view and
                    // the decor view.
                    SplashClickEyeManager.getInstance().clearCSJSplashStaticData();
                }
            });
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd bean) {
            // 点睛广告资源已准备好，可以点睛了

            Log.d("TTSplashActivity", "onSplashClickEyeCanShow ");
            SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            // Marks click-eye as supported only now, after the SDK reports its resources ready;
            // loadSplashAd set it to false before loading.
            manager.setSupportSplashClickEye(true);

            startSplashAnimationStart(bean);
        }

        @Override
        public void onSplashClickEyeClick() {
            // 点睛广告被点击

            Log.d("TTSplashActivity", "onSplashClickEyeClick 点睛点击");

        }

        @Override
        public void onSplashClickEyeClose() {
            // 点睛广告被关闭
            Log.d("TTSplashActivity", "onSplashClickEyeClose");
            final SplashClickEyeManager manager = SplashClickEyeManager.getInstance();
            manager.isSupportSplashClickEye();

            // Closing the click-eye view drops the manager's stored ad data, as the animation end
            // does.
            manager.clearCSJSplashStaticData();
        }
    }

}
