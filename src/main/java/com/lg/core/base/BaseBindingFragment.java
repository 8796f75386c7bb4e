/*
 * Fragment base that takes its view either from a subclass-supplied view binding or from the
 * layout resource given to the constructor, chosen by the useViewBinding flag when the view is
 * created.
 */
package com.lg.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import app.base.BaseViewModel;

public abstract class BaseBindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {

    /**
     * 是否使用ViewBinding提供的view创建
     */
    public boolean useViewBinding;

    public BaseBindingFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    public abstract VM getViewModel();

    public abstract VB getBinding();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The flag must be set before onCreateView runs; if it is left false, the layout ID path
        // is used and getBinding is never called here.
        if (useViewBinding) {
            return getBinding().getRoot();
        } else {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
    }
}
