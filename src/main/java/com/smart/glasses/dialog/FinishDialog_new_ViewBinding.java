/*
 * Binds three dialog views into the dialog's fields and sends taps on two of them to the dialog's
 * onClick(View), which receives the tapped view so it can tell them apart. unbind nulls the three
 * fields, removes both listeners, and throws if run again.
 */
package com.smart.glasses.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class FinishDialog_new_ViewBinding implements Unbinder {
  private FinishDialog_new target;

  private View btView;

  private View btQuxiaoView;

  public FinishDialog_new_ViewBinding(FinishDialog_new target) {
    // Searches the dialog window's decor view, so it must run after the dialog's content is set.
    this(target, target.getWindow().getDecorView());
  }

  public FinishDialog_new_ViewBinding(final FinishDialog_new target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    btView = view;
    // Debounced, so a quick second tap made before the main thread re-enables clicks does not
    // reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_quxiao, "field 'btQuxiao' and method 'onClick'");
    target.btQuxiao = Utils.castView(view, R.id.bt_quxiao, "field 'btQuxiao'", Button.class);
    btQuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FinishDialog_new target = this.target;
    // Throwing here stops a second unbind from touching the already-cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.bt = null;
    target.btQuxiao = null;

    btView.setOnClickListener(null);
    btView = null;
    btQuxiaoView.setOnClickListener(null);
    btQuxiaoView = null;
  }
}
