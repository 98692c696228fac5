/*
 * Callbacks for one Bluetooth LE connection attempt: its start, its failure or success, and a
 * later disconnect with its cause and GATT status.
 */
package com.smart.glasses.listener;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

public interface BleConnectListener {
    //开始连接
    void onStartConnect();
    //连接失败
    void connectFail(BleDevice bleDevice, BleException exception);
    //连接成功
    void onConnectSuccess(BleDevice bleDevice);
    //连接断开
    void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status);
}
