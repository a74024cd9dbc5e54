/*
 * Downloads a remote JSON ad configuration, saves each field into the "DataUtil_1"
 * SharedPreferences file, and then launches a splash or reward-video activity for one of two ad
 * SDKs, GDT or TT. showAD checks connectivity, fetches noticText.txt into the app files directory,
 * parses it with Gson into XyNoticBean and stores the ad type and IDs through the setters. It then
 * reports false to the caller, or passes through showADUnlessDebug to adMethod, which picks the
 * activity from the stored ad type. The getters fall back to the static placeholder fields while
 * nothing is saved, so init uses whatever IDs an earlier showAD stored.
 */
package com.lanvezo.xjcscreentip.AD;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lanvezo.xjcscreentip.AD.TouTiao.TTAdManagerHolder;
import com.lanvezo.xjcscreentip.AD.TouTiao.TTSplashActivity;
import com.lanvezo.xjcscreentip.Util.DebugUtli;
import com.lanvezo.xjcscreentip.Util.LogUtil;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 广告封装
 */
public class ADSDK {
    private static final String TAG = "ADSDK00";

    /**
     * Receives a success flag and message from an ad flow; adMethod stores the instance it gets in
     * the static mOnADResultListener.
     */
    public interface OnADResultListener {
        void result(boolean isSuc, String msg);
    }

    /**
     * The callback that showAD reports to. It gets true only when an ad result comes back through
     * the listener that showADUnlessDebug builds, and false on every other path.
     */
    public interface OnADFinishListener {
        void result(boolean isSuc);
    }

    //闪屏广告iD
    public static String G_SPLASH_ID = "YOUR_GDT_SPLASH_ID";
    /**
     * Compiled-in defaults. Each matching getter returns its field only while its preference key
     * is absent, for example before the first successful download.
     */
    public static String T_SPLASH_ID = "YOUR_TT_SPLASH_ID";

    //激励视频广告iD
    public static String G_REWARD_VIDEO_ID1 = "YOUR_GDT_REWARD_VIDEO_ID1";
    public static String T_REWARD_VIDEO_ID1 = "YOUR_TT_REWARD_VIDEO_ID1";

    public static String G_REWARD_VIDEO_ID2 = "YOUR_GDT_REWARD_VIDEO_ID2";
    public static String T_REWARD_VIDEO_ID2 = "YOUR_TT_REWARD_VIDEO_ID2";

    public static String G_REWARD_VIDEO_ID3 = "YOUR_GDT_REWARD_VIDEO_ID3";
    public static String T_REWARD_VIDEO_ID3 = "YOUR_TT_REWARD_VIDEO_ID3";

    public static String G_REWARD_VIDEO_ID4 = "YOUR_GDT_REWARD_VIDEO_ID4";
    public static String T_REWARD_VIDEO_ID4 = "YOUR_TT_REWARD_VIDEO_ID4";

    public static String G_REWARD_VIDEO_ID5 = "YOUR_GDT_REWARD_VIDEO_ID5";
    public static String T_REWARD_VIDEO_ID5 = "YOUR_TT_REWARD_VIDEO_ID5";

    /**
     * Read through getT_APPID and getG_APPID by init, so a saved value from the remote config
     * takes precedence over these.
     */
    public static String T_APPID = "YOUR_TT_APP_ID";
    public static String G_APPID = "YOUR_GDT_APP_ID";
    /**
     * Set to true when the remote uploadVersion contains nowCheckVersion and ads are skipped, and
     * to false when ads are shown. It keeps its initial false until a download reaches that check.
     */
    public static boolean mIsGDT = false;
    /**
     * Codes compared in adMethod's switch against the value saved by setADType; getADType returns
     * ADTYPE_TT (1) when nothing is saved.
     */
    private static final int ADTYPE_GDT = 0;
    private static final int ADTYPE_TT = 1;
    private static final int ADTYPE_TTAndGDT = 2;
    /**
     * Replaced on every adMethod call, so it holds only the listener of the most recent ad
     * request. It is public so code outside this class can reach it.
     */
    public static OnADResultListener mOnADResultListener = null;

    /**
     * Eagerly created singleton; together with the private constructor it makes getInstance the
     * only way to reach the instance methods.
     */
    private static final ADSDK ourInstance = new ADSDK();

