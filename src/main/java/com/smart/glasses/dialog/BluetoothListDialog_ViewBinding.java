/*
 * Binds the device-list dialog: the list and the progress bar become dialog fields. The close and
 * refresh views are looked up only to attach click handling, and both go to the dialog's
 * onViewClicked(View). unbind clears the two fields and detaches both listeners, and it can run
 * only once.
 */
package com.smart.glasses.dialog;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class BluetoothListDialog_ViewBinding implements Unbinder {
  private BluetoothListDialog target;

  private View closeView;

  private View refreshView;

  public BluetoothListDialog_ViewBinding(BluetoothListDialog target) {
    // A Dialog has its own window, so its decor view is the search root, and the dialog's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BluetoothListDialog_ViewBinding(final BluetoothListDialog target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // These two views are stored only in this object, not on the dialog, so unbind can still
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluetoothListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    closeView.setOnClickListener(null);
    closeView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
