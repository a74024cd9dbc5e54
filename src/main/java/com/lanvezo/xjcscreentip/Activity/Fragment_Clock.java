/*
 * Editing page for the clock screen, with a live preview. Text, size and colors are saved through
 * DataUtil under ScreenEnum.Clock as soon as they change, while the five checkboxes only steer the
 * preview and are read when a clock is created. The fragment is subscribed to EventBus from
 * onCreateView to onDestroyView, and each UpdateTimeBean event redraws the preview through
 * showTime. Tapping the preview stores a new TipBean and opens ClockMainActivity with its ID. The
 * add button does the same after a network check and an occasional ad.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Bean.UpdateTimeBean;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.DpUtil;
import com.lanvezo.xjcscreentip.Util.Player;
import com.lanvezo.xjcscreentip.Util.RandomUtil;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.lanvezo.xjcscreentip.View.MySeekbar;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment_Clock extends Fragment implements View.OnClickListener {
    /**
     * Used for assets, DataUtil and the color picker, so it must be set before onCreateView runs.
     */
    private Context mContext;
    PercentRelativeLayout mRelMain;
    TextView mTvTime;
    TextView mTvDate;
    TextView mTvDay;
    TextView mTvDescript;
    TextView mBtAdd;
    MyEditView mIdEditView;
    CheckBox mIdCheckDida;
    CheckBox mIdCheckSecond;
    CheckBox mIdCheckDate;
    CheckBox mIdCheckWeek;
    CheckBox mIdCheckSign;
    MySeekbar mSeekbarText;
    View mIdTextColor;
    View mIdBgColor;
    private Intent mIntent;

    public Fragment_Clock() {
        super();
    }

    /**
     * mContext is set here and again in onAttach, so a fragment that Android restores through the
     * no-argument constructor has it too.
     */
    public Fragment_Clock(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes from the XML are not applied; the
        // fragment manager attaches the returned view itself.
        View mContentView = inflater.inflate(R.layout.fragment_view_clock, null);
        mTvTime = (TextView) mContentView.findViewById(R.id.tv_time);
        mTvDate = (TextView) mContentView.findViewById(R.id.tv_date);
        mTvDay = (TextView) mContentView.findViewById(R.id.tv_day);
        mTvDescript = (TextView) mContentView.findViewById(R.id.tv_descript);
        mRelMain = (PercentRelativeLayout) mContentView.findViewById(R.id.rel_main);

        mIdEditView = (MyEditView) mContentView.findViewById(R.id.id_edit_view);
        mIdCheckDida = (CheckBox) mContentView.findViewById(R.id.id_check_dida);
        mIdCheckSecond = (CheckBox) mContentView.findViewById(R.id.id_check_second);
        mIdCheckDate = (CheckBox) mContentView.findViewById(R.id.id_check_date);
        mIdCheckWeek = (CheckBox) mContentView.findViewById(R.id.id_check_week);
        mIdCheckSign = (CheckBox) mContentView.findViewById(R.id.id_check_sign);
        mSeekbarText = (MySeekbar) mContentView.findViewById(R.id.seekbar_text);
        mIdTextColor = mContentView.findViewById(R.id.id_text_color);
        mIdBgColor = mContentView.findViewById(R.id.id_bg_color);

        mBtAdd = (TextView) mContentView.findViewById(R.id.bt_add);

        // mIdCheckSecond has no case in onClick; its state takes effect at the next showTime.
        mIdCheckDida.setOnClickListener(this);
        mIdCheckSecond.setOnClickListener(this);
        mIdCheckDate.setOnClickListener(this);
        mIdCheckWeek.setOnClickListener(this);
        mIdCheckSign.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);

        // The digital font goes only on the time and date preview lines.
        Typeface mTypeFace = Typeface.createFromAsset(mContext.getAssets(), "fonts/ds_digi.ttf");
        mTvTime.setTypeface(mTypeFace);
        mTvDate.setTypeface(mTypeFace);
        // Paired with unregister in onDestroyView, so the subscription lives exactly as long as
        // the views it updates.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册订阅者
        }
        // This parses the stored colors, which must be strings Color.parseColor accepts, such as
        // #RRGGBB; otherwise it throws here, with no catch.
        setDataMethod();
        return mContentView;
    }

    /**
     * 时间
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTimeBean bean) {
        Log.d("Fragment_Clock", "UpdateTimeBean");
        if (mIdCheckDida != null && mIdCheckDida.isChecked()) {
            // The tick plays only while this page is in front of a resumed screen, so a hidden tab
            // stays silent even with the box checked.
            if (isResumed() && getUserVisibleHint()) {
                Player.getInstance().playTick(MyApp.getContext());
            }
        }
        // The preview redraws on every event, whether or not this page is visible.
        showTime();
    }

    private void showTime() {
        // An exception in any step is only printed; the lines after it keep their previous state.
        try {
            if (mTvTime != null) {
                // Checkbox states are read on every call, so toggling the seconds box shows up at
                // the next event.
                if (mIdCheckSecond.isChecked()) {
                    mTvTime.setText(TimeUtils.getClockTime());
                } else {
                    mTvTime.setText(TimeUtils.getClockTimeNoSecond());
                }
            }
            if (mTvDate != null) {
                if (mIdCheckDate.isChecked()) {
                    mTvDate.setVisibility(View.VISIBLE);
                } else {
                    mTvDate.setVisibility(View.GONE);
                }
                mTvDate.setText(TimeUtils.getClockDate());
            }
            if (mTvDay != null) {
                if (mIdCheckWeek.isChecked()) {
                    mTvDay.setVisibility(View.VISIBLE);
                } else {
                    mTvDay.setVisibility(View.GONE);
                }
                mTvDay.setText(TimeUtils.getClockWeek());
            }
            if (mTvDescript != null) {
                if (mIdCheckSign.isChecked()) {
                    mTvDescript.setVisibility(View.VISIBLE);
                } else {
                    mTvDescript.setVisibility(View.GONE);
                }
                // This shows the field's current text even when it is empty, while the text
                // listener saves only non-empty text.
                mTvDescript.setText(mIdEditView.getText());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the saved text on every resume, so the field shows the stored value after
        // returning from another screen.
        mIdEditView.setText(DataUtil.getTanTextVluae(mContext, ScreenEnum.Clock));
    }

    private void setDataMethod() {
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void onclick(String pre) {

            }

            @Override
            public void change(String text) {
                // Empty text is neither saved nor pushed to the preview here, so storage keeps the
                // last non-empty value.
                if (!TextUtils.isEmpty(text)) {
                    DataUtil.setTanTextVluae(mContext, ScreenEnum.Clock, text);
                    // The preview takes the value back from storage after writing it, so it shows
                    // what DataUtil holds.
                    mTvDescript.setText(DataUtil.getTanTextVluae(MyApp.getContext(), ScreenEnum.Clock));
                }
            }
        });
        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.Clock)));
        mRelMain.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.Clock)));
        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
        mTvTime.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
        mTvDate.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
        mTvDay.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
        mTvDescript.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));

        // The stored size percentage drives both the seekbar position and the preview digits.
        int precentSize = DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.Clock);
        mSeekbarText.setProgress(precentSize);
        // Preview digits are a percentage of 200 dp. If 200 dp is 600 px, size 50 gives 600 * 50 /
        // 100 = 300 px. ClockMainActivity sizes against half the screen height instead, so the
        // preview and the full screen differ.
        int textSize = DpUtil.dip2px(MyApp.getContext(), 200) * precentSize / 100;
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        // This listener is set after setProgress above, so loading the stored value does not write
        // it back; every later change is saved at once.
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.Clock, i);
                int textSize = DpUtil.dip2px(MyApp.getContext(), 200) * i / 100;
                mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens with black as its starting color. The returned string is saved
                // first and then read back, so the swatch and the preview show what storage holds.
                YYColorPickerSDK.getInstance().choseColor(mContext, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int mPicketColorInt, String mPickerColorString) {
                        DataUtil.setTanBgColor(mContext, ScreenEnum.Clock, mPickerColorString);
                        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.Clock)));
                        mRelMain.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.Clock)));
                    }
                });
            }
        });
        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same save-then-reread flow as the background picker, starting from white, and
                // applied to the swatch and all four text lines.
                YYColorPickerSDK.getInstance().choseColor(mContext, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int mPicketColorInt, String mPickerColorString) {
                        DataUtil.setTanTextColor(mContext, ScreenEnum.Clock, mPickerColorString);
                        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
                        mTvTime.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
                        mTvDate.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
                        mTvDay.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
                        mTvDescript.setTextColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.Clock)));
                    }
                });
            }
        });
        // Tapping the preview creates a clock directly, skipping the add button's network check
        // and ad.
        mRelMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClock();
            }
        });
    }

    /**
     * Builds a TipBean from the stored settings plus the five checkbox states, saves it, and opens
     * ClockMainActivity with the new ID. The activity looks the tip up by that ID and finishes if
     * it is absent, so the add must come before startActivity.
     */
    private void showClock() {
        String id = TimeUtils.createID();
        // Arguments are positional. The trailing booleans go in the order tick, seconds, date,
        // week, sign, and must line up with TipBean's constructor. Fill, move, seed, radio and
        // space come from DataUtil's shared settings rather than the ScreenEnum.Clock ones.
        TipBean tipBean = new TipBean(null, id, ScreenEnum.Clock.toString(), DataUtil.getTanTextVluae(MyApp.getContext(), ScreenEnum.Clock),
                DataUtil.getFillType(MyApp.getContext()), DataUtil.getMoveType(MyApp.getContext()),
                DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.Clock),
                DataUtil.getTanSeed(MyApp.getContext()), DataUtil.getTanRadio(MyApp.getContext()),
                DataUtil.getTanSpace(MyApp.getContext()), DataUtil.getTanTextColor(MyApp.getContext(), ScreenEnum.Clock),
                DataUtil.getTanBgColor(MyApp.getContext(), ScreenEnum.Clock), TimeUtils.getCurrentTime(), mIdCheckDida.isChecked(),
                mIdCheckSecond.isChecked(), mIdCheckDate.isChecked(), mIdCheckWeek.isChecked(), mIdCheckSign.isChecked());
        TipBeanSqlUtil.getInstance().add(tipBean);
        Intent intent = new Intent(mContext, ClockMainActivity.class);
        intent.putExtra("tipID", id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_check_dida:
                mIdCheckDida.isChecked();
                break;
            case R.id.id_check_date:
                // Visibility changes show at once here; showTime applies the same rule on each
                // event.
                if (mIdCheckDate.isChecked()) {
                    mTvDate.setVisibility(View.VISIBLE);
                } else {
                    mTvDate.setVisibility(View.GONE);
                }
                break;
            case R.id.id_check_week:
                if (mIdCheckWeek.isChecked()) {
                    mTvDay.setVisibility(View.VISIBLE);
                } else {
                    mTvDay.setVisibility(View.GONE);
                }
                break;
            case R.id.id_check_sign:
                if (mIdCheckSign.isChecked()) {
                    mTvDescript.setVisibility(View.VISIBLE);
                } else {
                    mTvDescript.setVisibility(View.GONE);
                }
                break;
            case R.id.bt_add:
                // Without a network connection nothing is created and only a warning toast is
                // shown.
                boolean isNetConntect = ADSDK.getInstance().isNetworkConnected(MyApp.getContext());
                if (!isNetConntect) {
                    ToastUtil.warning("请先打开网络");
                    return;
                }
                // With ADSDK.mIsGDT set, the clock is created at once. Otherwise an ad appears
                // only when RandomUtil draws 3 from 1..6, and showClock runs in its callback
                // whether or not the ad succeeded.
                if (ADSDK.mIsGDT) {
                    showClock();
                } else {
                    int ranNum = RandomUtil.getRandomNum(1, 6);
                    if (ranNum == 3) {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isSucess) {
                                showClock();
                            }
                        });
                    } else {
                        showClock();
                    }
                }
                break;
        }
    }
}
