/*
 * Binds EvenNumbers' title, two labels, two edit fields and button for ButterKnife, forwarding
 * button clicks to onClick. unbind clears all six fields and the button's listener. Only the
 * button view is kept, because it is the only one with a listener to remove.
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

public class EvenNumbers_ViewBinding implements Unbinder {
  private EvenNumbers target;

  private View singBtView;

  public EvenNumbers_ViewBinding(EvenNumbers target) {
    this(target, target.getWindow().getDecorView());
  }

  public EvenNumbers_ViewBinding(final EvenNumbers target, View source) {
    this.target = target;

    View view;
    target.singTitle = Utils.findRequiredViewAsType(source, R.id.sing_title, "field 'singTitle'", TextView.class);
    target.singY = Utils.findRequiredViewAsType(source, R.id.sing_y, "field 'singY'", TextView.class);
    // The edit fields are cast to EditText. If a layout used a plain TextView for these ids,
    // binding would fail here with the field named in the message.
    target.singEt = Utils.findRequiredViewAsType(source, R.id.sing_et, "field 'singEt'", EditText.class);
    target.singZ = Utils.findRequiredViewAsType(source, R.id.sing_z, "field 'singZ'", TextView.class);
    target.singEtEr = Utils.findRequiredViewAsType(source, R.id.sing_et_er, "field 'singEtEr'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sing_bt, "field 'singBt' and method 'onClick'");
    target.singBt = Utils.castView(view, R.id.sing_bt, "field 'singBt'", Button.class);
    singBtView = view;
    // The debounced listener stops a quick double tap from delivering the entered values twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvenNumbers target = this.target;
    // target is nulled on the first unbind, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singTitle = null;
    target.singY = null;
    target.singEt = null;
    target.singZ = null;
    target.singEtEr = null;
    target.singBt = null;

    // Detaching the listener releases the anonymous listener's reference to the dialog.
    singBtView.setOnClickListener(null);
    singBtView = null;
  }
}
