/*
 * Shows one saved clock tip full screen. onCreate loads the TipBean whose ID arrives in the
 * "tipID" intent extra, and finishes at once if none is found. showTime paints the colors, digit
 * size and the time, date, weekday and name lines from that bean. It runs on resume and on each
 * UpdateTimeBean event delivered on the main thread, and such an event may also play a tick. The
 * activity stays registered with EventBus from onCreate to onDestroy. Two taps on the background
 * within two seconds close it, sometimes after an ad.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Bean.UpdateTimeBean;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.ActivityUtil;
import com.lanvezo.xjcscreentip.Util.DebugUtli;
import com.lanvezo.xjcscreentip.Util.Player;
import com.lanvezo.xjcscreentip.Util.RandomUtil;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockMainActivity extends BaseActivity implements View.OnClickListener {
    private final static String TAG = "ClockMainActivity";

    TextView mTvTime;
    TextView mTvDate;
    TextView mTvDay;
    TextView mTvDescript;
    PercentRelativeLayout mRelMain;

    /**
     * Tip being shown, looked up by the "tipID" extra; every color, size and visibility setting in
     * showTime comes from it.
     */
    private TipBean mTipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this call has to stay
        // ahead of it; the fullscreen flag hides the status bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.stv_clock_main);
        getWindow().getDecorView().setSystemUiVisibility(//隐藏虚拟键和状态栏
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The digital font goes only on the time and date lines; the weekday and name lines keep
        // the layout's font.
        Typeface mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/ds_digi.ttf");
        mTvTime.setTypeface(mTypeFace);
        mTvDate.setTypeface(mTypeFace);

        String id = getIntent().getStringExtra("tipID");
        mTipBean = TipBeanSqlUtil.getInstance().searchByID(id);
        // finish() does not stop the rest of onCreate, so the listeners below are still set when
        // no tip is found.
        if (mTipBean == null) {
            finish();
        } else {
            showTime();
        }
        // This replaces the listener initView set to this activity; both paths end in checkDouble.
        mRelMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkDouble();
            }
        });
        // Only debug builds get the long-press shortcut to jcscreentipBaseSetActivity001.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            mRelMain.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ActivityUtil.skipActivity(ClockMainActivity.this, jcscreentipBaseSetActivity001.class);
                    return true;
                }
            });
        }
    }


    /**
     * 时间
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTimeBean bean) {
        // The tick plays only when the tip enables it and the time line is visible; the display
        // refreshes on every event either way.
        if (mTipBean.getShowTiTa() && mTvTime.getVisibility() == View.VISIBLE) {
            Player.getInstance().playTick(MyApp.getContext());
        }
        showTime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws at once on return instead of waiting for the next UpdateTimeBean event.
        showTime();
    }

    private void showTime() {
        // Any exception, such as Color.parseColor rejecting a stored color string, aborts the rest
        // of the update and is only printed, leaving the earlier values on screen.
        try {
            mRelMain.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
            mTvTime.setTextColor(Color.parseColor(mTipBean.getTextColor()));
            mTvDate.setTextColor(Color.parseColor(mTipBean.getTextColor()));
            mTvDay.setTextColor(Color.parseColor(mTipBean.getTextColor()));
            mTvDescript.setTextColor(Color.parseColor(mTipBean.getTextColor()));
            int mPrecentSize = mTipBean.getTextSize();
            Log.d(TAG, "percentSize:" + mPrecentSize);
            // The size is a percentage of half the screen height, in pixels. With MyApp.mHeight
            // 1920 and size 50, (1920 / 2) * 50 / 100 = 480 px; the halving happens first, in
            // integer math.
            int mTextSize = (MyApp.mHeight / 2) * mPrecentSize / 100;
            mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            if (mTvTime != null) {
                if (mTipBean.getShowSecond()) {
                    mTvTime.setText(TimeUtils.getClockTime());
                } else {
                    mTvTime.setText(TimeUtils.getClockTimeNoSecond());
                }
            }
            if (mTvDate != null) {
                if (mTipBean.getShowDate()) {
                    mTvDate.setVisibility(View.VISIBLE);
                } else {
                    mTvDate.setVisibility(View.GONE);
                }
                // The date text is refreshed even while its line is hidden.
                mTvDate.setText(TimeUtils.getClockDate());
            }
            if (mTvDay != null) {
                if (mTipBean.getShowWeek()) {
                    mTvDay.setVisibility(View.VISIBLE);
                } else {
                    mTvDay.setVisibility(View.GONE);
                }
                mTvDay.setText(TimeUtils.getClockWeek());
            }
            if (mTvDescript != null) {
                if (mTipBean.getShowSign()) {
                    mTvDescript.setVisibility(View.VISIBLE);
                } else {
                    mTvDescript.setVisibility(View.GONE);
                }
                mTvDescript.setText(mTipBean.getTipName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Time of the previous background tap. It is 0 until the first tap, so the first tap always
     * lands in the toast branch.
     */
    long mLastClickTime;

    private void checkDouble() {
        long time = System.currentTimeMillis();
        long timeD = time - mLastClickTime;
        // Taps under 2000 ms apart exit. Taps at t and t+1500 close the screen; taps at t and
        // t+2500 show the toast again.
        if (timeD < 2000) {
            // With ADSDK.mIsGDT set no ad is shown. Otherwise an ad appears only when RandomUtil
            // draws 2 from the 1..5 range, and finish waits for the ad callback whatever its
            // result.
            if (ADSDK.mIsGDT) {
                finish();
            } else {
                int ranNum = RandomUtil.getRandomNum(1, 5);
                if (ranNum == 2) {
                    ADSDK.getInstance().showAD(ClockMainActivity.this, false, new ADSDK.OnADFinishListener() {
                        @Override
                        public void result(boolean isSucess) {
                            finish();
                        }
                    });
                } else {
                    finish();
                }
            }
        } else {
            ToastUtil.warning("再点击一次即可退出！");
        }
        // This is updated on every tap, including a slow one, so a slow tap restarts the
        // two-second window.
        mLastClickTime = time;
    }

    private void initView() {
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDay = (TextView) findViewById(R.id.tv_day);
        mTvDescript = (TextView) findViewById(R.id.tv_descript);
        mRelMain = (PercentRelativeLayout) findViewById(R.id.rel_main);
        mRelMain.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // This handles rel_main only while initView's listener is in place; after onCreate, the
        // anonymous listener handles taps.
        switch (v.getId()) {
            case R.id.rel_main:
                checkDouble();
                break;
        }
    }
}
