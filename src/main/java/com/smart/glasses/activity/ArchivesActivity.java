/*
 * Edits one visual health record. It loads the saved record from /api/visualHealthRecord, shows it
 * in spinners, text views and dialogs, and posts the edited values back to the same path. A set of
 * private String fields is the shared state. The loader, the spinner listeners, the SingleDialog
 * and EvenNumbers callbacks, the date and address pickers and the photo upload all write into
 * these fields, and Submit reads every one of them into the request body. A photo goes through a
 * permission check, the gallery picker, onActivityResult and then a background upload, and the
 * string that upload returns is kept for the next submit. Leaving the screen asks for confirmation
 * until a submit has succeeded.
 */
package com.smart.glasses.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.smart.glasses.R;
import com.smart.glasses.application.StringContent;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.bean.ArchiversBean;
import com.smart.glasses.bean.LoginBean;
import com.smart.glasses.dialog.EvenNumbers;
import com.smart.glasses.dialog.FinishDialog_new;
import com.smart.glasses.dialog.SingleDialog;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.GlideEngine;
import com.smart.glasses.utils.LogUtil;
import com.smart.glasses.utils.ToastUtils;
import com.smart.glasses.utils.Utils;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both dialog callback interfaces, so SingleDialog results arrive in sing and
 * EvenNumbers results arrive in Even. Both callbacks switch on an integer type, and each click
 * handler builds its dialog with the number that the matching case expects.
 */
