package com.lanvezo.xjcscreentip.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.Activity.BaseActivity;
import com.lanvezo.xjcscreentip.R;

/**
 * Stand-in for the maker's account deletion screen, whose service can't be had here: it says so,
 * and its confirm signs out on this phone only.
 */
public class DelUserActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_text_page);
        initTitleBar("注销账号");
        ((TextView) findViewById(R.id.id_text)).setText("账号注销由开发者的服务器提供，当前无法注销；确定后仅在本机退出登录。");
        TextView sure = (TextView) findViewById(R.id.id_bt_sure);
        sure.setVisibility(View.VISIBLE);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YYPaySDK.getInstance().loginOut();
                finish();
            }
        });
    }
}
