/*
 * Runs a bench test of a connected pair of BLE glasses. It configures FastBle, requests location
 * and Bluetooth permissions, and lets the user connect, start and stop a test mode, and set pass
 * ranges. While isTest is true, each notification from the BluetoothManager singleton is appended
 * as a raw byte list to a RecyclerView. It is then decoded by packet type into charging, wear,
 * brightness, distance, battery and variant readings. A reading whose min/max range is set marks
 * its label as passing when strictly inside that range, and every button only prompts a device
 * scan until BluetoothManager.currentDevice is set.
 */
package com.smart.glasses.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.smart.glasses.R;
import com.smart.glasses.adapter.BleDataInfoAdapter;
import com.smart.glasses.base.BaseActivity;
import com.smart.glasses.bean.SendModeCmd;
import com.smart.glasses.blueutils.BluetoothManager;
import com.smart.glasses.dialog.BluetoothListDialog;
import com.smart.glasses.dialog.EvenNumbers;
import com.smart.glasses.listener.BleConnectListener;
import com.smart.glasses.utils.LogUtil;
import com.smart.glasses.utils.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TestActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.start)
    Button start;
    @BindView(R.id.finish)
    Button finish;
    @BindView(R.id.chongdianjiance)
    TextView chongdianjiance;
    @BindView(R.id.peidaiganyingzhi)
    TextView peidaiganyingzhi;
    @BindView(R.id.shijuceliangzhi)
    TextView shijuceliangzhi;
    @BindView(R.id.dianliangzhi)
    TextView dianliangzhi;
    @BindView(R.id.yanjingleixing)
    TextView yanjingleixing;
    @BindView(R.id.fuwei)
    Button fuwei;
    @BindView(R.id.huanjingliangduzhi)
    TextView huanjingliangduzhi;
    @BindView(R.id.peidaiganyingzhi_tv)
    TextView peidaiganyingzhiTv;
    @BindView(R.id.huanjingliangduzhi_tv)
    TextView huanjingliangduzhiTv;
    @BindView(R.id.shijuceliangzhi_tv)
    TextView shijuceliangzhiTv;
    @BindView(R.id.dianliangzhi_tv)
    TextView dianliangzhiTv;

    @Override
    public int initLayout() {
        return R.layout.activity_t;
    }

    /**
     * Pass ranges for brightness, distance and battery, filled from the EvenNumbers dialogs. A
     * bound of 0 counts as unset, so a range is checked only once both bounds are nonzero. The
     * check is strict: min 10 and max 20 pass only 11 to 19.
     */
    private int brightnessMin=0;
    private int brightnessMax=0;
    private int distanceMin=0;
    private int distanceMax=0;
    private int batteryMin=0;
    private int batteryMax=0;

    private BleDataInfoAdapter adapter;
    /**
     * The same list instance is handed to BleDataInfoAdapter, so it is mutated in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<String> dataSource = new ArrayList<>();//Data source
    /**
     * Gates all notification handling. It is set true by the finish button after mode 01 is sent,
     * and false by fuwei and back press after mode 00 is sent. Packets arriving while it is false
     * are dropped, not buffered.
     */
    private boolean isTest=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding after super.onCreate constructs TestActivity_ViewBinding, which fills the
        // @BindView fields and routes the @OnClick ids to onClick.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        //////////////////////Bluetooth initialization//////////////////////////////////////////////////
        BleManager.getInstance().init(getApplication());
        // The FastBle singleton is initialised with the application before it is configured. One
        // reconnect is attempted after 5000 ms, a connect attempt gives up after 20000 ms, and
        // each operation times out after 5000 ms.
        BleManager.getInstance()
                .enableLog(true)
                .setReConnectCount(1, 5000)
                .setConnectOverTime(20000)
                .setOperateTimeout(5000);

        // Asynchronous: the outcome arrives later in the AndPermission callbacks, not on return.
        checkPermissions();
    }


    @Override
    public void initView() {

        // The adapter renders dataSource rows; it is recreated only here.
        adapter = new BleDataInfoAdapter(this, dataSource);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //////////////////////Bluetooth connect listener//////////////////////////////////////////////////
        BluetoothManager.getManager().setConnectListener(new BleConnectListener() {
            @Override
            public void onStartConnect() {

            }

            // A failed connection resets the start label. onStartConnect and onDisConnected do
            // nothing, so a disconnect reported there leaves the label as it was.
            @Override
            public void connectFail(BleDevice bleDevice, BleException exception) {
                ToastUtils.showCenter("蓝牙已断开");
                start.setText("链接");
            }

            @Override
            public void onConnectSuccess(BleDevice currentDevice) {
                ToastUtils.showCenter("蓝牙已连接");
                start.setText("已链接");
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {

            }


        });
        //////////////////////Bluetooth notify listener//////////////////////////////////////////////////
        BluetoothManager.getManager().setNotifyListeners(new BluetoothManager.BleNotifyListener() {
            @Override
            public void notifyMsg(byte[] msg) {
                // Outside a test run, packets are neither listed, logged nor decoded.
                if (isTest){
                    dataSource.add(Arrays.toString(msg));
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(dataSource.size() - 1);
                    LogUtil.e(Arrays.toString(msg));

                    // Byte 3 selects the packet type; only 0xCE and 0xCF are decoded, and any
                    // other type is just listed and logged.
                    switch (msg[3]) {
                        case (byte) 0xCE://充电检测
                            // Byte 5 is a length, and the flag sits that many bytes past it, so
                            // msg[5] = 2 reads the flag from msg[7]. Any value other than 0x01
                            // shows as not charging.
                            int dataLength = msg[5];
                            int chargingFlag = msg[5 + dataLength];
                            if (chargingFlag == 0x01) {
                                chongdianjiance.setText("正在充电");
                            } else {
                                chongdianjiance.setText("未充电");
                            }

                            break;
                        case (byte) 0xCF:
                            int length = msg.length;
                            // Decoding reads up to index 18, so shorter packets are skipped after
                            // already being listed. The return leaves the whole callback.
                            if (length < 19) {
                                //如果数据不完整则不处理
                                return;
                            }
                            // A wear reading with high byte 0x0f and low byte 0xff is shown as the
                            // literal fff and reveals the extra wear label instead of a number.
                            if (msg[7] == 0x0f&&msg[6] == (byte) 0xff){
                                peidaiganyingzhi.setText("fff");
                                peidaiganyingzhiTv.setVisibility(View.VISIBLE);
                            }else {
                                // Each 16-bit reading is little-endian, with the higher index as
                                // the high byte. %02x formats a negative byte as unsigned, so
                                // msg[6] = (byte) 0xF4 and msg[7] = 0x01 give "01f4", which is
                                // 500.
                                String wearHex = String.format("%02x%02x", msg[7], msg[6]);
                                int wear = new BigInteger(wearHex, 16).intValue();
                                peidaiganyingzhi.setText(wear+"");
                            }
                            String brightnessHex = String.format("%02x%02x", msg[9], msg[8]);
                            int brightness = new BigInteger(brightnessHex, 16).intValue();
                            // Only a pass is ever written. A later reading outside the range
                            // leaves the earlier pass text in place until fuwei resets it.
                            if (brightnessMin!=0&&brightnessMax!=0) {
                                if (brightnessMax>brightness&&brightness>brightnessMin){
                                    //通过
                                    huanjingliangduzhiTv.setText("通过");
                                }
                            }
                            huanjingliangduzhi.setText(brightness+"");
                            String distanceHex = String.format("%02x%02x", msg[11], msg[10]);
                            int distanceRaw = new BigInteger(distanceHex, 16).intValue();
                            // Integer division drops the last digit, so raw 1234 becomes 123, and
                            // the range check compares this scaled value.
                            int distance = distanceRaw/10;
                            shijuceliangzhi.setText(distance+"");
                            if (distanceMin!=0&&distanceMax!=0){
                                if (distanceMax>distance&&distance>distanceMin){
                                    //通过
                                    shijuceliangzhiTv.setText("通过");
                                }
                            }

                            String batteryHex = String.format("%02x%02x", msg[13], msg[12]);
                            int battery = new BigInteger(batteryHex, 16).intValue();
                            dianliangzhi.setText(battery+"");

                            if (batteryMin!=0&&batteryMax!=0){
                                if (batteryMax>battery&&battery>batteryMin){
                                    //通过
                                    dianliangzhiTv.setText("通过");
                                }
                            }
                            // Byte 18 equal to 1 selects the networked variant label; any other
                            // value selects the standalone label.
                            if (msg[18]==1){
                                yanjingleixing.setText("网络版");
                            }else {
                                yanjingleixing.setText("单机版");
                            }

                            break;
                    }
                }


            }
        });
    }

    //权限检测
    private String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH};
    /**
     * Request code sent with the system prompt to enable Bluetooth.
     */
    private int REQUEST_ENABLE_BT = 1000;

    /**
     * Requests the location and Bluetooth runtime permissions. When granted, a null default
     * adapter means the phone has no Bluetooth, and a disabled adapter triggers the system enable
     * prompt. Denial is only logged.
     */
    private void checkPermissions() {
        AndPermission.with(this)
                .runtime()//权限
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                        // If the adapter is null, then Bluetooth is not supported
                        if (mBluetoothAdapter == null) {
                            ToastUtils.showCenter("不支持蓝牙");
                        } else {
                            //Bluetooth is off, ask to enable it
                            if (!mBluetoothAdapter.isEnabled()) {
                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                            }
                        }
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        Log.e("TestActivity", "拒绝权限");
                    }
                })
                .start();
    }

    //显示扫描蓝牙Dalog
    private void showScanBluetoothDialog() {
            // Opened whenever a bound click arrives with no connected device.
            new BluetoothListDialog(this).show();
    }

    /**
     * Builds a command from a fixed eight-entry hex template via SendModeCmd, which applies mode
     * before encoding, then writes it to the current device. "01" is sent when testing begins and
     * "00" when it ends.
     */
    private void sendCmd(String mode) {
        String[] cmdDatas = {"AA", "AB", "00", "C0", "01", "01", "00", "A9"};
        SendModeCmd sendModeCmd = new SendModeCmd(cmdDatas);
        sendModeCmd.setMode(mode);

        byte[] bytes = sendModeCmd.buildCmdByteArray();

        BluetoothManager.getManager().sendData(bytes);

    }

    /**
     * Every bound click first requires a connected device. Without one, the click only opens the
     * scan dialog, so even setting ranges needs a connection.
     */
    @OnClick({R.id.finish, R.id.fuwei,R.id.huanjingliangduzhi_tv,R.id.shijuceliangzhi_tv,R.id.dianliangzhi_tv,R.id.start})
    public void onClick(View view) {
        if (BluetoothManager.getManager().currentDevice==null){
            ToastUtils.showCenter("先请连接蓝牙");
            showScanBluetoothDialog();
            return;
        }
        switch (view.getId()) {
            // Starts a test: mode 01 is sent, and incoming packets are decoded from then on.
            case R.id.finish:
                sendCmd("01");
                isTest=true;
                break;
            // Ends the test and tears down. Mode 00 is sent before disconnecting, while the link
            // still exists. The shared currentDevice is cleared so later clicks ask for a scan
            // again, and the list, labels and pass texts are reset, but the stored min/max ranges
            // are kept.
            case R.id.fuwei:
                sendCmd("00");
                isTest=false;
                ToastUtils.showCenter("断开连接");
                BluetoothManager.getManager().disConnected();
                BluetoothManager.getManager().currentDevice = null;
                start.setText("连接");
                dataSource.clear();
                adapter.notifyDataSetChanged();
                peidaiganyingzhiTv.setVisibility(View.GONE);
                huanjingliangduzhiTv.setText("点击设定值");
                chongdianjiance.setText("");
                shijuceliangzhiTv.setText("点击设定值");
                dianliangzhiTv.setText("点击设定值");
                yanjingleixing.setText("");
                break;
            case R.id.huanjingliangduzhi_tv:
                // Each range dialog stores both bounds through its callback. Integer.parseInt
                // throws NumberFormatException on empty or non-numeric text, and entering 0 for
                // either bound turns that check off.
                EvenNumbers brightnessDialog = new EvenNumbers(this,1111,"设定环境亮度值","最小值","最大值");
                brightnessDialog.show();
                brightnessDialog.setEvenCallBack(new EvenNumbers.EvenCallBack() {
                    @Override
                    public void Even(int Type,String y,String z) {
                        brightnessMin=  Integer.parseInt(y);
                        brightnessMax=Integer.parseInt(z);
                    }
                });
                break;
            case R.id.shijuceliangzhi_tv:
                EvenNumbers distanceDialog = new EvenNumbers(this,2222,"设定视距测量值","最小值","最大值");
                distanceDialog.show();
                distanceDialog.setEvenCallBack(new EvenNumbers.EvenCallBack() {
                    @Override
                    public void Even(int Type,String y,String z) {
                        distanceMin=  Integer.parseInt(y);
                        distanceMax=Integer.parseInt(z);
                    }
                });
                break;
            case R.id.dianliangzhi_tv:
                EvenNumbers batteryDialog = new EvenNumbers(this,33333,"设定电量值","最小值","最大值");
                batteryDialog.show();
                batteryDialog.setEvenCallBack(new EvenNumbers.EvenCallBack() {
                    @Override
                    public void Even(int Type,String y,String z) {
                        batteryMin=  Integer.parseInt(y);
                        batteryMax=Integer.parseInt(z);
                    }
                });
                break;
            // Only reports an existing connection; connecting happens through the scan dialog
            // opened above.
            case R.id.start:
                if (BluetoothManager.getManager().currentDevice!=null){
                    ToastUtils.showCenter("蓝牙以连接");
                }
                break;
        }
    }

    /**
     * On leaving, repeats part of the fuwei teardown: mode 00 is sent and the device disconnected,
     * but only if one is connected. finish() then runs in either case.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (BluetoothManager.getManager().currentDevice != null){
            sendCmd("00");
            isTest=false;
            ToastUtils.showCenter("断开连接");
            BluetoothManager.getManager().disConnected();
            BluetoothManager.getManager().currentDevice = null;
            start.setText("连接");
        }
        finish();
    }
}
