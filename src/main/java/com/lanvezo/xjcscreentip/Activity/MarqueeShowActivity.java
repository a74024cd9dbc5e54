/*
 * Plays one saved LED marquee full screen. onCreate hides the status and navigation bars, looks up
 * the record named by the "tipID" intent extra, and either styles the views from it or finishes
 * when no record matches. To leave, the user taps the marquee or the LED view twice within 2000
 * ms. checkDouble handles this and may show an ad before finishing.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.RandomUtil;
import com.lanvezo.xjcscreentip.YYLEDView.LEDTextView;
import com.lanvezo.xjcscreentip.YYLEDView.SuperMarqueeView;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class MarqueeShowActivity extends BaseActivity {
    LEDTextView mIdLedView;
    SuperMarqueeView mIdSuperView;
    TitleBarView mIdTitleBar;
    RelativeLayout mContainer;
    private String mTanTextVluae;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to be called before setContentView, which is why the title is
        // removed first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //设置全屏
        setContentView(R.layout.stv_marquee_show);
        //隐藏底部虚拟按键
        View decorView = getWindow().getDecorView();
        // These flags hide the status and navigation bars. With no immersive flag set, Android
        // shows the bars again on the next user touch.
        int option = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(option);
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {

            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        String tipID = getIntent().getStringExtra("tipID");
        // A missing record ends the activity. The listeners below are still set, but they never
        // fire once finish has run.
        TipBean tipBean = TipBeanSqlUtil.getInstance().searchByID(tipID);
        if (tipBean != null) {
            Log.d("MarqueeShowActivity00", tipBean.getTipName());
            showTipBean(tipBean);
        } else {
            finish();
        }
        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble(view);
            }
        });
    }

    /**
     * Starts at 0, so the first tap is always more than 2000 ms after it and only shows the
     * warning toast.
     */
    private long mLastClickTime;

    /**
     * A tap less than 2000 ms after the previous one exits, and any other tap shows the toast.
     * Every tap stores its time, whichever path it takes. For example, taps at t and t+1500 exit,
     * while taps at t and t+2500 show the toast twice and restart the window from t+2500.
     */
    private void checkDouble(View view) {
        Log.d("MarqueeShowActivity00", "checkDouble");
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < 2000) {
            // With ADSDK.mIsGDT set, the activity finishes directly. Otherwise an ad is shown only
            // when RandomUtil returns exactly 2, and the activity finishes when the ad callback
            // fires, whatever isOk reports.
            if (ADSDK.mIsGDT) {
                finish();
            } else {
                int randomNum = RandomUtil.getRandomNum(1, 5);
                if (randomNum == 2) {
                    ADSDK.getInstance().showAD(MarqueeShowActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isOk) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        }else {
            ToastUtil.warning("再点击一次即可退出！");
        }
        mLastClickTime = time;
    }

    /**
     * 显示tip内容
     */
    private void showTipBean(TipBean tipBean) {
        mIdSuperView.setBackgroundColor(Color.parseColor(tipBean.getBgColor()));
        mIdLedView.setLedColor(Color.parseColor(tipBean.getTextColor()));
        mIdLedView.setText(tipBean.getTipName());
        switch (tipBean.getDirecet()) {
            case 0:
                mIdSuperView.stopScroll();
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
            case 1:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case 2:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                break;
            case 3:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                break;
            default:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                break;
        }
        switch (tipBean.getFillType()) {
            case 1:
                mIdLedView.setLedType("1");
                break;
            case 2:
                mIdLedView.setLedType("2");
                break;
            default:
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
        }
        mIdLedView.setLedTextSize(tipBean.getTextSize());
        mIdSuperView.setSpeed(tipBean.getTextSpeed());
        mIdLedView.setLedRadius(tipBean.getTextRadio());
        mIdLedView.setLedSpace(tipBean.getTextSpace());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Must run before onCreate attaches listeners and calls showTipBean, since both use these
     * fields.
     */
    private void initView() {
        mIdLedView = (LEDTextView) findViewById(R.id.id_led_view);
        mIdSuperView = (SuperMarqueeView) findViewById(R.id.id_super_view);
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mContainer = (RelativeLayout) findViewById(R.id.container);
    }
}
