/*
 * Displays a caller-supplied bitmap and text in a centered dialog, with one button that
 * disconnects the current BLE device through BluetoothManager and then closes. The dialog closes
 * only when a device was connected; otherwise the tap does nothing.
 */
package com.smart.glasses.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.smart.glasses.R;
import com.smart.glasses.blueutils.BluetoothManager;
import com.smart.glasses.utils.DialogUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class CodeDialog extends Dialog {
    @BindView(R.id.sing_title)
    TextView singTitle;
    @BindView(R.id.code_iv)
    ImageView codeIv;
    @BindView(R.id.sing_bt)
    Button singBt;
    @BindView(R.id.mac)
    TextView mac;
    private Bitmap mBitmap;

    public CodeDialog(Context context, Bitmap bitmap, String macstring) {
        super(context, R.style.CommonDialogStyle_new);
        setContentView(R.layout.dialog_code);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        DialogUtil.setGravity(this, Gravity.CENTER);
        ButterKnife.bind(this);
        mBitmap = bitmap;
        // The bitmap is shown as given, and the string goes into the mac view.
        codeIv.setImageBitmap(bitmap);
        mac.setText(macstring);
    }

    @OnClick(R.id.sing_bt)
    public void onClick() {
        try {

            // currentDevice is cleared after disConnected so that other code reading it sees no
            // device. If either step throws, the exception is printed and the dialog stays open.
            if (BluetoothManager.getManager().currentDevice != null) {
                BluetoothManager.getManager().disConnected();
                BluetoothManager.getManager().currentDevice =null;
                dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
