package com.lanvezo.xjcscreentip.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.Activity.BaseActivity;
import com.lanvezo.xjcscreentip.R;

/**
 * Stand-in for the maker's sign-in screen, whose service can't be had here: it says so.
 */
public class LoginActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_text_page);
        initTitleBar("登录账号");
        ((TextView) findViewById(R.id.id_text)).setText("登录由开发者的服务器提供，当前无法登录。");
    }
}
