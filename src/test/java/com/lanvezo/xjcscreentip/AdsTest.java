/*
 * Checks app start-up and ADSDK's choice of ad, with the remote config answered by a MockWebServer
 * on this machine. setUp runs after AppBase's reset and points every OkHttpUtils request at that
 * server. Each test queues one config through serveConfig before each showAD. showAD runs the main
 * looper until the listener answers or an activity start is recorded, and runStartedAdScreen then
 * builds that started screen and checks that it finished. Answers collect in mResults in order,
 * and mNext holds a start that has been read but not yet run.
 */
package com.lanvezo.xjcscreentip;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.AD.ScreenGdtRewardVideoActivity;
import com.lanvezo.xjcscreentip.AD.ScreenGdtSplashActivity;
import com.lanvezo.xjcscreentip.AD.ScreenTouTiaoRewardVideoActivity;
import com.lanvezo.xjcscreentip.AD.TouTiao.TTSplashActivity;
import com.lanvezo.xjcscreentip.Bean.UpdateTimeBean;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Start (MyApp) and the ads of ADSDK, with the remote config served from this machine.
 */
public class AdsTest extends AppBase {
    /**
     * Started fresh in setUp and shut down in tearDown, so queued responses never carry into
     * another test.
     */
    private MockWebServer mServer;
    /**
     * Each listener answer in arrival order; showAD sees a new answer when the list grows past its
     * earlier size.
     */
    private final List<Boolean> mResults = new ArrayList<>();
    private final ADSDK.OnADFinishListener mListener = new ADSDK.OnADFinishListener() {
        @Override
        public void result(boolean isSuc) {
            mResults.add(isSuc);
        }
    };

