/*
 * Checks the two main activities, their drawers and account rows, the web page activity and the
 * base settings page through Robolectric. Most tests start MainActivity through startMain(), which
 * marks a debug build first, because without that both main activities finish as soon as they
 * start. signIn() writes account state into the "YYPaySDK" preferences before the activity starts,
 * so the drawer shows it from the first frame. Dialog answers, toasts and started intents are read
 * through helpers inherited from AppBase.
 */
package com.lanvezo.xjcscreentip;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.Activity.Fragment_Clock;
import com.lanvezo.xjcscreentip.Activity.MainActivity;
import com.lanvezo.xjcscreentip.Activity.MainActivityNew;
import com.lanvezo.xjcscreentip.Activity.MarqueeHistoryListActivity;
import com.lanvezo.xjcscreentip.Activity.WebViewActivity;
import com.lanvezo.xjcscreentip.Activity.jcscreentipBaseSetActivity001;
import com.lanvezo.xjcscreentip.Util.DataUtil;
import com.lanvezo.xjcscreentip.Util.PhoneUtil;
import com.lanvezo.xjcscreentip.YYLEDView.ScreenEnum;
import com.lanvezo.xjcscreentip.wxapi.AboutUsActivity;
import com.lanvezo.xjcscreentip.wxapi.DelUserActivity;
import com.lanvezo.xjcscreentip.wxapi.LoginActivity;
import com.lanvezo.xjcscreentip.wxapi.PayVIPActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start, the two main screens with their drawers, the web page and the base settings page.
 */
public class MainScreensTest extends AppBase {

    private MainActivity startMain() {
        // debugBuild() must come before start(). Without it the activity finishes at once, as
        // releaseRunWithoutTheMakersSignatureEndsAtOnce shows.
        debugBuild();
        return start(MainActivity.class, new Intent());
    }

