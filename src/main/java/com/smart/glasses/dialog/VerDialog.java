/*
 * Shows a non-cancelable, centered dialog with a caller-supplied title, a confirm control and a
 * hidden progress area. A click on the confirm control goes to the registered SureSelectCallback.
 * The caller then drives the dialog with startProgress(), calls setProgressBarValue() for each
 * update, and calls retryStart() to return to the confirm state with the bar reset.
 */
package com.smart.glasses.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class VerDialog extends Dialog {

    public VerDialog(Context context, String title) {
        super(context, R.style.CommonDialogStyle);
        setContentView(R.layout.dialog_ver);

        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        setCancelable(false);
        // Binding must follow setContentView, and tvYi is only non-null after this call, which is
        // why setText comes last.
        ButterKnife.bind(this);

        DialogUtil.setGravity(this, Gravity.CENTER);
        tvYi.setText(title);
    }


    @BindView(R.id.tv_yi)
    TextView tvYi;

    @BindView(R.id.progress_text)
    TextView progressText;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tvSure)
    TextView tvSure;


    private SureSelectCallback mSureSelectCallback;

    @OnClick({R.id.tvSure,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSure:
                mSureSelectCallback.selectSure();

                break;

        }
    }

    public interface SureSelectCallback {
        void selectSure();
    }


    public void setSureSelectCallback(SureSelectCallback mSureSelectCallback) {
        // A null argument is ignored, so an earlier callback stays registered.
        if (mSureSelectCallback != null)
            this.mSureSelectCallback = mSureSelectCallback;
    }

    public void startProgress() {
        tvSure.setVisibility(View.GONE);
        findViewById(R.id.progress_view).setVisibility(View.VISIBLE);
    }


    public void retryStart() {
        findViewById(R.id.progress_view).setVisibility(View.GONE);
        tvSure.setVisibility(View.VISIBLE);
        // The confirm control is reused as the retry action with a changed caption; its click
        // still reaches selectSure().
        tvSure.setText("重试");

        progressBar.setProgress(0);
        progressText.setText("0%");
    }


    public void setProgressBarValue(int progress) {

        // The text mirrors the value given, not a share of the bar's max: 42 gives bar progress 42
        // and the text 42%.
        progressBar.setProgress(progress);
        progressText.setText(progress + "%");

    }


}
