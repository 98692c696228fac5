/*
 * Fragments built on this class inflate their layout, bind views to it, and then run initView and
 * initData, all before the view is returned to the framework.
 */
package com.smart.glasses.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局并绑定控件，再依次调用 initView、initData
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(initLayout(), container, false);
        ButterKnife.bind(this, view);
        initView();
        initData();
        return view;
    }

    public abstract int initLayout();

    public abstract void initView();

    public abstract void initData();
}
