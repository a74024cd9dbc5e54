/*
 * Main screen of the app: a ViewPager showing an LED text page and an LED clock page, linked to a
 * tab strip, plus a side drawer that holds the account header, VIP entry and settings rows.
 * onCreate finds the views, wires their listeners, runs a signature check on non-debug builds,
 * seeds default screen settings on first launch and then builds the pager. Each onResume picks
 * between an ad-layout mode and an account mode, driven by ADSDK.mIsGDT. Account mode goes
 * getUserData → findUserBean → freshView, and freshView draws the drawer header from the login and
 * VIP values stored through YYPaySDK. Helper methods send a feedback mail, share a store link and
 * copy the device ID to the clipboard.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.AD.OnBasicListener;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.ActivityUtil;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.DebugUtli;
import com.lanvezo.xjcscreentip.Util.LayoutDialogUtil;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.lanvezo.xjcscreentip.wxapi.AboutUsActivity;
import com.lanvezo.xjcscreentip.wxapi.DelUserActivity;
import com.lanvezo.xjcscreentip.wxapi.HttpUtilXYPro;
import com.lanvezo.xjcscreentip.wxapi.LoginActivity;
import com.lanvezo.xjcscreentip.wxapi.PayVIPActivity;
import com.lanvezo.xjcscreentip.Util.PhoneUtil;
import com.lanvezo.xjcscreentip.wxapi.YYPaySDK;
import com.youyi.tablayout.YYTabLayout;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Every view field is null until initView assigns it, so initView must run before initSetting,
 * setViewPager or onResume touch them. The class-level onClick receives clicks only from views
 * that were passed "this" as their listener, which initView does for the two share rows.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private ViewPager mIdViewPager;
    private YYTabLayout mIdTbLine;
    private List<Fragment> mFragments;
    /**
     * Shared by several click handlers; each one builds a fresh Intent into it just before
     * startActivity, so no handler depends on an earlier value.
     */
    private Intent mIntent;
    /**
     * Filled in setViewPager in the same order as mFragments; the pager adapter and the tab strip
     * both index it by page position.
     */
    private String[] mTitleArray;
    private TitleBarView mIdTitleBar;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private LinearLayout mIdGdtLayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_main_new);
        // Order matters: initSetting dereferences the fields that initView fills, so swapping
        // these two calls would cause a NullPointerException.
        initView();
        initSetting();
        // Debug builds skip the signature check. Any other build exits the app at once unless
        // YYSDK confirms the signature matches SignEnum.lanvezo.
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
        } else {
            // Only reached outside debug builds; a failed signature match shuts the app down
            // before the rest of onCreate has any visible effect.
            if (!YYSDK.getInstance().isRightSign(SignEnum.lanvezo)) {
                MyApp.getInstance().exit();
            }
        }
        // The title bar's right menu opens the marquee history list, and its back button is used
        // to slide the drawer open from the start edge.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onMenuClick(View view) {//点击了历史
                ActivityUtil.skipActivity(MainActivity.this, MarqueeHistoryListActivity.class);
            }

            @Override
            public void onBackClick(View view) {//点击了菜单
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }
        });
        // First-launch seeding: stores default text and sizes (60 for the LED page, 40 for the
        // clock page) and then clears the flag, so later launches keep whatever the user has
        // saved.
        if (DataUtil.getFisrt(MyApp.getContext())) {
            DataUtil.setTanTextVluae(MyApp.getContext(), ScreenEnum.LEDText, "LED");
            DataUtil.setTanTextVluae(MyApp.getContext(), ScreenEnum.Clock, "眼里有光，脚下才有路！");
            DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.LEDText, 60);
            DataUtil.setTanSize(MyApp.getContext(), ScreenEnum.Clock, 40);
            DataUtil.setFisrt(MyApp.getContext(), false);
        }
        // Called after the first-run seeding, so the pages are created once the default values are
        // already stored.
        setViewPager();
    }

    private void setViewPager() {
        mFragments = new ArrayList<>();
        // Index 0 is the LED page and index 1 is the clock page; the title list below must keep
        // the same order and length.
        mFragments.add(new Fragment_LED(this));
        mFragments.add(new Fragment_Clock(this));
        List<String> stringList = new ArrayList<>();
        stringList.add("LED弹幕");
        stringList.add("LED时钟");
        // Converts the titles to the array form that both the adapter and YYTabLayout.setData
        // read.
        mTitleArray = stringList.toArray(new String[stringList.size()]);
        mIdViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // Must follow setAdapter and the filling of mTitleArray, because the tab strip binds to
        // this pager and these titles.
        setMethod(mIdViewPager, mIdTbLine);
    }


    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdTbLine = (YYTabLayout) findViewById(R.id.id_tb_line);
        mIdViewPager = (ViewPager) findViewById(R.id.id_view_pager);
        mIdLeft = (LinearLayout) findViewById(R.id.id_left);
        mIdDrawlayout = (DrawerLayout) findViewById(R.id.id_drawlayout);
        mIdGdtLayout = (LinearLayout) findViewById(R.id.id_gdt_layout);
        mImgUserLogo = (RoundedImageView) findViewById(R.id.img_user_logo);
        mIdUserName = (TextView) findViewById(R.id.id_user_name);
        mIdUserId = (TextView) findViewById(R.id.id_user_id);
        mIdUserIdCopy = (ImageView) findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = (LinearLayout) findViewById(R.id.id_user_id_layout);
        mIdOfftime = (TextView) findViewById(R.id.id_offtime);
        mIdVipYes = (ImageView) findViewById(R.id.id_vip_yes);
        mIdLoginLayout = (LinearLayout) findViewById(R.id.id_login_layout);
        mIdVipLayout = (RelativeLayout) findViewById(R.id.id_vip_layout);
        mIdBtQuetion = (MyNameDetailView) findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = (MyNameDetailView) findViewById(R.id.id_bt_update);
        mIdBtShare = (MyNameDetailView) findViewById(R.id.id_bt_share);
        mIdServer = (MyNameDetailView) findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = (MyNameDetailView) findViewById(R.id.id_private);
        mIdAboutUs = (MyNameDetailView) findViewById(R.id.id_about_us);
        mIdDelUser = (MyNameDetailView) findViewById(R.id.id_del_user);
        mIdLoginOut = (MyNameDetailView) findViewById(R.id.id_login_out);
        mBtShareList = (MyNameDetailView) findViewById(R.id.bt_share_list);
        mBtShareSdk = (MyNameDetailView) findViewById(R.id.bt_share_sdk);
        mIdBtExit = (TextView) findViewById(R.id.id_bt_exit);
        mIdScrollvewi = (ScrollView) findViewById(R.id.id_scrollvewi);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    /**
     * Serves the prebuilt fragments from mFragments instead of creating new ones. getPageTitle
     * indexes mTitleArray, so the two lists must be the same length, or a position past the
     * shorter one throws.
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


    //        =============================点击事件================================================

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id with no matching case falls to default and
        // does nothing.
        switch (v.getId()) {
            case R.id.bt_share_list:
                YYSDK.getInstance().jumpShareList(this);
                break;
            case R.id.bt_share_sdk:
                YYSDK.getInstance().jumpShareSDK(this);
                break;
            case R.id.id_bt_exit:
                // The app exits only when the confirm button returns true; cancelling leaves
                // everything as it was.
                LayoutDialogUtil.showSureDialog(this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            MyApp.getInstance().exit();
                        }
                    }
                });
                break;
            case R.id.id_bt_quetion:
                String a = "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\nfeedback@mail.example\n反馈问题或提出好的建议";
                // A positive answer opens the mail composer through sendMail, which handles
                // devices that have no mail app.
                LayoutDialogUtil.showSureDialog(MainActivity.this, "问题反馈", a, true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean b) {
                        if (b) {
                            sendMail();
                        }
                    }
                });
                break;
            case R.id.id_bt_update:
                ToastUtil.info("已经是最新版本");
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                // The page URL is ADSDK.HOST with a fixed path appended; WebViewActivity receives
                // it together with the title extra.
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the titles and the pager to the tab layout. Both selection callbacks are empty, so
     * choosing a tab triggers nothing beyond what YYTabLayout itself does.
     */
    private void setMethod(ViewPager mViewPager, YYTabLayout mSlidingTabLayout) {
        mSlidingTabLayout.setData(mTitleArray, mViewPager, new YYTabLayout.OnSelectListener() {
            @Override
            public void select(int i) {
            }

            @Override
            public void selectAgain(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so coming back from the login or VIP screens
        // re-renders the drawer. In ad-layout mode the login, logout and delete-account rows are
        // hidden and no user data is loaded.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            // Only account mode loads and draws the user state.
            getUserData();
        }
    }


    private void initSetting() {
        //跳转到开通会员
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When checkLogin returns true the click ends here; the VIP purchase screen opens
                // only when it returns false.
                if (YYPaySDK.getInstance().checkLogin(MainActivity.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivity.this, PayVIPActivity.class);
            }
        });

        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result is ignored; tapping the login area just hands control to YYPaySDK's
                // login check.
                YYPaySDK.getInstance().checkLogin(MainActivity.this);
            }
        });

        // Shows the installed app version as the detail text of the update row.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getAPPVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same PhoneUtil.getIMEI value that freshView shows as the user ID.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        // Each MyNameDetailView row below reacts to taps only; its onChecked callback is left
        // empty.
        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivity.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(MainActivity.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean b) {
                        //说明退出登陆
                        if (b) {
                            // freshView re-reads the stored session ID right after logout, so the
                            // header shows whatever state loginOut leaves behind.
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens the same service-agreement page as the R.id.id_server case in onClick.
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivity.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });


        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // No update check is made here; the tap only shows a fixed toast.
                ToastUtil.info("已经是最新版本！");
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Unlike the onClick case for this id, this path opens the mail composer directly,
                // without a confirm dialog.
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Opens the system share chooser with the store link built in ShareApk.
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });


    }


    //获取用户信息
    private void getUserData() {
        // Three outcomes: with no network, or with an empty session ID, the header is drawn from
        // stored values alone; only when both a network and a session are present does
        // findUserBean query the server.
        if (isNetworkConnected(MyApp.getContext())) {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                findUserBean();
            } else {
                freshView();
            }
        } else {
            freshView();
        }
    }

    //判断是否联网
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context or when there is no active network; otherwise it
        // returns NetworkInfo.isAvailable of the active network.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    void findUserBean() {
        // Draws stored values at once, so the header isn't blank while the request runs, then
        // draws again when the result arrives, whether or not isWin is true.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isWin, String msg) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean isOffLine) {
                // An offline result means the session has expired: the header is redrawn and a
                // dialog offers a fresh login or leaving the app.
                if (isOffLine) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivity.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean b) {
                            if (b) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // NEW_TASK is needed because the login screen is started from the
                                // application context rather than from an Activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }


    /**
     * Renders the drawer header from values stored through YYPaySDK, with three cases: logged in
     * through WeChat, logged in some other way, or not logged in. Any exception is printed and
     * swallowed, which can leave the views only partly updated.
     */
    private void freshView() {
        try {
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                //显示用户ID
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                //显示用户名称
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    //显示用户头像
                    Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // When logged in without WeChat, the device brand and model stand in for a
                    // user name, separated by a carriage return.
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    //显示用户头像
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                //是否显示Vip
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    // In ad-layout mode the expiry line is hidden even for VIP users; the
                    // setVisibility call just above is overridden here in both branches.
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String time = YYPaySDK.getOffTime(MyApp.getContext());
                    //以21开头表示永久
                    if (time.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + time);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {//说明未登录
                // Not logged in: the ID row, the VIP entry and the logout and delete-account rows
                // are hidden, and a login prompt with a login background image takes their place.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                //显示用户头像
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * @param context 上下文
     * @param pckName 包名称
     */
    public void openByMarket(Context context, String pckName) {
        // Opens the app-store page for pckName through the market URI scheme. CLEAR_TOP and
        // NEW_TASK allow a non-Activity context, and a failure such as no store app is printed and
        // ignored.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckName));
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The mail body lists brand, model, Android version and device ID on separate lines,
            // with labels taken from string resources.
            String content = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" +
                    getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n" +
                    "【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" +
                    getString(R.string.qsn);
            // ACTION_SENDTO with a mailto URI limits the handlers to mail apps; if none is
            // installed startActivity throws, and the catch shows a warning toast.
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getAPPVersion());
            data.putExtra(Intent.EXTRA_TEXT, content);
            startActivity(data);

        } catch (Exception e) {
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }


    private void ShareApk() {
        // Shares a plain-text store link built from this app's package name; createChooser makes
        // the chooser appear every time, even when a default share target exists.
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * 实现文本复制功能
     *
     * @param content
     */
    public void setCopyText(Context context, String content) {
        // Puts content on the primary clip under the label "Label"; any exception is printed and
        // swallowed, and the caller's toast runs either way.
        try {
            // 得到剪贴板管理器
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("Label", content);
            cmb.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
