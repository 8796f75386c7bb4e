/*
 * Zero-argument function that yields the host activity's ViewModelStore when invoked, letting a
 * fragment reach ViewModels kept by its activity; it is the store counterpart to
 * ActivityFactorySupplier.
 */
package com.lg.vspace.ui.launcher;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment $fragment;

    /**
     * 调用方法，返回宿主Activity的ViewModelStore对象。
     *
     * @return ViewModelStore 对象
     */
    @Override
    public final ViewModelStore invoke() {
        ComponentActivity componentActivity = this.$fragment.requireActivity();
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        return viewModelStore;
    }

    public ViewModelStoreSupplier(Fragment fragment) {
        // Arity 0 matches Function0; the fragment is only stored here and read when invoke runs.
        super(0);
        this.$fragment = fragment;
    }
}
