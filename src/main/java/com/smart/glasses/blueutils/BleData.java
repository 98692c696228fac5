/*
 * Builds 20-byte command frames and reads the command byte back out of received frames.
 */
package com.smart.glasses.blueutils;

public class BleData {
    private int head;
    private int cmd;
    private String data;
    private int checkCode;


    /**
     * Layout is 0xaa, cmd, payload from index 2, zero padding, then 0xaa at index 19; a payload
     * over 17 bytes overflows the array.
     */
    public static byte[] coding(byte cmd,byte[] datas){

        int j=2;
        byte[] temp = new byte[20];
        temp[0]=(byte)0xaa;
        temp[1]=cmd;
        for (int i = 0; i < datas.length; i++) {
            temp[j+i]=datas[i];

        }
        temp[19]=(byte)0xaa;
        return temp;
    }
    public static byte[] intToByte(int value,int leng){
        byte[] sf = new byte[leng];
        for (int i = 0; i < leng; i++) {
            // Little-endian: 0x1234 with leng 2 gives {0x34, 0x12}.
            sf[i]=(byte) ((value>>(8*i))&0xFF);
        }
        return sf;
    }


    public static int getCmd(byte[] data){
        if (data.length>2){
            // Returned as a signed byte, so 0x81 yields -127.
            return data[1];
        }else{
            return 0;
        }
    }

}
