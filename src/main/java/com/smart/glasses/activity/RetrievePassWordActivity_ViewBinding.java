/*
 * Wires the password-recovery screen by looking up its phone, code, new-password and checkbox
 * views into the activity's fields. Clicks on both buttons go to the activity's single
 * onClick(View). unbind reverses this by nulling the fields and detaching the listeners, and it
 * can run only once per binding.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class RetrievePassWordActivity_ViewBinding implements Unbinder {
  private RetrievePassWordActivity target;

  private View btGetcodeView;

  private View btQuedingView;

  public RetrievePassWordActivity_ViewBinding(RetrievePassWordActivity target) {
    // This form searches the whole window, so it is only usable after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePassWordActivity_ViewBinding(final RetrievePassWordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type,
    // and the quoted text names the field in the error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    // The debouncing listener lets one tap through and ignores further taps until the main thread
    // re-enables clicks, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPasswoldNew = Utils.findRequiredViewAsType(source, R.id.et_passwold_new, "field 'etPasswoldNew'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_queding, "field 'btQueding' and method 'onClick'");
    target.btQueding = Utils.castView(view, R.id.bt_queding, "field 'btQueding'", Button.class);
    btQuedingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RetrievePassWordActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.btGetcode = null;
    target.etCode = null;
    target.etPasswoldNew = null;
    target.btQueding = null;
    target.cbDisplayPassword = null;

    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    btQuedingView.setOnClickListener(null);
    btQuedingView = null;
  }
}