    /**
     * Joins each tab's text with a trailing slash, so two tabs give "LED弹幕/LED时钟/". Every child of
     * the tab row is cast to TextView, so the row must hold text views only.
     */
    private static String tabs(View tabLayout) {
        ViewGroup tabs = (ViewGroup) tabLayout;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            text.append(((TextView) tabs.getChildAt(i)).getText()).append('/');
        }
        return text.toString();
    }

    private void signIn(boolean vip, String offTime) {
        // commit() writes synchronously, so the values are already stored when the activity that
        // follows starts and reads them.
        mApp.getSharedPreferences("YYPaySDK", 0).edit().putString("sessionID", "session-1")
                .putBoolean("vip", vip).putString("offTime", offTime).commit();
    }

    private static CharSequence text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /**
     * The first start clears the first-run flag and stores the defaults: the clock text, a size of
     * 60 for the LED text and 40 for the clock.
     */
    @Test
    public void debugStartShowsTheTabsAndStoresTheFirstRunDefaults() {
        MainActivity activity = startMain();
        assertFalse(activity.isFinishing());
        assertEquals("LED弹幕/LED时钟/", tabs(activity.findViewById(R.id.id_tb_line)));
        assertFalse(DataUtil.getFisrt(mApp));
        assertEquals("眼里有光，脚下才有路！", DataUtil.getTanTextVluae(mApp, ScreenEnum.Clock));
        assertEquals(60, DataUtil.getTanSize(mApp, ScreenEnum.LEDText));
        assertEquals(40, DataUtil.getTanSize(mApp, ScreenEnum.Clock));
        // the title bar's menu opens the history
        menu(activity);
        assertStarted(MarqueeHistoryListActivity.class);
        // turning the phone: Android restores both tabs through their no-argument constructors
        MainActivity turned = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        assertNotNull(fragment(turned, Fragment_Clock.class).getView());
    }

    @Test
    public void releaseRunWithoutTheMakersSignatureEndsAtOnce() {
        // With no debugBuild() call, both activities finish during start.
        assertTrue(start(MainActivity.class, new Intent()).isFinishing());
        assertTrue(start(MainActivityNew.class, new Intent()).isFinishing());
    }

    /**
     * Walks MainActivity's drawer in turn: the feedback mail, the update check, sharing, the two
     * list dialogs, the web pages, about, and exit.
     */
    @Test
    public void drawerFeedbackUpdateShareAndPages() {
        MainActivity activity = startMain();
        click(activity, R.id.id_bt_quetion);
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body must contain the device's brand, its model, the Android release and the id
        // that PhoneUtil gives.
        assertTrue(body.contains(Build.BRAND) && body.contains(Build.MODEL));
        assertTrue(body.contains("Android" + Build.VERSION.RELEASE));
        assertTrue(body.contains(PhoneUtil.getIMEI(mApp)));
        assertEquals("问题反馈-版本1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities(true), Robolectric refuses any intent that no activity resolves,
        // which sends the feedback button down its no-mail-app branch. It is switched off again so
        // that later clicks can start activities.
        shadowOf(mApp).checkActivities(true);
        click(activity, R.id.id_bt_quetion);
        assertToast("当前手机不支持发送邮件！");
        shadowOf(mApp).checkActivities(false);

        click(activity, R.id.id_bt_update);
        assertToast("已经是最新版本！");
        // The version text is the second child of the update row.
        assertEquals("当前版本1.0", ((TextView) ((ViewGroup) activity.findViewById(R.id.id_bt_update)).getChildAt(1)).getText());

        click(activity, R.id.id_bt_share);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());

        click(activity, R.id.bt_share_list);
        assertEquals("信息共享清单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        click(activity, R.id.bt_share_sdk);
        assertEquals("第三方SDK列表", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        click(activity, R.id.id_server);
        // Each page opens WebViewActivity with an address built on ADSDK.HOST and passed as the
        // "url" extra.
        Intent page = assertStarted(WebViewActivity.class);
        assertEquals(ADSDK.HOST + "/server.html", page.getStringExtra("url"));
        click(activity, R.id.id_private);
        assertEquals(ADSDK.HOST + "/private.html", assertStarted(WebViewActivity.class).getStringExtra("url"));
        click(activity, R.id.id_about_us);
        assertStarted(AboutUsActivity.class);

        click(activity, R.id.id_bt_exit);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void accountIsLoggedOutByDefault() {
        // With no session stored, the drawer shows the login prompt and hides the log-out and VIP
        // rows.
        MainActivity activity = startMain();
        assertEquals("登录账号", text(activity, R.id.id_user_name));
        assertEquals("登录账号，畅享专属权益", text(activity, R.id.id_offtime));
        assertEquals(View.GONE, activity.findViewById(R.id.id_login_out).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_vip_layout).getVisibility());
        click(activity, R.id.id_login_layout);
        assertStarted(LoginActivity.class);
    }

    @Test
    public void signedInAccountShowsItsIdVipStateAndLogsOut() {
        signIn(true, "2030-01-01");
        MainActivity activity = startMain();
        String id = PhoneUtil.getIMEI(mApp);
        assertEquals(id, text(activity, R.id.id_user_id));
        // A stored session shows the phone id, then the brand and model joined by "\r", then the
        // end date with its label.
        assertEquals(Build.BRAND + "\r" + Build.MODEL, text(activity, R.id.id_user_name));
        assertEquals("到期时间：2030-01-01", text(activity, R.id.id_offtime));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_vip_yes).getVisibility());
        click(activity, R.id.id_user_id_copy);
        ClipboardManager clipboard = (ClipboardManager) mApp.getSystemService(ClipboardManager.class);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(activity, R.id.id_del_user);
        assertStarted(DelUserActivity.class);
        // Log-out asks first. Answering no leaves the id shown, and answering yes brings back the
        // logged-out text.
        click(activity, R.id.id_login_out);
        answer(false);
        assertEquals(id, text(activity, R.id.id_user_id));
        click(activity, R.id.id_login_out);
        answer(true);
        assertEquals("登录账号", text(activity, R.id.id_user_name));
    }

    @Test
    public void plainUserSeesTheVipRowThatOpensPayment() {
        // vip false with an empty end time is shown as a plain user, and the VIP row then leads to
        // payment.
        signIn(false, "");
        MainActivity activity = startMain();
        assertEquals("普通用户", text(activity, R.id.id_offtime));
        assertEquals(View.GONE, activity.findViewById(R.id.id_vip_yes).getVisibility());
        click(activity, R.id.id_vip_layout);
        assertStarted(PayVIPActivity.class);
    }

    @Test
    public void gdtModeHidesTheAccountRows() {
        // ADSDK.mIsGDT is static, so it is set before start for the new activity to see it.
        ADSDK.mIsGDT = true;
        MainActivity activity = startMain();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.id_gdt_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_login_layout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.id_del_user).getVisibility());
    }

    @Test
    public void otherMainScreenAsksBeforeMailAndExit() {
        debugBuild();
        // This screen asks before the mail and before exit. Its update toast has no exclamation
        // mark, unlike MainActivity's.
        MainActivityNew activity = start(MainActivityNew.class, new Intent());
        assertEquals("LED弹幕/LED时钟/", tabs(activity.findViewById(R.id.id_tb_line)));
        assertEquals("版本号：1.0", ((TextView) activity.findViewById(R.id.id_version)).getText());
        click(activity, R.id.id_bt_quetion);
        answer(true);
        assertEquals(Intent.ACTION_SENDTO, nextStarted().getAction());
        click(activity, R.id.id_bt_update);
        assertToast("已经是最新版本");
        click(activity, R.id.id_private);
        assertEquals(ADSDK.HOST + "/private.html", assertStarted(WebViewActivity.class).getStringExtra("url"));
        click(activity, R.id.id_bt_exit);
        answer(false);
        assertFalse(activity.isFinishing());
        click(activity, R.id.id_bt_exit);
        answer(true);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageAndBaseSettingsPage() {
        // The page loads the "url" extra and shows the "title" extra in the second child of its
        // title bar, and the first child closes it.
        WebViewActivity web = start(WebViewActivity.class, new Intent().putExtra("title", "《服务协议》")
                .putExtra("url", ADSDK.HOST + "/server.html"));
        assertEquals(ADSDK.HOST + "/server.html", shadowOf((WebView) web.findViewById(R.id.id_webview)).getLastLoadedUrl());
        ViewGroup titleBar = web.findViewById(R.id.id_title_bar);
        assertEquals("《服务协议》", ((TextView) titleBar.getChildAt(1)).getText());
        titleBar.getChildAt(0).performClick();
        assertTrue(web.isFinishing());

        // The ad type set here must appear at the start of the settings page's text.
        ADSDK.setADType(mApp, 2);
        jcscreentipBaseSetActivity001 settings = start(jcscreentipBaseSetActivity001.class, new Intent());
        assertTrue(((TextView) settings.findViewById(R.id.id_text)).getText().toString().startsWith("广告类型：2"));
    }
}
