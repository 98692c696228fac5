/*
 * Unrelated static helpers for UI countdowns, input and permission checks, and string and array
 * handling; they keep no shared state.
 */
package com.smart.glasses.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    /**
     * 开启计时器
     */
    public static void countdowntime(final TextView button, int time, String text) {
        // Ticks every 100 ms and shows whole seconds left by integer division, so 4,950 ms shows
        // "4" and the last second shows "0". onFinish then restores the text and makes the button
        // clickable again.
        CountDownTimer countDownTimer = new CountDownTimer(time * 1000, 100) {
            @Override
            public void onTick(long l) {
                button.setText(l / 1000 + "");
                button.setClickable(false);
            }

            @Override
            public void onFinish() {
                button.setClickable(true);
                button.setText(text);
            }
        };
        countDownTimer.start();
    }

    /**
     *  动态权限授权请求码
     */
    public static final int MY_PERMISSION_REQUEST_CODE = 10000;
    /**
     * 检查手机号的格式：1开头后边的数字的个数为10位  正确返回true 错误返回false
     *
     * @param tel 手机号
     * @return boolean
     */
    public static boolean CheckMobilePhoneNum(String tel) {
        // The regex needs a leading 1, then a second digit from 3 to 9, then nine more digits, so
        // an 11-digit number starting with 12 is rejected.
        if (tel.length() != 11) {
            return false;
        } else {
            Pattern p = Pattern.compile("^(1[3-9]\\d{9}$)");
            Matcher m = p.matcher(tel);
            return m.matches();
        }
    }

    //判断是否有全部权限
    public static boolean checkPermissionAllGranted(String[] permissions,Context context) {
        // Stops at the first permission that is not granted; an empty array returns true.
        for (String permission : permissions) {
            // 只要有一个权限没有被授予, 则直接返回 false
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /*删除字符串中的指定字符串的字符*/
    public static String deleteCharString0(String sourceString, char chElemData) {
        // Copies each character that differs from chElemData, so removing ',' from "a,b,c" gives
        // "abc", and a string made only of that character gives "".
        String returnString = "";
        for (int i = 0; i < sourceString.length(); i++) {

            if (sourceString.charAt(i) != chElemData) {
                returnString = returnString + sourceString.charAt(i);
            } else {
                continue;
            }
        }
        if (returnString == null) {
            returnString = "0";
        }
        return returnString;
    }

    /*字符串切割成字符数组*/
    public static String[] getStrList(String input, int size) {
        // count is the number of chunks, rounded up: "12345" with size 2 gives two full chunks
        // plus one, and isLess marks the short last chunk.
        int count = input.length() / size;
        boolean isLess = false;
        if (input.length() % size != 0) {
            count += 1;
            isLess = true;
        }
        return getStrList(input, size, count, isLess);
    }

    /**
     * Expects length and isLess exactly as the two-argument overload computes them.
     */
    public static String[] getStrList(String input, int size, int length, boolean isLess) {

        String[] list = new String[length];
        for (int index = 0; index < length; index++) {
//            字符串最后一个字符串索引地址
            if (index == length - 1) {
                if (isLess == false)
                    list[index] = TextUtils.substring(input, index * size, (index + 1) * size);
                else {
                    String last = TextUtils.substring(input, index * size, input.length());
                    // Left-pads the short last chunk with '0' up to size, so "5" becomes "05" and
                    // "12345" with size 2 returns ["12", "34", "05"].
                    list[index] = new String(new char[size - last.length()]).replace('\0', '0') + last;
                }
            } else {
                list[index] = TextUtils.substring(input, index * size, (index + 1) * size);
            }
        }
        return list;
    }

    /**
     * Returns a new array with a's elements followed by b's.
     */
    public static String[] concat(String[] a, String[] b) {
        String[] c = new String[a.length + b.length];
        System.arraycopy(a, 0, c, 0, a.length);
        System.arraycopy(b, 0, c, a.length, b.length);
        return c;
    }
}
