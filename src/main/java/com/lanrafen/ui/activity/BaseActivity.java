package com.lanrafen.ui.activity;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.lanrafen.R;

/**
 * Base of the app's screens: the shared header (back button and title) and the status bar style.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Shows the header's back button, which behaves as the back key.
     */
    public void setBack() {
        // The layout must include the shared header; without iv_header_back this throws a
        // NullPointerException.
        View back = findViewById(R.id.iv_header_back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(v -> onBackPressed());
    }

    /**
     * With a String argument this overload is chosen over Activity.setTitle and writes into the
     * header view.
     */
    public void setTitle(String title) {
        TextView tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_title.setVisibility(View.VISIBLE);
        tv_header_title.setText(title);
    }

    /**
     * 白色状态栏，深色图标
     */
    public void setStatusBarLight() {
        // setStatusBarColor needs API 21, and the light-icon flag needs API 23.
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 深色状态栏，浅色图标
     */
    public void setStatusBarDark() {
        getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
