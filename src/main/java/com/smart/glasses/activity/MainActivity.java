/*
 * Home screen that sends three tiles to their own screens. This activity is the click listener for
 * all three, and onClick picks the destination by view id.
 */
package com.smart.glasses.activity;

import android.content.Intent;
import android.view.View;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;

/**
 * 首页：进入视觉档案、眼镜测试和个人中心
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int initLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        findViewById(R.id.main_archives).setOnClickListener(this);
        findViewById(R.id.main_test).setOnClickListener(this);
        findViewById(R.id.main_userinfo).setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        // A click from any other view matches no case and does nothing; each case starts a new
        // activity on top of this one without finishing it.
        switch (view.getId()) {
            case R.id.main_archives:
                startActivity(new Intent(this, ArchivesActivity.class));
                break;
            case R.id.main_test:
                startActivity(new Intent(this, TestActivity.class));
                break;
            case R.id.main_userinfo:
                startActivity(new Intent(this, UserInfoActivity.class));
                break;
        }
    }
}
