/*
 * Sets up process-wide state when the application starts and then serves as the global context.
 * onCreate stores the instance and the screen height in statics, starts the toast helper,
 * registers lifecycle callbacks that fill and empty the activity list, starts the ad SDK and
 * schedules the first tick. Both static getters return null until onCreate has run, so callers
 * such as TipBeanSqlUtil and the ad activities rely on running after it. exit reads the same list
 * that the callbacks maintain.
 */
package com.lanvezo.xjcscreentip.AD;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lanvezo.xjcscreentip.Bean.UpdateTimeBean;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts the ad SDKs, keeps the open activities so that exit can close them,
 * and posts an UpdateTimeBean once a second on the main thread for the clock screens.
 */
public class MyApp extends Application {
    /**
     * Set once in onCreate; both static getters return it.
     */
    private static MyApp sInstance;
    /**
     * Screen height in pixels.
     */
    public static int mHeight;

    /**
     * Activities created and not yet destroyed, in creation order; only the lifecycle callbacks
     * change it.
     */
    private final List<Activity> mActivities = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Posts one tick and then schedules itself again. After the first post from onCreate it
     * repeats every 1000 ms on the main looper, and nothing in this class removes it. EventBus
     * subscribers with the default posting mode therefore run on the main thread.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            EventBus.getDefault().post(new UpdateTimeBean());
            mHandler.postDelayed(this, 1000);
        }
    };

    public static Context getContext() {
        return sInstance;
    }

    public static MyApp getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Read once at start-up; nothing here updates it later, for example after a rotation.
        mHeight = getResources().getDisplayMetrics().heightPixels;
        ToastUtil.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        initAD();
        mHandler.postDelayed(mTick, 1000);
    }

    public void initAD() {
        ADSDK.getInstance().init(this);
    }

    /**
     * Finishes every open activity.
     */
    public void exit() {
        // Iterates over a copy because finish may lead to onActivityDestroyed removing entries
        // from mActivities while the loop is still running.
        for (Activity activity : new ArrayList<>(mActivities)) {
            activity.finish();
        }
    }
}
