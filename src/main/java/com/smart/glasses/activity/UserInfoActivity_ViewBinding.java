/*
 * Connects UserInfoActivity to its layout with ButterKnife. The constructor looks up each view by
 * id under a root view, casts it and stores it in the activity's fields. Rows that take part in
 * onClick also get a debounced listener that forwards the clicked view to target.onClick. A copy
 * of each clicked view is kept so unbind can remove its listener after the activity fields are
 * cleared. unbind nulls everything and may be called only once.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Private copies of the clickable views, kept because unbind clears the activity's own fields
   * before it detaches the listeners.
   */
  private View ivBackClickView;
  private View userinfoHeadClickView;
  private View sjdataClickView;
  private View setpasswordClickView;
  private View ottClickView;
  private View yonghugaozhiClickView;
  private View caozuozhinanClickView;
  private View zaixiankefuClickView;
  private View tuichuClickView;
  private View backRlClickView;

  /**
   * Uses the window's decor view as the search root, so this constructor only works once the
   * activity's content view has been set.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout. The
    // description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been re-enabled on the main thread. That shared gate also blocks rapid taps on two different
    // rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.userinfo_head, "field 'userinfoHead' and method 'onClick'");
    target.userinfoHead = Utils.castView(view, R.id.userinfo_head, "field 'userinfoHead'", CircleImageView.class);
    userinfoHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", TextView.class);
    target.userinfoId = Utils.findRequiredViewAsType(source, R.id.userinfo_id, "field 'userinfoId'", TextView.class);
    target.userinfoPhone = Utils.findRequiredViewAsType(source, R.id.userinfo_phone, "field 'userinfoPhone'", TextView.class);
    target.userinfoIp = Utils.findRequiredViewAsType(source, R.id.userinfo_ip, "field 'userinfoIp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_sjdata, "field 'userinfoSjdata' and method 'onClick'");
    target.userinfoSjdata = Utils.castView(view, R.id.userinfo_sjdata, "field 'userinfoSjdata'", RelativeLayout.class);
    sjdataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_setpassword, "field 'userinfoSetpassword' and method 'onClick'");
    target.userinfoSetpassword = Utils.castView(view, R.id.userinfo_setpassword, "field 'userinfoSetpassword'", RelativeLayout.class);
    setpasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvOtt is bound for display only and gets no listener, unlike the userinfo_OTT row that
    // follows.
    target.tvOtt = Utils.findRequiredViewAsType(source, R.id.tv_ott, "field 'tvOtt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_OTT, "field 'userinfoOTT' and method 'onClick'");
    target.userinfoOTT = Utils.castView(view, R.id.userinfo_OTT, "field 'userinfoOTT'", RelativeLayout.class);
    ottClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_yonghugaozhi, "field 'userinfoYonghugaozhi' and method 'onClick'");
    target.userinfoYonghugaozhi = Utils.castView(view, R.id.userinfo_yonghugaozhi, "field 'userinfoYonghugaozhi'", RelativeLayout.class);
    yonghugaozhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_caozuozhinan, "field 'userinfoCaozuozhinan' and method 'onClick'");
    target.userinfoCaozuozhinan = Utils.castView(view, R.id.userinfo_caozuozhinan, "field 'userinfoCaozuozhinan'", RelativeLayout.class);
    caozuozhinanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_zaixiankefu, "field 'userinfoZaixiankefu' and method 'onClick'");
    target.userinfoZaixiankefu = Utils.castView(view, R.id.userinfo_zaixiankefu, "field 'userinfoZaixiankefu'", RelativeLayout.class);
    zaixiankefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_tuichu, "field 'userinfoTuichu' and method 'onClick'");
    target.userinfoTuichu = Utils.castView(view, R.id.userinfo_tuichu, "field 'userinfoTuichu'", RelativeLayout.class);
    tuichuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlClickView = view;
    // back_rl forwards to the same onClick as iv_back, and the activity finishes on either.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the activity's views and listeners so that neither the binding nor the views keep the
   * activity reachable after it is destroyed.
   */
  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second call throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later access from the activity sees null instead of a detached
    // view.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleView = null;
    target.userinfoHead = null;
    target.userinfoName = null;
    target.userinfoId = null;
    target.userinfoPhone = null;
    target.userinfoIp = null;
    target.userinfoSjdata = null;
    target.userinfoSetpassword = null;
    target.tvOtt = null;
    target.userinfoOTT = null;
    target.userinfoYonghugaozhi = null;
    target.userinfoCaozuozhinan = null;
    target.userinfoZaixiankefu = null;
    target.userinfoTuichu = null;
    target.backRl = null;

    // Each listener is removed before its reference is dropped, so a late click cannot reach the
    // activity after unbinding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    userinfoHeadClickView.setOnClickListener(null);
    userinfoHeadClickView = null;
    sjdataClickView.setOnClickListener(null);
    sjdataClickView = null;
    setpasswordClickView.setOnClickListener(null);
    setpasswordClickView = null;
    ottClickView.setOnClickListener(null);
    ottClickView = null;
    yonghugaozhiClickView.setOnClickListener(null);
    yonghugaozhiClickView = null;
    caozuozhinanClickView.setOnClickListener(null);
    caozuozhinanClickView = null;
    zaixiankefuClickView.setOnClickListener(null);
    zaixiankefuClickView = null;
    tuichuClickView.setOnClickListener(null);
    tuichuClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
  }
}
