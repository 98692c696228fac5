/*
 * Connects RegisterActivity's annotated fields and click handler to its views;
 * ButterKnife.bind(this) finds this class by its name and calls the one-argument constructor. Each
 * required view is looked up in the source view and cast to its field type, and the four clickable
 * ones also get a listener that forwards to target.onClick. The constructor fills the target and
 * unbind undoes that, so they must run in that order, once each.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

/**
 * Keeps the target and the four clickable views so that unbind can later detach their listeners.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btGetcodeView;

  private View tvYonghuxieyiView;

  private View tvYinsizhengceView;

  private View btZhuceView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The window's decor view is the search root, so any id anywhere in the activity's window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the
    // description string names the field in that error.
    target.etZh = Utils.findRequiredViewAsType(source, R.id.et_zh, "field 'etZh'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    View view;
    // A view that carries both a field and a click handler is first found as a plain View, then
    // cast, then kept in a field for unbind.
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", Button.class);
    btGetcodeView = view;
    // DebouncingOnClickListener filters out a click that comes too soon after the previous one
    // before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.ck = Utils.findRequiredViewAsType(source, R.id.ck, "field 'ck'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_yonghuxieyi, "field 'tvYonghuxieyi' and method 'onClick'");
    target.tvYonghuxieyi = Utils.castView(view, R.id.tv_yonghuxieyi, "field 'tvYonghuxieyi'", TextView.class);
    tvYonghuxieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsizhengce, "field 'tvYinsizhengce' and method 'onClick'");
    target.tvYinsizhengce = Utils.castView(view, R.id.tv_yinsizhengce, "field 'tvYinsizhengce'", TextView.class);
    tvYinsizhengceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_zhuce, "field 'btZhuce' and method 'onClick'");
    target.btZhuce = Utils.castView(view, R.id.bt_zhuce, "field 'btZhuce'", Button.class);
    btZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'cbDisplayPassword'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.etZh = null;
    target.etPhone = null;
    target.btGetcode = null;
    target.etCode = null;
    target.etPass = null;
    target.ck = null;
    target.tvYonghuxieyi = null;
    target.tvYinsizhengce = null;
    target.btZhuce = null;
    target.cbDisplayPassword = null;

    // Only these four views got listeners, so only they need them removed; dropping the references
    // lets the views be released.
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    tvYonghuxieyiView.setOnClickListener(null);
    tvYonghuxieyiView = null;
    tvYinsizhengceView.setOnClickListener(null);
    tvYinsizhengceView = null;
    btZhuceView.setOnClickListener(null);
    btZhuceView = null;
  }
}
