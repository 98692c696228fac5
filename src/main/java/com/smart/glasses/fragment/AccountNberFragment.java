/*
 * Login screen for an account and password. A checkbox toggles whether the password is shown, and
 * two links open the register and password-recovery screens. The login button runs login(), which
 * checks both fields and posts them to /api/userLogin. On status 0 it stores the returned
 * authtoken and the response as a LoginBean in Hawk, then opens MainActivity and finishes the host
 * activity. Any other status shows the server's message as a toast.
 */
package com.smart.glasses.fragment;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountNberFragment extends BaseFragment {

    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.an_register)
    TextView anRegister;
    @BindView(R.id.an_rtpassword)
    TextView anRtpassword;
    @BindView(R.id.an_login)
    Button anLogin;
    @BindView(R.id.et_zh)
    EditText etZh;
    @BindView(R.id.et_pas)
    EditText etPas;
    @BindView(R.id.cbDisplayPassword)
    CheckBox cbDisplayPassword;

    @Override
    public int initLayout() {
        return R.layout.fragment_accountnumber;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Changing the input type's variation is what shows or masks the characters;
        // TYPE_CLASS_TEXT is kept in both branches because a variation only applies together with
        // its class.
        cbDisplayPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
                else {
                    etPas.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

            }
        });
    }

    @OnClick({R.id.an_register, R.id.an_rtpassword, R.id.an_login, R.id.iv_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.an_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.an_rtpassword:
                startActivity(new Intent(getActivity(), RetrievePassWordActivity.class));
                break;
            case R.id.an_login:
                login();
                break;
            // The iv_weixin click is accepted but does nothing.
            case R.id.iv_weixin:
                break;
        }
    }

    private void login() {
        // Checks use trimmed text, so a field of spaces counts as empty and stops with a toast
        // before any network call.
        if (etZh.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入账号");
            return;
        }
        if (etPas.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入密码");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", etZh.getText().toString().trim());
        map.put("password", etPas.getText().toString().trim());
        HttpUtils.getInstance().POST("/api/userLogin", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int status, String msg, Object object ) {

                // Only status 0 is treated as success; any other value shows msg from the server.
                if (0 == status) {
                    try {
                        // The response is parsed from object's string form; if authtoken is
                        // absent, getString throws and the catch only prints the trace, leaving
                        // the user here with no message.
                        JSONObject json = new JSONObject(object.toString());
                        String authtoken = json.getString("authtoken");
                        if (authtoken != null) {
                            Hawk.put("authtoken", authtoken);
                            // Gson fills LoginBean's fields from the matching keys of the whole
                            // response object.
                            Hawk.put("loginBean", new Gson().fromJson(json.toString(), LoginBean.class));
                            // The callback can arrive after the fragment has left its activity;
                            // then the token is still saved but no screen change happens.
                            if (getActivity() != null) {
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                getActivity().finish();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                else ToastUtils.showCenter(msg);
            }
        });

    }
}
