/*
 * Hex helper shared by the command beans. For example, decimalism2Hex(10, 2) gives "0A" and (-1,
 * 2) gives "FF", while (300, 2) gives "12C" because longer output is never cut.
 */
package com.smart.glasses.bean;

public class BaseCmdBean {

    /**
     * 十进制转十六进制字符串，不足 length 位时前面补 0，负的字节按无符号处理
     */
    public static String decimalism2Hex(int value, int length) {
        String hex = Integer.toHexString(value < 0 ? value & 0xFF : value).toUpperCase();
        StringBuilder builder = new StringBuilder();
        for (int i = hex.length(); i < length; i++) {
            builder.append('0');
        }
        return builder.append(hex).toString();
    }
}
