/*
 * Edits one saved marquee tip, named by the "tipID" extra, with a live preview. onCreate looks up
 * the TipBean through TipBeanSqlUtil and finishes at once if none is found. Otherwise setMethod
 * attaches listeners and showTipBean copies the bean's values into the controls and the two
 * preview views. Each control change writes into the shared mTipBean and applies the same value to
 * the preview, so the bean tracks what is shown. The title bar menu saves the bean and closes;
 * tapping either preview saves it and opens MarqueeShowActivity for the same ID.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.YYLEDView.LEDTextView;
import com.lanvezo.xjcscreentip.YYLEDView.SuperMarqueeView;
import com.youyi.yycolorpickerlibrary.Core.YYColorPickerSDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class MarqueeEditActivity extends BaseActivity implements View.OnClickListener {
    SuperMarqueeView mIdSuperView;
    LEDTextView mIdLedView;
    TitleBarView mIdTitleBar;
    MyEditView mIdEditView;
    RadioButton mBtFillCircle, mBtFillSqual, mBtFillImg, mAnStop, mAnLeft, mAnRight, mAnUp, mAnDown;
    SeekBar mSeekbarText, mSeekbarSeed, mSeekbarRadio, mSeekbarSpace;
    View mIdTextColor, mIdBgColor;
    ImageView mIdFillImg;
    /**
     * The tip being edited. It is non-null wherever it is used, because a failed lookup in
     * onCreate finishes the activity before setMethod and showTipBean run.
     */
    private TipBean mTipBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_marquee_edit);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                // Saves through TipBeanSqlUtil.add, the same call showLED uses, then shows the
                // success toast and closes.
                TipBeanSqlUtil.getInstance().add(mTipBean);
                ToastUtil.success("保存成功！");
                finish();
            }

            @Override
            public void onBackClick(View view) {
                // Back closes without calling add, so edits made since the last save through the
                // menu or showLED are not written here.
                finish();
            }
        });
        String tipID = getIntent().getStringExtra("tipID");
        mTipBean = TipBeanSqlUtil.getInstance().searchByID(tipID);
        if (mTipBean != null) {
            Log.d("MarqueeShowActivity00", mTipBean.getTipName());
            // setMethod runs before showTipBean, so each setProgress call there whose value
            // differs from the bar's current progress fires that bar's listener. The listener
            // writes the same value back into mTipBean and the preview.
            setMethod();
            showTipBean();
        } else finish();
    }

    private void setMethod() {
        mIdEditView.setOnTextChangeListener(new MyEditView.OnTextChangeListener() {
            @Override
            public void change(String text) {
                // Empty text is ignored, so the bean and the LED preview keep the last non-empty
                // name.
                if (!TextUtils.isEmpty(text)) {
                    mTipBean.setTipName(text);
                    mIdLedView.setText(text);
                }
            }

            @Override
            public void onclick(String text) {

            }
        });
        // The radius, spacing and speed bars each store their raw progress in the bean and pass
        // the same number, unscaled, to the preview. Speed goes to the marquee container; radius
        // and spacing go to the LED text view.
        mSeekbarRadio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mTipBean.setTextRadio(i);
                mIdLedView.setLedRadius(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekbarSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mTipBean.setTextSpace(i);
                mIdLedView.setLedSpace(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekbarSeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mTipBean.setTextSpeed(i);
                mIdSuperView.setSpeed(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mSeekbarText.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                mTipBean.setTextSize(i);
                mIdLedView.setLedTextSize(i);
                // While the stop button is checked, each text size change calls stopScroll again,
                // so a stopped preview stays stopped after resizing.
                if (mAnStop.isChecked()) mIdSuperView.stopScroll();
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
            public void onClick(View view) {
                YYColorPickerSDK.getInstance().choseColor(MarqueeEditActivity.this, Color.BLACK, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorString) {
                        // The bean stores the picker's string form of the color. showTipBean
                        // parses it back with Color.parseColor on the next open, so the string
                        // must be in a format that method accepts.
                        mTipBean.setBgColor(colorString);
                        mIdBgColor.setBackgroundColor(Color.parseColor(colorString));
                        mIdSuperView.setBackgroundColor(color);
                    }
                });
            }
        });
        mIdTextColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YYColorPickerSDK.getInstance().choseColor(MarqueeEditActivity.this, Color.WHITE, true, new YYColorPickerSDK.OnColorListener() {
                    @Override
                    public void result(int color, String colorString) {
                        // Same flow for the text color: the string is stored in the bean, and the
                        // int is applied to the LED dots while the parsed string colors the
                        // swatch.
                        mTipBean.setTextColor(colorString);
                        mIdTextColor.setBackgroundColor(Color.parseColor(colorString));
                        mIdLedView.setLedColor(color);
                    }
                });
            }
        });
        mIdSuperView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping either preview, the marquee container or the LED view, goes through
                // showLED.
                showLED();
            }
        });
        mIdLedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLED();
            }
        });
    }

    /**
     * Copies each stored setting into its control and into the preview. Values are applied to the
     * views directly as well as through the seek bars, since setProgress triggers a listener only
     * when the progress actually changes.
     */
    private void showTipBean() {
        mIdEditView.setText(mTipBean.getTipName());

        mIdLedView.setText(mTipBean.getTipName());

        mSeekbarRadio.setProgress(mTipBean.getTextRadio());
        mIdLedView.setLedRadius(mTipBean.getTextRadio());
        mSeekbarSpace.setProgress(mTipBean.getTextSpace());
        mIdLedView.setLedSpace(mTipBean.getTextSpace());
        mSeekbarSeed.setProgress(mTipBean.getTextSpeed());
        mIdSuperView.setSpeed(mTipBean.getTextSpeed());

        // The color strings are parsed on every open; a stored value that Color.parseColor rejects
        // throws IllegalArgumentException here.
        mIdBgColor.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
        mIdSuperView.setBackgroundColor(Color.parseColor(mTipBean.getBgColor()));
        mIdTextColor.setBackgroundColor(Color.parseColor(mTipBean.getTextColor()));
        mIdLedView.setLedColor(Color.parseColor(mTipBean.getTextColor()));
        mSeekbarText.setProgress(mTipBean.getTextSize());
        mIdLedView.setLedTextSize(mTipBean.getTextSize());
        // Direction codes are 0 stop, 1 left, 2 right, 3 up and 4 down. Any other value shares
        // case 4 and falls back to Down. The case 0 label sits after default, but Java matches
        // case labels by value, not position.
        switch (mTipBean.getDirecet()) {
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
            case 4:
            default:
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                mAnDown.setChecked(true);
                break;
            case 0:
                mIdSuperView.stopScroll();
                mAnStop.setChecked(true);
                // stop again once the view has been laid out
                mIdSuperView.post(new Runnable() {
                    @Override
                    public void run() {
                        mIdSuperView.stopScroll();
                    }
                });
                break;
        }
        // Fill codes are 1 circle, 2 square and 3 image; unknown values take the image branch. The
        // int is passed to setLedType as its string form, for example 2 becomes "2".
        switch (mTipBean.getFillType()) {
            case 1:
                mBtFillCircle.setChecked(true);
                mIdLedView.setLedType("1");
                break;
            case 2:
                mBtFillSqual.setChecked(true);
                mIdLedView.setLedType("2");
                break;
            case 3:
            default:
                mBtFillImg.setChecked(true);
                // The image fill uses the R.drawable.icon drawable, which is handed to the LED
                // view before setLedType switches it to type "3".
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
        }
    }

    /**
     * Only forwards to the superclass.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showLED() {
        // The Intent carries only the tipID, not the edited values, so the bean is written first.
        TipBeanSqlUtil.getInstance().add(mTipBean);
        Intent intent = new Intent(this, MarqueeShowActivity.class);
        intent.putExtra("tipID", mTipBean.getTipID());
        startActivity(intent);
    }

    /**
     * Binds the views and routes the fill and direction radio buttons to onClick; the seek bars,
     * color swatches and previews get their own listeners in setMethod.
     */
    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdLedView = (LEDTextView) findViewById(R.id.id_led_view);
        mIdSuperView = (SuperMarqueeView) findViewById(R.id.id_super_view);
        mIdEditView = (MyEditView) findViewById(R.id.id_edit_view);
        mBtFillCircle = (RadioButton) findViewById(R.id.bt_fill_circle);
        mBtFillSqual = (RadioButton) findViewById(R.id.bt_fill_squal);
        mBtFillImg = (RadioButton) findViewById(R.id.bt_fill_img);
        mIdFillImg = (ImageView) findViewById(R.id.id_fill_img);
        mAnStop = (RadioButton) findViewById(R.id.an_stop);
        mAnLeft = (RadioButton) findViewById(R.id.an_left);
        mAnRight = (RadioButton) findViewById(R.id.an_right);
        mAnUp = (RadioButton) findViewById(R.id.an_up);
        mAnDown = (RadioButton) findViewById(R.id.an_down);
        mSeekbarText = (SeekBar) findViewById(R.id.seekbar_text);
        mSeekbarSeed = (SeekBar) findViewById(R.id.seekbar_seed);
        mSeekbarRadio = (SeekBar) findViewById(R.id.seekbar_radio);
        mSeekbarSpace = (SeekBar) findViewById(R.id.seekbar_space);
        mIdTextColor = findViewById(R.id.id_text_color);
        mIdBgColor = findViewById(R.id.id_bg_color);
        mBtFillCircle.setOnClickListener(this);
        mBtFillSqual.setOnClickListener(this);
        mBtFillImg.setOnClickListener(this);
        mAnStop.setOnClickListener(this);
        mAnLeft.setOnClickListener(this);
        mAnRight.setOnClickListener(this);
        mAnUp.setOnClickListener(this);
        mAnDown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // These buttons store the fill and move type in mTipBean and update the preview.
        switch (v.getId()) {
            case R.id.bt_fill_circle:
                mTipBean.setFillType(1);
                mIdLedView.setLedType("1");
                break;
            case R.id.bt_fill_squal:
                mTipBean.setFillType(2);
                mIdLedView.setLedType("2");
                break;
            case R.id.bt_fill_img:
                mTipBean.setFillType(3);
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                mIdLedView.setLedLightDrawable(drawable);
                mIdLedView.setLedType("3");
                break;
            // The codes written here must match the switch in showTipBean: 0 stop, 1 left, 2
            // right, 3 up, 4 down. Stop only calls stopScroll and sets no direction on the view.
            case R.id.an_stop:
                mTipBean.setDirecet(0);
                mIdSuperView.stopScroll();
                break;
            case R.id.an_left:
                mTipBean.setDirecet(1);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case R.id.an_right:
                mTipBean.setDirecet(2);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Right);
                break;
            case R.id.an_up:
                mTipBean.setDirecet(3);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Up);
                break;
            case R.id.an_down:
                mTipBean.setDirecet(4);
                mIdSuperView.setDirect(SuperMarqueeView.DirectEnum.Down);
                break;
        }
    }
}
