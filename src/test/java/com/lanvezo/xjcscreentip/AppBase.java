/*
 * Base for every Robolectric test here. resetApp runs before each subclass's own @Before. It
 * clears the static state that would otherwise carry from one test's app into the next, then
 * installs an OkHttp client that fails every request. The helpers run the main looper, start
 * screens, tap views and dialogs, read recorded activity starts, and build TipBean records with
 * fixed values.
 */
package com.lanvezo.xjcscreentip;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.Bean.TipBean;
import com.lanvezo.xjcscreentip.Bean.TipBeanSqlUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: a fresh store and ad state for each test, no request that leaves this
 * machine, and short ways to start screens and answer their dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppBase {
    /**
     * Robolectric's application for the running test; a new one is made for each test.
     */
    protected final Application mApp = RuntimeEnvironment.getApplication();

    @Before
    public void resetApp() throws Exception {
        // the store is a singleton of the app; each test's app has its own files
        Field store = TipBeanSqlUtil.class.getDeclaredField("sInstance");
        // setAccessible lets the write pass Java's access check; the null target works because the
        // field is static.
        store.setAccessible(true);
        store.set(null, null);
        // screens of earlier tests, never destroyed, must not hear this test's ticks
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the default instance gone, EventBus.getDefault builds a new bus that holds no
        // subscribers.
        bus.set(null, null);
        // ADSDK keeps these two as static fields, so a value left by one test would reach the
        // next.
        ADSDK.mIsGDT = false;
        ADSDK.mOnADResultListener = null;
        // A test that needs a server, such as AdsTest, installs its own client after this one.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                throw new IOException("tests reach no outside server");
            }
        }).build());
    }

    protected void debugBuild() {
        // ORs the debuggable flag into the app's ApplicationInfo; tests use this to reach
        // debug-build behaviour, such as ClockTest's long press that opens the base settings.
        mApp.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    protected static void idle() {
        // Runs every main-looper task already due, without moving the looper's clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until done holds; answers from okhttp's thread come in between. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 s; on timeout it returns quietly, so callers assert
        // the condition afterwards.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs the screen through create, start, postCreate, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected <T extends Activity> T start(Class<T> type, TipBean bean) {
        // tipID is the extra the record screens read; HistoryTest's menus start screens with the
        // same key.
        return start(type, new Intent(mApp, type).putExtra("tipID", bean.getTipID()));
    }

    protected static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Returns the first fragment of the type among those the support manager holds now.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no such fragment is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static void click(View root, int id) {
        // Throws NullPointerException if the id is not under root; idle then runs the work the
        // click posted.
        root.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        // The window's decor view is the root, so any id in the screen's layout is found.
        click(activity.getWindow().getDecorView(), id);
    }

    /** Taps the menu control of the screen's title bar. */
    protected static void menu(Activity activity) {
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        // The menu control is taken as the title bar's third child, index 2; idle then runs what
        // its tap posted.
        idle();
    }

    /** The last sure dialog (LayoutDialogUtil), answered with sure or cancel. */
    protected static void answer(boolean sure) {
        // The most recently shown dialog, so this answers the one the last tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(sure ? R.id.tv_sure : R.id.tv_cancle).performClick();
        idle();
    }

    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so each recorded start can be read once;
        // returns null when none is left.
        return shadowOf(mApp).getNextStartedActivity();
    }

    protected Intent assertStarted(Class<? extends Activity> type) {
        Intent intent = nextStarted();
        // Throws NullPointerException when nothing was started, which fails the test.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void assertToast(String text) {
        // Compares with the latest toast only, so an earlier toast passes if no newer one was
        // shown.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    protected static TipBean bean(String id, String type, String name, int fill, int direct, boolean flags) {
        // The one flag fills all five booleans, so a record has every option on or every option
        // off; ClockTest reads #FF0000 as the text colour, #0000FF as the background and 50 as the
        // text size percent.
        return new TipBean(null, id, type, name, fill, direct, 50, 5, 5, 2, "#FF0000", "#0000FF", "2026-01-01 10:00:00",
                flags, flags, flags, flags, flags);
    }

    protected static TipBean saved(String id, String type, String name, int fill, int direct, boolean flags) {
        // Returns the saved bean so the test can pass it to start, which takes its tipID.
        TipBean bean = bean(id, type, name, fill, direct, flags);
        TipBeanSqlUtil.getInstance().add(bean);
        return bean;
    }
}
