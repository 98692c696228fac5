/*
 * Password-reset screen: it requests a verification code for the entered phone number, then posts
 * the phone, code and a new password to reset the password. onClick sends the two buttons to
 * getcode and setPassword, and cbDisplayPassword toggles masking of the new-password field. Each
 * action reads the inputs at click time and keeps no state between calls.
 */
package com.smart.glasses.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.ToastUtils;
import com.smart.glasses.utils.Utils;

import java.util.HashMap;

public class RetrievePassWordActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_passwold_new)
    EditText etPasswoldNew;
    @BindView(R.id.bt_queding)
    Button btQueding;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the bound fields and wires the click handler; view access before this sees null
        // fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_password;
    }

    /**
     * Only these two buttons are wired, so clicks on other views in the layout never reach this
     * handler.
     */
    @OnClick({R.id.bt_getcode, R.id.bt_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                getcode();
                break;
            case R.id.bt_queding:
                setPassword();
                break;
        }
    }

    /**
     * Fields are checked in the order phone, code, new password; the first one that is empty after
     * trimming shows a toast and stops the method. The phone value goes under "loginName" here,
     * while getcode sends it under "phone".
     */
    private void setPassword() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入验证码");
            return;
        }
        if (etPasswoldNew.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", etPhone.getText().toString().trim());
        map.put("verifyCode", etCode.getText().toString().trim());
        map.put("newPassword", etPasswoldNew.getText().toString().trim());
        // The server's message is shown for every reply, success or not; only code 0 also closes
        // the screen.
        HttpUtils.getInstance().POST("/api/forgetPwd", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object data) {
                ToastUtils.showCenter(message);
                if (code == 0) {
                    finish();
                }

            }
        });
    }

    /**
     * Needs only a non-blank phone; the reply picks one of two fixed toasts, and the server's
     * message is ignored.
     */
    private void getcode() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机号码");
            return;
        }
        // The countdown starts before the POST, so it runs whether or not the request succeeds.
        Utils.countdowntime(btGetcode, 60, "发送");
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/GetPhoneVerifyCode", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object data) {
                if (code == 0) {
                    ToastUtils.showCenter("发送成功");
                } else {
                    ToastUtils.showCenter("获取失败");
                }
            }
        });
    }

    /**
     * Toggling cbDisplayPassword switches etPasswoldNew between visible and masked password input,
     * keeping TYPE_CLASS_TEXT and the typed text.
     */
    @Override
    public void initView() {
        //显示隐藏密码
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPasswoldNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPasswoldNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }
}
