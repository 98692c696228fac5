/*
 * Shows a static vision chart page: it sets the title bar text, and tapping the back area closes
 * the screen; initData loads nothing.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.TextView;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;

/**
 * 视力五分表
 */
public class LookCodeActivity extends BaseActivity {

    @Override
    public int initLayout() {
        return R.layout.activity_lookcode;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("视力五分表");
        findViewById(R.id.back_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {

    }
}
