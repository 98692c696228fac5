/*
 * Shows one user's record fetched from the server: a fixed title, the current time, name, age, a
 * state label, wear figures and left/right readings. initData starts a POST request and stamps the
 * local time, and the callback, on code 0, parses the payload into DataBean and fills each view
 * whose value is non-null. Views are bound in onCreate, and the back icon and its container both
 * close the screen.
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

import com.google.gson.Gson;
import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.bean.DataBean;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.DateUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VisionDataActivity extends BaseActivity {

    /**
     * Filled by ButterKnife binding, so every view field is null until bind runs and again after
     * unbind.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.new_time)
    TextView newTime;
    @BindView(R.id.new_name)
    TextView newName;
    @BindView(R.id.new_age)
    TextView newAge;
    @BindView(R.id.shijuezhuangk)
    TextView shijuezhuangk;
    @BindView(R.id.qishipeidai)
    TextView qishipeidai;
    @BindView(R.id.peidaizongshichang)
    TextView peidaizongshichang;
    @BindView(R.id.pingjunmeitianpeidai)
    TextView pingjunmeitianpeidai;
    /**
     * Fields suffixed Y are filled from the Right getters and those suffixed Z from the Left
     * getters in getData.
     */
    @BindView(R.id.shouci_y)
    TextView shouciY;
    @BindView(R.id.shouci_z)
    TextView shouciZ;
    @BindView(R.id.zuijin_y)
    TextView zuijinY;
    @BindView(R.id.zuijin_z)
    TextView zuijinZ;
    @BindView(R.id.shoucipeijing_y)
    TextView shoucipeijingY;
    @BindView(R.id.shoucipeijing_z)
    TextView shoucipeijingZ;
    @BindView(R.id.zuijinpeijing_y)
    TextView zuijinpeijingY;
    @BindView(R.id.zuijinpeijing_z)
    TextView zuijinpeijingZ;

    @Override
    public void initData() {
        // newTime shows the local clock at this call, not any time carried in the response.
        getData();
        newTime.setText(DateUtil.getDateToString(DateUtil.getCurTimeLong(), "yyyy-MM-dd HH:mm:ss"));
    }

    private void getData() {
        // The params map stays empty, so the request sends no fields.
        HashMap<String, Object> params = new HashMap<>();
        HttpUtils.getInstance().POST("/api/visualHealthRecordData", params, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object obj) {
                // Any non-zero code is ignored: views keep their current text and msg is not
                // shown.
                if (code == 0) {
                    try {
                        // Parsing through JSONObject makes malformed text throw JSONException,
                        // which the catch below handles; the object is then serialised again for
                        // Gson.
                        JSONObject jsonObject = new JSONObject(obj.toString());
                        DataBean bean = new Gson().fromJson(jsonObject.toString(), DataBean.class);
                        // Each view is written only when its value is non-null, so an absent field
                        // leaves the layout's text in place.
                        if (bean.getUserName() != null) {
                            newName.setText(bean.getUserName());
                        }
                        if (bean.getAge() != null) {
                            // Concatenating with an empty string turns the value into text for
                            // setText.
                            newAge.setText(bean.getAge() + "");
                        }
                        if (bean.getVisionState()!= null) {
                            // Cases compare the toString form, so the value must print with one
                            // decimal place: a value printing as 1.0 picks the second label, while
                            // 1 or 6.0 match no case and leave the view unchanged.
                            switch (bean.getVisionState().toString()) {
                                case "1.0":
                                    shijuezhuangk.setText("近视");
                                    break;
                                case "2.0":
                                    shijuezhuangk.setText("远视眼");
                                    break;
                                case "3.0":
                                    shijuezhuangk.setText("弱视");
                                    break;
                                case "4.0":
                                    shijuezhuangk.setText("老化");
                                    break;
                                case "5.0":
                                    shijuezhuangk.setText("其他");
                                    break;
                                case "0.0":
                                    shijuezhuangk.setText("正常");
                                    break;
                            }
                        }
                        if (bean.getWearStart() != null) {
                            qishipeidai.setText(bean.getWearStart());
                        }
                        if (bean.getWearTime() != null) {
                            peidaizongshichang.setText(bean.getWearTime());
                        }
                        if (bean.getWearAvgTime() != null) {
                            pingjunmeitianpeidai.setText(bean.getWearAvgTime());
                        }
                        if (bean.getFirstNakedLeft() != null) {
                            // The Z view takes the Left value and the Y view the Right value; the
                            // same pairing holds for the other three reading pairs.
                            shouciZ.setText(bean.getFirstNakedLeft() + "");
                        }
                        if (bean.getFirstNakedRight() != null) {
                            shouciY.setText(bean.getFirstNakedRight() + "");
                        }
                        if (bean.getLastNakedLeft() != null) {
                            zuijinZ.setText(bean.getLastNakedLeft() + "");
                        }
                        if (bean.getLastNakedRight() != null) {
                            zuijinY.setText(bean.getLastNakedRight() + "");
                        }
                        if (bean.getFirstGlassLeft() != null) {
                            shoucipeijingZ.setText(bean.getFirstGlassLeft() + "");
                        }
                        if (bean.getFirstGlassRight() != null) {
                            shoucipeijingY.setText(bean.getFirstGlassRight() + "");
                        }
                        if (bean.getLastGlassLeft() != null) {
                            zuijinpeijingZ.setText(bean.getLastGlassLeft() + "");
                        }
                        if (bean.getLastGlassRight() != null) {
                            zuijinpeijingY.setText(bean.getLastGlassRight() + "");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        tvTitle.setText("佩戴数据");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate returns; any code touching the view fields must run
        // after this line.
        ButterKnife.bind(this);
    }

    @Override
    public int initLayout() {
        // Every id bound in this activity must exist in this layout, because the binding lookups
        // are required and throw otherwise.
        return R.layout.activity_visiondata;
    }

    @OnClick({R.id.iv_back, R.id.back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both ids fall through to the same branch, so tapping the icon or its container
            // finishes the activity.
            case R.id.back_rl:
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
