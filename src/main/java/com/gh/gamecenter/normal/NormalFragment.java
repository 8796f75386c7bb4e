/*
 * Gives fragments a starting "entrance" value taken from their arguments and routes toolbar title
 * and menu calls to whichever container can take them. An activity that implements
 * ToolbarController always wins. toolbarHost() only supplies the fallback for the int-title, menu
 * and menu-item helpers. The touch, menu-click and back hooks do nothing by default and exist for
 * subclasses to override.
 */
package com.gh.gamecenter.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.gh.base.fragment.BaseFragment;

import app.fragment.tabs.ToolbarHost;

public abstract class NormalFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mEntrance is overwritten only when the argument is non-empty, so a missing or empty
        // "entrance" leaves whatever value it already held.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("entrance"))) {
            mEntrance = getArguments().getString("entrance");
        }
    }

    public void onTouchEvent(MotionEvent ev) {

    }

    public void onMenuItemClick(MenuItem item) {

    }

    /**
     * The toolbar helpers go to a ToolbarController activity, else to a ToolbarHost activity or
     * parent fragment (the toolbar wrapper), and do nothing without either.
     */
    protected void setNavigationTitle(String title) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).setNavigationTitle(title);
        }
    }

    protected void setNavigationTitle(int titleRes) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).setNavigationTitleRes(titleRes);
        } else if (toolbarHost() != null) {
            toolbarHost().setTitleRes(titleRes);
        }
    }

    protected void initMenu(int menuRes) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).initMenu(menuRes);
        } else if (toolbarHost() != null) {
            toolbarHost().setMenuRes2(menuRes);
        }
    }

    protected MenuItem getItemMenu(int resId) {
        if (getActivity() instanceof ToolbarController) {
            return ((ToolbarController) getActivity()).getItemMenu(resId);
        } else if (toolbarHost() != null) {
            return toolbarHost().findMenuItem2(resId);
        }
        // Null when neither container is present, so callers must check the item before using it.
        return null;
    }

    /**
     * The activity is checked before the parent fragment, so when both implement ToolbarHost the
     * activity is used; with neither, the result is null.
     */
    private ToolbarHost toolbarHost() {
        if (getActivity() instanceof ToolbarHost) return (ToolbarHost) getActivity();
        return getParentFragment() instanceof ToolbarHost ? (ToolbarHost) getParentFragment() : null;
    }

    /**
     * Default returns false; subclasses may override it to report the back press as handled.
     */
    public boolean onBackPressed() {
        return false;
    }

}
