/*
 * Login screen using a phone number and a verification code. The code button runs getcode(), which
 * checks the phone field, starts a countdown on that button and asks /api/GetPhoneVerifyCode to
 * send a code. The login button runs login(), which posts the phone and the entered code to
 * /api/userLogin. On status 0 it stores the authtoken and a LoginBean in Hawk, opens MainActivity
 * and finishes the host activity. Register and password-recovery links open their own screens.
 */
package com.smart.glasses.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.smart.glasses.R;
import com.smart.glasses.activity.MainActivity;
import com.smart.glasses.activity.RegisterActivity;
import com.smart.glasses.activity.RetrievePassWordActivity;
import com.smart.glasses.base.BaseFragment;
import com.smart.glasses.bean.LoginBean;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.ToastUtils;
import com.smart.glasses.utils.Utils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.bt_getcode)
    Button btGetcode;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.tv_wangjimima)
    TextView tvWangjimima;
    @BindView(R.id.bt_denglu)
    Button btDenglu;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.et_code)
    EditText etCode;


    @Override
    public int initLayout() {
        return R.layout.fragment_phone;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.bt_getcode, R.id.tv_zhuce, R.id.tv_wangjimima, R.id.bt_denglu, R.id.iv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_getcode:
                getcode();
                break;
            case R.id.tv_zhuce:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.tv_wangjimima:
                startActivity(new Intent(getActivity(), RetrievePassWordActivity.class));
                break;
            case R.id.bt_denglu:
                login();
                break;
            case R.id.iv_weixin:
                // The iv_weixin click does nothing.
                break;
        }
    }

    private void login() {
        // Trimmed text is checked, so whitespace alone is treated as missing and no request is
        // made.
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入验证");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        // The entered code travels under the key password to the same endpoint as the account
        // login.
        map.put("password", etCode.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/userLogin", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int status, String msg, Object object) {
                // A non-zero status shows the server's msg. Status 0 parses the response, and a
                // missing authtoken ends in the catch with only a printed trace.
                if (0 == status) {
                    try {
                        JSONObject json = new JSONObject(object.toString());
                        String authtoken = json.getString("authtoken");
                        if (authtoken != null) {
                            Hawk.put("authtoken", authtoken);
                            Hawk.put("loginBean", new Gson().fromJson(json.toString(), LoginBean.class));
                            // getActivity() may be null if the response arrives after the fragment
                            // is detached; the token is stored either way.
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                getActivity().finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else ToastUtils.showCenter(msg);
            }
        });

    }

    private void getcode() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入手机号码");
            return;
        }
        // The countdown is started on btGetcode before the request is sent, so it runs whether the
        // request later succeeds or fails.
        Utils.countdowntime(btGetcode, 60, "发送");
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etPhone.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/GetPhoneVerifyCode", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int status, String msg, Object object) {
                // Fixed toasts report the outcome; the server's msg is not shown here, unlike in
                // login().
                if (status == 0) {
                    ToastUtils.showCenter("发送成功");
                } else {
                    ToastUtils.showCenter("获取失败");
                }

            }
        });
    }

}
