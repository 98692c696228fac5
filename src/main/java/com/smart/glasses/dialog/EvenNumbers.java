/*
 * Collects two text entries in a centered dialog, using the caller's title and two labels, and
 * hands both trimmed values to EvenCallBack along with the caller's type code. The button checks
 * each field in order and shows a prompt naming the label of the first empty one. The dialog
 * closes only after a callback has received the values.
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

public class EvenNumbers extends Dialog {
    @BindView(R.id.sing_title)
    TextView singTitle;
    @BindView(R.id.sing_y)
    TextView singY;
    @BindView(R.id.sing_et)
    EditText singEt;
    @BindView(R.id.sing_z)
    TextView singZ;
    @BindView(R.id.sing_et_er)
    EditText singEtEr;
    @BindView(R.id.sing_bt)
    Button singBt;
    /**
     * mType is passed back unchanged so that one callback can tell which caller opened the dialog.
     */
    private int mType;
    private String my;
    private String mz;

    public EvenNumbers(Context context, int type, String title, String y, String z) {
        super(context, R.style.CommonDialogStyle_new);
        setContentView(R.layout.dialog_evennumbers);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        DialogUtil.setGravity(this, Gravity.CENTER);
        ButterKnife.bind(this);
        mType = type;
        singTitle.setText(title);
        singY.setText(y);
        singZ.setText(z);
        // The labels are kept so that the empty-field prompts can name the field.
        my = y;
        mz = z;
    }

    public EvenCallBack evenCallBack;

    public void setEvenCallBack(EvenCallBack evenCallBack) {
        this.evenCallBack = evenCallBack;
    }

    public interface EvenCallBack {
        void Even(int type,String y,String z);
    }

    @OnClick(R.id.sing_bt)
    public void onClick() {
        // For example, a first field containing "  " trims to empty, so a prompt built from the
        // first label appears and the second field is not checked.
        if (singEt.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入" + my + "内容");
            return;
        }
        if (singEtEr.getText().toString().trim().isEmpty()) {
            ToastUtils.showCenter("请输入" + mz + "内容");
            return;
        }
        // With no callback set, valid input leaves the dialog open and nothing is reported.
        if(evenCallBack!=null){
            evenCallBack.Even(mType,singEt.getText().toString().trim(),singEtEr.getText().toString().trim());
            dismiss();
        }
    }
}