    @Before
    public void setUp() throws IOException {
        mServer = new MockWebServer();
        mServer.start();
        // every request of the app goes to the server on this machine, path kept
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Only the encoded path is taken: scheme, host and port come from the local
                // server, and any query string is dropped.
                String path = chain.request().url().encodedPath();
                return chain.proceed(chain.request().newBuilder().url(mServer.url(path)).build());
            }
        }).build());
    }

    @After
    public void tearDown() throws IOException {
        mServer.shutdown();
    }

    /**
     * Queues the answer to a single request, so tests call this again before each showAD that
     * should reach the server.
     */
    private void serveConfig(String uploadVersion, int adType) {
        mServer.enqueue(new MockResponse().setBody("{\"uploadVersion\":\"" + uploadVersion + "\",\"AdType\":" + adType
                + ",\"T_SPLASH_ID\":\"tt-splash\",\"G_REWARD_VIDEO_ID1\":\"gdt-reward-1\",\"G_REWARD_VIDEO_ID2\":\"gdt-reward-2\"}"));
    }

    private void showAD(boolean isSplash) {
        // The answer count before the call, so an earlier answer does not end the wait.
        int answered = mResults.size();
        ADSDK.getInstance().showAD(mApp, isSplash, mListener);
        // At most 500 rounds of 10 ms, about 5 s; the sleep lets okhttp's thread deliver the
        // response, and idle runs what it posted to the main thread.
        for (int i = 0; i < 500 && mResults.size() == answered && !startedNext(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /**
     * Kept here because nextStarted takes the intent off Robolectric's list, so a second read
     * would return null.
     */
    private Intent mNext;

    private boolean startedNext() {
        // Read only while nothing is held, so a found start stays until runStartedAdScreen clears
        // it.
        if (mNext == null) {
            mNext = nextStarted();
        }
        return mNext != null;
    }

    /** Starts the ad screen that showAD asked for: it loads through its stand-in, reports and finishes. */
    private Activity runStartedAdScreen(Class<? extends Activity> expected) {
        assertEquals(expected.getName(), mNext.getComponent().getClassName());
        // setup takes the screen through create, start and resume with the recorded intent, so it
        // sees the extras that showAD put there.
        Activity activity = Robolectric.buildActivity(expected, mNext).setup().get();
        assertTrue(activity.isFinishing());
        // Cleared so the next showAD waits for a new start instead of seeing this one.
        mNext = null;
        return activity;
    }

    public static class TickCounter {
        int ticks;

        @Subscribe
        public void onTick(UpdateTimeBean bean) {
            ticks++;
        }
    }

    @Test
    public void appStartsAndTicksEverySecond() {
        assertTrue(MyApp.getContext() instanceof MyApp);
        assertTrue(MyApp.mHeight > 0);
        TickCounter counter = new TickCounter();
        EventBus.getDefault().register(counter);
        try {
            // idleFor moves the main looper's clock 3 s ahead and runs whatever falls due, so a
            // count of exactly 3 means one tick per second.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(3, counter.ticks);
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void configIsStoredAndTheAdScreenOfItsTypeStartsAndReports() throws InterruptedException {
        serveConfig("HW100", 1);
        showAD(true);
        // takeRequest returns the request the config was served for, so its path shows where the
        // app asks for it.
        assertEquals("/download/xjcscreentip/noticText.txt", mServer.takeRequest().getPath());
        // The served AdType and splash id are stored where ADSDK's getters read them.
        assertEquals(1, ADSDK.getADType(MyApp.getContext()));
        assertEquals("tt-splash", ADSDK.getT_SPLASH_ID(MyApp.getContext()));
        // Type 1 started the TouTiao splash, and the GDT flag stays false.
        assertFalse(ADSDK.mIsGDT);
        runStartedAdScreen(TTSplashActivity.class);
        assertEquals(1, mResults.size());
        assertTrue(mResults.get(0));
    }

    @Test
    public void typeTwoAlternatesTheTwoSdksAndRewardIdsGoInTurn() {
        // With type 2 each splash switches SDK, starting from the false mIsGDT that resetApp set:
        // TouTiao first, then GDT.
        serveConfig("HW100", 2);
        showAD(true);
        runStartedAdScreen(TTSplashActivity.class);
        serveConfig("HW100", 2);
        showAD(true);
        runStartedAdScreen(ScreenGdtSplashActivity.class);
        serveConfig("HW100", 2);
        // After the GDT splash, a reward ad under type 2 goes to TouTiao, so the turn carries
        // across splash and reward.
        showAD(false);
        runStartedAdScreen(ScreenTouTiaoRewardVideoActivity.class);
        // Type 0 starts the GDT reward screen both times.
        serveConfig("HW100", 0);
        showAD(false);
        runStartedAdScreen(ScreenGdtRewardVideoActivity.class);
        // Each GDT reward screen moves the count on by one: 2 after the first, 3 after the second.
        assertEquals(2, ADSDK.getGDTRewardNum(MyApp.getContext()));
        serveConfig("HW100", 0);
        showAD(false);
        runStartedAdScreen(ScreenGdtRewardVideoActivity.class);
        assertEquals(3, ADSDK.getGDTRewardNum(MyApp.getContext()));
        // One answer for each of the five screens run.
        assertEquals(5, mResults.size());
    }

    @Test
    public void uploadVersionRulesShowNoAd() {
        // An empty uploadVersion answers false and starts no screen.
        serveConfig("", 1);
        showAD(true);
        assertEquals(1, mResults.size());
        assertFalse(mResults.get(0));
        assertFalse(startedNext());

        // Cleared so that get(0) below reads the answer of the second call.
        mResults.clear();
        // A list of two versions, with HW100 among them, shows no ad, unlike the single HW100 used
        // by the other tests.
        serveConfig("HW100,HW101", 1);
        showAD(true);
        assertFalse(mResults.get(0));
        assertFalse(startedNext());
        // This path leaves mIsGDT true even though no screen was started.
        assertTrue(ADSDK.mIsGDT);
    }

    @Test
    public void debugBuildNeverShowsAnAd() {
        // The config that starts the TouTiao splash in the config test answers false here.
        debugBuild();
        serveConfig("HW100", 1);
        showAD(true);
        assertFalse(mResults.get(0));
        assertFalse(startedNext());
    }

    @Test
    public void missingConfigAndOfflineAnswerFalse() {
        // A 404 for the config answers false and starts nothing.
        mServer.enqueue(new MockResponse().setResponseCode(404));
        showAD(true);
        assertFalse(mResults.get(0));
        // mNext stays null because showAD's wait never found a start.
        assertNull(mNext);

        mResults.clear();
        // With no active network the second call answers false, and the request count staying at 1
        // shows that it sent no request.
        shadowOf(mApp.getSystemService(android.net.ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        showAD(true);
        assertFalse(mResults.get(0));
        assertEquals(1, mServer.getRequestCount());
    }
}
