/*
 * Centered single-field input dialog that shows the caller's title. When the button is tapped and
 * the trimmed text is empty, it shows a prompt. Otherwise it passes the type code and trimmed text
 * to singCallback and closes.
 */
package com.smart.glasses.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.utils.DialogUtil;
import com.smart.glasses.utils.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class SingleDialog extends Dialog {
    @BindView(R.id.sing_title)
    TextView singTitle;
    @BindView(R.id.sing_et)
    EditText singEt;
    @BindView(R.id.sing_bt)
    Button singBt;
    /**
     * The type code is returned unchanged in the callback so the caller can tell which request the
     * text answers.
     */
    private int mType;

    public SingleDialog(Context context, int type,String title) {
        super(context, R.style.CommonDialogStyle_new);
        setContentView(R.layout.dialog_single);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        DialogUtil.setGravity(this, Gravity.CENTER);
        ButterKnife.bind(this);
        mType = type;
        singTitle.setText(title);
    }
    public interface singCallback {
        void sing(int type, String content);
    }

    public singCallback singCallback;

    public void setSingCallback(singCallback singCallback) {
        this.singCallback = singCallback;
    }

    @OnClick(R.id.sing_bt)
    public void onClick() {

        // Because the text is trimmed first, input made only of whitespace counts as empty.
        if (singEt.getText().toString().trim().isEmpty()){
            ToastUtils.showCenter("请输入内容");
            return;
        }
        // The dialog is dismissed only inside this check, so without a callback it stays open
        // after valid input.
        if(singCallback!=null){
            singCallback.sing(mType,singEt.getText().toString().trim());
            dismiss();
        }
    }
}
