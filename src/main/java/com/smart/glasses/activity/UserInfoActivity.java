/*
 * Shows the signed-in user's profile screen, loads profile data from "/api/userInfo" and offers an
 * in-app update when the server reports a newer version code. initData calls getData. Its callback
 * caches the parsed UserInfoBean under "userinfo", fills the text views and may open
 * showUpdataDialog, whose confirm button starts downLoadApk. The download callback checks the APK
 * with isSignedLikeThisApp and keeps it in loadFile. It then either installs at once or first
 * sends the user to the unknown-sources setting, and onActivityResult resumes the install from
 * there. onClick routes the bound rows to other screens or to confirmation dialogs.
 */
package com.smart.glasses.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.orhanobut.hawk.Hawk;
import com.smart.glasses.R;
import com.smart.glasses.application.MyApplication;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.bean.LoginBean;
import com.smart.glasses.bean.UserInfoBean;
import com.smart.glasses.dialog.FinishDialog_new;
import com.smart.glasses.dialog.VerDialog;
import com.smart.glasses.http.HttpUtils;
import com.smart.glasses.utils.ActivityCollectorUtil;
import com.smart.glasses.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.titleView)
    RelativeLayout titleView;
    @BindView(R.id.userinfo_head)
    CircleImageView userinfoHead;
    @BindView(R.id.userinfo_name)
    TextView userinfoName;
    @BindView(R.id.userinfo_id)
    TextView userinfoId;
    @BindView(R.id.userinfo_phone)
    TextView userinfoPhone;
    @BindView(R.id.userinfo_ip)
    TextView userinfoIp;
    @BindView(R.id.userinfo_sjdata)
    RelativeLayout userinfoSjdata;
    @BindView(R.id.userinfo_setpassword)
    RelativeLayout userinfoSetpassword;
    @BindView(R.id.userinfo_OTT)
    RelativeLayout userinfoOTT;
    @BindView(R.id.userinfo_yonghugaozhi)
    RelativeLayout userinfoYonghugaozhi;
    @BindView(R.id.userinfo_caozuozhinan)
    RelativeLayout userinfoCaozuozhinan;
    @BindView(R.id.userinfo_zaixiankefu)
    RelativeLayout userinfoZaixiankefu;
    @BindView(R.id.userinfo_tuichu)
    RelativeLayout userinfoTuichu;
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_ott)
    TextView tvOtt;
    private LoginBean loginBean;
    private Dialog dialog;
    /**
     * Created by showUpdataDialog and then driven by the download callbacks (start, progress,
     * retry), so those callbacks rely on the dialog having been built first.
     */
    private VerDialog verDialog;
    /**
     * Holds the downloaded APK between onSuccess and onActivityResult, because the install has to
     * resume after the user returns from the unknown-sources settings screen.
     */
    private File loadFile;

    @Override
    public void initData() {
        getData();
    }

    private void getData() {

        // A missing "loginBean" key counts as no session, so the else branch opens LoginActivity
        // instead of requesting the profile.
        if (Hawk.contains("loginBean")){
            loginBean = Hawk.get("loginBean");

            // The map stays empty, so the request carries no parameters.
            HashMap<String, String> map = new HashMap<String, String>();

            HttpUtils.getInstance().GET("/api/userInfo", map, new HttpUtils.CallBack() {
                @Override
                public void onCallback(int code, String msg, Object data){
                    try {
                        // The payload is parsed as a JSON object first. A body that is not an
                        // object throws JSONException, which is caught below and leaves the screen
                        // unchanged.
                        JSONObject jsonObject = new JSONObject(data.toString());
                        Gson gson = new Gson();
                        UserInfoBean userInfoBean = gson.fromJson(jsonObject.toString(), UserInfoBean.class);
                        // Stored under "userinfo" before any view is touched, so the cache is
                        // refreshed even when the later fields are blank.
                        Hawk.put("userinfo",userInfoBean);

                        // Null or empty values are skipped, so the layout keeps whatever text it
                        // already shows for that row.
                        if (userInfoBean.getUserName() != null && !userInfoBean.getUserName().equals("")){
                            userinfoName.setText(userInfoBean.getUserName());
                        }

                        if (userInfoBean.getPhone() != null && !userInfoBean.getPhone().equals("")){
                            userinfoPhone.setText(userInfoBean.getPhone());
                        }
                        if (userInfoBean.getMac() != null && !userInfoBean.getMac().equals("")){
                            userinfoIp.setText(userInfoBean.getMac());
                        }
                        // Compares the installed version code with the server's. With installed 5
                        // and server 6 the dialog opens, and with equal codes it does not.
                        // getVersionCode returns 0 when the lookup fails, so any positive server
                        // code then prompts for an update.
                        if (getVersionCode(UserInfoActivity.this)< userInfoBean.getVersion().getAppVersionCode()){
                            showUpdataDialog(userInfoBean.getVersion().getAppFilePath());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // Opens the login screen first and then closes every tracked activity, this one
            // included.
            startActivity(new Intent(this, LoginActivity.class));
            ActivityCollectorUtil.finishAllActivity();
        }
    }

    private void showUpdataDialog(String url) {
        // Each call builds a new dialog and replaces verDialog, so the download callbacks always
        // update the most recent one.
        verDialog = new VerDialog(this,"版本升级");
        verDialog.setSureSelectCallback(new VerDialog.SureSelectCallback() {
            @Override
            public void selectSure() {
                // Nothing is downloaded until the user confirms in the dialog.
                downLoadApk(url);
            }
        });
        verDialog.show();

    }


    private void downLoadApk(String url) {
        // The file goes to the app-specific external "download" directory under a fixed name, so
        // each download overwrites the previous installApp.apk.
        OkGo.<File>get(url)
                .tag(this)                       // 请求的 tag, 主要用于取消对应的请求
                .execute(new FileCallback(getExternalFilesDir("/download/").getPath(),"installApp.apk") {


                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        verDialog.startProgress();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        verDialog.retryStart();
                        ToastUtils.showCenter("下载失败");
                    }


                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        //这里回调下载进度
                        int pr = (int) (progress.fraction*100);
                        verDialog.setProgressBarValue(pr);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // Rejects the file unless its package name and signatures match the
                        // installed app. A rejected file is deleted so it cannot be installed
                        // later, and the dialog is reset so the user can retry.
                        if (!isSignedLikeThisApp(response.body())) {
                            if (response.body() != null) {
                                response.body().delete();
                            }
                            verDialog.retryStart();
                            ToastUtils.showCenter("下载失败");
                            return;
                        }
                        loadFile = response.body();

                        // 8.0及以上需先允许安装未知来源应用
                        boolean canInstall=true;
                        // Before API 26 there is no per-app install permission, so canInstall stays true
                        // and installation goes ahead directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            canInstall = getPackageManager().canRequestPackageInstalls();
                        }
                        if (canInstall) {
                            installApk(UserInfoActivity.this,response.body().getPath());
                        } else {
                            Uri packageURI = Uri.parse("package:" +getPackageName());
                            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                            // Request code 1000 is the value onActivityResult checks before
                            // resuming the install.
                            startActivityForResult(intent,1000);
                        }
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1000 resumes the install. loadFile was set in onSuccess
        // before the settings screen was launched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                installApk(UserInfoActivity.this,loadFile.getPath());
            }
        }
    }

    private boolean isSignedLikeThisApp(File apk) {
        if (apk == null || !apk.isFile()) {
            return false;
        }
        PackageManager pm = getPackageManager();
        // GET_SIGNATURES reads the signing certificates straight from the archive without
        // installing it. A null result means the file could not be parsed as a package.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same number of signatures in the same order, and compares
            // each pair with Signature.equals.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //安装apk
    private void installApk(UserInfoActivity mContext, String path) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // The installer is launched as its own task.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {// 7.0及以上通过 FileProvider 获取 uri
            Uri uriForFile = FileProvider.getUriForFile(this, mContext.getPackageName()+".fileProvider", file);
            // Lets the installer read the content URI, which it could not open otherwise.
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // 参数一：uri
            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            // 参数一：Uri.fromFile 加载uri
            Uri uriForFile = Uri.fromFile(file);
            // 参数一：uri

            i.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        }


        mContext.startActivity(i);
    }

    /**
     * 获取versionCode
     */
    private int getVersionCode(Context mContext) {
        // Stays 0 when the package lookup fails, which makes any positive server version look
        // newer.
        int versionCode = 0;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    @Override
    public void initView() {
        tvTitle.setText("个人中心");
        
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler. Those fields are null until
        // this call returns.
        ButterKnife.bind(this);
        
    }

    @OnClick({R.id.iv_back, R.id.userinfo_head, R.id.userinfo_sjdata, R.id.userinfo_setpassword, R.id.userinfo_OTT, R.id.userinfo_yonghugaozhi, R.id.userinfo_caozuozhinan, R.id.userinfo_zaixiankefu, R.id.userinfo_tuichu, R.id.back_rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.back_rl:
                finish();
                break;
            case R.id.userinfo_sjdata:
                startActivity(new Intent(this, VisionDataActivity.class));
                break;
            case R.id.userinfo_setpassword:
                startActivity(new Intent(this, SetPassWordActivity.class));
                break;
            case R.id.userinfo_OTT:
                // Confirming here only shows a toast when state is 1. Any other state just closes
                // the dialog.
                FinishDialog_new upgradeDialog = new FinishDialog_new(this, "确定后升级固件");
                upgradeDialog.show();
                upgradeDialog.setFinishCallBack(new FinishDialog_new.FinishCallBack() {
                    @Override
                    public void finishdialog(int state) {
                        upgradeDialog.dismiss();
                        if (state == 1) {
                            ToastUtils.showCenter("已是最新版本");
                        }
                    }
                });
                break;
            case R.id.userinfo_tuichu:
                FinishDialog_new logoutDialog = new FinishDialog_new(this, "确定后退出登录");
                logoutDialog.show();
                logoutDialog.setFinishCallBack(new FinishDialog_new.FinishCallBack() {
                    @Override
                    public void finishdialog(int state) {
                        logoutDialog.dismiss();
                        if (state == 1) {// 更新登录状态
                            // Closes all tracked activities and removes "authtoken" before the
                            // login screen is started, so no older screen stays on the back stack.
                            ActivityCollectorUtil.finishAllActivity();
                            Hawk.delete("authtoken");
                            // Started from the application context, so FLAG_ACTIVITY_NEW_TASK is
                            // required. This still works after every activity has been finished.
                            Intent intent = new Intent(MyApplication.getInstance(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            MyApplication.getInstance().startActivity(intent);
                        }
                    }
                });

                break;
        }
    }

    @Override
    public int initLayout() {
        return R.layout.activity_userinfo;
    }
}
