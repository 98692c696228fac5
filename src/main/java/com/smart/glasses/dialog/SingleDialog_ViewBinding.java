/*
 * Binds a SingleDialog's title, text input and button from the dialog's view tree into its fields,
 * and routes button clicks to its no-argument onClick(); unbind() undoes both and may run only
 * once.
 */
package com.smart.glasses.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class SingleDialog_ViewBinding implements Unbinder {
  private SingleDialog target;

  private View singBtView;

  /**
   * Looks views up under the window's decor view, so the dialog's content must already be set when
   * this runs.
   */
  public SingleDialog_ViewBinding(SingleDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleDialog_ViewBinding(final SingleDialog target, View source) {
    this.target = target;

    target.singTitle = Utils.findRequiredViewAsType(source, R.id.sing_title, "field 'singTitle'", TextView.class);
    target.singEt = Utils.findRequiredViewAsType(source, R.id.sing_et, "field 'singEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.sing_bt, "field 'singBt' and method 'onClick'");
    target.singBt = Utils.castView(view, R.id.sing_bt, "field 'singBt'", Button.class);
    singBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleDialog target = this.target;
    // Clearing target first makes a second unbind() throw here rather than null the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singTitle = null;
    target.singEt = null;
    target.singBt = null;

    // Detaching the listener drops the anonymous listener's reference to the dialog, which the
    // button would otherwise keep.
    singBtView.setOnClickListener(null);
    singBtView = null;
  }
}
