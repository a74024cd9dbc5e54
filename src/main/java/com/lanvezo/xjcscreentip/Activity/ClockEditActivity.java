/*
 * Edits one clock-style tip record, loaded by the "tipID" intent extra, and previews it live. The
 * name field, text-size seek bar and colour pickers write into mTipBean as they change. The check
 * box states are copied into it only when the title bar's menu button saves it through
 * TipBeanSqlUtil.add. Each UpdateTimeBean posted on EventBus refreshes the preview's time, date,
 * weekday and sign, and plays a tick when that option is on. Tapping the preview stores a separate
 * copy under a new ID and opens ClockMainActivity with it, without saving mTipBean itself.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.Bean.UpdateTimeBean;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.DpUtil;
import com.lanvezo.xjcscreentip.Util.Player;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.zhy.android.percent.support.PercentRelativeLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClockEditActivity extends BaseActivity implements View.OnClickListener {

    TitleBarView mIdTitleBar;
    TextView mTvTime;
    TextView mTvDate;
    TextView mTvDay;
    TextView mTvDescript;
    PercentRelativeLayout mRelMain;
    MyEditView mIdEditView;
    CheckBox mIdCheckDida;
    CheckBox mIdCheckSecond;
    CheckBox mIdCheckDate;
    CheckBox mIdCheckWeek;
    CheckBox mIdCheckSign;
    SeekBar mSeekbarText;
    View mIdTextColor;
    View mIdBgColor;

    /**
     * The record being edited; a missing record finishes the activity in onCreate.
     */
    private TipBean mTipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_clock_edit);
        initView();
        // Registered before the record is looked up, so a finish caused by a missing record still
        // reaches onDestroy, which unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                // Back finishes without calling add, so edits kept only in mTipBean are not
                // written.
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                // Saves the edited bean, with the check boxes as they are now, through add, which
                // replaces the record of the same tipID.
                mTipBean.setShowTiTa(mIdCheckDida.isChecked());
                mTipBean.setShowSecond(mIdCheckSecond.isChecked());
                mTipBean.setShowDate(mIdCheckDate.isChecked());
                mTipBean.setShowWeek(mIdCheckWeek.isChecked());
                mTipBean.setShowSign(mIdCheckSign.isChecked());
                TipBeanSqlUtil.getInstance().add(mTipBean);
                ToastUtil.success("保存成功！");
                finish();
            }
        });



        // Only the time and date use the digital font; the weekday and sign keep the layout's
        // typeface.
        Typeface tfDidi = Typeface.createFromAsset(getAssets(), "fonts/ds_digi.ttf");
        mTvTime.setTypeface(tfDidi);
        mTvDate.setTypeface(tfDidi);

        String tipID = getIntent().getStringExtra("tipID");
        // finish() inside onCreate takes the activity straight to onDestroy, so onResume, which
        // reads mTipBean, does not run with a null record.
        mTipBean = TipBeanSqlUtil.getInstance().searchByID(tipID);
        if (mTipBean != null){
            setDataMethod();
        }else {
            finish();
        }

    }

    /**
     * ThreadMode.MAIN delivers each event on the main thread, so the views can be changed here
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateTimeBean bean) {

        // The tick plays only while the tick box is checked and the time view is visible.
        if (mIdCheckDida!= null && mIdCheckDida.isChecked() && mTvTime.getVisibility() == View.VISIBLE){
            //播放滴答音效
            Player.getInstance().playTick(MyApp.getContext());
        }

        //显示时间
        showTime();
    }

    /**
     * Rebuilds the preview on every event: time with or without seconds per the seconds box, and
     * date, weekday and sign shown or hidden per their boxes. Texts are set even while hidden, so
     * they are current as soon as a box is checked.
     */
    private void showTime() {

        try {
            if (mTvTime != null){

               if (mIdCheckSecond.isChecked()){
                   mTvTime.setText(TimeUtils.getClockTime());
               }else {
                   mTvTime.setText(TimeUtils.getClockTimeNoSecond());
               }

            }

            if (mTvDate != null){
                if (mIdCheckDate.isChecked()){
                    mTvDate.setVisibility(View.VISIBLE);
                }else {
                    mTvDate.setVisibility(View.GONE);
                }
                mTvDate.setText(TimeUtils.getClockDate());
            }

            if (mTvDay != null){
                if (mIdCheckWeek.isChecked()){
                    mTvDay.setVisibility(View.VISIBLE);
                }else {
                    mTvDay.setVisibility(View.GONE);
                }
                mTvDay.setText(TimeUtils.getClockWeek());
            }

            if (mTvDescript != null){

                if (mIdCheckSign.isChecked()){
                    mTvDescript.setVisibility(View.VISIBLE);
                }else {
                    mTvDescript.setVisibility(View.GONE);
                }

                // The sign shows the edit field's current text, which may be empty, while
                // mTipBean's name only takes non-empty changes.
                mTvDescript.setText(mIdEditView.getText());
            }

        } catch (Exception e) {

            // Any exception during a refresh is printed, and the next event tries again.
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
    public void onResume(){
        super.onResume();

        // The name field is refilled from mTipBean on every resume, so it shows the last non-empty
        // name stored there.
        mIdEditView.setText(mTipBean.getTipName());
    }

    /**
     * Copies the record into the controls and wires their listeners; called once from onCreate,
     * only with a non-null mTipBean.
     */
    private void setDataMethod() {

        mIdCheckDida.setChecked(mTipBean.getShowTiTa());
        mIdCheckSecond.setChecked(mTipBean.getShowSecond());
        mIdCheckDate.setChecked(mTipBean.getShowDate());
        mIdCheckWeek.setChecked(mTipBean.getShowWeek());
        mIdCheckSign.setChecked(mTipBean.getShowSign());

        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String str) {

                // Empty text is ignored, so clearing the field keeps the last non-empty name in
                // mTipBean.
                if (!TextUtils.isEmpty(str)){

                    mTipBean.setTipName(str);

                    mTvDescript.setText(str);

                }

            }

            @Override
            public void onclick(String str) {

            }
        });

        // Both stored colours must be strings Color.parseColor accepts, such as "#RRGGBB";
        // otherwise it throws IllegalArgumentException here.
        mIdBgColor.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
        mRelMain.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
        mIdTextColor.setBackgroundColor(Color.parseColor(mTipBean.getTextColor()));
        mTvTime.setTextColor(Color.parseColor(mTipBean.getTextColor()));
        mTvDate.setTextColor(Color.parseColor(mTipBean.getTextColor()));
        mTvDay.setTextColor(Color.parseColor(mTipBean.getTextColor()));
        mTvDescript.setTextColor(Color.parseColor(mTipBean.getTextColor()));

        // The stored size is a percentage of 200 dp. If dip2px(200) returns 600, size 50 gives 600
        // * 50 / 100 = 300 px. Multiplying first keeps integer precision, where 600 * (33 / 100)
        // would be 0.
        int textSize = mTipBean.getTextSize();
        // Progress is set before the listener is attached, so this initial value does not go
        // through onProgressChanged.
        mSeekbarText.setProgress(textSize);
        int textSizePx = DpUtil.dip2px(MyApp.getContext(), 200) * textSize / 100;
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


                // Every change, programmatic ones included, updates mTipBean; only the time view
                // is resized.
                mTipBean.setTextSize(progress);

                int textSizePx = DpUtil.dip2px(MyApp.getContext(), 200) * progress / 100;
                mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);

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

                // The colour string the picker returns is stored as it is, and must suit
                // Color.parseColor, since it is parsed right after.
                YYColorPickerSDK.getInstance().choseColor(ClockEditActivity.this, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorString) {

                        mTipBean.setBgColor(colorString);

                        mIdBgColor.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
                        mRelMain.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));


                    }
                });

            }
        });

        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                YYColorPickerSDK.getInstance().choseColor(ClockEditActivity.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorString) {

                        mTipBean.setTextColor(colorString);

                        mIdTextColor.setBackgroundColor(Color.parseColor(mTipBean.getTextColor()));
                        mTvTime.setTextColor(Color.parseColor(mTipBean.getTextColor()));
                        mTvDate.setTextColor(Color.parseColor(mTipBean.getTextColor()));
                        mTvDay.setTextColor(Color.parseColor(mTipBean.getTextColor()));
                        mTvDescript.setTextColor(Color.parseColor(mTipBean.getTextColor()));

                    }
                });

            }
        });

        // Tapping the preview area saves a copy and opens it in ClockMainActivity.
        mRelMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showClock();

            }
        });

    }

    private void showClock() {

        // A fresh ID makes this a separate record, so add stores a copy instead of replacing
        // mTipBean's.
        String id = TimeUtils.createID();

        // Null is passed first and the rest comes from mTipBean. The five flags come from the
        // check boxes as they stand now, not from mTipBean, whose flags change only on save.
        TipBean mBean = new TipBean(null,
                id,
                ScreenEnum.Clock.toString(),
                mTipBean.getTipName(),
                mTipBean.getFillType(),
                mTipBean.getDirecet(),
                mTipBean.getTextSize(),
                mTipBean.getTextSpeed(),
                mTipBean.getTextRadio(),
                mTipBean.getTextSpace(),
                mTipBean.getTextColor(),
                mTipBean.getBgColor(),
                TimeUtils.getCurrentTime(),

                mIdCheckDida.isChecked(),
                mIdCheckSecond.isChecked(),
                mIdCheckDate.isChecked(),
                mIdCheckWeek.isChecked(),
                mIdCheckSign.isChecked());

        // Saved before ClockMainActivity starts, since that activity receives only the ID.
        TipBeanSqlUtil.getInstance().add(mBean);

        Intent intent = new Intent(ClockEditActivity.this, ClockMainActivity.class);
        intent.putExtra("tipID", id);
        startActivity(intent);


    }

    private void initView() {

        // Every view must be found here before onCreate and setDataMethod use them; a cast throws
        // ClassCastException if the layout's view type differs.
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvDay = (TextView) findViewById(R.id.tv_day);
        mTvDescript = (TextView) findViewById(R.id.tv_descript);
        mRelMain = (PercentRelativeLayout) findViewById(R.id.rel_main);
        mIdEditView = (MyEditView) findViewById(R.id.id_edit_view);
        mIdCheckDida = (CheckBox) findViewById(R.id.id_check_dida);
        mIdCheckSecond = (CheckBox) findViewById(R.id.id_check_second);
        mIdCheckDate = (CheckBox) findViewById(R.id.id_check_date);
        mIdCheckWeek = (CheckBox) findViewById(R.id.id_check_week);
        mIdCheckSign = (CheckBox) findViewById(R.id.id_check_sign);
        mSeekbarText = (SeekBar) findViewById(R.id.seekbar_text);
        mIdTextColor = findViewById(R.id.id_text_color);
        mIdBgColor = findViewById(R.id.id_bg_color);

        // Only the check boxes use the activity as their click listener; the other views get their
        // own listeners in onCreate and setDataMethod.
        mIdCheckDida.setOnClickListener(this);
        mIdCheckSecond.setOnClickListener(this);
        mIdCheckDate.setOnClickListener(this);
        mIdCheckWeek.setOnClickListener(this);
        mIdCheckSign.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // These clicks only update preview visibility. The checkbox states reach a bean through
        // showClock, and the edited mTipBean when it is saved.
        switch (v.getId()) {
            case R.id.id_check_date:

                if (mIdCheckDate.isChecked()){
                    mTvDate.setVisibility(View.VISIBLE);
                }else {
                    mTvDate.setVisibility(View.GONE);
                }

                break;
            case R.id.id_check_dida:
                mIdCheckDida.isChecked();

                break;
            case R.id.id_check_sign:

                if (mIdCheckSign.isChecked()){
                    mTvDescript.setVisibility(View.VISIBLE);
                }else {
                    mTvDescript.setVisibility(View.GONE);
                }

                break;
            case R.id.id_check_week:

                if (mIdCheckWeek.isChecked()){
                    mTvDay.setVisibility(View.VISIBLE);
                }else {
                    mTvDay.setVisibility(View.GONE);
                }


                break;
        }
    }
}
