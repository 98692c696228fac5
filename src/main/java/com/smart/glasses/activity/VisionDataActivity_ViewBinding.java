/*
 * Connects the activity's annotated fields to views found under a source view and routes clicks on
 * the back icon and its container to the activity's onClick. The constructor does all lookups and
 * listener setup in one pass. unbind reverses it: the activity's view fields become null and both
 * clickable views lose their listeners, and it may run only once.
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

public class VisionDataActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as already released.
   */
  private VisionDataActivity target;

  /**
   * Kept so unbind can remove these two listeners without looking the views up again.
   */
  private View ivBackClickView;
  private View backRlClickView;

  /**
   * Searches from the window's decor view, so the activity's content must already be attached to
   * its window.
   */
  public VisionDataActivity_ViewBinding(VisionDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VisionDataActivity_ViewBinding(final VisionDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both views call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call; a view of the wrong
    // class throws instead of binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    target.newTime = Utils.findRequiredViewAsType(source, R.id.new_time, "field 'newTime'", TextView.class);
    target.newName = Utils.findRequiredViewAsType(source, R.id.new_name, "field 'newName'", TextView.class);
    target.newAge = Utils.findRequiredViewAsType(source, R.id.new_age, "field 'newAge'", TextView.class);
    target.shijuezhuangk = Utils.findRequiredViewAsType(source, R.id.shijuezhuangk, "field 'shijuezhuangk'", TextView.class);
    target.qishipeidai = Utils.findRequiredViewAsType(source, R.id.qishipeidai, "field 'qishipeidai'", TextView.class);
    target.peidaizongshichang = Utils.findRequiredViewAsType(source, R.id.peidaizongshichang, "field 'peidaizongshichang'", TextView.class);
    target.pingjunmeitianpeidai = Utils.findRequiredViewAsType(source, R.id.pingjunmeitianpeidai, "field 'pingjunmeitianpeidai'", TextView.class);
    target.shouciY = Utils.findRequiredViewAsType(source, R.id.shouci_y, "field 'shouciY'", TextView.class);
    target.shouciZ = Utils.findRequiredViewAsType(source, R.id.shouci_z, "field 'shouciZ'", TextView.class);
    target.zuijinY = Utils.findRequiredViewAsType(source, R.id.zuijin_y, "field 'zuijinY'", TextView.class);
    target.zuijinZ = Utils.findRequiredViewAsType(source, R.id.zuijin_z, "field 'zuijinZ'", TextView.class);
    target.shoucipeijingY = Utils.findRequiredViewAsType(source, R.id.shoucipeijing_y, "field 'shoucipeijingY'", TextView.class);
    target.shoucipeijingZ = Utils.findRequiredViewAsType(source, R.id.shoucipeijing_z, "field 'shoucipeijingZ'", TextView.class);
    target.zuijinpeijingY = Utils.findRequiredViewAsType(source, R.id.zuijinpeijing_y, "field 'zuijinpeijingY'", TextView.class);
    target.zuijinpeijingZ = Utils.findRequiredViewAsType(source, R.id.zuijinpeijing_z, "field 'zuijinpeijingZ'", TextView.class);
  }

  @Override
  public void unbind() {
    VisionDataActivity target = this.target;
    // A second call throws rather than repeating the work on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so any later unbind call sees null and throws.
    this.target = null;

    target.ivBack = null;
    target.backRl = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleView = null;
    target.newTime = null;
    target.newName = null;
    target.newAge = null;
    target.shijuezhuangk = null;
    target.qishipeidai = null;
    target.peidaizongshichang = null;
    target.pingjunmeitianpeidai = null;
    target.shouciY = null;
    target.shouciZ = null;
    target.zuijinY = null;
    target.zuijinZ = null;
    target.shoucipeijingY = null;
    target.shoucipeijingZ = null;
    target.zuijinpeijingY = null;
    target.zuijinpeijingZ = null;

    // Removing the listeners drops the views' references to the anonymous listeners and, through
    // them, to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    backRlClickView.setOnClickListener(null);
    backRlClickView = null;
  }
}
