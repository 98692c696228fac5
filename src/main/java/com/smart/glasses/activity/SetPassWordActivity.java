/*
 * Change-password screen with a title bar: it sets its title, lets the user request a verification
 * code, and posts the phone, code and new password to the same reset endpoint that
 * RetrievePassWordActivity uses. back_rl and iv_back close the screen, while the code button and
 * tijiao go to getcode and setPassword. No state is kept between calls, and each one reads the
 * fields at click time.
 */
package com.smart.glasses.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.ToastUtils;
import com.smart.glasses.utils.Utils;

import java.util.HashMap;

public class SetPassWordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_password_q)
    TextView tvPasswordQ;
    @BindView(R.id.et_xinmiam)
    EditText etXinmiam;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * Bound as a TextView here, and it is passed to Utils.countdowntime in the same way as the
     * Button in the other screens.
     */
    @BindView(R.id.bt_getcode)
    TextView btGetcode;
    @BindView(R.id.tijiao)
    Button tijiao;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public void initData() {
        // The shared title bar gets this screen's heading here.
        tvTitle.setText("修改密码");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, and the bound fields are null until this line runs.
        ButterKnife.bind(this);
    }

    /**
     * back_rl and iv_back fall through to the same finish, so a tap on either one closes the
     * screen.
     */
    @OnClick({R.id.back_rl, R.id.iv_back, R.id.bt_getcode, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_getcode:
                getcode();
                break;
            case R.id.tijiao:
                setPassword();
                break;
        }
    }

    /**
     * Requires a non-blank phone, starts the countdown on btGetcode before the POST, and shows one
     * of two fixed toasts depending on whether the reply code is 0.
     */
    private void getcode() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机号码");
            return;
        }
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
     * Checks run in the order phone, code, new password, and the first blank field ends the method
     * with a toast. All values are sent trimmed, with the phone under "loginName".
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
        if (etXinmiam.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("loginName", etPhone.getText().toString().trim());
        map.put("verifyCode", etCode.getText().toString().trim());
        map.put("newPassword", etXinmiam.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/forgetPwd", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object data) {
                // The message is shown for every reply; only code 0 also closes the screen.
                ToastUtils.showCenter(message);
                if (code == 0) {
                    finish();
                }
            }
        });
    }

    @Override
    public int initLayout() {
        return R.layout.activity_setpassword;
    }

    @Override
    public void initView() {
    }
}
