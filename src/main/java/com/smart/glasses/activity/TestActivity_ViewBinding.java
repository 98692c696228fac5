/*
 * Connects TestActivity's fields and click handler to its layout in the form
 * ButterKnife.bind(activity) looks up. Each bound view is found by id under a root view and cast
 * into its matching field. The six clickable views each get a DebouncingOnClickListener that
 * forwards to target.onClick. unbind reverses this exactly once, clearing fields and listeners so
 * the views can be released.
 */
package com.smart.glasses.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.smart.glasses.R;

public class TestActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null marks the binding as already released.
     */
    private TestActivity target;

    /**
     * The clickable views are kept here so unbind can detach their listeners after the target's
     * fields are nulled.
     */
    private View startClick;
    private View finishClick;
    private View fuweiClick;
    private View huanjingClick;
    private View shijuClick;
    private View dianliangClick;

    public TestActivity_ViewBinding(TestActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // window are found.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // The required-view helpers throw with the quoted field description if the id is absent or
        // the view has another type, so the layout and the fields must change together.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
        target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
        startClick = view;
        // DebouncingOnClickListener drops a click that follows another too closely. Every
        // registration forwards to the same onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'onClick'");
        target.finish = Utils.castView(view, R.id.finish, "field 'finish'", Button.class);
        finishClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without click handling are only assigned.
        target.chongdianjiance = Utils.findRequiredViewAsType(source, R.id.chongdianjiance, "field 'chongdianjiance'", TextView.class);
        target.peidaiganyingzhi = Utils.findRequiredViewAsType(source, R.id.peidaiganyingzhi, "field 'peidaiganyingzhi'", TextView.class);
        target.shijuceliangzhi = Utils.findRequiredViewAsType(source, R.id.shijuceliangzhi, "field 'shijuceliangzhi'", TextView.class);
        target.dianliangzhi = Utils.findRequiredViewAsType(source, R.id.dianliangzhi, "field 'dianliangzhi'", TextView.class);
        target.yanjingleixing = Utils.findRequiredViewAsType(source, R.id.yanjingleixing, "field 'yanjingleixing'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fuwei, "field 'fuwei' and method 'onClick'");
        target.fuwei = Utils.castView(view, R.id.fuwei, "field 'fuwei'", Button.class);
        fuweiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.huanjingliangduzhi = Utils.findRequiredViewAsType(source, R.id.huanjingliangduzhi, "field 'huanjingliangduzhi'", TextView.class);
        target.peidaiganyingzhiTv = Utils.findRequiredViewAsType(source, R.id.peidaiganyingzhi_tv, "field 'peidaiganyingzhiTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.huanjingliangduzhi_tv, "field 'huanjingliangduzhiTv' and method 'onClick'");
        target.huanjingliangduzhiTv = Utils.castView(view, R.id.huanjingliangduzhi_tv, "field 'huanjingliangduzhiTv'", TextView.class);
        huanjingClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shijuceliangzhi_tv, "field 'shijuceliangzhiTv' and method 'onClick'");
        target.shijuceliangzhiTv = Utils.castView(view, R.id.shijuceliangzhi_tv, "field 'shijuceliangzhiTv'", TextView.class);
        shijuClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dianliangzhi_tv, "field 'dianliangzhiTv' and method 'onClick'");
        target.dianliangzhiTv = Utils.castView(view, R.id.dianliangzhi_tv, "field 'dianliangzhiTv'", TextView.class);
        dianliangClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.start = null;
        target.finish = null;
        target.chongdianjiance = null;
        target.peidaiganyingzhi = null;
        target.shijuceliangzhi = null;
        target.dianliangzhi = null;
        target.yanjingleixing = null;
        target.fuwei = null;
        target.huanjingliangduzhi = null;
        target.peidaiganyingzhiTv = null;
        target.huanjingliangduzhiTv = null;
        target.shijuceliangzhiTv = null;
        target.dianliangzhiTv = null;

        // Detaching the listeners stops the views from holding the anonymous listeners, which
        // capture target.
        startClick.setOnClickListener(null);
        startClick = null;
        finishClick.setOnClickListener(null);
        finishClick = null;
        fuweiClick.setOnClickListener(null);
        fuweiClick = null;
        huanjingClick.setOnClickListener(null);
        huanjingClick = null;
        shijuClick.setOnClickListener(null);
        shijuClick = null;
        dianliangClick.setOnClickListener(null);
        dianliangClick = null;
    }
}
