package com.gh.gamecenter.common.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import toolbar.ToolbarHost;

/**
 * Toolbar calls go to the activity if it is a ToolbarHost, otherwise to the parent fragment. If
 * neither is a host, setters do nothing and findToolbarMenuItem returns null.
 */
public abstract class ToolbarFragment extends BaseFragment {

    public void setToolbarTitleRes(@StringRes int titleRes) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setToolbarTitleRes(titleRes);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setToolbarTitleRes(titleRes);
        }
    }

    public MenuItem findToolbarMenuItem(@IdRes int menuId) {
        if (getActivity() instanceof ToolbarHost) {
            return ((ToolbarHost) getActivity()).getMenuItem(menuId);
        } else if (getParentFragment() instanceof ToolbarHost) {
            return ((ToolbarHost) getParentFragment()).getMenuItem(menuId);
        }
        return null;
    }

    public void inflateToolbarMenu(@MenuRes int id) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).inflateMenu(id);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).inflateMenu(id);
        }
    }

    public void setToolbarVisible(Boolean isVisible) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).showToolbar(isVisible);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).showToolbar(isVisible);
        }
    }

    public void setToolbarTitle(String title) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setToolbarTitle(title);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setToolbarTitle(title);
        }
    }

    public void refreshToolbar() {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).refreshToolbar();
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).refreshToolbar();
        }
    }

    public void onToolbarMenuItemSelected(MenuItem item) {
    }

    public void onToolbarTouch(MotionEvent event) {
    }

    public boolean onBackPressed() {
        return false;
    }

    /**
     * entrance is replaced only by a non-empty argument, so an empty or missing one keeps the
     * existing value.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String tempEntrance = getArguments().getString("entrance");
            if (!TextUtils.isEmpty(tempEntrance)) {
                entrance = getArguments().getString("entrance");
            }
        }
    }
}
