/*
 * Connects AccountNberFragment's fields to the views in its layout and attaches a debounced click
 * listener to each of the four clickable views. Each listener passes the clicked view on to the
 * fragment's onClick(View). unbind() nulls every bound field, removes the four listeners and can
 * run only once per binding.
 */
package com.smart.glasses.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class AccountNberFragment_ViewBinding implements Unbinder {
  private AccountNberFragment target;

  private View anRegisterView;

  private View anRtpasswordView;

  private View anLoginView;

  private View ivWeixinView;

  /**
   * source is the root of the fragment's layout; each required lookup throws if the id is missing
   * or the view has another type, naming the field in the message.
   */
  public AccountNberFragment_ViewBinding(final AccountNberFragment target, View source) {
    this.target = target;

    // One local holds each clickable view in turn while it is cast, stored for unbind() and given
    // its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.an_register, "field 'anRegister' and method 'onClick'");
    target.anRegister = Utils.castView(view, R.id.an_register, "field 'anRegister'", TextView.class);
    anRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onClick switch on its id to pick the action.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.an_rtpassword, "field 'anRtpassword' and method 'onClick'");
    target.anRtpassword = Utils.castView(view, R.id.an_rtpassword, "field 'anRtpassword'", TextView.class);
    anRtpasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.an_login, "field 'anLogin' and method 'onClick'");
    target.anLogin = Utils.castView(view, R.id.an_login, "field 'anLogin'", Button.class);
    anLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The text fields are bound without listeners; only the four views around them forward clicks.
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etPas = Utils.findRequiredViewAsType(source, R.id.et_pas, "field 'etPas'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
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
    AccountNberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated call fails at the check above.
    this.target = null;

    target.anRegister = null;
    target.anRtpassword = null;
    target.anLogin = null;
    target.etZh = null;
    target.etPas = null;
    target.ivWeixin = null;
    target.cbDisplayPassword = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold.
    anRegisterView.setOnClickListener(null);
    anRegisterView = null;
    anRtpasswordView.setOnClickListener(null);
    anRtpasswordView = null;
    anLoginView.setOnClickListener(null);
    anLoginView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
  }
}
