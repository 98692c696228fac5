/*
 * Launch screen: on first run it shows AgreementDialog and, once the user answers, stores the
 * "isone" flag, so later runs skip the dialog. On either path the splash image is swapped after
 * 1.5 s and GotoMain runs after 3 s. GotoMain opens MainActivity when both "authtoken" and
 * "loginBean" are stored in Hawk, and LoginActivity otherwise, then finishes.
 */
package com.smart.glasses.activity;

import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;

import com.orhanobut.hawk.Hawk;
import com.smart.glasses.R;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.dialog.AgreementDialog;

public class StartActivity extends BaseActivity {
    private ImageView imageView;

    @Override
    public void initData() {
        imageView = findViewById(R.id.iv_start);
        // Only the key's presence is checked, so either stored value, "1" or "2", skips the dialog
        // on later launches.
        if (Hawk.contains("isone")) {
            // Both delays count from now: the image changes at 1500 ms and navigation happens at
            // 3000 ms, so the second image shows for about 1.5 s.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    imageView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.qidonger));
                }
            }, 1500);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    GotoMain();
                }
            }, 3000);
        } else {
            AgreementDialog dialog = new AgreementDialog(this);
            dialog.show();
            // The callback is set after show, and the delays inside it start only when the user
            // answers, not at launch.
            dialog.setAgreementCallBack(new AgreementDialog.AgreementCallBack() {
                @Override
                public void tongyi(int type) {
                    dialog.dismiss();
                    // Type 1 stores "1" and any other type stores "2"; both values mark the dialog
                    // as answered.
                    if (type == 1) {
                        Hawk.put("isone", "1");
                    } else {
                        Hawk.put("isone", "2");
                    }
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            imageView.setBackgroundDrawable(getResources().getDrawable(R.mipmap.qidonger));
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            GotoMain();
                        }
                    }, 3000);
                }
            });
        }

    }

    /**
     * 页面跳转
     */
    private void GotoMain() {
        // Both keys must exist; if only one is stored, the user still goes to LoginActivity.
        if (Hawk.contains("authtoken") && Hawk.contains("loginBean")) {
            startActivity(new Intent(StartActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(StartActivity.this, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public int initLayout() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {
        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this instance closes at
        // once.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            finish();
        }
    }
}
