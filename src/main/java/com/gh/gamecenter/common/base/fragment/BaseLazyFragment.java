/*
 * Tracks whether the fragment is visible to the user from show/hide and resume/pause events. It
 * calls onFirstVisible once per created view, onShown and onHidden on each change, and reports
 * every change to an optional listener. A fragment refuses to become visible while a parent
 * BaseLazyFragment is not visible.
 */
package com.gh.gamecenter.common.base.fragment;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

public abstract class BaseLazyFragment extends ToolbarFragment {
    /**
     * Cleared in onDestroyView; nothing else here sets it, so subclasses manage it.
     */
    public boolean lazyLoaded;
    /**
     * Stays true until the first time the fragment becomes visible with a view, and is reset when
     * the view is destroyed.
     */
    public boolean firstLoad = true;
    public boolean visible;
    @Nullable
    public Function1<? super Boolean, Unit> visibilityListener;

    public void onFirstVisible() {

    }

    public void onShown() {

    }

    public void onHidden() {

    }

    public final void setUserVisible(boolean isVisibleToUser) {
        // Example: first resume with a view gives onFirstVisible, then onShown and listener(true);
        // the next pause gives onHidden and listener(false). The visible flag is updated before
        // the view check, so it can be true without any callback having run.
        if(isVisibleToUser&&isParentInvisible()) return;
        if (visible == isVisibleToUser) return;

        visible = isVisibleToUser;
        if (isVisibleToUser) {
            if (getView() == null) return;
            if (firstLoad) {
                firstLoad = false;
                onFirstVisible();
            }
            onShown();
            if (visibilityListener != null)
                visibilityListener.invoke(true);
        } else {
            // Hiding before the first show sends no onHidden and no listener call.
            if (firstLoad) return;
            onHidden();
            if (visibilityListener != null)
                visibilityListener.invoke(false);
        }

    }

    public final boolean isVisibleToUser() {
        return visible;
    }

    public final boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        return parentFragment instanceof BaseLazyFragment && !((BaseLazyFragment) parentFragment).visible;
    }

    public final boolean isShown() {
        return visible;
    }

    public final void setVisibilityListener(@Nullable Function1<? super Boolean, Unit> listener) {
        visibilityListener = listener;
    }

    /**
     * Changes the flag without any callbacks, which also affects what later setUserVisible calls
     * treat as a change.
     */
    public final void setVisibleFlag(boolean flag) {
        this.visible = flag;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyLoaded = false;
        // A recreated view gets onFirstVisible again on its next show.
        firstLoad = true;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            setUserVisible(false);
        } else {
            setUserVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (visible)
            setUserVisible(false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resuming a hidden fragment does not make it visible; onHiddenChanged(false) does that
        // later.
        if (!isHidden() && !visible)
            setUserVisible(true);
    }

}
