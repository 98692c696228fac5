/*
 * Binds the set-password screen by filling fourteen activity fields with views from source. Taps
 * on four of them (back icon, back area, get-code and submit) go to the activity's one
 * onClick(View), which must tell them apart by view id. Each clickable view is also kept in this
 * object, so unbind can detach its listener after clearing the activity's fields.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class SetPassWordActivity_ViewBinding implements Unbinder {
  private SetPassWordActivity target;

  private View ivBackView;

  private View backRlView;

  private View btGetcodeView;

  private View tijiaoView;

  public SetPassWordActivity_ViewBinding(SetPassWordActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SetPassWordActivity_ViewBinding(final SetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // When a view is both a field and a click source, it is found with findRequiredView and then
    // cast with castView; the raw View is what gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvPasswordQ = Utils.findRequiredViewAsType(source, R.id.tv_password_q, "field 'tvPasswordQ'", TextView.class);
    target.etXinmiam = Utils.findRequiredViewAsType(source, R.id.et_xinmiam, "field 'etXinmiam'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_getcode, "field 'btGetcode' and method 'onClick'");
    // btGetcode is typed as TextView here, so the layout element only has to be a TextView or a
    // subclass of it; a Button also passes this cast.
    target.btGetcode = Utils.castView(view, R.id.bt_getcode, "field 'btGetcode'", TextView.class);
    btGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", Button.class);
    tijiaoView = view;
    // All four listeners share the same debouncing guard, so a tap on one briefly blocks taps on
    // the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPassWordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvRight = null;
    target.backRl = null;
    target.tvTitle = null;
    target.titleView = null;
    target.tvPassword = null;
    target.etPhone = null;
    target.tvPasswordQ = null;
    target.etXinmiam = null;
    target.tvCode = null;
    target.etCode = null;
    target.btGetcode = null;
    target.tijiao = null;
    target.tvPhone = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // classes that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    btGetcodeView.setOnClickListener(null);
    btGetcodeView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;
  }
}
