/*
 * Wraps a caller's hex-string array without copying it. setMode overwrites element 6, so the array
 * needs seven or more slots, and buildCmdByteArray joins every slot and hands the text to
 * BleHexUtil.stringToBytes.
 */
package com.smart.glasses.bean;

import android.text.TextUtils;

import com.smart.glasses.blueutils.BleHexUtil;

/**
 * 模式命令：帧头 AA AB，长度字节（下标 5）之后的数据字节（下标 6）为模式
 */
public class SendModeCmd extends BaseCmdBean {
    private final String[] cmdDatas;

    public SendModeCmd(String[] cmdDatas) {
        this.cmdDatas = cmdDatas;
    }

    public void setMode(String mode) {
        cmdDatas[6] = mode;
    }

    public byte[] buildCmdByteArray() {
        return BleHexUtil.stringToBytes(TextUtils.join("", cmdDatas));
    }
}
