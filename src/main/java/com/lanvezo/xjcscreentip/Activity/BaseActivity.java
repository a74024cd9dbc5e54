/*
 * Base for pages whose layout contains a TitleBarView with id id_title_bar. Subclasses call
 * initTitleBar after setContentView, because before that findViewById finds no view and the next
 * call on titleBar fails.
 */
package com.lanvezo.xjcscreentip.Activity;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvezo.xjcscreentip.R;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

public class BaseActivity extends AppCompatActivity {

    /**
     * The title bar (id_title_bar) of a plain page: the given title, and back finishes.
     */
    protected void initTitleBar(String title) {
        TitleBarView titleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        titleBar.setTitle(title);
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
            }
        });
    }
}
