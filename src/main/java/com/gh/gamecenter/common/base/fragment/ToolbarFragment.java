/*
 * Passes toolbar requests (title, subtitle, menu, visibility, refresh) to whichever host
 * implements ToolbarHost, trying the activity first and then the parent fragment. With neither,
 * the calls do nothing, and the menu lookup returns null. onCreate also takes the entrance value
 * from the arguments when one is given.
 */
package com.gh.gamecenter.common.base.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;

import androidx.annotation.IdRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import app.fragment.tabs.ToolbarHost;

public abstract class ToolbarFragment extends BaseFragment {

    public void setToolbarTitleRes(@StringRes int titleRes) {
        // The activity is checked first, so when both the activity and the parent fragment are
        // hosts, only the activity receives the call.
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setTitleRes(titleRes);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setTitleRes(titleRes);
        }
    }

    public MenuItem findToolbarMenuItem(@IdRes int menuId) {
        if (getActivity() instanceof ToolbarHost) {
            return ((ToolbarHost) getActivity()).findMenuItem2(menuId);
        } else if (getParentFragment() instanceof ToolbarHost) {
            return ((ToolbarHost) getParentFragment()).findMenuItem2(menuId);
        }
        // Null when no host exists, so callers must check the result before using it.
        return null;
    }

    public void inflateToolbarMenu(@MenuRes int id) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setMenuRes2(id);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setMenuRes2(id);
        }
    }

    public void setToolbarVisible(Boolean isVisible) {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setToolbarVisible(isVisible);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setToolbarVisible(isVisible);
        }
    }

    /** Whether the fragment shows a toolbar of its own; false unless a subclass says so. */
    public boolean hasToolbar() {
        return false;
    }

    public void setToolbarTitle(String title) {
        // The text goes to the host's setSubtitle.
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).setSubtitle(title);
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).setSubtitle(title);
        }
    }

    public void refreshToolbar() {
        if (getActivity() instanceof ToolbarHost) {
            ((ToolbarHost) getActivity()).refreshToolbar();
        } else if (getParentFragment() instanceof ToolbarHost) {
            ((ToolbarHost) getParentFragment()).refreshToolbar();
        }
    }

    /**
     * Empty by default; subclasses override it to react to the host's menu items.
     */
    public void onToolbarMenuItemSelected(MenuItem item) {
    }

    public void onToolbarTouch(MotionEvent event) {
    }

    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // entrance is replaced only by a non-empty argument; a missing, null or empty value
            // keeps the inherited value.
            String tempEntrance = getArguments().getString("entrance");
            if (!TextUtils.isEmpty(tempEntrance)) {
                entrance = getArguments().getString("entrance");
            }
        }
    }
}
