package com.gh.gamecenter.common.base.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import kotlin.Deprecated;
import kotlin.ReplaceWith;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 使用此 BaseFragment 子类能保证传入的 layout id 只能是 ViewStub 里的 layout xml
 */
public abstract class LazyFragment extends BaseLazyFragment {

    /**
     * LazyFragment 是否已经 Restored，用以判断是否可以直接 inflate real layout id
     */
    public boolean restored = false;

    /** Set when the host page looks after the status bar, so a shown page leaves it alone. */
    public boolean mSkipStatusBar;

    /**
     * 懒加载 view
     */
    @Nullable
    public ViewStub stubView;

    /**
     * A restored fragment inflated its real layout directly, so there is no stub to look up.
     */
    @Override
    public void bindBackButtons(@Nullable View backButton) {
        super.bindBackButtons(backButton);
        if (!isSavedStateRestored()) {
            //noinspection ConstantConditions
            stubView = rootView.findViewById(R.id.stub);
        }
    }

    /**
     * onAfterLazyLoad runs only after the real layout is inflated and bound.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        initStubView();
        onAfterLazyLoad();
    }

    public int getStubLayoutId2() {
        return R.layout.fragment_stub;
    }

    @Deprecated(message = "使用了 LazyFragment 以后不要 override getLayoutId()，建议 override getRealLayoutId() 或者 getStubLayoutId()", replaceWith = @ReplaceWith(expression = "LazyFragment.getRealLayoutId()", imports = {}))
    @Override
    public int getLayoutId2() {
        // Restored fragments inflate the real layout at once. Otherwise the stub layout is
        // inflated first and swapped in on first visibility.
        return isSavedStateRestored() ? getRealLayoutId2() : getStubLayoutId2();
    }

    public abstract int getRealLayoutId2();

    /**
     * When restored, the cached view already is the real layout. Otherwise the stub is inflated,
     * its listener calls onViewInflated, and the inflated view replaces rootView.
     */
    public void initStubView() {
        if (isSavedStateRestored()) {
            onViewInflated(rootView);
        } else {
            if (stubView != null) {
                stubView.setLayoutResource(getRealLayoutId2());
            }
            if (stubView != null) {
                stubView.setOnInflateListener((stub, inflatedView) -> LazyFragment.this.onViewInflated(inflatedView));
            }
            if (stubView != null) {
                View view = ExtensionsKt.inflateViewStub(stubView);
                if (view != null) {
                    rootView = view;
                }
            }
        }
    }

    /**
     * Set before super.onCreate so anything run during creation already sees the restored state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            restored = true;
        }
        super.onCreate(savedInstanceState);
    }

    public void onAfterLazyLoad() {
    }

    /**
     * 根据传入的 {@link #getRealLayoutId2()} 在此提供 inflatedView 的绑定和设置代码
     */
    public void onViewInflated(@NotNull View inflatedView) {
    }

    public final boolean isSavedStateRestored() {
        return restored;
    }
}
