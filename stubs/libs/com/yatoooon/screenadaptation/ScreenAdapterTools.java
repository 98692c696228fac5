// A small stand-in for ScreenAdapterTools (com.yatoooon.screenadaptation): scales a view tree's fixed sizes to the screen width.
package com.yatoooon.screenadaptation;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScreenAdapterTools {
    /** The screen width, in dp, that the layouts are designed for. */
    private static final float DESIGN_WIDTH_DP = 360f;
    private static ScreenAdapterTools instance;

    public static ScreenAdapterTools getInstance() {
        if (instance == null) {
            instance = new ScreenAdapterTools();
        }
        return instance;
    }

    /** Scales the fixed widths, heights and text sizes of the view and its children by screen width / design width. */
    public void loadView(View view) {
        float scale = Resources.getSystem().getConfiguration().screenWidthDp / DESIGN_WIDTH_DP;
        if (scale > 0 && scale != 1f) {
            scale(view, scale);
        }
    }

    private void scale(View view, float scale) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) params.width = Math.round(params.width * scale);
            if (params.height > 0) params.height = Math.round(params.height * scale);
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }
}
