/*
 * Collapses onResume, onPause and onHiddenChanged into one visible/invisible state held in
 * isUserVisible and normally changed through setUserVisible. A change fires onFirstVisible once
 * per created view, then onVisible or onInvisible and the optional visibilityListener. A fragment
 * whose parent is a LazyLoadFragment that is not visible cannot become visible, and the parent is
 * checked only at that moment. onDestroyView resets firstLoad, so a recreated view gets
 * onFirstVisible again.
 */
package app.fragment.tabs;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 能分清页面是否可见的Fragment。
 * 可以用于针对页面中的view做懒加载。
 */

public abstract class LazyLoadFragment extends ToolbarHostFragment {

    // 当前页面Fragment是否可见
    public boolean isUserVisible;
    // view是否加载过
    public boolean viewCreated;
    // 当前页面Fragment是否第一次可见
    public boolean firstLoad = true;
    @Nullable
    public Function1<? super Boolean, Unit> visibilityListener;

    // Fragment页面可见时
    public void onVisible() {
    }

    // Fragment页面可见且是第一次时
    public void onFirstVisible() {
    }

    // Fragment页面不可见时
    public void onInvisible() {

    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        firstLoad = true;
    }

    @Override public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            setUserVisible(false);
        } else {
            setUserVisible(true);
        }
    }

    @Override public void onResume() {
        super.onResume();
        //将isResume==true和isUserVisible==false的情况剔除掉
        if (!isHidden() && !isUserVisible) {
            // Covers resuming while shown. A hidden fragment waits for onHiddenChanged(false).
            setUserVisible(true);
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (isUserVisible) {
            setUserVisible(false);
        }
    }

    public final void setUserVisible(boolean visible) {
        //如果当前要设置为可见则先检查父亲是不是可见的，如果不可见则不更新状态，直接返回
        if (visible && isParentHidden()) {
            // Only a LazyLoadFragment parent can block this. Any other parent, or no parent,
            // counts as visible.
            return;
        }
        //保证有变化的值再进一步处理
        if (isUserVisible == visible) {
            return;
        }
        isUserVisible = visible;
        if (isUserVisible) {
            // The flag is already true here, so a later call with true returns early. These
            // callbacks are not replayed for this view until visibility goes false and back.
            if (getView() == null) {
                return;
            }
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            }
            onVisible();
            Function1<? super Boolean, Unit> func = visibilityListener;
            if (func != null) {
                func.invoke(true);
            }
        } else {
            // 尚未首次可见时不回调不可见
            if (firstLoad) {
                // Before the first visible callback, going invisible only updates the flag.
                return;
            }
            onInvisible();
            Function1<? super Boolean, Unit> func = visibilityListener;
            if (func != null) {
                func.invoke(false);
            }
        }
    }

    public final boolean isVisibleState() {
        return this.isUserVisible;
    }

    public final boolean isParentHidden() {
        Fragment fragment = getParentFragment();
        return fragment instanceof LazyLoadFragment && !((LazyLoadFragment) fragment).isUserVisible;
    }

    public final boolean isUserVisibleFlag() {
        return this.isUserVisible;
    }

    public final void setVisibilityListener(@Nullable Function1<? super Boolean, Unit> visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public final void setVisibleFlag(boolean isUserVisible) {
        // Writes the flag directly, without the parent check or any callback.
        this.isUserVisible = isUserVisible;
    }
}
