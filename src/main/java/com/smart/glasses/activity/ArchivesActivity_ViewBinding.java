/*
 * Binds the views of an ArchivesActivity layout to the activity's fields and sends clicks on 21 of
 * them to the activity's single onClick method, then undoes all of it in unbind. The constructor
 * walks the layout in a fixed order. It looks up each required view by resource id, casts it to
 * the widget type the activity field declares, and writes it into that field. For clickable views
 * it also keeps the view in a private field of this class and attaches a DebouncingOnClickListener
 * that forwards to target.onClick. Those private fields exist only so unbind can detach the
 * listeners later. unbind may run once per binding, after construction has finished.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object should keep it and call unbind
 * when the activity's views are torn down; otherwise the activity fields and listeners stay
 * attached.
 */
public class ArchivesActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected and rejected.
   */
  private ArchivesActivity target;

  /**
   * Holds the clickable view itself, apart from the activity's typed field, so unbind can still
   * remove the listener after the activity field has been cleared; the other *View fields below
   * follow the same rule.
   */
  private View ivBackView;

  private View backRlView;

  private View btRlAddressView;

  private View btRlNameView;

  private View btLlChushengnianyueView;

  private View btRlSuozaixuexiaoView;

  private View btRlAgeView;

  private View biaoshiBt1View;

  private View biaoshiBt2View;

  private View biaoshiBt3View;

  private View biaoshiBt4View;

  private View biaoshiBt5View;

  private View biaoshiBt6View;

  private View biaoshiBt7View;

  private View biaoshiBt8View;

  private View biaoshiBt9View;

  private View biaoshiBt10View;

  private View biaoshiBt11View;

  private View btShangchuangyanguandanView;

  private View btTijiaoView;

  private View shiliwufenbiaoView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window content; this only works once the activity's content view has been set, otherwise the
   * required lookups find nothing.
   */
  public ArchivesActivity_ViewBinding(ArchivesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view; every id below must exist under source, because a required lookup
   * that finds nothing throws and the constructor stops partway, leaving the fields bound so far
   * already set.
   */
  public ArchivesActivity_ViewBinding(final ArchivesActivity target, View source) {
    this.target = target;

    // Reused temporary for each clickable view, holding the untyped View so it can be stored for
    // unbind and given a listener after the typed cast.
    View view;
    // Clickable views take two steps: findRequiredView fetches the view, and castView checks it
    // against the field's declared type. The description string names the field and method, so a
    // missing id or wrong type produces an error message saying which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener rather than a plain one, so a burst of rapid taps does not call
    // onClick several times in a row; every clickable view below uses the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All 21 clickable views call this one method with the tapped view, so the activity has to
        // tell them apart by the view's id; adding a new clickable view means handling its id
        // there too.
        target.onClick(p0);
      }
    });
    // The back row gets its own listener as well as the back icon, so a tap on either one reaches
    // onClick with a different view.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onClick'");
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that only show data and take no clicks use findRequiredViewAsType, which does the
    // lookup and the type check in one call and keeps no private reference here, because there is
    // no listener to remove.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.titleView, "field 'titleView'", RelativeLayout.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // Spinner fields are bound as plain widgets; no selection listener is set here, so any item
    // handling must be wired up by the activity itself.
    target.spBaba = Utils.findRequiredViewAsType(source, R.id.sp_baba, "field 'spBaba'", Spinner.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.spMama = Utils.findRequiredViewAsType(source, R.id.sp_mama, "field 'spMama'", Spinner.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // Each clickable row is bound as its container layout type, RelativeLayout or LinearLayout, so
    // the activity field must be declared with that same type or castView throws.
    view = Utils.findRequiredView(source, R.id.bt_rl_address, "field 'btRlAddress' and method 'onClick'");
    target.btRlAddress = Utils.castView(view, R.id.bt_rl_address, "field 'btRlAddress'", RelativeLayout.class);
    btRlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Binding order follows the layout's sections, not the order of the private fields above; the
    // two orders are independent and neither affects behavior.
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.spDataly = Utils.findRequiredViewAsType(source, R.id.sp_dataly, "field 'spDataly'", Spinner.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rl_suozaixuexiao, "field 'btRlSuozaixuexiao' and method 'onClick'");
    target.btRlSuozaixuexiao = Utils.castView(view, R.id.bt_rl_suozaixuexiao, "field 'btRlSuozaixuexiao'", RelativeLayout.class);
    btRlSuozaixuexiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvSex is bound here but tvSever and spXingbie are bound after the name row, so reordering
    // these lines changes nothing as long as every id stays present.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rl_name, "field 'btRlName' and method 'onClick'");
    target.btRlName = Utils.castView(view, R.id.bt_rl_name, "field 'btRlName'", RelativeLayout.class);
    btRlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSever = Utils.findRequiredViewAsType(source, R.id.tv_sever, "field 'tvSever'", TextView.class);
    target.spXingbie = Utils.findRequiredViewAsType(source, R.id.sp_xingbie, "field 'spXingbie'", Spinner.class);
    target.nian = Utils.findRequiredViewAsType(source, R.id.nian, "field 'nian'", TextView.class);
    target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", TextView.class);
    target.ri = Utils.findRequiredViewAsType(source, R.id.ri, "field 'ri'", TextView.class);
    // This row is bound as a LinearLayout, unlike the RelativeLayout rows around it; the cast type
    // must match the actual element in the layout.
    view = Utils.findRequiredView(source, R.id.bt_ll_chushengnianyue, "field 'btLlChushengnianyue' and method 'onClick'");
    target.btLlChushengnianyue = Utils.castView(view, R.id.bt_ll_chushengnianyue, "field 'btLlChushengnianyue'", LinearLayout.class);
    btLlChushengnianyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNine = Utils.findRequiredViewAsType(source, R.id.tv_nine, "field 'tvNine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_rl_age, "field 'btRlAge' and method 'onClick'");
    target.btRlAge = Utils.castView(view, R.id.bt_rl_age, "field 'btRlAge'", RelativeLayout.class);
    btRlAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTen = Utils.findRequiredViewAsType(source, R.id.tv_ten, "field 'tvTen'", TextView.class);
    // Each numbered biaoshi group binds a main text view, a Y text view, usually a Z text view,
    // and a clickable LinearLayout. Groups 7, 10 and 11 below bind no Z view, so this binding
    // leaves no Z field set for them.
    target.biaoshiTv1 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv1, "field 'biaoshiTv1'", TextView.class);
    target.biaoshiTv1Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv1_y, "field 'biaoshiTv1Y'", TextView.class);
    target.biaoshiTv1Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv1_z, "field 'biaoshiTv1Z'", TextView.class);
    // The group's clickable container gets its own tracked view field so its listener can be
    // removed in unbind, while its text views are tracked only through the activity fields.
    view = Utils.findRequiredView(source, R.id.biaoshi_bt1, "field 'biaoshiBt1' and method 'onClick'");
    target.biaoshiBt1 = Utils.castView(view, R.id.biaoshi_bt1, "field 'biaoshiBt1'", LinearLayout.class);
    biaoshiBt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv2 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv2, "field 'biaoshiTv2'", TextView.class);
    target.biaoshiTv2Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv2_y, "field 'biaoshiTv2Y'", TextView.class);
    target.biaoshiTv2Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv2_z, "field 'biaoshiTv2Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt2, "field 'biaoshiBt2' and method 'onClick'");
    target.biaoshiBt2 = Utils.castView(view, R.id.biaoshi_bt2, "field 'biaoshiBt2'", LinearLayout.class);
    biaoshiBt2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv3 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv3, "field 'biaoshiTv3'", TextView.class);
    target.biaoshiTv3Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv3_y, "field 'biaoshiTv3Y'", TextView.class);
    target.biaoshiTv3Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv3_z, "field 'biaoshiTv3Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt3, "field 'biaoshiBt3' and method 'onClick'");
    target.biaoshiBt3 = Utils.castView(view, R.id.biaoshi_bt3, "field 'biaoshiBt3'", LinearLayout.class);
    biaoshiBt3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv4 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv4, "field 'biaoshiTv4'", TextView.class);
    target.biaoshiTv4Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv4_y, "field 'biaoshiTv4Y'", TextView.class);
    target.biaoshiTv4Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv4_z, "field 'biaoshiTv4Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt4, "field 'biaoshiBt4' and method 'onClick'");
    target.biaoshiBt4 = Utils.castView(view, R.id.biaoshi_bt4, "field 'biaoshiBt4'", LinearLayout.class);
    biaoshiBt4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv5 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv5, "field 'biaoshiTv5'", TextView.class);
    target.biaoshiTv5Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv5_y, "field 'biaoshiTv5Y'", TextView.class);
    target.biaoshiTv5Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv5_z, "field 'biaoshiTv5Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt5, "field 'biaoshiBt5' and method 'onClick'");
    target.biaoshiBt5 = Utils.castView(view, R.id.biaoshi_bt5, "field 'biaoshiBt5'", LinearLayout.class);
    biaoshiBt5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv6 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv6, "field 'biaoshiTv6'", TextView.class);
    target.biaoshiTv6Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv6_y, "field 'biaoshiTv6Y'", TextView.class);
    target.biaoshiTv6Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv6_z, "field 'biaoshiTv6Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt6, "field 'biaoshiBt6' and method 'onClick'");
    target.biaoshiBt6 = Utils.castView(view, R.id.biaoshi_bt6, "field 'biaoshiBt6'", LinearLayout.class);
    biaoshiBt6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group 7 binds only the main and Y text views before its clickable row; there is no Z lookup
    // here.
    target.biaoshiTv7 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv7, "field 'biaoshiTv7'", TextView.class);
    target.biaoshiTv7Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv7_y, "field 'biaoshiTv7Y'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt7, "field 'biaoshiBt7' and method 'onClick'");
    target.biaoshiBt7 = Utils.castView(view, R.id.biaoshi_bt7, "field 'biaoshiBt7'", LinearLayout.class);
    biaoshiBt7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv8 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv8, "field 'biaoshiTv8'", TextView.class);
    target.biaoshiTv8Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv8_y, "field 'biaoshiTv8Y'", TextView.class);
    target.biaoshiTv8Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv8_z, "field 'biaoshiTv8Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt8, "field 'biaoshiBt8' and method 'onClick'");
    target.biaoshiBt8 = Utils.castView(view, R.id.biaoshi_bt8, "field 'biaoshiBt8'", LinearLayout.class);
    biaoshiBt8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.biaoshiTv9 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv9, "field 'biaoshiTv9'", TextView.class);
    target.biaoshiTv9Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv9_y, "field 'biaoshiTv9Y'", TextView.class);
    target.biaoshiTv9Z = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv9_z, "field 'biaoshiTv9Z'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt9, "field 'biaoshiBt9' and method 'onClick'");
    target.biaoshiBt9 = Utils.castView(view, R.id.biaoshi_bt9, "field 'biaoshiBt9'", LinearLayout.class);
    biaoshiBt9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group 10, like group 7, binds no Z text view.
    target.biaoshiTv10 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv10, "field 'biaoshiTv10'", TextView.class);
    target.biaoshiTv10Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv10_y, "field 'biaoshiTv10Y'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt10, "field 'biaoshiBt10' and method 'onClick'");
    target.biaoshiBt10 = Utils.castView(view, R.id.biaoshi_bt10, "field 'biaoshiBt10'", LinearLayout.class);
    biaoshiBt10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Group 11, the last group, also binds no Z text view.
    target.biaoshiTv11 = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv11, "field 'biaoshiTv11'", TextView.class);
    target.biaoshiTv11Y = Utils.findRequiredViewAsType(source, R.id.biaoshi_tv11_y, "field 'biaoshiTv11Y'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biaoshi_bt11, "field 'biaoshiBt11' and method 'onClick'");
    target.biaoshiBt11 = Utils.castView(view, R.id.biaoshi_bt11, "field 'biaoshiBt11'", LinearLayout.class);
    biaoshiBt11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv is display-only; it gets no listener and so no tracked field here.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_shangchuangyanguandan, "field 'btShangchuangyanguandan' and method 'onClick'");
    target.btShangchuangyanguandan = Utils.castView(view, R.id.bt_shangchuangyanguandan, "field 'btShangchuangyanguandan'", LinearLayout.class);
    btShangchuangyanguandanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btTijiao is the only view in this binding cast to Button; the other clickable views are
    // layouts or, for shiliwufenbiao, a TextView.
    view = Utils.findRequiredView(source, R.id.bt_tijiao, "field 'btTijiao' and method 'onClick'");
    target.btTijiao = Utils.castView(view, R.id.bt_tijiao, "field 'btTijiao'", Button.class);
    btTijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSg = Utils.findRequiredViewAsType(source, R.id.tv_sg, "field 'tvSg'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    // spShifouzhengc is bound late, after the submit button, and has no listener, like the other
    // spinners.
    target.spShifouzhengc = Utils.findRequiredViewAsType(source, R.id.sp_shifouzhengc, "field 'spShifouzhengc'", Spinner.class);
    // A TextView made clickable through the same shared onClick path; the cast type here is
    // TextView, so the layout element must be one.
    view = Utils.findRequiredView(source, R.id.shiliwufenbiao, "field 'shiliwufenbiao' and method 'onClick'");
    target.shiliwufenbiao = Utils.castView(view, R.id.shiliwufenbiao, "field 'shiliwufenbiao'", TextView.class);
    shiliwufenbiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reverses the constructor. It clears every activity field, then removes and drops every
   * listener, so the activity no longer points at its old views and the views no longer hold
   * listeners that capture the activity.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled right after, and the local is still needed
    // to clear the activity's fields.
    ArchivesActivity target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched, so the cleanup never runs half a time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that even if a later step throws, a repeated call is still rejected by the
    // check above.
    this.target = null;

    // Every field the constructor assigned is set to null, including Y and Z text views and
    // spinners; any activity code that reads these after unbind will see null.
    target.ivBack = null;
    target.backRl = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleView = null;
    target.tvOne = null;
    target.spBaba = null;
    target.tvTwo = null;
    target.spMama = null;
    target.tvThree = null;
    target.tvAddress = null;
    target.btRlAddress = null;
    target.tvFour = null;
    target.spDataly = null;
    target.tvFive = null;
    target.btRlSuozaixuexiao = null;
    target.tvSex = null;
    target.btRlName = null;
    target.tvSever = null;
    target.spXingbie = null;
    target.nian = null;
    target.yue = null;
    target.ri = null;
    target.btLlChushengnianyue = null;
    target.tvNine = null;
    target.btRlAge = null;
    target.tvTen = null;
    target.biaoshiTv1 = null;
    target.biaoshiTv1Y = null;
    target.biaoshiTv1Z = null;
    target.biaoshiBt1 = null;
    target.biaoshiTv2 = null;
    target.biaoshiTv2Y = null;
    target.biaoshiTv2Z = null;
    target.biaoshiBt2 = null;
    target.biaoshiTv3 = null;
    target.biaoshiTv3Y = null;
    target.biaoshiTv3Z = null;
    target.biaoshiBt3 = null;
    target.biaoshiTv4 = null;
    target.biaoshiTv4Y = null;
    target.biaoshiTv4Z = null;
    target.biaoshiBt4 = null;
    target.biaoshiTv5 = null;
    target.biaoshiTv5Y = null;
    target.biaoshiTv5Z = null;
    target.biaoshiBt5 = null;
    target.biaoshiTv6 = null;
    target.biaoshiTv6Y = null;
    target.biaoshiTv6Z = null;
    target.biaoshiBt6 = null;
    target.biaoshiTv7 = null;
    target.biaoshiTv7Y = null;
    target.biaoshiBt7 = null;
    target.biaoshiTv8 = null;
    target.biaoshiTv8Y = null;
    target.biaoshiTv8Z = null;
    target.biaoshiBt8 = null;
    target.biaoshiTv9 = null;
    target.biaoshiTv9Y = null;
    target.biaoshiTv9Z = null;
    target.biaoshiBt9 = null;
    target.biaoshiTv10 = null;
    target.biaoshiTv10Y = null;
    target.biaoshiBt10 = null;
    target.biaoshiTv11 = null;
    target.biaoshiTv11Y = null;
    target.biaoshiBt11 = null;
    target.iv = null;
    target.btShangchuangyanguandan = null;
    target.btTijiao = null;
    target.tvSg = null;
    target.tvName = null;
    target.tvAge = null;
    target.spShifouzhengc = null;
    target.shiliwufenbiao = null;

    // Each anonymous listener captured the final target parameter, so setting it to null breaks
    // the view-to-activity reference; the tracked field is then dropped. These views are all
    // non-null here, because a missing id would have thrown in the constructor before this object
    // could exist.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    backRlView.setOnClickListener(null);
    backRlView = null;
    btRlAddressView.setOnClickListener(null);
    btRlAddressView = null;
    btRlSuozaixuexiaoView.setOnClickListener(null);
    btRlSuozaixuexiaoView = null;
    btRlNameView.setOnClickListener(null);
    btRlNameView = null;
    btLlChushengnianyueView.setOnClickListener(null);
    btLlChushengnianyueView = null;
    btRlAgeView.setOnClickListener(null);
    btRlAgeView = null;
    // The eleven biaoshi containers are cleared in the same order they were bound; the order has
    // no effect, since each pair touches only its own view.
    biaoshiBt1View.setOnClickListener(null);
    biaoshiBt1View = null;
    biaoshiBt2View.setOnClickListener(null);
    biaoshiBt2View = null;
    biaoshiBt3View.setOnClickListener(null);
    biaoshiBt3View = null;
    biaoshiBt4View.setOnClickListener(null);
    biaoshiBt4View = null;
    biaoshiBt5View.setOnClickListener(null);
    biaoshiBt5View = null;
    biaoshiBt6View.setOnClickListener(null);
    biaoshiBt6View = null;
    biaoshiBt7View.setOnClickListener(null);
    biaoshiBt7View = null;
    biaoshiBt8View.setOnClickListener(null);
    biaoshiBt8View = null;
    biaoshiBt9View.setOnClickListener(null);
    biaoshiBt9View = null;
    biaoshiBt10View.setOnClickListener(null);
    biaoshiBt10View = null;
    biaoshiBt11View.setOnClickListener(null);
    biaoshiBt11View = null;
    btShangchuangyanguandanView.setOnClickListener(null);
    btShangchuangyanguandanView = null;
    // The submit button's listener is removed like the others, so a tap that arrives after unbind
    // does nothing instead of reaching the activity.
    btTijiaoView.setOnClickListener(null);
    btTijiaoView = null;
    // The last listener-bearing view; after this every private view field and the target field are
    // null, so the binding object holds no references at all.
    shiliwufenbiaoView.setOnClickListener(null);
    shiliwufenbiaoView = null;
  }
}
