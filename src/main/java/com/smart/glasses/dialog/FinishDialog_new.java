/*
 * Centered confirm-or-cancel dialog whose message text comes from the caller. Each button only
 * reports its choice through FinishCallBack, and the dialog takes no other action.
 */
package com.smart.glasses.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class FinishDialog_new extends Dialog {

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.bt)
    Button bt;
    @BindView(R.id.bt_quxiao)
    Button btQuxiao;

    public FinishDialog_new(Context context, String message) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_finish);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        DialogUtil.setGravity(this, Gravity.CENTER);
        ButterKnife.bind(this);
        // The constructor argument becomes the message shown above the two buttons.
        tv.setText(message);
    }

    @OnClick({R.id.bt, R.id.bt_quxiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt:
                // Confirm reports 1 and cancel reports 0. Neither button dismisses the dialog, so
                // closing it is left to the callback. Without a callback, both buttons do nothing.
                if (finishCallBack != null) {
                    finishCallBack.finishdialog(1);
                }
                break;
            case R.id.bt_quxiao:
                if (finishCallBack != null) {
                    finishCallBack.finishdialog(0);
                }
                break;
        }
    }

    /**
     * This field is public and optional, and it is checked for null on every click.
     */
    public FinishCallBack finishCallBack;

    public void setFinishCallBack(FinishCallBack finishCallBack) {
        this.finishCallBack = finishCallBack;
    }

    public interface FinishCallBack {
        void finishdialog(int type);

    }

}
