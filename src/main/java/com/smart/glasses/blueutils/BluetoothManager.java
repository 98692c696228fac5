/*
 * Wraps the FastBle BleManager as a process-wide singleton that scans for, connects to and
 * exchanges data with one device, fanning each callback out to registered scan, connect and notify
 * listeners. A successful connection records the device, derives service and characteristic UUIDs
 * by swapping the first segment of a discovered service UUID, resends any kept mode command and
 * subscribes to notifications; sendData must come after that. While disconnect is true, a failed
 * or dropped link retries the last device after two seconds, repeating until a connection succeeds
 * or disConnected clears the flag.
 */
package com.smart.glasses.blueutils;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.scan.BleScanRuleConfig;
import com.smart.glasses.application.MyApplication;
import com.smart.glasses.bean.BaseCmdBean;
import com.smart.glasses.bean.SendModeCmd;
import com.smart.glasses.listener.BleConnectListener;
import com.smart.glasses.utils.LogUtil;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * manage the bluetooth scan and bluetooth connect
 **/
public class BluetoothManager {
    private static BluetoothManager manager;
    private BleManager bleManager;
    private Context mContext;
    private List<BluetoothGattService> serviceList;
    /**
     * Set only in onConnectSuccess and cleared on failure or drop; connectDevice does nothing
     * while it is non-null.
     */
    public BleDevice currentDevice;
    private String uuid_service;
    private String uuid_characteristic_indicate;
    public int lastType = -1;
    /**
     * Target of the delayed reconnect; cleared by disConnected.
     */
    private BleDevice lastBleDevice;
    /**
     * Arms automatic reconnection: set true on every successful connection and false by
     * disConnected.
     */
    public Boolean disconnect = false;
    /**
     * Created without an explicit looper, so it binds to the looper of the thread that builds the
     * singleton, and retries run there.
     */
    private Handler handler = new Handler();
    /**
     * Posted two seconds after a failure or drop, and removed on success so a pending retry does
     * not start a second connection.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            connectDevice(lastBleDevice);
        }
    };
    /**
     * Segments of the last discovered service UUID; getUUid overwrites element 0 in place, so each
     * derived UUID reuses the remaining segments.
     */
    private String[] strings;

    /**
     * Rebuilt into a mode command after each successful connection.
     */
    public String[] lastModel;

    public BluetoothManager(final Context context) {
        this.mContext = context.getApplicationContext();
        this.bleManager = BleManager.getInstance();
    }

    /**
     * Creates the instance on the first call, using the application instance as the context.
     */
    public static BluetoothManager getManager() {
        if (manager == null) {
            synchronized (BluetoothManager.class) {
                if (manager == null) {
                    manager = new BluetoothManager(MyApplication.getInstance());
                }
            }
        }
        return manager;
    }

    public BleManager getBleManager() {
        return bleManager;
    }

    //通知监听
    public interface BleNotifyListener {
        void notifyMsg(byte[] bytes);
    }

    private CopyOnWriteArrayList<BleNotifyListener> notifyListeners = new CopyOnWriteArrayList<>();


    public CopyOnWriteArrayList<BleNotifyListener> getNotifyListeners() {
        return notifyListeners;
    }

    /**
     * Adding a listener that is already registered is ignored, so each listener is called once per
     * event.
     */
    public void setNotifyListeners(BleNotifyListener notifyListener) {
        if (!notifyListeners.contains(notifyListener))
            notifyListeners.add(notifyListener);
    }

    //connect listener
    private CopyOnWriteArrayList<BleConnectListener> connectListeners = new CopyOnWriteArrayList<>();

    public void setConnectListener(BleConnectListener connectListener) {
        if (!connectListeners.contains(connectListener))
            connectListeners.add(connectListener);
    }

    //scan listener
    public interface BleScanListener {
        void onScanStarted(boolean success);

        void onScanning(BleDevice result);

        void onScanFinished(List<BleDevice> scanResultList);
    }

    private CopyOnWriteArrayList<BleScanListener> scanListeners = new CopyOnWriteArrayList<>();

    public void setScanListener(BleScanListener scanListener) {
        if (!scanListeners.contains(scanListener))
            scanListeners.add(scanListener);
    }

    public void removeConnectListener(BleConnectListener connectListener) {
        if (connectListeners.contains(connectListener))
            connectListeners.remove(connectListener);
    }

    public void removeScanListener(BleScanListener scanListener) {
        if (scanListeners.contains(scanListener))
            scanListeners.remove(scanListener);
    }

    /**
     * A non-null name or MAC narrows the scan; every scan event is forwarded to all registered
     * scan listeners.
     */
    public void scanBle(String name, String mac) {
        BleScanRuleConfig.Builder builder = new BleScanRuleConfig.Builder();
        if (name != null)
            builder.setDeviceName(true, name);
        if (mac != null) {
            builder.setDeviceMac(mac);
        }
        builder.setDeviceName(true, name);
        builder.setDeviceMac(mac);
        // The scan stops after 10000 ms, and onScanFinished then delivers the collected devices.
        builder.setScanTimeOut(10000);
        BleScanRuleConfig scanRuleConfig = builder.build();
        bleManager.initScanRule(scanRuleConfig);
        bleManager.scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                for (BleScanListener listener : scanListeners) {
                    listener.onScanStarted(success);
                }
            }

