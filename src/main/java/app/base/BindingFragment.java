/*
 * Fragment base typed by a ViewBinding and a BaseViewModel that subclasses supply; when
 * mUseBinding is set, the binding's root becomes the fragment's view.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * <p>
 * 使用 ViewBinding 的 Fragment 基类，可直接返回 binding 的根布局
 */
public abstract class BindingFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseFragment {

    /**
     * Defaults to false, so onCreateView falls back to inflating the layout id given to the
     * constructor.
     */
    public boolean mUseBinding;

    public BindingFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    @NotNull
    public abstract VB getBinding();

    @NotNull
    public abstract VM getViewModel();

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return mUseBinding ? getBinding().getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }
}
