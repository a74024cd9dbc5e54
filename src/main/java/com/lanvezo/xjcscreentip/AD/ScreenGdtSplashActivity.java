/*
 * Shows a splash ad in a title-less full-screen window, rendered into splash_container. 3000 is
 * passed to the SDK as the fetch delay in milliseconds. Dismissal counts as success and onNoAD
 * counts as failure with the SDK's message. In both cases the shared listener is called and then
 * the activity finishes.
 */
package com.lanvezo.xjcscreentip.AD;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.LogUtil;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * Full-screen GDT splash ad with the stored splash id; reports through
 * ADSDK.mOnADResultListener and finishes.
 */
public class ScreenGdtSplashActivity extends Activity {
    private static final String TAG = "ScreenGdtSplash";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_splash_tt);
        FrameLayout container = (FrameLayout) findViewById(R.id.splash_container);
        new SplashAD(this, ADSDK.getG_SPLASH_ID(MyApp.getContext()), new SplashADListener() {
            @Override
            public void onADPresent() {
                // Presentation is only logged; a result is reported only on dismissal or when no
                // ad is available.
                LogUtil.d(TAG, "onADPresent");
            }

            @Override
            public void onADDismissed() {
                finishWith(true, "");
            }

            @Override
            public void onNoAD(AdError error) {
                finishWith(false, error.getErrorMsg());
            }
        }, 3000).fetchAndShowIn(container);
    }

    private void finishWith(boolean isSuc, String msg) {
        if (ADSDK.mOnADResultListener != null) {
            ADSDK.mOnADResultListener.result(isSuc, msg);
        }
        finish();
    }
}
