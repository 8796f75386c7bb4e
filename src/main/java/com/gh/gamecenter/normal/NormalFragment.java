package com.gh.gamecenter.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.gh.base.fragment.BaseFragment;

public abstract class NormalFragment extends BaseFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An absent or empty "entrance" argument leaves mEntrance at whatever value it already
        // had.
        if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("entrance"))) {
            mEntrance = getArguments().getString("entrance");
        }
    }

    public void onTouchEvent(MotionEvent ev) {

    }

    public void onMenuItemClick(MenuItem item) {

    }

    /**
     * The toolbar helpers do nothing when the host activity does not implement ToolbarController.
     */
    protected void setNavigationTitle(String title) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).setNavigationTitle(title);
        }
    }

    protected void setNavigationTitle(int titleRes) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).setNavigationTitleRes(titleRes);
        }
    }

    protected void initMenu(int menuRes) {
        if (getActivity() instanceof ToolbarController) {
            ((ToolbarController) getActivity()).initMenu(menuRes);
        }
    }

    /**
     * Returns null when the host activity is not a ToolbarController, so callers must check for
     * null.
     */
    protected MenuItem getItemMenu(int resId) {
        if (getActivity() instanceof ToolbarController) {
            return ((ToolbarController) getActivity()).getItemMenu(resId);
        }
        return null;
    }

    public boolean onBackPressed() {
        return false;
    }

}
