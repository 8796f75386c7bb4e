/*
 * Zero-argument function, usable wherever a Kotlin Function0 is expected, that yields the host
 * activity's default ViewModel factory on each call, so ViewModels can be created at activity
 * scope from a fragment.
 */
package com.lg.vspace.ui.launcher;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment $fragment;

    /**
     * 调用方法，返回宿主Activity默认的 ViewModelProvider.Factory 对象。
     *
     * @return ViewModelProvider.Factory 对象
     */
    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must only run after
        // attachment.
        ComponentActivity componentActivity = this.$fragment.requireActivity();
        ViewModelProvider.Factory factory = componentActivity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public ActivityFactorySupplier(Fragment fragment) {
        super(0);
        this.$fragment = fragment;
    }
}
