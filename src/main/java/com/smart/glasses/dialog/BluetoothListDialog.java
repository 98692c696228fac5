/*
 * Presents a non-cancelable list of nearby BLE devices, starts a scan as soon as it is built and
 * lets the user tap an entry to connect or disconnect it. Scan results flow from BluetoothManager
 * into scanListener, which fills the shared devices list that the adapter displays. Connection
 * progress comes back through connectListener, which drives a progress dialog and, on success,
 * calls linkCallBack and closes this dialog. The close button stops scanning, and refresh starts a
 * new scan from an empty list.
 */
package com.smart.glasses.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.smart.glasses.R;
import com.smart.glasses.blueutils.BluetoothManager;
import com.smart.glasses.listener.BleConnectListener;
import com.smart.glasses.utils.ToastUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class BluetoothListDialog extends Dialog {

    private Activity activity;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    /**
     * The adapter is given this same list instance, so it must be changed in place (clear or add)
     * and followed by notifyDataSetChanged. Replacing the list would leave the adapter showing the
     * old one.
     */
    private List<BleDevice> devices = new ArrayList<>();
    private BluetoothListAdapter mDeviceAdapter;

    private ProgressDialog progressDialog;

    public BluetoothListDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.layout_ble_list_dialog);
        ScreenAdapterTools.getInstance().loadView(getWindow().getDecorView());
        // Back presses and outside taps do not close the dialog. Only the close button or a
        // successful connection dismisses it.
        setCancelable(false);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(context);
        // The progress dialog can be cancelled on its own, which hides it while the connection
        // attempt continues.
        progressDialog.setCancelable(true);
        progressDialog.setTitle("蓝牙连接中...");
        mDeviceAdapter = new BluetoothListAdapter(context, devices);
        recyclerView.setAdapter(mDeviceAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Tapping a device connects it, or disconnects it if already connected
        mDeviceAdapter.setClickItem(new BluetoothListAdapter.ListClickItem() {
            @Override
            public void onClickItem(BleDevice bleDevice) {
                if (!BleManager.getInstance().isConnected(bleDevice)) {
                    connectDevice(bleDevice);
                } else {
                    BleManager.getInstance().disconnect(bleDevice);
                    // After a disconnect the list is refreshed so the row can redraw its
                    // connection state.
                    mDeviceAdapter.notifyDataSetChanged();
                }
            }
        });
        setOnDismissListener(null);
        scanBluetooth();
    }


    private void connectDevice(BleDevice bleDevice) {
        // Connection events for this attempt come back through connectListener below.
        BluetoothManager.getManager().connectDevice(bleDevice);
        BluetoothManager.getManager().setConnectListener(connectListener);
    }


    private BleConnectListener connectListener = new BleConnectListener() {
        @Override
        public void onStartConnect() {
            progressDialog.show();
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
            progressDialog.dismiss();
            ToastUtils.showCenter("断开连接");
            mDeviceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onConnectSuccess(BleDevice bleDevice) {
            ToastUtils.showCenter("连接成功");
            progressDialog.dismiss();
            mDeviceAdapter.notifyDataSetChanged();
            if (linkCallBack != null) {
                linkCallBack.success();
            }
            // On success the listener unregisters itself and the field is nulled before
            // dismissing. Later connection events from the manager are then no longer routed into
            // this dialog.
            BluetoothManager.getManager().removeConnectListener(connectListener);
            connectListener = null;
            dismiss();
        }

        @Override
        public void connectFail(BleDevice bleDevice, BleException exception) {
            // On failure the list stays open so another device can be picked.
            ToastUtils.showCenter("连接失败...");
            progressDialog.dismiss();
        }

    };


    private void scanBluetooth() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        // Old results are cleared before the new scan starts. The list stays hidden behind the
        // spinner until the first scan result arrives.
        devices.clear();
        // scanBle receives the same name that onScanning filters on, so only devices with exactly
        // that name appear.
        BluetoothManager.getManager().scanBle("YDK",null);
        BluetoothManager.getManager()
                .setScanListener(scanListener);
    }

    private BluetoothManager.BleScanListener scanListener = new BluetoothManager.BleScanListener() {
        @Override
        public void onScanStarted(boolean success) {
            devices.clear();
            mDeviceAdapter.notifyDataSetChanged();
        }

        @Override
        public void onScanning(BleDevice bleDevice) {
            // A device already in the list is skipped, and devices with a null name or any other
            // name are dropped. The spinner is swapped for the list on every scan result, even one
            // that was filtered out.
            if (!devices.contains(bleDevice)){
                if (bleDevice.getName() != null&& bleDevice.getName().equals("YDK")){
                    devices.add(bleDevice);
                }
            }
            mDeviceAdapter.notifyDataSetChanged();
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onScanFinished(List<BleDevice> scanResultList) {
            // When a scan ends with nothing found, this still replaces the spinner with the empty
            // list.
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    };

    @OnClick({R.id.close, R.id.refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // The scan is stopped before dismissing. Refresh does not stop the running scan;
                // it simply calls scanBle again.
                BluetoothManager.getManager().stopScan();
                dismiss();
                break;
            case R.id.refresh:
                scanBluetooth();
                break;
        }
    }


    // The manager's listeners are released when the dialog is dismissed, around the caller's own listener.
    @Override
    public void setOnDismissListener(final DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                BluetoothManager.getManager().removeConnectListener(connectListener);
                BluetoothManager.getManager().removeScanListener(scanListener);
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        });
    }

    /**
     * This callback is optional. When it is null, a successful connection only shows a toast and
     * closes the dialog.
     */
    private linkCallBack linkCallBack;

    public interface linkCallBack {
        void success();
    }

    public void setLinkCallBack(linkCallBack linkCallBack) {
        this.linkCallBack = linkCallBack;
    }
}
