/*
 * Subclasses get a fixed startup order, and each one is registered in ActivityCollectorUtil from
 * onCreate until onDestroy, so finishAllActivity can reach it.
 */
package com.smart.glasses.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.smart.glasses.utils.ActivityCollectorUtil;

/**
 * 所有页面的基类：设置布局、绑定控件，再依次调用 initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // Binding must come after setContentView because it looks views up in the content just
        // set; initView can then use the bound fields.
        ButterKnife.bind(this);
        ActivityCollectorUtil.addActivity(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollectorUtil.removeActivity(this);
    }

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();
}