public class ArchivesActivity extends BaseActivity implements SingleDialog.singCallback, EvenNumbers.EvenCallBack {
    /**
     * ButterKnife.bind in onCreate fills these views. In each numbered biaoshi row the Y view
     * shows the right-eye value and the Z view the left-eye value, because both the loader and
     * Even write right values to Y and left values to Z.
     */
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.sp_baba)
    Spinner spBaba;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.sp_mama)
    Spinner spMama;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_five)
    TextView tvFive;
    @BindView(R.id.tv_sever)
    TextView tvSever;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.bt_rl_address)
    RelativeLayout btRlAddress;
    @BindView(R.id.tv_sg)
    TextView tvSg;
    @BindView(R.id.bt_rl_suozaixuexiao)
    RelativeLayout btRlSuozaixuexiao;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.bt_rl_name)
    RelativeLayout btRlName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.sp_xingbie)
    Spinner spXingbie;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.bt_rl_age)
    RelativeLayout btRlAge;
    @BindView(R.id.nian)
    TextView nian;
    @BindView(R.id.yue)
    TextView yue;
    @BindView(R.id.ri)
    TextView ri;
    @BindView(R.id.bt_ll_chushengnianyue)
    LinearLayout btLlChushengnianyue;
    @BindView(R.id.tv_nine)
    TextView tvNine;
    @BindView(R.id.tv_ten)
    TextView tvTen;
    @BindView(R.id.sp_shifouzhengc)
    Spinner spShifouzhengc;
    @BindView(R.id.biaoshi_tv1)
    TextView biaoshiTv1;
    @BindView(R.id.biaoshi_tv1_y)
    TextView biaoshiTv1Y;
    @BindView(R.id.biaoshi_tv1_z)
    TextView biaoshiTv1Z;
    @BindView(R.id.biaoshi_bt1)
    LinearLayout biaoshiBt1;
    @BindView(R.id.biaoshi_tv2)
    TextView biaoshiTv2;
    @BindView(R.id.biaoshi_tv2_y)
    TextView biaoshiTv2Y;
    @BindView(R.id.biaoshi_tv2_z)
    TextView biaoshiTv2Z;
    @BindView(R.id.biaoshi_bt2)
    LinearLayout biaoshiBt2;
    @BindView(R.id.biaoshi_tv3)
    TextView biaoshiTv3;
    @BindView(R.id.biaoshi_tv3_y)
    TextView biaoshiTv3Y;
    @BindView(R.id.biaoshi_tv3_z)
    TextView biaoshiTv3Z;
    @BindView(R.id.biaoshi_bt3)
    LinearLayout biaoshiBt3;
    @BindView(R.id.biaoshi_tv4)
    TextView biaoshiTv4;
    @BindView(R.id.biaoshi_tv4_y)
    TextView biaoshiTv4Y;
    @BindView(R.id.biaoshi_tv4_z)
    TextView biaoshiTv4Z;
    @BindView(R.id.biaoshi_bt4)
    LinearLayout biaoshiBt4;
    @BindView(R.id.biaoshi_tv5)
    TextView biaoshiTv5;
    @BindView(R.id.biaoshi_tv5_y)
    TextView biaoshiTv5Y;
    @BindView(R.id.biaoshi_tv5_z)
    TextView biaoshiTv5Z;
    @BindView(R.id.biaoshi_bt5)
    LinearLayout biaoshiBt5;
    @BindView(R.id.biaoshi_tv6)
    TextView biaoshiTv6;
    @BindView(R.id.biaoshi_tv6_y)
    TextView biaoshiTv6Y;
    @BindView(R.id.biaoshi_tv6_z)
    TextView biaoshiTv6Z;
    @BindView(R.id.biaoshi_bt6)
    LinearLayout biaoshiBt6;
    @BindView(R.id.biaoshi_tv7)
    TextView biaoshiTv7;
    @BindView(R.id.biaoshi_tv7_y)
    TextView biaoshiTv7Y;
    @BindView(R.id.biaoshi_bt7)
    LinearLayout biaoshiBt7;
    @BindView(R.id.biaoshi_tv8)
    TextView biaoshiTv8;
    @BindView(R.id.biaoshi_tv8_y)
    TextView biaoshiTv8Y;
    @BindView(R.id.biaoshi_tv8_z)
    TextView biaoshiTv8Z;
    @BindView(R.id.biaoshi_bt8)
    LinearLayout biaoshiBt8;
    @BindView(R.id.biaoshi_tv9)
    TextView biaoshiTv9;
    @BindView(R.id.biaoshi_tv9_y)
    TextView biaoshiTv9Y;
    @BindView(R.id.biaoshi_tv9_z)
    TextView biaoshiTv9Z;
    @BindView(R.id.biaoshi_bt9)
    LinearLayout biaoshiBt9;
    @BindView(R.id.biaoshi_tv10)
    TextView biaoshiTv10;
    @BindView(R.id.biaoshi_tv10_y)
    TextView biaoshiTv10Y;
    @BindView(R.id.biaoshi_bt10)
    LinearLayout biaoshiBt10;
    @BindView(R.id.biaoshi_tv11)
    TextView biaoshiTv11;
    @BindView(R.id.biaoshi_tv11_y)
    TextView biaoshiTv11Y;
    @BindView(R.id.biaoshi_bt11)
    LinearLayout biaoshiBt11;
    @BindView(R.id.shiliwufenbiao)
    TextView shiliwufenbiao;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.bt_shangchuangyanguandan)
    LinearLayout btShangchuangyanguandan;
    @BindView(R.id.bt_tijiao)
    Button btTijiao;

    /**
     * A new instance replaces this one on each click that opens a single-value dialog.
     */
    private SingleDialog singleDialog;
    /**
     * A new instance replaces this one on each click that opens a right/left pair dialog.
     */
    private EvenNumbers evenNumbers;
    private LoginBean loginBean;
    private Dialog dialog;
    /**
     * Record parsed from the last successful load. Its values are copied into the String fields
     * below, and those fields are what Submit actually sends.
     */
    private ArchiversBean bean;


    /**
     * Each String here is one body field for Submit under the same key, and it stays null until
     * the loader, a listener or a dialog sets it. Spinner-backed fields hold the selected position
     * as text, so position 2 becomes "2".
     */
    private String dadMyopia;//父亲是否近视
    private String momMyopia;//母亲是否近视
    private String province;//客户地点：省
    private String city;//客户地点：市
    private String area;//客户地点：区/县
    private String dataSource;//数据来源
    private String dataDeail;// 详情
    private String name;//客户姓名
    private String age;//客户年龄
    private String bornDate;//客户出生年月
    private String visionState;//目前视觉状态
    private String nakedRightEyeDegree;// 裸眼 右
    private String nakedLeftEyeDegree;//裸眼 左
    private String glassRightDiopter;//戴镜 右 球镜
    private String glassRightAstigmatism;//戴镜右 散光
    private String glassRightAxial;//戴镜 右 轴位
    private String glassLeftDiopter;//戴镜左 球镜
    private String glassLeftAstigmatism;//戴镜左 散光
    private String glassLeftAxial;//戴镜左 轴位
    private String visionCorrectRight;//矫正视力 右
    private String visionCorrectLeft;//矫正视力 左
    private String visionCorrectPupillary;//瞳距
    private String ocularAxisRight;//眼轴长度 右
    private String ocularAxisLeft;//眼轴长度 左
    private String optometrySheetPic;//验光单照片


    /**
     * Starts the record load. The form is filled in later, when the response arrives.
     */
    @Override
    public void initData() {
        getUserData();

    }

    private void getUserData() {
        HashMap<String, String> map = new HashMap<>();
        // The parameter map is empty, so the record is read by path alone. Nothing happens on a
        // non-zero code, and the form stays blank.
        HttpUtils.getInstance().GET("/api/visualHealthRecord", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == 0) {
                    try {
                        // data is turned into text, parsed as a JSON object and then handed back
                        // to Gson as text. Anything that is not JSON object text ends in the catch
                        // below, leaving every field unset.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        Gson gson = new Gson();
                        bean = gson.fromJson(jsonObject.toString(), ArchiversBean.class);
                        // Each block shows a non-null value and copies it into the matching String
                        // field, so a form the user does not touch resubmits what was loaded. For
                        // spinners the stored number is used directly as the selection index: a
                        // stored 1 selects the second item and dadMyopia becomes "1".
                        if (bean.getDadMyopia() != null) {
                            spBaba.setSelection(bean.getDadMyopia(), true);
                            dadMyopia = bean.getDadMyopia() + "";
                        }
                        if (bean.getMomMyopia() != null) {
                            spMama.setSelection(bean.getMomMyopia(), true);
                            momMyopia = bean.getMomMyopia() + "";
                        }
                        // The three parts are joined with no separator for display, so parts P, C
                        // and A show as "PCA", whereas selectAddress shows "P-C-A". A null
                        // province gives an empty string, and nothing is shown.
                        String address = bean.getProvince() == null ? "" : bean.getProvince() + bean.getCity() + bean.getArea();

                        // These are copied even when null, so Submit sends back whatever the
                        // server returned.
                        province = bean.getProvince();
                        city = bean.getCity();
                        area = bean.getArea();

                        // The label keeps its layout text unless there is something to show.
                        if (address != null && !address.equals("")) {
                            tvAddress.setText(address);
                        }
                        if (bean.getDataSource() != null) {
                            spDataly.setSelection(bean.getDataSource(), true);
                            dataSource = bean.getDataSource() + "";
                        }
                        if (bean.getDataDeail() != null) {
                            tvSg.setText(bean.getDataDeail());
                            dataDeail = bean.getDataDeail();
                        }
                        if (bean.getName() != null) {
                            tvName.setText(bean.getName());
                            name = bean.getName();
                        }
                        if (bean.getAge() != null) {
                            tvAge.setText(bean.getAge());
                            age = bean.getAge();
                        }
                        if (bean.getBornDate() != null) {
                            // The stored date text is shown as it is. getDate writes this same
                            // view and field in year-month-day form.
                            nian.setText(bean.getBornDate());
                            bornDate = bean.getBornDate();
                        }
                        if (bean.getVisionState() != null) {
                            spShifouzhengc.setSelection(bean.getVisionState(), true);
                            visionState = bean.getVisionState() + "";
                        }
                        // Numeric values are turned into text with + "", so the views and the
                        // String fields hold the same text.
                        if (bean.getNakedRightEyeDegree() != null) {
                            biaoshiTv1Y.setText(bean.getNakedRightEyeDegree() + "");
                            nakedRightEyeDegree = bean.getNakedRightEyeDegree() + "";
                        }
                        if (bean.getNakedLeftEyeDegree() != null) {
                            biaoshiTv1Z.setText(bean.getNakedLeftEyeDegree() + "");
                            nakedLeftEyeDegree = bean.getNakedLeftEyeDegree() + "";
                        }
                        if (bean.getVisionCorrectRight() != null) {
                            biaoshiTv2Y.setText(bean.getVisionCorrectRight() + "");
                            visionCorrectRight = bean.getVisionCorrectRight() + "";
                        }
                        if (bean.getVisionCorrectLeft() != null) {
                            biaoshiTv2Z.setText(bean.getVisionCorrectLeft() + "");
                            visionCorrectLeft = bean.getVisionCorrectLeft() + "";
                        }

                        if (bean.getGlassRightDiopter() != null) {
                            biaoshiTv3Y.setText(bean.getGlassRightDiopter() + "");
                            glassRightDiopter = bean.getGlassRightDiopter() + "";
                        }
                        if (bean.getGlassLeftDiopter() != null) {
                            biaoshiTv3Z.setText(bean.getGlassLeftDiopter() + "");
                            glassLeftDiopter = bean.getGlassLeftDiopter() + "";
                        }

                        if (bean.getGlassRightAstigmatism() != null) {
                            biaoshiTv4Y.setText(bean.getGlassRightAstigmatism() + "");
                            glassRightAstigmatism = bean.getGlassRightAstigmatism() + "";
                        }

                        if (bean.getGlassLeftAstigmatism() != null) {
                            biaoshiTv4Z.setText(bean.getGlassLeftAstigmatism() + "");
                            glassLeftAstigmatism = bean.getGlassLeftAstigmatism() + "";
                        }

                        if (bean.getGlassRightAxial() != null) {
                            biaoshiTv5Y.setText(bean.getGlassRightAxial() + "");
                            glassRightAxial = bean.getGlassRightAxial() + "";
                        }
                        if (bean.getGlassLeftAxial() != null) {
                            biaoshiTv5Z.setText(bean.getGlassLeftAxial() + "");
                            glassLeftAxial = bean.getGlassLeftAxial() + "";
                        }
                        // visionCorrectPupillary is a single value, so only biaoshiTv7Y is
                        // written. SingleDialog type 4 in sing writes the same view.
                        if (bean.getVisionCorrectPupillary() != null) {
                            biaoshiTv7Y.setText(bean.getVisionCorrectPupillary() + "");
                            visionCorrectPupillary = bean.getVisionCorrectPupillary() + "";
                        }
                        if (bean.getOcularAxisRight() != null) {
                            biaoshiTv8Y.setText(bean.getOcularAxisRight() + "");
                            ocularAxisRight = bean.getOcularAxisRight() + "";
                        }
                        if (bean.getOcularAxisLeft() != null) {
                            biaoshiTv8Z.setText(bean.getOcularAxisLeft() + "");
                            ocularAxisLeft = bean.getOcularAxisLeft() + "";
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
        // Each listener stores the picked position as text in the field that Submit sends under
        // the same name.
        tvTitle.setText("视觉档案");
        spBaba.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dadMyopia = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spMama.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                momMyopia = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spDataly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                dataSource = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spShifouzhengc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                visionState = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Binding happens here, after super.onCreate returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the @OnClick method by looking up ids in the
        // activity's current view. Until this line runs, those fields are null.
        ButterKnife.bind(this);
    }


    /**
     * Set true only by a successful Submit and set false by a failed one. While it is false, both
     * the back key and the title back buttons ask before leaving. Editing after a successful
     * submit does not clear it.
     */
    private boolean isSubmit = false;

    @Override
    public int initLayout() {
        return R.layout.activity_arcjoves;
    }

    /**
     * Routes each bound view. Single values use SingleDialog types 1 to 4 and right/left pairs use
     * EvenNumbers types 4 to 9. These are two separate number ranges, so type 4 means the
     * pupillary value to sing but the naked-eye pair to Even.
     */
    @OnClick({R.id.back_rl, R.id.iv_back, R.id.biaoshi_bt1, R.id.biaoshi_bt2, R.id.biaoshi_bt3, R.id.biaoshi_bt4, R.id.biaoshi_bt5, R.id.biaoshi_bt6, R.id.biaoshi_bt7, R.id.biaoshi_bt8, R.id.biaoshi_bt9, R.id.biaoshi_bt10, R.id.biaoshi_bt11, R.id.shiliwufenbiao, R.id.bt_tijiao, R.id.bt_rl_age, R.id.bt_ll_chushengnianyue,
            R.id.bt_rl_name, R.id.bt_rl_address, R.id.bt_rl_suozaixuexiao, R.id.bt_shangchuangyanguandan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_rl_name://姓名

                // Type 2 matches the case in sing that stores name and fills tvName.
                singleDialog = new SingleDialog(this, 2, "姓名");
                singleDialog.show();
                singleDialog.setSingCallback(this);
                break;
            case R.id.bt_rl_address://地址
                selectAddress();
                break;
            case R.id.bt_rl_suozaixuexiao://所在学校
                singleDialog = new SingleDialog(this, 1, "所在学校");
                singleDialog.show();
                singleDialog.setSingCallback(this);
                break;

            case R.id.back_rl:
            case R.id.iv_back:
                // Data that has not been submitted gets a confirmation dialog first. After a
                // successful submit the screen closes at once.
                if (!isSubmit) {
                    showFinishDialog();
                } else {
                    finish();
                }
                break;
            case R.id.biaoshi_bt1://裸眼视力

                // Type 4 is the first case in Even, which fills biaoshiTv1Y/Z and the naked-eye
                // fields.
                evenNumbers = new EvenNumbers(this, 4, "裸眼视力", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;
            case R.id.biaoshi_bt2://矫正视力
                evenNumbers = new EvenNumbers(this, 5, "矫正视力", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;
            case R.id.biaoshi_bt3://球镜
                evenNumbers = new EvenNumbers(this, 6, "球镜", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;
            case R.id.biaoshi_bt4://柱镜
                evenNumbers = new EvenNumbers(this, 7, "柱镜", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;
            case R.id.biaoshi_bt5://轴位
                evenNumbers = new EvenNumbers(this, 8, "轴位", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;
            // This row takes one value, so it uses SingleDialog type 4 instead of EvenNumbers.
            case R.id.biaoshi_bt7://瞳距
                singleDialog = new SingleDialog(this, 4, "瞳距");
                singleDialog.show();
                singleDialog.setSingCallback(this);
                break;
            case R.id.biaoshi_bt8://眼轴长度
                evenNumbers = new EvenNumbers(this, 9, "眼轴长度", "右眼", "左眼");
                evenNumbers.show();
                evenNumbers.setEvenCallBack(this);
                break;

            case R.id.shiliwufenbiao://视力五分表
                // Opens another screen without waiting for a result, so nothing on this form
                // changes when it returns.
                Intent intent = new Intent(this, LookCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.bt_rl_age://年龄
                singleDialog = new SingleDialog(this, 3, "年龄");
                singleDialog.show();
                singleDialog.setSingCallback(this);
                break;
            case R.id.bt_ll_chushengnianyue://年月
                getDate();
                break;
            case R.id.bt_tijiao://提交
                Submit();
                break;

            // Storage permission is checked before the gallery opens.
            case R.id.bt_shangchuangyanguandan:
                requestMyPermissions();
                break;
        }
    }


    /**
     * Puts all 25 fields into the map under their own names, including any that are still null, so
     * a field that was never loaded or edited goes into the map as null. optometrySheetPic holds
     * an upload result only if the background upload has already called back. The response sets
     * isSubmit, which decides how back behaves afterwards.
     */
    private void Submit() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("dadMyopia", dadMyopia);
        map.put("momMyopia", momMyopia);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("dataSource", dataSource);
        map.put("dataDeail", dataDeail);
        map.put("name", name);
        map.put("age", age);
        map.put("bornDate", bornDate);
        map.put("visionState", visionState);
        map.put("nakedRightEyeDegree", nakedRightEyeDegree);
        map.put("nakedLeftEyeDegree", nakedLeftEyeDegree);
        map.put("glassRightDiopter", glassRightDiopter);
        map.put("glassRightAstigmatism", glassRightAstigmatism);
        map.put("glassRightAxial", glassRightAxial);
        map.put("glassLeftDiopter", glassLeftDiopter);
        map.put("glassLeftAstigmatism", glassLeftAstigmatism);
        map.put("glassLeftAxial", glassLeftAxial);
        map.put("visionCorrectRight", visionCorrectRight);
        map.put("visionCorrectLeft", visionCorrectLeft);
        map.put("visionCorrectPupillary", visionCorrectPupillary);
        map.put("ocularAxisRight", ocularAxisRight);
        map.put("ocularAxisLeft", ocularAxisLeft);
        map.put("optometrySheetPic", optometrySheetPic);
        HttpUtils.getInstance().POST("/api/visualHealthRecord", map, new HttpUtils.CallBack() {
            @Override
            public void onCallback(int code, String msg, Object data) {
                if (code == 0) {
                    isSubmit = true;
                    ToastUtils.showCenter("提交成功");
                } else {
                    // The server's message is shown as it is.
                    ToastUtils.showCenter(msg);
                    isSubmit = false;
                }
            }
        });
    }


    /**
     * Opens the image gallery for 1 to 9 picks, with preview and compression. The result comes
     * back to onActivityResult under REQUEST_CODE_ONE, and only the first picked image is uploaded
     * there.
     */
    private void pickOptometrySheet() {

        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)// 是否压缩
                .forResult(StringContent.REQUEST_CODE_ONE);
    }

    /**
     * FinishDialog_new reports a type. Only 1 closes the screen, and any other value just
     * dismisses the dialog.
     */
    private void showFinishDialog() {
        FinishDialog_new finishDialog = new FinishDialog_new(this, "资料未提交，是否退出");
        finishDialog.show();
        finishDialog.setFinishCallBack(new FinishDialog_new.FinishCallBack() {
            @Override
            public void finishdialog(int type) {
                // Reading finishDialog inside the anonymous callback is allowed because the local
                // is never reassigned.
                finishDialog.dismiss();
                if (type == 1) {
                    finish();
                }
            }
        });
    }

    @Override
    public void sing(int type, String content) {
        switch (type) {
            case 1://所在学校
                dataDeail = content;
                tvSg.setText(content);
                break;
            case 2://姓名
                name = content;
                tvName.setText(content);
                break;
            case 3://年龄
                age = content;
                tvAge.setText(content);
                break;
            case 4://瞳距
                visionCorrectPupillary = content;
                biaoshiTv7Y.setText(content);
                break;
        }
    }

    @Override
    public void Even(int Type, String y, String z) {
        switch (Type) {
            case 4:
                biaoshiTv1Y.setText(y);
                biaoshiTv1Z.setText(z);
                nakedRightEyeDegree = y;
                nakedLeftEyeDegree = z;
                break;
            case 5:
                biaoshiTv2Y.setText(y);
                biaoshiTv2Z.setText(z);
                visionCorrectRight = y;
                visionCorrectLeft = z;
                break;
            case 6:
                biaoshiTv3Y.setText(y);
                biaoshiTv3Z.setText(z);
                glassRightDiopter = y;
                glassLeftDiopter = z;
                break;
            case 7:
                biaoshiTv4Y.setText(y);
                biaoshiTv4Z.setText(z);
                glassRightAstigmatism = y;
                glassLeftAstigmatism = z;
                break;
            case 8:
                biaoshiTv5Y.setText(y);
                biaoshiTv5Z.setText(z);
                glassRightAxial = y;
                glassLeftAxial = z;
                break;
            case 9:
                biaoshiTv8Y.setText(y);
                biaoshiTv8Z.setText(z);
                ocularAxisRight = y;
                ocularAxisLeft = z;
                break;
        }
    }


    /**
     * Shows a DatePicker with its calendar view hidden inside an alert dialog. Confirming writes
     * the date as year-month-day, without zero padding, into nian and bornDate.
     */
    private void getDate() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.diglog_date, null);
        final DatePicker datePicker = layout.findViewById(R.id.date_picker);
        datePicker.setCalendarViewShown(false);
        builder.setView(layout);
        builder.setTitle("选择出生日期");
        builder.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final int year = datePicker.getYear();
                // DatePicker months run from 0 to 11, so 1 is added. Picking 5 March 2010 gives
                // getMonth 2 and the text "2010-3-5".
                final int month = datePicker.getMonth() + 1;
                final int day = datePicker.getDayOfMonth();
                nian.setText(year + "-" + month + "-" + day);
                bornDate = year + "-" + month + "-" + day;
                dialog.cancel();
            }
        });
        builder.setNegativeButton("取 消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel leaves nian and bornDate as they were.
                dialog.cancel();
            }
        });

        builder.create().show();
    }


    /**
     * Shows a three-level picker that opens at the preset province, city and district. Only the
     * province wheel wraps around.
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("广东省")
                .city("深圳市")
                .district("龙岗区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        // The callback reads three parts, matching the three wheels that
        // onlyShowProvinceAndCity(false) keeps.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                area = citySelected[2];
                // The stored parts keep any surrounding spaces, and only the displayed text is
                // trimmed and joined with dashes. For example, " P", "C " and "A" show as "P-C-A".
                tvAddress.setText(province.trim() + "-" + city.trim() + "-" + area.trim());
            }
        });
    }


    /**
     * Acts only on the first event of a back press (repeat count 0), so holding the key does not
     * open several dialogs. It offers the same choice as the title back buttons. The method
     * returns false for every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!isSubmit) {
                showFinishDialog();
            } else {
                finish();
            }
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks stop here, and other request codes fall through without doing anything.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == StringContent.REQUEST_CODE_ONE) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null) {
                // The upload is started from a new thread. Only the first selected image is sent,
                // even when up to 9 were picked.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // getRealPath gives the file-system path of the picked item, which the
                        // upload reads from.
                        File headFile = new File(result.get(0).getRealPath());

                        HttpUtils.getInstance().uploadImage(headFile, "/api/upload", new HttpUtils.CallBack() {
                            @Override
                            public void onCallback(int code, String msg, Object data) {
                                // data is cast to a String and kept for the next Submit, then
                                // loaded into iv as a preview.
                                optometrySheetPic = (String) data;
                                Glide.with(ArchivesActivity.this).load(optometrySheetPic).into(iv);
                            }
                        });
                    }
                }).start();
            }
        }
    }

    /**
     * These are bound like the fields at the top even though they are declared here. iv shows the
     * uploaded sheet, and spDataly sets dataSource.
     */
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.sp_dataly)
    Spinner spDataly;

    /**
     * Opens the picker at once when both storage permissions are already held. Otherwise it asks
     * for them, and the answer returns through onRequestPermissionsResult with
     * MY_PERMISSION_REQUEST_CODE.
     */
    private void requestMyPermissions() {
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Utils.checkPermissionAllGranted(permissions, this)) {
            pickOptometrySheet();
        } else {
            ActivityCompat.requestPermissions(this,
                    permissions,
                    Utils.MY_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Utils.MY_PERMISSION_REQUEST_CODE) {
            boolean isPermission = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isPermission = false;
                    break;
                }
            }
            if (isPermission) {//全部允许
                LogUtil.e("权限都授权了");
                pickOptometrySheet();
            } else {
                ToastUtils.showCenter("权限拒绝");
            }
        }
    }
}
