/*
 * Shows the user registration agreement screen with its title set in code, and both back controls
 * close it.
 */
package com.smart.glasses.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;

/**
 * Describe:用户协议
 */
public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.titleView)
    RelativeLayout titleView;

    @Override
    public int initLayout() {
        return R.layout.activity_useragreement;
    }

    @Override
    public void initView() {
        // The title text comes from code rather than the layout.
        tvTitle.setText("用户注册服务协议");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate fills the fields and routes both back ids to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.back_rl, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            // back_rl falls through to iv_back, so either one closes the screen.
            case R.id.back_rl:
            case R.id.iv_back:
                finish();
                break;
        }

    }

}
