/*
 * Edits the settings of an LED-style scrolling text and shows them live in two preview views. For
 * each setting, setDataMethod reads the stored value through DataUtil, positions the matching
 * control, attaches a listener and applies the value to the preview. Every control change writes
 * to DataUtil first and then reads the value back for the preview, so the preview always shows
 * what is stored. Tapping a preview or the add button calls showLED, which copies all stored
 * settings into a new TipBean, saves it and opens MarqueeShowActivity with that tip's id.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.RandomUtil;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.lanvezo.xjcscreentip.View.MySeekbar;
import com.lanvezo.xjcscreentip.YYLEDView.LEDTextView;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.lanvezo.xjcscreentip.YYLEDView.SuperMarqueeView;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;

public class Fragment_LED extends Fragment implements View.OnClickListener {

    /**
     * Used for the LEDText DataUtil calls, the color pickers and the launch Intent, while most
     * other DataUtil calls use MyApp.getContext() instead.
     */
    private Context mContext;
    private Intent mIntent;
    public Fragment_LED() {
    }

    /**
     * mContext is set by this constructor and again in onAttach, so a fragment that Android
     * restores through the no-argument constructor has it too.
     */
    public Fragment_LED(Context context) {
        mContext = context;
    }

    /**
     * onAttach runs before onCreateView, so mContext is set by the time setDataMethod and its
     * listeners use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * The two preview views: mIdLedView receives text, color, size, dot radius, spacing and fill
     * shape; mIdSuperView receives speed, direction, stop and background color.
     */
    LEDTextView mIdLedView;
    SuperMarqueeView mIdSuperView;
    MyEditView mIdEditView;

    /**
     * Fill-shape choices, stored as fill types 1 (circle), 2 (square) and 3 (image).
     */
    RadioButton mBtFillCircle;
    RadioButton mBtFillSqual;
    RadioButton mBtFillImg;
    ImageView mIdFillImg;

    /**
     * Motion choices, stored as move types 0 (stop), 1 left, 2 right, 3 up and 4 down.
     */
    RadioButton mAnStop;
    RadioButton mAnLeft;
    RadioButton mAnRight;
    RadioButton mAnUp;
    RadioButton mAnDown;

    MySeekbar mSeekbarText;
    MySeekbar mSeekbarSeed;
    MySeekbar mSeekbarRadio;

    MySeekbar mSeekbarSpace;
    /**
     * Color swatches: each shows its stored color as its background and opens a color picker when
     * tapped.
     */
    View mIdTextColor;
    View mIdBgColor;

    TextView mBtAdd;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null root, so layout_ attributes on the layout's root
        // element are not resolved against the container.
        View inflate = inflater.inflate(R.layout.fragment_view_led, null);

        mIdLedView = inflate.findViewById(R.id.id_led_view);
        mIdSuperView = inflate.findViewById(R.id.id_super_view);
        mIdEditView = inflate.findViewById(R.id.id_edit_view);

        mBtFillCircle = inflate.findViewById(R.id.bt_fill_circle);
        mBtFillSqual = inflate.findViewById(R.id.bt_fill_squal);
        mBtFillImg = inflate.findViewById(R.id.bt_fill_img);

        mIdFillImg = inflate.findViewById(R.id.id_fill_img);
        mAnStop = inflate.findViewById(R.id.an_stop);
        mAnLeft = inflate.findViewById(R.id.an_left);
        mAnRight = inflate.findViewById(R.id.an_right);
        mAnUp = inflate.findViewById(R.id.an_up);
        mAnDown = inflate.findViewById(R.id.an_down);
        mSeekbarText = inflate.findViewById(R.id.seekbar_text);

        mSeekbarSeed = inflate.findViewById(R.id.seekbar_seed);
        mSeekbarRadio = inflate.findViewById(R.id.seekbar_radio);

        mSeekbarSpace = inflate.findViewById(R.id.seekbar_space);
        mIdTextColor = inflate.findViewById(R.id.id_text_color);
        mIdBgColor = inflate.findViewById(R.id.id_bg_color);
        mBtAdd = inflate.findViewById(R.id.bt_add);

        // Only the radio buttons and the add button use this fragment's onClick; the swatches and
        // previews get their own listeners in setDataMethod.
        mBtFillCircle.setOnClickListener(this);
        mBtFillSqual.setOnClickListener(this);
        mBtFillImg.setOnClickListener(this);
        mAnStop.setOnClickListener(this);

        mAnLeft.setOnClickListener(this);
        mAnRight.setOnClickListener(this);
        mAnUp.setOnClickListener(this);
        mAnDown.setOnClickListener(this);
        mBtAdd.setOnClickListener(this);

        // Has to run after every findViewById above, because it uses each of these fields.
        setDataMethod();
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the stored text into the edit box each time the fragment resumes. In this code
        // the LED preview gets its text only from the change callback in setDataMethod.
        mIdEditView.setText(DataUtil.getTanTextVluae(mContext, ScreenEnum.LEDText));
    }

    /**
     * Each setting follows the same order: read the stored value, set the control, attach its
     * listener, then apply the stored value to the preview. Because setProgress runs before the
     * listener is attached, the initial value is not written back to storage.
     */
    private void setDataMethod() {
        //设置文字变化
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void onclick(String text) {
            }

            @Override
            public void change(String s) {
                // An empty box is ignored. Clearing the text keeps the last non-empty stored text,
                // and the preview does not change.
                if (!TextUtils.isEmpty(s)) {
                    DataUtil.setTanTextVluae(mContext, ScreenEnum.LEDText, s);
                    mIdLedView.setText(DataUtil.getTanTextVluae(MyApp.getContext(), ScreenEnum.LEDText));
                }
            }
        });

        //设置radio
        int tanRadio = DataUtil.getTanRadio(MyApp.getContext());
        mSeekbarRadio.setProgress(tanRadio);
        mSeekbarRadio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress step is stored, whether it comes from the user or not, and then
                // read back. For example, dragging to 12 stores 12 and then calls
                // setLedRadius(12).
                DataUtil.setTanRadio(MyApp.getContext(), progress);
                mIdLedView.setLedRadius(DataUtil.getTanRadio(MyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Applies the stored radius to the preview once at startup.
        mIdLedView.setLedRadius(DataUtil.getTanRadio(MyApp.getContext()));

        //设置space
        int tanSpace = DataUtil.getTanSpace(MyApp.getContext());
        mSeekbarSpace.setProgress(tanSpace);
        mSeekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSpace(MyApp.getContext(), progress);
                // The stored spacing goes to the LED dot spacing of mIdLedView, not to the
                // marquee.
                mIdLedView.setLedSpace(DataUtil.getTanSpace(MyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        mIdLedView.setLedSpace(DataUtil.getTanSpace(MyApp.getContext()));

        //设置滚动速度
        int tanSeed = DataUtil.getTanSeed(MyApp.getContext());
        mSeekbarSeed.setProgress(tanSeed);
        mSeekbarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSeed(MyApp.getContext(), progress);
                // Speed is applied to the marquee view, not to the LED text view.
                mIdSuperView.setSpeed(DataUtil.getTanSeed(MyApp.getContext()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdSuperView.setSpeed(DataUtil.getTanSeed(MyApp.getContext()));

        // Color.parseColor throws IllegalArgumentException if the stored string is not a color
        // format it recognizes. These strings come from the picker's hexStr.
        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.LEDText)));
        mIdSuperView.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.LEDText)));


        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.LEDText)));

        // The stored text color becomes the LED dot color.
        mIdLedView.setLedColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.LEDText)));


        //设置字体大小
        int tanSize = DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.LEDText);
        mSeekbarText.setProgress(tanSize);
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.LEDText, progress);
                mIdLedView.setLedTextSize(DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.LEDText));
                // While Stop is selected, the marquee is told to stop again after every size
                // change. The other directions are left as they are.
                if (mAnStop.isChecked()) {
                    mIdSuperView.stopScroll();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mIdLedView.setLedTextSize(DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.LEDText));

        //设置背景颜色
        mIdBgColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on black rather than the stored color. The swatch
                // re-parses the stored hex, while the marquee uses the picked int directly.
                YYColorPickerSDK.getInstance().choseColor(mContext, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String hexStr) {
                        DataUtil.setTanBgColor(mContext, ScreenEnum.LEDText, hexStr);
                        mIdBgColor.setBackgroundColor(Color.parseColor(DataUtil.getTanBgColor(mContext, ScreenEnum.LEDText)));
                        mIdSuperView.setBackgroundColor(color);

                    }
                });
            }
        });

        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on white. The stored hex colors the swatch, and the picked int colors the
                // LED dots.
                YYColorPickerSDK.getInstance().choseColor(mContext, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String hexStr) {
                        DataUtil.setTanTextColor(mContext, ScreenEnum.LEDText, hexStr);
                        mIdTextColor.setBackgroundColor(Color.parseColor(DataUtil.getTanTextColor(mContext, ScreenEnum.LEDText)));
                        mIdLedView.setLedColor(color);
                    }
                });
            }
        });

        // Case 0 stops, and cases 1 to 3 set left, right and up. Any other value, including the 4
        // that the Down button stores, falls to Down.
        int moveType = DataUtil.getMoveType(MyApp.getContext());
        switch (moveType) {
            case 0:
                mIdSuperView.stopScroll();
                mAnStop.setChecked(true);
                // post queues a second stopScroll on the UI thread, so the stop is applied again
                // after the work already pending for the view.
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });

                break;
            case 1:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                mAnLeft.setChecked(true);
                break;
            case 2:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                mAnRight.setChecked(true);
                break;
            case 3:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                mAnUp.setChecked(true);
                break;
            default:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                mAnDown.setChecked(true);
                break;
        }

        // Fill types 1 and 2 select circle and square. Any other value, including the 3 stored by
        // the image button, selects the image fill using R.drawable.icon.
        int fillType = DataUtil.getFillType(MyApp.getContext());
        switch (fillType) {
            case 1:
                mBtFillCircle.setChecked(true);
                mIdLedView.setLedType("1");
                break;
            case 2:
                mBtFillSqual.setChecked(true);
                mIdLedView.setLedType("2");
                break;
            default:
                mBtFillImg.setChecked(true);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                // The drawable is set before the type switches to "3", so the image is ready when
                // that type is applied.
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
        }
        // Tapping either preview calls showLED directly, without the network and ad checks that
        // the add button makes.
        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLED();
            }
        });
    }

    /**
     * Takes a snapshot of every stored setting, not of the on-screen controls, under a fresh id
     * from TimeUtils.createID. Each call adds a new row, even when the settings have not changed.
     * The row is saved before the activity starts, and the activity receives only the id, under
     * the "tipID" extra.
     */
    private void showLED() {
        String tipId = TimeUtils.createID();
        TipBean tipBean = new TipBean(null,
                tipId,
                ScreenEnum.LEDText.toString(),
                DataUtil.getTanTextVluae(MyApp.getContext(), ScreenEnum.LEDText),
                DataUtil.getFillType(MyApp.getContext()),
                DataUtil.getMoveType(MyApp.getContext()),
                DataUtil.getTanSize(MyApp.getContext(), ScreenEnum.LEDText),
                DataUtil.getTanSeed(MyApp.getContext()),
                DataUtil.getTanRadio(MyApp.getContext()),
                DataUtil.getTanSpace(MyApp.getContext()),
                DataUtil.getTanTextColor(MyApp.getContext(), ScreenEnum.LEDText),
                DataUtil.getTanBgColor(MyApp.getContext(), ScreenEnum.LEDText),
                TimeUtils.getCurrentTime(),
                false, false, false, false, false);
        TipBeanSqlUtil.getInstance().add(tipBean);

        Intent intent = new Intent(mContext, MarqueeShowActivity.class);

        intent.putExtra("tipID", tipId);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Each case stores the choice and then applies it to the preview. The stored codes match
        // the switches in setDataMethod.
        switch (v.getId()) {
            case R.id.bt_fill_circle:
                // Circle is stored as fill type 1, which setDataMethod maps back to this button.
                DataUtil.setFillType(MyApp.getContext(), 1);
                mIdLedView.setLedType("1");
                break;
            case R.id.bt_fill_squal:
                DataUtil.setFillType(MyApp.getContext(), 2);
                mIdLedView.setLedType("2");
                break;
            case R.id.bt_fill_img:
                // Stored as 3, which setDataMethod handles in its default branch.
                DataUtil.setFillType(MyApp.getContext(), 3);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
            case R.id.an_left:
                DataUtil.setMoveType(MyApp.getContext(), 1);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case R.id.an_right:
                DataUtil.setMoveType(MyApp.getContext(), 2);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                break;
            case R.id.an_up:
                DataUtil.setMoveType(MyApp.getContext(), 3);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                break;
            case R.id.an_down:
                // Down is stored as 4, which setDataMethod reads back through its default branch.
                DataUtil.setMoveType(MyApp.getContext(), 4);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                break;
            case R.id.an_stop:
                // Stop is stored as 0, the value setDataMethod checks to stop scrolling at
                // startup.
                DataUtil.setMoveType(MyApp.getContext(), 0);
                mIdSuperView.stopScroll();
                break;
            case R.id.bt_add:

                // With no network, a warning toast is shown and nothing is saved or opened.
                if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                    ToastUtil.warning("请先打开网络");
                    return;
                }

                //如果是广点通的直接显示
                if (ADSDK.mIsGDT) {
                    // When ADSDK.mIsGDT is set, the tip is shown without an ad.
                    showLED();

                } else {
                    //判断是否播放广告
                    int randomNum = RandomUtil.getRandomNum(1, 6);

                    // An ad is shown only when RandomUtil.getRandomNum(1, 6) returns 3. showLED
                    // runs in the callback whatever isExist reports, so the tip opens after the ad
                    // either way.
                    if (randomNum == 3) {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isExist) {
                                showLED();
                            }
                        });
                    } else {
                        showLED();
                    }
                }
                break;
        }
    }
}
