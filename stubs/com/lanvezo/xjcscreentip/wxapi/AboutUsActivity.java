package com.lanvezo.xjcscreentip.wxapi;

import android.os.Bundle;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.Activity.BaseActivity;
import com.lanvezo.xjcscreentip.R;
import com.lanvezo.xjcscreentip.Util.PhoneUtil;

/**
 * Stand-in for the maker's about page: the app's icon, name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stv_text_page);
        initTitleBar("关于我们");
        TextView text = (TextView) findViewById(R.id.id_text);
        text.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon, 0, 0);
        text.setText(getApplicationInfo().loadLabel(getPackageManager()) + "\n版本号：" + PhoneUtil.getAPPVersion());
    }
}