    //广告开关请求地址
    public static String appFlag = "xjcscreentip";
    /**
     * showAD builds its download URL inline from the same prefix and appFlag and does not read
     * HOST, so changing HOST alone leaves the download URL as it is.
     */
    public static String HOST = "https://www.downloads.example/download/" + appFlag;
    //上传版本
    public static String nowCheckVersion = "HW101";

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {

    }

    /**
     * 初始化广告
     */
    public void init(Context context) {

        // Each SDK is initialised in its own try block, so an exception from the TT init does not
        // stop the GDT init. App IDs come from preferences, so IDs saved by a previous showAD take
        // effect here.
        try {
            TTAdManagerHolder.init(context, getT_APPID(MyApp.getContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            GDTAdSdk.init(context, getG_APPID(MyApp.getContext()));
            //禁止SDK读取以下隐私信息
            Map<String, Boolean> map = new HashMap<>();
            // All three entries pass false to GlobalSetting.setAgreeReadPrivacyInfo, which is
            // called only after GDTAdSdk.init has returned without throwing.
            map.put("mac_address", false);
            map.put("android_id", false);
            map.put("device_id", false);
            GlobalSetting.setAgreeReadPrivacyInfo(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开放型接口，单例，需要初始化后调用
     * isSpash代表当前是否是闪屏广告，不是的话就是激励视频广告
     *
     * @param context
     */
    public void showAD(final Context context, final boolean isSpash, final OnADFinishListener onADFinishListener) {
        // Without an active network nothing is downloaded and the caller gets false at once.
        if (isNetworkConnected(MyApp.getContext())) {
            // The config is saved as "nt.xy" in this directory, so each call overwrites the file
            // from the previous download.
            String targetFilePath = context.getFilesDir().getAbsolutePath();

            String urlStr = "https://www.downloads.example/download/" + appFlag + "/noticText.txt";
            LogUtil.d(TAG, "url:" + urlStr);
            // The request is asynchronous, so showAD returns before any callback runs and the
            // result arrives later through onADFinishListener.
            OkHttpUtils.get()
                    .url(urlStr)
                    .build()
                    .execute(new FileCallBack(targetFilePath, "nt.xy") {

                        @Override
                        public void onError(Call call, Exception e) {
                            // Any download failure, including a missing remote file, ends the flow
                            // with false and leaves the saved configuration unchanged.
                            LogUtil.d(TAG, "远程文件不存在");
                            if (onADFinishListener != null) {
                                onADFinishListener.result(false);
                            }
                        }

                        @Override
                        public void onResponse(File file) {
                            if (file != null) {
                                // readFileToString joins the lines without separators, which JSON
                                // parsing tolerates because line breaks between tokens are only
                                // whitespace.
                                String content = ADSDK.readFileToString(file);
                                LogUtil.d(TAG, "readFileToString:" + content);
                                //json文件转json对象
                                XyNoticBean xyNoticBean = new Gson().fromJson(content, XyNoticBean.class);
                                // Gson returns null for empty content, so an empty downloaded file
                                // ends in the else branch below and reports false.
                                if (xyNoticBean != null) {
                                    //保存广告配置
                                    setADType(MyApp.getContext(), xyNoticBean.getAdType());
                                    setT_APPID(MyApp.getContext(), xyNoticBean.getT_APPID());
                                    setT_SPLASH_ID(MyApp.getContext(), xyNoticBean.getT_SPLASH_ID());
                                    setT_REWARD_VIDEO_ID1(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID1());
                                    setT_REWARD_VIDEO_ID2(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID2());
                                    setT_REWARD_VIDEO_ID3(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID3());
                                    setT_REWARD_VIDEO_ID4(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID4());
                                    setT_REWARD_VIDEO_ID5(MyApp.getContext(), xyNoticBean.getT_REWARD_VIDEO_ID5());
                                    setG_APPID(MyApp.getContext(), xyNoticBean.getG_APPID());
                                    setG_SPLASH_ID(MyApp.getContext(), xyNoticBean.getG_SPLASH_ID());
                                    setG_REWARD_VIDEO_ID1(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID1());
                                    setG_REWARD_VIDEO_ID2(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID2());
                                    setG_REWARD_VIDEO_ID3(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID3());
                                    setG_REWARD_VIDEO_ID4(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID4());
                                    setG_REWARD_VIDEO_ID5(MyApp.getContext(), xyNoticBean.getG_REWARD_VIDEO_ID5());

                                    // Its value decides whether ads run at all: empty means no ad,
                                    // and a value containing nowCheckVersion also means no ad.
                                    String verionCloude = xyNoticBean.getUploadVersion();

                                    // Runs after the new IDs are saved, and for splash requests
                                    // only, whichever of the branches below is then taken.
                                    if (isSpash) {
                                        //初始化广告
                                        MyApp.getInstance().initAD();
                                    }

                                    // Exceptions from the listener or from showADUnlessDebug are
                                    // swallowed here, so the caller may never get a callback.
                                    try {
                                        // A missing or empty uploadVersion closes the flow with
                                        // false and leaves mIsGDT unchanged.
                                        if (TextUtils.isEmpty(verionCloude)) {
                                            //直接关闭
                                            if (onADFinishListener != null) {
                                                onADFinishListener.result(false);
                                            }
                                        } else {
                                            // Plain substring match. For example, with
                                            // nowCheckVersion "HW101", a cloud value "HW101,XM200"
                                            // skips ads and sets mIsGDT true, while "HW102" goes
                                            // on to showADUnlessDebug.
                                            if (verionCloude.contains(nowCheckVersion)) {
                                                //直接关闭
                                                onADFinishListener.result(false);
                                                mIsGDT = true;
                                            } else {
                                                mIsGDT = false;
                                                //展示广告
                                                showADUnlessDebug(context, isSpash, onADFinishListener);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    if (onADFinishListener != null) {
                                        onADFinishListener.result(false);
                                    }
                                }
                            } else {
                                if (onADFinishListener != null) {
                                    onADFinishListener.result(false);
                                }
                            }
                        }

                        @Override
                        public void inProgress(float progress, long total) {

                        }
                    });
        } else {
            // Logged only; unlike the download-error path, no file or preference is touched here.
            LogUtil.d(TAG, "网络不通");
            onADFinishListener.result(false);
        }
    }

    /**
     * 检测网络连接
     *
     * @param context
     * @return
     */
    public boolean isNetworkConnected(Context context) {
        // A null context, or no active network (getActiveNetworkInfo returns null), both give
        // false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // Only the availability flag of the active network is checked.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Debug builds never launch an ad activity and report false. Otherwise the wrapper below
     * reports true whatever isSuc is, so the caller learns that an ad flow finished but not
     * whether it succeeded.
     */
    private void showADUnlessDebug(final Context context, boolean isSpash, final OnADFinishListener onADFinishListener) {
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            LogUtil.d(TAG, "测试结果：调试版本，不展示广告");
            if (onADFinishListener != null) {
                onADFinishListener.result(false);
            }
        } else {
            adMethod(context, isSpash, new ADSDK.OnADResultListener() {
                @Override
                public void result(boolean isSuc, final String msg) {
                    LogUtil.d(TAG, "测试结果：" + isSuc + "：" + msg);
                    if (onADFinishListener != null) {
                        onADFinishListener.result(true);
                    }
                }
            });
        }
    }

    /**
     * 按广告类型展示，类型2时轮番展示
     */
    private Intent mIntent;

    /**
     * Saves the listener statically, reads the stored ad type, builds one intent and starts it.
     * FLAG_ACTIVITY_NEW_TASK is added because the context passed in need not be an Activity, and
     * starting an activity from a non-Activity context requires that flag.
     */
    private void adMethod(Context context, boolean isSpash, OnADResultListener mOnADResultListener) {
        this.mOnADResultListener = mOnADResultListener;

        LogUtil.d(TAG, "AD类型ADSDK.adShowType:" + getADType(MyApp.getContext()));
        // The preference is read again here rather than reusing the value just logged; both reads
        // return the same stored int.
        switch (getADType(MyApp.getContext())) {
            case ADTYPE_GDT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：GDT开屏");
                    mIntent = new Intent(context, ScreenGdtSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    LogUtil.d(TAG, "AD类型：GDT激励视频");
                    mIntent = new Intent(context, ScreenGdtRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

            case ADTYPE_TT:
                if (isSpash) {
                    LogUtil.d(TAG, "AD类型：TT开屏");
                    mIntent = new Intent(context, TTSplashActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    mIntent = new Intent(context, ScreenTouTiaoRewardVideoActivity.class);
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                break;

            case ADTYPE_TTAndGDT:
                // For splash ads, getShowGDT defaults to true. First call: true, so it is set to
                // false and TT is shown. Second call: false, so it is set to true and GDT is
                // shown. The sequence is TT, GDT, TT, and so on.
                if (isSpash) {
                    //用作开屏轮番展示
                    if (getShowGDT(MyApp.getContext())) {
                        setShowGDT(MyApp.getContext(), false);
                        LogUtil.d(TAG, "AD类型：TT开屏");
                        mIntent = new Intent(context, TTSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        setShowGDT(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT开屏");
                        mIntent = new Intent(context, ScreenGdtSplashActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }

                } else {
                    //轮番展示
                    if (getShowGDTReword(MyApp.getContext())) {
                        //展示TT的激励广告
                        setShowGDTReword(MyApp.getContext(), false);
                        // Reward alternation follows the splash pattern with its own key,
                        // setShowGDTReword, so splash and reward sequences advance independently.
                        // Because the default is also true, the first reward video is TT.
                        LogUtil.d(TAG, "AD类型：TT激励视频");
                        mIntent = new Intent(context, ScreenTouTiaoRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    } else {
                        //展示GDT的激励广告
                        setShowGDTReword(MyApp.getContext(), true);
                        LogUtil.d(TAG, "AD类型：GDT激励视频");
                        mIntent = new Intent(context, ScreenGdtRewardVideoActivity.class);
                        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                break;
        }
        // Starts the single intent chosen by the switch for this call.
        context.startActivity(mIntent);
    }

    /**
     * 保存GDT激励广告的数量
     *
     * @param context
     * @param num
     */
    public static void setGDTRewardNum(Context context, int num) {
        // commit writes synchronously on the calling thread and its boolean result is discarded.
        // All setters in this class write the same way.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putInt("setGDTRewardNum", num).commit();
    }

    /**
     * 获取GDT激励广告的数量
     *
     * @param context
     * @return
     */
    public static int getGDTRewardNum(Context context) {
        // Returns 1 when nothing has been saved under "setGDTRewardNum".
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getInt("setGDTRewardNum", 1);
    }

    /**
     * 保存TT激励广告的数量
     *
     * @param context
     * @param num
     */
    public static void setTTRewardNum(Context context, int num) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putInt("setTTRewardNum", num).commit();
    }

    /**
     * 获取TT激励广告的数量
     *
     * @param context
     * @return
     */
    public static int getTTRewardNum(Context context) {
        // Same default of 1 as the GDT count, stored under its own key.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getInt("setTTRewardNum", 1);
    }


    /**
     * 开屏轮番展示
     * true:下次展示TT
     * false:下次展示GDT
     *
     * @param context
     * @param show
     */
    public static void setShowGDT(Context context, boolean show) {
        // Written only by adMethod's type-2 splash branch, each time it picks an SDK.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setShowGDT", show).commit();
    }

    /**
     * 开屏轮番展示
     * true:下次展示TT
     * false:下次展示GDT
     *
     * @param context
     * @return
     */
    public static boolean getShowGDT(Context context) {
        // The default of true makes the very first alternating splash a TT one.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getBoolean("setShowGDT", true);
    }

    /**
     * 激励广告轮番展示
     * true:下次展示TT
     * false:下次展示GDT
     *
     * @param context
     * @param show
     */
    public static void setShowGDTReword(Context context, boolean show) {
        // Written only by adMethod's type-2 reward branch.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putBoolean("setShowGDTReword", show).commit();
    }

    /**
     * 激励广告轮番展示
     * true:下次展示TT
     * false:下次展示GDT
     *
     * @param context
     * @return
     */
    public static boolean getShowGDTReword(Context context) {
        // The default of true makes the very first alternating reward video a TT one.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getBoolean("setShowGDTReword", true);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_APPID(Context context, String s) {
        // Preference keys reuse the setter's name. A null value removes the key, so getT_APPID
        // falls back to T_APPID.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_APPID", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_APPID(Context context) {
        // Before the first successful download this returns the T_APPID placeholder, which is what
        // init then passes to TTAdManagerHolder.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_APPID", T_APPID);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_SPLASH_ID(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_SPLASH_ID", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_SPLASH_ID(Context context) {
        // Follows the same fallback rule: a saved value takes precedence, otherwise T_SPLASH_ID.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_SPLASH_ID", T_SPLASH_ID);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_REWARD_VIDEO_ID1(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_REWARD_VIDEO_ID1", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_REWARD_VIDEO_ID1(Context context) {
        // Same fallback, to T_REWARD_VIDEO_ID1 when the key is absent.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_REWARD_VIDEO_ID1", T_REWARD_VIDEO_ID1);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_REWARD_VIDEO_ID2(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_REWARD_VIDEO_ID2", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_REWARD_VIDEO_ID2", T_REWARD_VIDEO_ID2);
    }


    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_REWARD_VIDEO_ID3(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_REWARD_VIDEO_ID3", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_REWARD_VIDEO_ID3", T_REWARD_VIDEO_ID3);
    }


    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_REWARD_VIDEO_ID4(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_REWARD_VIDEO_ID4", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_REWARD_VIDEO_ID4", T_REWARD_VIDEO_ID4);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setT_REWARD_VIDEO_ID5(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setT_REWARD_VIDEO_ID5", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getT_REWARD_VIDEO_ID5(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setT_REWARD_VIDEO_ID5", T_REWARD_VIDEO_ID5);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_APPID(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_APPID", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_APPID(Context context) {
        // Read by init for GDTAdSdk.init, so the GDT app ID from the last config download is
        // applied on the next init call.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_APPID", G_APPID);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_SPLASH_ID(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_SPLASH_ID", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_SPLASH_ID(Context context) {
        // Same fallback, to G_SPLASH_ID when the key is absent.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_SPLASH_ID", G_SPLASH_ID);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_REWARD_VIDEO_ID1(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_REWARD_VIDEO_ID1", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_REWARD_VIDEO_ID1(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_REWARD_VIDEO_ID1", G_REWARD_VIDEO_ID1);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_REWARD_VIDEO_ID2(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_REWARD_VIDEO_ID2", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_REWARD_VIDEO_ID2(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_REWARD_VIDEO_ID2", G_REWARD_VIDEO_ID2);
    }


    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_REWARD_VIDEO_ID3(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_REWARD_VIDEO_ID3", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_REWARD_VIDEO_ID3(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_REWARD_VIDEO_ID3", G_REWARD_VIDEO_ID3);
    }


    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_REWARD_VIDEO_ID4(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_REWARD_VIDEO_ID4", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_REWARD_VIDEO_ID4(Context context) {
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_REWARD_VIDEO_ID4", G_REWARD_VIDEO_ID4);
    }

    /**
     * 保存
     *
     * @param context
     * @param s
     */
    public static void setG_REWARD_VIDEO_ID5(Context context, String s) {
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putString("setG_REWARD_VIDEO_ID5", s).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static String getG_REWARD_VIDEO_ID5(Context context) {
        // The last of the reward-ID getters, with the same fallback rule, to G_REWARD_VIDEO_ID5.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getString("setG_REWARD_VIDEO_ID5", G_REWARD_VIDEO_ID5);
    }


    /**
     * 保存
     *
     * @param context
     * @param i
     */
    public static void setADType(Context context, int i) {
        // Stores the raw int from the config; adMethod compares it with 0, 1 and 2.
        context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE).edit()
                .putInt("setADType", i).commit();
    }

    /**
     * 获取
     *
     * @param context
     * @return
     */
    public static int getADType(Context context) {
        // Defaults to ADTYPE_TT, so before any config is saved adMethod launches the TT
        // activities.
        return context.getSharedPreferences("DataUtil_1", Context.MODE_PRIVATE)
                .getInt("setADType", ADTYPE_TT);
    }


    /**
     * Returns null when the file does not exist, and otherwise the concatenated lines with their
     * line breaks removed. For example, lines "{" and "\"a\":1}" give "{\"a\":1}". If reading
     * fails partway, the text gathered so far is returned, or "" if nothing was read.
     */
    public static String readFileToString(File fileName) {
        if (!fileName.exists()) {
            return null;
        }
        String msg = "";
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = new FileInputStream(fileName);
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(is));

            String line = null;
            while ((line = reader.readLine()) != null) {
                // readLine strips each line terminator, so no separator is kept between the joined
                // lines.
                msg += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The reader is closed first and wraps the stream; the stream's own close runs
                // afterwards.
                reader.close();
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return msg;
    }
}
