/*
 * Binds four dialog views into the dialog's fields and sends taps on tvSure to
 * onViewClicked(View). unbind clears all four, detaches the listener, and can be called only once.
 */
package com.smart.glasses.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class VerDialog_ViewBinding implements Unbinder {
  private VerDialog target;

  private View tvSureView;

  public VerDialog_ViewBinding(VerDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerDialog_ViewBinding(final VerDialog target, View source) {
    this.target = target;

    View view;
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.progressText = Utils.findRequiredViewAsType(source, R.id.progress_text, "field 'progressText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
    // tvSure is both a field and the click source, so it is found once and cast rather than looked
    // up twice.
    target.tvSure = Utils.castView(view, R.id.tvSure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYi = null;
    target.progressText = null;
    target.progressBar = null;
    target.tvSure = null;

    // Removing the listener drops the view's reference to the dialog, which the anonymous listener
    // holds.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
