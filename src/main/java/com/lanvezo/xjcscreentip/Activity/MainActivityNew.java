/*
 * Sets up the app's main screen: a view pager with two tabs, one for the LED text fragment and one
 * for the LED clock fragment, under a title bar, plus a side drawer with help, version, update,
 * agreement, privacy and exit entries. onCreate binds the views with initView, runs a signing
 * check, wires the title bar, stores first-run defaults through DataUtil and then builds the pager
 * with setViewPager. The pager adapter and the tab layout both read the shared mFragments and
 * mTitleArray fields, which setViewPager fills in matching order. Drawer taps go to onClick, which
 * opens dialogs, a toast, WebViewActivity pages or a mail draft.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.ActivityUtil;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.DebugUtli;
import com.lanvezo.xjcscreentip.Util.LayoutDialogUtil;
import com.lanvezo.xjcscreentip.Util.PhoneUtil;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.youyi.tablayout.YYTabLayout;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    YYTabLayout mIdTbLine;
    ViewPager mIdViewPager;
    LinearLayout mIdLeft;
    DrawerLayout mIdDrawlayout;
    ImageView mIdLogo;
    LinearLayout mIdBtQuetion;
    TextView mIdVersion;
    LinearLayout mIdBtUpdate;
    TextView mIdServerText;
    LinearLayout mIdServer;
    View mIdServerLine;
    LinearLayout mIdPrivate;
    TextView mIdBtExit;
    /**
     * Reused by the agreement and privacy entries in onClick; each of those branches replaces it
     * with a new Intent before starting it.
     */
    private Intent mIntent;

    /**
     * Pages for the pager, index-aligned with mTitleArray: position 0 is the LED text fragment and
     * position 1 is the clock fragment.
     */
    private List<Fragment> mFragments;
    private String[] mTitleArray;
    TitleBarView mIdTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_main_new);
        initView();
        // Outside debug builds the app exits at once unless YYSDK reports the expected signature
        // for SignEnum.lanvezo. Debug builds skip the check, so they run whatever key signed
        // them.
        if(!DebugUtli.isDebugVersion(MyApp.getContext())&&!YYSDK.getInstance().isRightSign(SignEnum.lanvezo)){
            MyApp.getInstance().exit();
        }
        // The same PhoneUtil.getAPPVersion() value is also appended to the feedback mail subject
        // in sendMail.
        mIdVersion.setText("版本号："+PhoneUtil.getAPPVersion());

        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(MainActivityNew.this, MarqueeHistoryListActivity.class);
            }

            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens the side drawer from the start edge instead of
                // finishing the activity; the menu button above opens the history list.
                mIdDrawlayout.openDrawer(Gravity.START);
            }
        });

        // First-run defaults: text and size are stored for both screens (60 for the LED text, 40
        // for the clock). setFisrt(false) then clears the flag, so this block is skipped whenever
        // getFisrt later reads that value back.
        if (DataUtil.getFisrt(MyApp.getContext())) {
            DataUtil.setTanTextVluae(MyApp.getContext(), ScreenEnum.LEDText, "LED");
            DataUtil.setTanTextVluae(MyApp.getContext(), ScreenEnum.Clock, "眼里有光，脚下才有路！");
            DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.LEDText, 60);
            DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.Clock, 40);
            DataUtil.setFisrt(MyApp.getContext(), false);
        }

        // The pager is built last, so the fragments are created only after the first-run values
        // above have been stored.
        setViewPager();
    }

    private void setViewPager() {
        mFragments = new ArrayList<>();
        mFragments.add(new Fragment_LED(this));
        mFragments.add(new Fragment_Clock(this));
        List<String> strList = new ArrayList<>();
        strList.add("LED弹幕");
        strList.add("LED时钟");
        // The list keeps insertion order in the array, so title i labels fragment i in mFragments.
        mTitleArray = strList.toArray(new String[strList.size()]);
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Must come after setAdapter and after mTitleArray is assigned, because setMethod hands
        // both the pager and that array to the tab layout.
        setMethod(mIdViewPager, mIdTbLine);
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTbLine = (YYTabLayout) findViewById(R.id.id_tb_line);
        mIdViewPager = (ViewPager) findViewById(R.id.id_view_pager);
        mIdLogo = (ImageView) findViewById(R.id.id_logo);
        mIdBtQuetion = (LinearLayout) findViewById(R.id.id_bt_quetion);
        mIdVersion = (TextView) findViewById(R.id.id_version);
        mIdBtUpdate = (LinearLayout) findViewById(R.id.id_bt_update);
        mIdServerText = (TextView) findViewById(R.id.id_server_text);
        mIdServer = (LinearLayout) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (LinearLayout) findViewById(R.id.id_private);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mIdBtQuetion.setOnClickListener(this);
        mIdBtUpdate.setOnClickListener(this);
        mIdServer.setOnClickListener(this);
        mIdPrivate.setOnClickListener(this);
        mIdBtExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_bt_exit:
                // Only a confirmed choice calls MyApp.getInstance().exit(); cancelling leaves the
                // app running.
                LayoutDialogUtil.showSureDialog(this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_bt_quetion:
                LayoutDialogUtil.showSureDialog(this, "问题反馈", "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\n" +
                        "feedback@mail.example\n" +
                        "反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isSure) {
                        if (isSure) {
                            // Confirming the feedback dialog opens a prefilled mail draft through
                            // sendMail.
                            sendMail();
                        }
                    }
                });
                break;
            case R.id.id_bt_update:
                // Shows a fixed "already the latest version" toast; no version lookup is made
                // here.
                ToastUtil.info("已经是最新版本");
                break;
            case R.id.id_server:
                // The agreement and privacy entries both open WebViewActivity with a "title" and a
                // "url" extra; the url is ADSDK.HOST plus a page path.
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
        }
    }

    /**
     * Serves pages straight from mFragments. A position indexes both mFragments and mTitleArray,
     * so the two must keep the same length; if the title array were shorter, getPageTitle would
     * throw ArrayIndexOutOfBoundsException.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitleArray[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Binds the tab layout to the pager, with mTitleArray as the tab labels; both selection
     * callbacks are empty, so this class adds no reaction of its own to tab taps.
     */
    private void setMethod(ViewPager mIdViewPager, YYTabLayout tabLayout) {
        tabLayout.setData(mTitleArray, mIdViewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int index) {

            }

            @Override
            public void selectAgain(int index) {

            }
        });
    }


    /**
     * onResume and onDestroy only forward to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void sendMail() {
        try {
            // ACTION_SENDTO with a mailto: URI limits the targets to apps that handle mail. When
            // no such app exists, startActivity throws ActivityNotFoundException, and the catch
            // turns that into a warning toast.
            Intent email = new Intent(Intent.ACTION_SENDTO);
            // The body has one labelled line each for device brand, model, Android version and the
            // value from PhoneUtil.getIMEI, followed by the text of R.string.qsn.
            String content = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n"
                    + getString(R.string.pdn) + PhoneUtil.getModel() + "\n"
                    + "【手机版本】" + ": Android" + PhoneUtil.getSystemVersion() + "\n"
                    + "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n"
                    + getString(R.string.qsn);
            Uri uri = Uri.parse("mailto:" + "feedback@mail.example"); // 地址
            email.setData(uri);
            email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());
            email.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(email);
        } catch (Exception e) {
            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));
            e.printStackTrace();
        }
    }
}
