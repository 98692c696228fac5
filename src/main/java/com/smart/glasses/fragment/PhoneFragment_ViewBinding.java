/*
 * Connects PhoneFragment's two text fields and five clickable views to its fields. Each clickable
 * view gets a debounced listener that hands the clicked view to onClick(View). The clickable views
 * are also kept here so unbind() can detach their listeners after nulling the fragment's fields; a
 * second unbind() throws.
 */
package com.smart.glasses.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class PhoneFragment_ViewBinding implements Unbinder {
  private PhoneFragment target;

  private View btGetcodeView;

  private View tvZhuceView;

  private View tvWangjimimaView;

  private View btDengluView;

  private View ivWeixinView;

  /**
   * Lookups run against the fragment's layout root and fail with an exception naming the field if
   * an id is absent or of an unexpected type, so the layout must hold all seven ids.
   */
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    // Clicks go through ButterKnife's debouncing listener, which drops further clicks until the
    // current one has been handled; the clicked view is passed so onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'onClick'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wangjimima, "field 'tvWangjimima' and method 'onClick'");
    target.tvWangjimima = Utils.castView(view, R.id.tv_wangjimima, "field 'tvWangjimima'", TextView.class);
    tvWangjimimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_denglu, "field 'btDenglu' and method 'onClick'");
    target.btDenglu = Utils.castView(view, R.id.bt_denglu, "field 'btDenglu'", Button.class);
    btDengluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_weixin, "field 'ivWeixin' and method 'onClick'");
    target.ivWeixin = Utils.castView(view, R.id.iv_weixin, "field 'ivWeixin'", ImageView.class);
    ivWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etCode, like etPhone, gets no listener; its text is read only when login() runs.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
  }

  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated call into the exception above.
    this.target = null;

    // The fragment's fields are cleared so it holds no views after unbinding.
    target.etPhone = null;
    target.btGetcode = null;
    target.tvZhuce = null;
    target.tvWangjimima = null;
    target.btDenglu = null;
    target.ivWeixin = null;
    target.etCode = null;

    // Each listener is removed before its stored view is dropped, ending the anonymous listeners'
    // hold on the fragment.
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvWangjimimaView.setOnClickListener(null);
    tvWangjimimaView = null;
    btDengluView.setOnClickListener(null);
    btDengluView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
  }
}
