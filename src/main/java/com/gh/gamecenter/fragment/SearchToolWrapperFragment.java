/*
 * Hosts a content fragment, chosen by class name from the arguments, below an optional search
 * toolbar fragment. initRealView reuses child fragments that the child manager already holds, or
 * creates new ones. It passes only "location" to the toolbar and a copy of all arguments to the
 * content, then places each one into its container. Toolbar search items come from the
 * ConfigManager settings; they are loaded during setup and again whenever an EBReuse event of type
 * "Refresh" arrives on the main thread. Back presses go to the content when it is a
 * ToolbarFragment.
 */
package com.gh.gamecenter.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.LazyFragment;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;

import config.ConfigManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.utils.DensityUtils;

public class SearchToolWrapperFragment extends LazyFragment {

    /**
     * This stays null when show_search_toolbar is false; the resume and refresh paths check for
     * that before using it.
     */
    public SearchToolbarFragment toolbarFragment;
    public Fragment mainFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wrapper_toolbar;
    }

    @Override
    public void initRealView(@NonNull View inflatedView) {
        super.initRealView(inflatedView);
        // Looking up existing fragments first lets instances the child manager has restored be
        // reused instead of being recreated.
        Fragment fragment_toolbar = getChildFragmentManager().findFragmentById(R.id.wrapper_toolbar);
        Fragment fragment_content = getChildFragmentManager().findFragmentById(R.id.wrapper_main_content);
        if (shouldShowSearchToolbar()) {
            toolbarFragment = fragment_toolbar != null ? (SearchToolbarFragment) fragment_toolbar : new SearchToolbarFragment();
            refreshToolbarData();
        } else {
            FrameLayout toolbar = inflatedView.findViewById(R.id.wrapper_toolbar);
            if (toolbar != null) {
                toolbar.setVisibility(View.GONE);
            }
        }
        try {
            Bundle bundle = getArguments();
            if (bundle != null) {
                String wrapperFragmentName = bundle.getString("WrapperFragmentName");
                // Class.forName creates the named class through its no-argument constructor. A
                // null or unknown name, or a class that is not a Fragment, throws; the catch below
                // handles it, mainFragment stays null, and no content is added.
                mainFragment = fragment_content != null ? fragment_content : (Fragment) Class.forName(wrapperFragmentName).newInstance();
                Bundle bundle_toolbar = new Bundle();
                bundle_toolbar.putString("location", bundle.getString("location"));
                if (toolbarFragment != null) {
                    toolbarFragment.setArguments(bundle_toolbar);
                }
                // Bundle.clone makes a shallow copy, so the content fragment gets its own bundle
                // holding every wrapper argument, including WrapperFragmentName.
                Bundle bundle_main_content = (Bundle) requireArguments().clone();
                mainFragment.setArguments(bundle_main_content);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (toolbarFragment != null) {
            // commitAllowingStateLoss lets the replace run even after the host's state has been
            // saved; the change is then dropped if the host is restored.
            getChildFragmentManager().beginTransaction().replace(R.id.wrapper_toolbar, toolbarFragment).commitAllowingStateLoss();
        }
        if (mainFragment != null) {
            getChildFragmentManager().beginTransaction().replace(R.id.wrapper_main_content, mainFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Status bar styling applies only when the search toolbar exists. The light flag passed is
        // the inverse of isDarkModeOn.
        if (this.toolbarFragment != null) {
            if (this.isFragmentVisible()) {
                DensityUtils.setLightStatusBar(requireActivity(), !isDarkModeOn);
            }
            View statusBar = (this.getView()).findViewById(R.id.statusBar);
            if (statusBar != null) {
                statusBar.setBackgroundColor(ContextCompat.getColor(this.requireContext(), R.color.ui_surface));
            }
        }
    }

    public void refreshToolbarData() {
        if (toolbarFragment == null) {
            return;
        }
        // Each link in the config chain is checked for null. A missing link, or an empty item
        // list, leaves the toolbar's data unchanged.
        if (ConfigManager.getInstance() == null || ConfigManager.getInstance().getSettings() == null || ConfigManager.getInstance().getSettings().getItems() == null) {
            return;
        }
        if (ConfigManager.getInstance().getSettings().getItems().size() > 0) {
            // A new ArrayList copies the items, so the toolbar gets its own list rather than the
            // settings' collection.
            toolbarFragment.updateSearchData(new ArrayList<>(ConfigManager.getInstance().getSettings().getItems()));
        }
    }

    @Override
    public void onDarkModeChanged() {
        super.onDarkModeChanged();
        DensityUtils.setLightStatusBar(requireActivity(), !isDarkModeOn);
    }

    public boolean shouldShowSearchToolbar() {
        // Defaults to true, so the toolbar appears unless the flag is explicitly false.
        // requireArguments throws if the fragment has no arguments.
        return requireArguments().getBoolean("show_search_toolbar", true);
    }

    @Override
    public boolean onBackPressed() {
        // When the content is not a ToolbarFragment, this falls back to the superclass handling.
        return mainFragment instanceof ToolbarFragment ? ((ToolbarFragment) mainFragment).onBackPressed() : super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse eb) {
        if ("Refresh".equals(eb.getType())) {
            refreshToolbarData();
        }
    }
}
