/*
 * Sets the content view to getBinding's root after BaseActivity.onCreate has run, so initViews and
 * initData execute before this layout is attached.
 */
package com.lg.core.base;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {

    @NotNull
    public abstract VB getBinding();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().getRoot());
    }
}
