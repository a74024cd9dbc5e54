/*
 * Shows the saved tip records in a grid and draws each one as either a scrolling LED marquee
 * preview or a clock preview, chosen by the record's stored type. Both onResume and a confirmed
 * "clear all" call showListView. That method reloads every record from TipBeanSqlUtil and attaches
 * a fresh MyAdapter over the list. Tapping a cell opens a bottom menu. Its options start a
 * full-screen or edit activity with the record's "tipID" extra, or delete that record after a
 * confirmation dialog. The outer showTipBean styles the marquee preview, and the adapter's
 * showTime styles the clock preview.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.DpUtil;
import com.lanvezo.xjcscreentip.Util.LayoutDialogUtil;
import com.lanvezo.xjcscreentip.Util.TimeUtils;
import com.lanvezo.xjcscreentip.YYLEDView.LEDTextView;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.lanvezo.xjcscreentip.YYLEDView.SuperMarqueeView;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

/**
 * 跑马灯
 */

public class MarqueeHistoryListActivity extends BaseActivity {
    TitleBarView mIdTitleBar;
    LinearLayout mIdEmpty;
    GridView mIdGridview;
    /**
     * Built once in onCreate and used by every clock cell for its time and date text. The adapter
     * is only attached from onResume, which runs after onCreate, so the font is always loaded
     * before any cell binds.
     */
    private Typeface mTypeFace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_marque_history_list);
        initView();
        // Runs after initView, but only getView reads it, so creating it before or after the title
        // bar listener makes no difference.
        mTypeFace = Typeface.createFromAsset(getAssets(), "fonts/ds_digi.ttf");
        // Back closes the screen and the menu button asks to clear all history. Title taps are
        // ignored.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onMenuClick(View view) {
                clearMethod();
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
    }

    /**
     * Deletes nothing unless the user presses the confirm button. After delAll, the grid is
     * rebuilt from the store, so the empty placeholder shows whenever the reload finds no rows.
     */
    private void clearMethod() {
        LayoutDialogUtil.showSureDialog(MarqueeHistoryListActivity.this,  "温馨提示",
                "您确定要清空所有历史记录么？", true, true,
               "取消","确定" ,new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isOk) {
                        if (isOk) {
                            TipBeanSqlUtil.getInstance().delAll();
                            showListView();
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so changes made in the show or edit activities
        // started from the menus appear without any extra refresh code.
        showListView();
    }

    /**
     * All records are fetched again on each call. An empty result drops the old adapter and shows
     * the placeholder. Otherwise a new adapter takes the fetched list and changes it in place when
     * an item is deleted.
     */
    private void showListView() {
        List<TipBean> search = TipBeanSqlUtil.getInstance().searchAll();
        if (search.size() == 0) {
            // Clearing the adapter keeps old cells from showing under the placeholder after the
            // store has been emptied.
            mIdGridview.setAdapter(null);
            mIdEmpty.setVisibility(View.VISIBLE);
        } else {
            mIdEmpty.setVisibility(View.GONE);
            mIdGridview.setAdapter(new MyAdapter(search));
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdEmpty = (LinearLayout) findViewById(R.id.id_empty);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);

    }

    /**
     * Shared by both popup menus and overwritten on each menu choice. Each Intent is only used
     * right after it is built.
     */
    private Intent mIntent;

    /**
     * Keeps the same List that showListView fetched, not a copy. A confirmed delete removes from
     * that list directly, then calls notifyDataSetChanged so getCount and getView see the shorter
     * list.
     */
    private class MyAdapter extends BaseAdapter {
        private List<TipBean> mList;

        public MyAdapter(List<TipBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // Inflates a new cell on every call and ignores convertView. Each cell's click
            // listeners therefore capture the tipBean and position of the current bind, and
            // refresh again after notifyDataSetChanged.
            final View baseView = View.inflate(MarqueeHistoryListActivity.this, R.layout.sdg_item_screen, null);
            LinearLayout idLedLayout = (LinearLayout) baseView.findViewById(R.id.id_led_layout);
            PercentRelativeLayout idClockLayout = (PercentRelativeLayout) baseView.findViewById(R.id.id_clock_layout);
            SuperMarqueeView idLedSuperView = (SuperMarqueeView) baseView.findViewById(R.id.id_super_view);
            LEDTextView idLedView = (LEDTextView) baseView.findViewById(R.id.id_led_view);
            TextView tvTime = (TextView) baseView.findViewById(R.id.tv_time);
            TextView tvDate = (TextView) baseView.findViewById(R.id.tv_date);
            TextView tvDay = (TextView) baseView.findViewById(R.id.tv_day);
            TextView tvDescript = (TextView) baseView.findViewById(R.id.tv_descript);
            final TipBean tipBean = mList.get(position);
            // valueOf throws IllegalArgumentException when the stored tip type is not the exact
            // name of a ScreenEnum constant. A constant other than LEDText or Clock matches
            // neither case, so the cell is returned with neither layout's visibility or content
            // set.
            ScreenEnum screenEnum = ScreenEnum.valueOf(tipBean.getTipType());
            switch (screenEnum) {
                case LEDText:
                    idLedLayout.setVisibility(View.VISIBLE);
                    idClockLayout.setVisibility(View.GONE);
                    showTipBean(idLedSuperView, idLedView, tipBean);
                    // The same menu is attached to the marquee view, the LED text view and the
                    // cell root, so a tap opens it whichever of these views receives the touch.
                    idLedSuperView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog(tipBean, position);
                        }
                    });
                    idLedView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog(tipBean, position);
                        }
                    });
                    baseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog(tipBean, position);
                        }
                    });
                    break;
                case Clock:
                    idLedLayout.setVisibility(View.GONE);
                    idClockLayout.setVisibility(View.VISIBLE);
                    // Only the time and date use the digital font. The weekday and description
                    // keep the layout's default typeface.
                    tvTime.setTypeface(mTypeFace);
                    tvDate.setTypeface(mTypeFace);
                    showTime(tipBean, idClockLayout, tvTime, tvDate, tvDay, tvDescript);
                    tvDate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogTime(tipBean, position);
                        }
                    });
                    tvTime.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogTime(tipBean, position);
                        }
                    });
                    idClockLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogTime(tipBean, position);
                        }
                    });
                    baseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogTime(tipBean, position);
                        }
                    });
                    break;
            }
            return baseView;
        }

        /**
         * Applies the record's size and colours, then fills the time, date, weekday and
         * description fields and shows or hides each one according to its show flag. The time text
         * reflects the moment of binding and is not updated afterwards by this code.
         */
        private void showTime(TipBean tipBean, PercentRelativeLayout idClockLayout, TextView tvTime, TextView tvDate, TextView tvDay, TextView tvDescript) {
            try {
                //默认100号字
                tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, DpUtil.dip2px(MyApp.getContext(), 100) * tipBean.getTextSize() / 100);
                // Color.parseColor throws IllegalArgumentException on a malformed colour string.
                // The catch below then logs it, and every step after the failing call is skipped
                // for this cell.
                idClockLayout.setBackgroundColor(Color.parseColor(tipBean.getBgColor()));
                tvTime.setTextColor(Color.parseColor(tipBean.getTextColor()));
                tvDate.setTextColor(Color.parseColor(tipBean.getTextColor()));
                tvDay.setTextColor(Color.parseColor(tipBean.getTextColor()));
                tvDescript.setTextColor(Color.parseColor(tipBean.getTextColor()));
                if (tvTime != null) {
                    if (tipBean.getShowSecond()) {
                        tvTime.setText(TimeUtils.getClockTime());
                    } else {
                        tvTime.setText(TimeUtils.getClockTimeNoSecond());
                    }

                }
                if (tvDate != null) {
                    if (tipBean.getShowDate()) {
                        tvDate.setVisibility(View.VISIBLE);
                    } else {
                        tvDate.setVisibility(View.GONE);
                    }
                    // The date text is set even when the date is hidden, so the field never keeps
                    // text from the layout.
                    tvDate.setText(TimeUtils.getClockDate());
                }
                if (tvDay != null) {
                    if (tipBean.getShowWeek()) {
                        tvDay.setVisibility(View.VISIBLE);
                    } else {
                        tvDay.setVisibility(View.GONE);
                    }
                    tvDay.setText(TimeUtils.getClockWeek());
                }
                if (tvDescript != null) {
                    if (tipBean.getShowSign()) {
                        tvDescript.setVisibility(View.VISIBLE);
                    } else {
                        tvDescript.setVisibility(View.GONE);
                    }
                    // The description line shows the tip's name when the sign flag is on.
                    tvDescript.setText(tipBean.getTipName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Menu for clock records. Index 0 opens ClockMainActivity, 1 opens ClockEditActivity and 2
         * asks before deleting. Indexes follow the order of the strings array, so reordering the
         * labels changes which action each one starts.
         */
        private void dialogTime(final TipBean tipBean, final int position) {
            String[] strings = new String[]{"全屏显示", "重新编辑", "删除记录"};
            YYSDK.getInstance().showBottomListMenu(MarqueeHistoryListActivity.this, null, strings,new OnSelectListener() {
                @Override
                public void onSelect(int index, String text) {
                    switch (index) {
                        case 0:
                            mIntent = new Intent(MarqueeHistoryListActivity.this, ClockMainActivity.class);
                            mIntent.putExtra("tipID", tipBean.getTipID());
                            startActivity(mIntent);
                            break;
                        case 1:
                            mIntent = new Intent(MarqueeHistoryListActivity.this, ClockEditActivity.class);
                            mIntent.putExtra("tipID", tipBean.getTipID());
                            startActivity(mIntent);
                            break;
                        case 2:
                            LayoutDialogUtil.showSureDialog(MarqueeHistoryListActivity.this,  "温馨提示",
                                    "您是否要删除该条内容么？", true, true,
                                    "取消","确定" , new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isOk) {
                                            if (isOk) {
                                                // The row is removed by its ID and the in-memory
                                                // entry by the position captured at bind time. Both
                                                // must refer to the same record.
                                                // notifyDataSetChanged rebinds every cell, so the
                                                // remaining cells capture their shifted positions.
                                                TipBeanSqlUtil.getInstance().delByID(tipBean.getTipID());
                                                mList.remove(position);
                                                // Deleting the last remaining item leaves an empty
                                                // grid. The placeholder only reappears when
                                                // showListView next runs, for example in onResume.
                                                MyAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    });
                            break;
                    }
                }
            });
        }

        /**
         * Menu for LED marquee records. It has the same three choices and delete behaviour as
         * dialogTime, but index 0 opens MarqueeShowActivity and index 1 opens MarqueeEditActivity.
         */
        private void dialog(final TipBean tipBean, final int position) {
            String[] strings = new String[]{"开始弹幕", "重新编辑", "删除记录"};
            YYSDK.getInstance().showBottomListMenu(MarqueeHistoryListActivity.this, null, strings, new OnSelectListener() {
                @Override
                public void onSelect(int index, String text) {
                    switch (index) {
                        case 0:
                            mIntent = new Intent(MarqueeHistoryListActivity.this, MarqueeShowActivity.class);
                            mIntent.putExtra("tipID", tipBean.getTipID());
                            startActivity(mIntent);
                            break;
                        case 1:
                            mIntent = new Intent(MarqueeHistoryListActivity.this, MarqueeEditActivity.class);
                            mIntent.putExtra("tipID", tipBean.getTipID());
                            startActivity(mIntent);
                            break;
                        case 2:
                            LayoutDialogUtil.showSureDialog(MarqueeHistoryListActivity.this,  "温馨提示",
                                    "您是否要删除该弹幕么？", true, true,
                                    "取消","确定" ,new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isOk) {
                                            if (isOk) {
                                                TipBeanSqlUtil.getInstance().delByID(tipBean.getTipID());
                                                mList.remove(position);
                                                MyAdapter.this.notifyDataSetChanged();
                                            }
                                        }
                                    });
                            break;
                    }
                }
            });
        }
    }

    /**
     * 显示跑马灯
     */
    private void showTipBean(SuperMarqueeView superView, LEDTextView ledView, final TipBean tipBean) {
        superView.setBackgroundColor(Color.parseColor(tipBean.getBgColor()));
        ledView.setLedColor(Color.parseColor(tipBean.getTextColor()));
        ledView.setText(tipBean.getTipName());
        // Direction 0 stops scrolling, 1 to 3 map to Left, Right and Up, and any other value,
        // including negatives, scrolls Down.
        switch (tipBean.getDirecet()) {
            case 0:
                superView.stopScroll();
                // stopScroll is called now and again through post. The posted call runs after work
                // already queued on the UI thread, so it also takes effect once the view is
                // attached and laid out.
                superView.post(new Runnable() {
                    @Override
                    public void run() {
                        superView.stopScroll();
                    }
                });
                break;
            case 1:
                superView.setDirect(SuperMarqueeView.DirectEnum.Left);
                break;
            case 2:
                superView.setDirect(SuperMarqueeView.DirectEnum.Right);
                break;
            case 3:
                superView.setDirect(SuperMarqueeView.DirectEnum.Up);
                break;
            default:
                superView.setDirect(SuperMarqueeView.DirectEnum.Down);
                break;
        }

        // Fill types 1 and 2 pass their own LED type. Any other value loads R.drawable.icon as the
        // light drawable before switching to type "3".
        switch (tipBean.getFillType()) {
            case 1:
                ledView.setLedType("1");
                break;
            case 2:
                ledView.setLedType("2");
                break;
            default:
                Drawable drawable = getResources().getDrawable(R.drawable.icon);
                ledView.setLedLightDrawable(drawable);
                ledView.setLedType("3");
                break;
        }
        // Speed goes to the scrolling container, while size, radius and spacing go to the LED text
        // view.
        ledView.setLedTextSize(tipBean.getTextSize());
        superView.setSpeed(tipBean.getTextSpeed());
        ledView.setLedRadius(tipBean.getTextRadio());
        ledView.setLedSpace(tipBean.getTextSpace());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
