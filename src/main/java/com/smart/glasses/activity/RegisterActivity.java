/*
 * Registration screen: it collects a phone number, a verification code and a password, and posts
 * them to the server only once the agreement checkbox is ticked. Clicks on the four bound views
 * all go through onClick, which either calls getcode or zhuce, opens the privacy page in
 * WebActivity, or opens UserAgreementActivity. getcode and zhuce each read the input fields afresh
 * at click time, and neither keeps state between calls.
 */
package com.smart.glasses.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.ToastUtils;
import com.smart.glasses.utils.Utils;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pass)
    EditText etPass;
    @BindView(R.id.ck)
    AppCompatCheckBox ck;
    @BindView(R.id.tv_yonghuxieyi)
    TextView tvYonghuxieyi;
    @BindView(R.id.tv_yinsizhengce)
    TextView tvYinsizhengce;
    @BindView(R.id.bt_zhuce)
    Button btZhuce;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler, so any view access before
        // this line sees null fields.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public int initLayout() {
        return R.layout.activity_register;
    }

    /**
     * One handler serves all four ids, and the switch picks the action by view id.
     */
    @OnClick({R.id.bt_getcode, R.id.bt_zhuce, R.id.tv_yinsizhengce, R.id.tv_yonghuxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                getcode();
                break;
            case R.id.bt_zhuce:
                zhuce();
                break;
            case R.id.tv_yinsizhengce:
                // WebActivity receives the page address under "url" and the header text under
                // "title".
                Intent wit = new Intent(this, WebActivity.class);
                wit.putExtra("url", "http://m.glasses-site.example/nd.jsp?mid=342&id=59&groupId=0");
                wit.putExtra("title", "隐私政策");
                startActivity(wit);
                break;
            case R.id.tv_yonghuxieyi:
                startActivity(new Intent(this, UserAgreementActivity.class));
                break;
        }
    }

    /**
     * The checks run in the order phone, code, password, agreement; the first failure shows a
     * toast and returns, so at most one message appears and no request is sent. Values are trimmed
     * both for the check and for sending, so " abc " is sent as "abc" and an all-space password
     * counts as empty.
     */
    private void zhuce() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入验证码");
            return;
        }
        if (etPass.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入密码");
            return;
        }
        if(!ck.isChecked()){
            ToastUtils.showCenter("请阅读用户协议和隐私政策");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        map.put("verifyCode", etCode.getText().toString().trim());
        map.put("password", etPass.getText().toString().trim());
        // Server code 0 means success, and the screen then closes with no toast; any other code
        // shows the server's message and leaves the inputs in place for another try.
        HttpUtils.getInstance().POST("/api/userRegister", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String message, Object data) {
                if (code == 0) {
                    finish();
                } else
                    ToastUtils.showCenter(message);
            }
        });

    }

    /**
     * Only the phone is required here. The countdown on btGetcode starts before the POST whatever
     * the request's outcome, and the reply only picks between two fixed toasts, so the server's
     * message is not shown.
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
     * Toggling cbDisplayPassword switches etPass between visible and masked password input; both
     * keep TYPE_CLASS_TEXT, and the typed text is kept.
     */
    @Override
    public void initView() {
        //显示隐藏密码
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }
}
