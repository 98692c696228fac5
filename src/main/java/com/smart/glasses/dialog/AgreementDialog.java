/*
 * Shows a centered consent dialog with accept and decline choices and two document links.
 * ButterKnife binds the four text views and routes their clicks to onClick. Accept and decline are
 * reported to the registered AgreementCallBack, and the two links each open another activity. The
 * callback must be set before accept or decline is tapped, because onClick calls it directly.
 */
package com.smart.glasses.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.activity.UserAgreementActivity;
import com.smart.glasses.activity.WebActivity;
import com.smart.glasses.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class AgreementDialog extends Dialog {
    @BindView(R.id.butongyi)
    TextView butongyi;
    @BindView(R.id.tongyi)
    TextView tongyi;
    @BindView(R.id.yonghuxieyi)
    TextView yonghuxieyi;
    @BindView(R.id.yinsizhengce)
    TextView yinsizhengce;


    public AgreementDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        // The content view must be set before the decor view is adapted and bound, because both
        // steps look up views inside the inflated layout.
        setContentView(R.layout.dialog_agreement);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        ButterKnife.bind(this);
        DialogUtil.setGravity(this, Gravity.CENTER);

    }

    @OnClick({R.id.butongyi, R.id.tongyi, R.id.yinsizhengce, R.id.yonghuxieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tongyi:
                // Accept reports 1 and decline reports 0 through the same method. The dialog does
                // not dismiss itself here, so closing it is left to the callback.
                agreementCallBack.tongyi(1);
                break;
            case R.id.butongyi:
                agreementCallBack.tongyi(0);
                break;
            case R.id.yinsizhengce:
                // WebActivity reads its page from the "url" extra and its heading from the "title"
                // extra.
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("url", "http://m.vendor.example/nd.jsp?mid=342&id=59&groupId=0");
                intent.putExtra("title", "隐私政策");
                getContext().startActivity(intent);
                break;
            case R.id.yonghuxieyi:
                // The agreement screen gets no extras, so it must supply its own content.
                getContext().startActivity(new Intent(getContext(), UserAgreementActivity.class));
                break;
            default:
                break;
        }
    }

    AgreementCallBack agreementCallBack;

    public void setAgreementCallBack(AgreementCallBack agreementCallBack) {
        this.agreementCallBack = agreementCallBack;
    }

    public interface AgreementCallBack {
        void tongyi(int type);
    }

}
