/*
 * Turns loosely formatted hex text into bytes: non-hex characters are stripped, an odd leftover
 * digit is dropped, then each digit pair is parsed.
 */
package com.smart.glasses.blueutils;

public class BleHexUtil {
    /**
     * "a1 b2-c" filters to "a1b2c", which is odd in length and so becomes "a1b2".
     */
    static private String getHexString(String sourceStringData) {
        StringBuilder stringbuilder = new StringBuilder();
        for (int i=0;i<sourceStringData.length();i++){
            char c = sourceStringData.charAt(i);
            if (('0'<=c&&c<='9')||('a'<=c&&c<='f')||('A'<=c&&c<='F')){
                stringbuilder.append(c);
            }
        }
        //号码个数为奇数时，去掉最后一个
        if (stringbuilder.length()%2 != 0){
            stringbuilder.deleteCharAt(stringbuilder.length() - 1);
        }
        return stringbuilder.toString();
    }

    public static byte[] stringToBytes(String s) {
        // Integer division drops a trailing odd character.
        byte[] buf = new byte[s.length() / 2];
        for (int i = 0; i < buf.length; i++) {
            try {
                buf[i] = (byte) Integer.parseInt(s.substring(i * 2, i * 2 + 2), 16);
            } catch (NumberFormatException e) {
                // A pair that fails to parse is only logged, and its slot stays 0.
                e.printStackTrace();
            }
        }
        return buf;
    }

    public static byte [] getRealSendData(String sourceStringData){
        return stringToBytes(getHexString(sourceStringData));
    }
}
