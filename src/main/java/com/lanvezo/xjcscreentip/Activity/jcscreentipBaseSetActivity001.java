/*
 * Lists each stored ad setting on its own line: the ad type, then the app id, splash id and five
 * reward video ids for T, then the same for G. Each value is read once in onCreate, so changes
 * made while the page is open appear only after it is reopened.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.AD.ADSDK;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.R;

/**
 * Debug page: the stored ad settings, read only.
 */
public class jcscreentipBaseSetActivity001 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_text_page);
        initTitleBar("广告设置");
        Context context = MyApp.getContext();
        ((TextView) findViewById(R.id.id_text)).setText("广告类型：" + ADSDK.getADType(context)
                + "\nT_APPID：" + ADSDK.getT_APPID(context)
                + "\nT_SPLASH_ID：" + ADSDK.getT_SPLASH_ID(context)
                + "\nT_REWARD_VIDEO_ID1：" + ADSDK.getT_REWARD_VIDEO_ID1(context)
                + "\nT_REWARD_VIDEO_ID2：" + ADSDK.getT_REWARD_VIDEO_ID2(context)
                + "\nT_REWARD_VIDEO_ID3：" + ADSDK.getT_REWARD_VIDEO_ID3(context)
                + "\nT_REWARD_VIDEO_ID4：" + ADSDK.getT_REWARD_VIDEO_ID4(context)
                + "\nT_REWARD_VIDEO_ID5：" + ADSDK.getT_REWARD_VIDEO_ID5(context)
                + "\nG_APPID：" + ADSDK.getG_APPID(context)
                + "\nG_SPLASH_ID：" + ADSDK.getG_SPLASH_ID(context)
                + "\nG_REWARD_VIDEO_ID1：" + ADSDK.getG_REWARD_VIDEO_ID1(context)
                + "\nG_REWARD_VIDEO_ID2：" + ADSDK.getG_REWARD_VIDEO_ID2(context)
                + "\nG_REWARD_VIDEO_ID3：" + ADSDK.getG_REWARD_VIDEO_ID3(context)
                + "\nG_REWARD_VIDEO_ID4：" + ADSDK.getG_REWARD_VIDEO_ID4(context)
                + "\nG_REWARD_VIDEO_ID5：" + ADSDK.getG_REWARD_VIDEO_ID5(context));
    }
}
