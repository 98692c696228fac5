/*
 * Hosts two login fragments in one container and switches between them from two tab labels,
 * marking the tapped label selected and the other not. The account-and-password fragment is shown
 * at start, and each tab tap builds a fresh fragment that replaces whatever the container holds.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.fragment.AccountNberFragment;
import com.smart.glasses.fragment.PhoneFragment;

/**
 * 登录：账号密码登录与手机验证码登录两种方式切换
 */
public class LoginActivity extends BaseActivity {
    private TextView tvAccount;
    private TextView tvPhone;

    @Override
    public int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        tvAccount = findViewById(R.id.tv_account_login);
        tvPhone = findViewById(R.id.tv_phone_login);
        tvAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new AccountNberFragment(), tvAccount, tvPhone);
            }
        });
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new PhoneFragment(), tvPhone, tvAccount);
            }
        });
    }

    @Override
    public void initData() {
        // BaseActivity calls initView before this method, so both labels are already found when
        // the default tab is shown.
        showFragment(new AccountNberFragment(), tvAccount, tvPhone);
    }

    private void showFragment(Fragment fragment, TextView selected, TextView other) {
        selected.setSelected(true);
        other.setSelected(false);
        // replace drops the previous fragment, so input typed in the other tab is lost on
        // switching.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_login, fragment).commit();
    }
}