            @Override
            public void onScanning(BleDevice bleDevice) {
                for (BleScanListener listener : scanListeners) {
                    listener.onScanning(bleDevice);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                Log.i("BLEManager", "onScanFinished");
                // Scanning is cancelled before listeners receive the final list.
                bleManager.cancelScan();
                for (BleScanListener listener : scanListeners) {
                    listener.onScanFinished(scanResultList);
                }
            }
        });
    }

    public List<BluetoothGattService> getServiceList() {
        return serviceList;
    }

    /**
     * currentDevice is set only on success, so calls made while a connect is still pending are not
     * blocked.
     */
    public void connectDevice(final BleDevice bleDevice) {

        if (currentDevice != null) {
            return;
        }
        bleManager.connect(bleDevice, new BleGattCallback() {
            @Override
            public void onStartConnect() {
                for (BleConnectListener listener : connectListeners) {
                    listener.onStartConnect();
                }
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                currentDevice = null;
                for (BleConnectListener listener : connectListeners) {
                    listener.connectFail(bleDevice, exception);
                }
                // A retry is scheduled only when reconnection is armed and a previous device is
                // known.
                if (disconnect) {
                    if (lastBleDevice != null)
                        handler.postDelayed(runnable,2000);
                }
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Drops any pending retry so it does not open a second connection to the device
                // that just connected.
                if (disconnect) {
                    if (lastBleDevice != null)
                        handler.removeCallbacks(runnable);
                }

                disconnect = true;
                lastBleDevice = bleDevice;
                serviceList = gatt.getServices();
                currentDevice = bleDevice;
                // Each pass overwrites uuid_service and strings, so the last service in the list
                // decides every derived UUID; "0000180a-0000-1000-8000-00805f9b34fb" gives
                // uuid_service "00000001-0000-1000-8000-00805f9b34fb".
                for (BluetoothGattService gattService : serviceList) {
                    String str = gattService.getUuid().toString();
                    strings = str.split("-");
                    uuid_service = getUUid(strings, "00000001");
                    List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
                    for (BluetoothGattCharacteristic characteristic : characteristics) {
                        uuid_characteristic_indicate = characteristic.getUuid().toString();
                    }
                }

                // Restores the last mode on the device before listeners hear of the connection.
                if (null != lastModel) {

                    SendModeCmd sendModeCmd = new SendModeCmd(lastModel);
                    byte[] send = sendModeCmd.buildCmdByteArray();
                    sendData(send);
                }

                for (BleConnectListener listener : connectListeners) {
                    listener.onConnectSuccess(bleDevice);
                }
                // The subscription comes last, after strings, uuid_service and currentDevice are
                // all set.
                addNotify();

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {

                // Cleared first so connectDevice can run again when the retry fires.
                currentDevice = null;

                for (BleConnectListener listener : connectListeners) {
                    listener.onDisConnected(isActiveDisConnected, bleDevice, gatt, status);
                }
                // Same retry as for a failed connect; disConnected clears the flag beforehand, so
                // a requested disconnect is not undone.
                if (disconnect) {
                    if (lastBleDevice != null)
                        handler.postDelayed(runnable,2000);
                }
            }
        });
    }


    /**
     * Subscribes to the characteristic whose UUID is the service UUID with first segment
     * "000000e1"; each change is logged and its raw bytes are passed to every notify listener.
     */
    private void addNotify() {
        uuid_characteristic_indicate = getUUid(strings, "000000e1");
        bleManager.notify(currentDevice, uuid_service, uuid_characteristic_indicate, new BleNotifyCallback() {
            @Override
            public void onNotifySuccess() {
            }

            @Override
            public void onNotifyFailure(BleException exception) {
            }

            @Override
            public void onCharacteristicChanged(byte[] data) {

                LogUtil.e("收到的数据"+Arrays.toString(data));
                // Used only for the debug log; listeners receive the whole frame.
                int cmd = BleData.getCmd(data);
                for (int i = 0; i < data.length; i++) {
                    LogUtil.e(BaseCmdBean.decimalism2Hex(data[i], 2));
                }

                Log.d("BluetoothManager", "0x" + Integer.toString(cmd, 16));

                for (BleNotifyListener listener : notifyListeners) {
                    listener.notifyMsg(data);
                }


            }
        });
    }

    //send data to ble
    public void sendData(final byte[] data) {
        // Writes go to the "000000e2" sibling characteristic and rely on strings, uuid_service and
        // currentDevice from a successful connection; the success callback only logs the command
        // code.
        uuid_characteristic_indicate = getUUid(strings, "000000e2");
        bleManager.write(currentDevice, uuid_service, uuid_characteristic_indicate, data, new BleWriteCallback() {
            @Override
            public void onWriteSuccess(int current, int total, byte[] justWrite) {
                LogUtil.d("发成命令码：0x" + Integer.toString(BleData.getCmd(data), 16) + " 成功");
            }

            @Override
            public void onWriteFailure(BleException exception) {
                LogUtil.d(exception.toString());
            }

        });
    }


    /**
     * Cancels only when Bluetooth is enabled; any exception is printed rather than thrown.
     */
    public void stopScan() {
        try {
            if (bleManager.isBlueEnable()) {
                bleManager.cancelScan();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Disarms reconnection before disconnecting so the disconnect callback schedules no retry;
     * with no last device, the flag is left as it is.
     */
    public void disConnected() {
        if (lastBleDevice != null) {
            disconnect = false;
            lastBleDevice = null;
        }
        bleManager.disconnectAllDevice();
    }

    /**
     * Writes str into strings[0] in place, then rejoins with dashes: the segments of
     * "0000180a-0000-1000-8000-00805f9b34fb" with "000000e1" give
     * "000000e1-0000-1000-8000-00805f9b34fb".
     */
    private String getUUid(String[] strings, String str) {
        strings[0] = str;
        String uuid = "";
        for (int i = 0; i < strings.length; i++) {
            uuid += (i == strings.length - 1 ? strings[i] : strings[i] + "-");
        }

        return uuid;

    }
}
