/*
 * Shows short toasts with a custom layout at the centre, top or bottom of the screen. The public
 * methods fix the position and offset, then share one cached Toast whose view is inflated anew on
 * each call.
 */
package com.smart.glasses.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.glasses.R;
import com.smart.glasses.application.MyApplication;

public class ToastUtils {


    private static Toast mToast;
    private static boolean isShow = true;

    /**
     * 在窗口中间显示的Toast
     */
    public static void showCenter(String msgStr) {
        show(msgStr, Gravity.CENTER, 0, 0);
    }

    /**
     * 在窗口下面显示的Toast
     */
    public static void showBottom(String msgStr) {
        // Offsets are in pixels, so 120 keeps the toast clear of the screen edge named by the
        // gravity.
        show(msgStr, Gravity.BOTTOM, 0, 120);
    }

    /**
     * 在窗口上面显示的Toast
     */
    public static void showTop(String msgStr) {
        show(msgStr, Gravity.TOP, 0, 120);
    }

    /**
     * 显示Toast
     *
     * @param gravity 显示的位置（中间、上、下、左、右）
     * @param xOffset x偏移
     * @param yOffset y偏移
     */
    private static void show(String msgStr, int gravity, int xOffset, int yOffset) {

        // An empty message returns before the cached toast is created or changed.
        if (msgStr.isEmpty()) {
            return;
        }
        // Built once with the application context and reused by every later call, so all messages
        // share one Toast object.
        if (mToast == null) {
            mToast = new Toast(MyApplication.getInstance());
        }
        View inflate = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.toast, null);
        TextView textView = inflate.findViewById(R.id.tv_toast);
        mToast.setGravity(gravity, xOffset, yOffset);
        mToast.setDuration(Toast.LENGTH_SHORT);
        textView.setText(msgStr);
        mToast.setView(inflate);
        mToast.show();
    }
}
