package com.lanvezo.xjcscreentip.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.Activity.BaseActivity;
import com.lanvezo.xjcscreentip.R;

/**
 * Stand-in for the maker's VIP payment screen, whose service can't be had here: it says so.
 */
public class PayVIPActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_text_page);
        initTitleBar("开通会员");
        ((TextView) findViewById(R.id.id_text)).setText("会员支付由开发者的服务器提供，当前无法支付。");
    }
}
