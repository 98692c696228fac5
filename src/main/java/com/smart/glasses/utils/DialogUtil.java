/*
 * Places a dialog on screen by setting its window's gravity; DialogGravity only marks such int
 * arguments and is dropped after compilation.
 */
package com.smart.glasses.utils;

import android.app.Dialog;
import android.view.Window;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DialogUtil {
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogGravity {
    }

    public static void setGravity(Dialog dialog, @DialogUtil.DialogGravity int gravity) {
        Window window = dialog.getWindow();
        window.setGravity(gravity);
    }

}
