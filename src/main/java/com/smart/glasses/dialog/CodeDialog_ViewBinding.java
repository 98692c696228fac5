/*
 * Binds CodeDialog's four views for ButterKnife and connects the button to onClick; unbind clears
 * the fields and detaches the button's listener. Only the button is kept here, because it is the
 * one view that gets a listener.
 */
package com.smart.glasses.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class CodeDialog_ViewBinding implements Unbinder {
  private CodeDialog target;

  private View singBtView;

  public CodeDialog_ViewBinding(CodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodeDialog_ViewBinding(final CodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both looks up and casts the view. It fails with a message naming the
    // field if the id is absent or the view has a different type.
    target.singTitle = Utils.findRequiredViewAsType(source, R.id.sing_title, "field 'singTitle'", TextView.class);
    target.codeIv = Utils.findRequiredViewAsType(source, R.id.code_iv, "field 'codeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sing_bt, "field 'singBt' and method 'onClick'");
    target.singBt = Utils.castView(view, R.id.sing_bt, "field 'singBt'", Button.class);
    singBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view because CodeDialog.onClick takes no argument.
        target.onClick();
      }
    });
    target.mac = Utils.findRequiredViewAsType(source, R.id.mac, "field 'mac'", TextView.class);
  }

  @Override
  public void unbind() {
    CodeDialog target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.singTitle = null;
    target.codeIv = null;
    target.singBt = null;
    target.mac = null;

    singBtView.setOnClickListener(null);
    singBtView = null;
  }
}
