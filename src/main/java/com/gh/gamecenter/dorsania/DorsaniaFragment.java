/*
 * Tab page that hosts three list fragments under three titles, in the same order. Page changes go
 * out as EBUISwitch events tagged DORSANIA_SOURCE. Shortly after creation it posts position 0. It
 * answers an incoming position 1 by posting the current pageIndex. Standalone use (not
 * fromTabWrapper) adds a toolbar title and a manage menu item. EBReuse open and close events
 * switch between the top container and a hint, and lock or unlock paging.
 */
package com.gh.gamecenter.dorsania;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bykv.vk.openvk.R;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentDorsaniaWrapperBinding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import helper.AnalyticsTracker;

public class DorsaniaFragment extends BaseFragment_TabLayout {

    /**
     * Both the "from" tag of the page-switch events this class posts and the filter for the ones
     * it handles.
     */
    public static final String DORSANIA_SOURCE = "DorsaniaActivity";
    /**
     * Kept so toolbar touches can be forwarded to the first tab.
     */
    public Dorsania1Fragment dorsania1Fragment;
    public MenuItem manageMenuItem;
    public FragmentDorsaniaWrapperBinding binding;
    public static final String OPEN_PAGE = "openPage";
    public static final String CLOSE_PAGE = "closePage";

    @Override
    public void bindBackButtons(View backgroundView) {
        super.bindBackButtons(backgroundView);
        // The binding is created here, and onNightModeChanged and the EBReuse handler read it, so
        // they must run after this method.
        binding = FragmentDorsaniaWrapperBinding.bind(backgroundView);
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        binding.topContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
        binding.contentContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100679));
        ExtensionsKt.updateSystemBarColors(requireActivity(), R.color.black, R.color.white);
        // Tab titles are recolored by selection state, since the theme change does not reach
        // custom tab views.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View innerView = tab.getCustomView().findViewById(com.gh.gamecenter.R.id.tab_title);
                if (innerView instanceof CheckedTextView) {
                    ((CheckedTextView) innerView).setTextColor(ContextCompat.getColor(
                            requireContext(),
                            tab.isSelected() ? 2131100643 : 2131100638));
                }
            }
        }
    }

    public static void postDorsaniaSwitch() {
        // Position 0 here is a signal to subscribers; it does not move the pager.
        EventBus.getDefault().post(new EBUISwitch(DORSANIA_SOURCE, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch ebuiSwitch) {
        if (DORSANIA_SOURCE.equals(ebuiSwitch.getFrom())) {
            if (ebuiSwitch.getPosition() == 1) {
                EventBus.getDefault().post(new EBUISwitch(DORSANIA_SOURCE, pageIndex));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first switch event is posted 100 ms after the view exists instead of at once.
        view.postDelayed(DorsaniaFragment::postDorsaniaSwitch, 100);
    }

    @Override
    public void onPageSelected(int position) {
        new StringBuilder().append(titles.get(position)).append("Tab");
        // The title of the selected tab goes to analytics under "tab_name".
        AnalyticsTracker.trackLocationEvent("GameGiftCenterTabSelected", new Object[]{"tab_name", titles.get(position)});

        EventBus.getDefault().post(new EBUISwitch(DORSANIA_SOURCE, position));

        // manageMenuItem is only set when not fromTabWrapper, so the same guard applies. The
        // manage action shows only on tab 1, the concern list.
        if (!fromTabWrapper) {
            manageMenuItem.getActionView().findViewById(com.gh.gamecenter.R.id.manageTv).setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getLayoutId2() {
        return com.gh.gamecenter.R.layout.fragment_dorsania_wrapper;
    }

    @Override
    public void fillFragments(List<Fragment> fragmentList) {
        // The order must match fillTitles, since index 1 is the tab that shows the manage action.
        fragmentList.add(dorsania1Fragment = new Dorsania1Fragment());
        fragmentList.add(new Dorsania2Fragment());
        fragmentList.add(new Dorsania3Fragment());
    }

    @Override
    public void fillTitles(List<String> titles) {
        titles.add(getString(com.gh.gamecenter.R.string.dorsania_newest));
        titles.add(getString(com.gh.gamecenter.R.string.dorsania_concern));
        titles.add(getString(com.gh.gamecenter.R.string.dorsania_chunhaoxiang));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Toolbar title and menu exist only when the page is not inside a tab wrapper.
        if (!fromTabWrapper) {
            setToolbarTitleRes(com.gh.gamecenter.R.string.title_dorsania);
            inflateToolbarMenu(com.gh.gamecenter.R.menu.menu_manage);
            manageMenuItem = findToolbarMenuItem(com.gh.gamecenter.R.id.layout_menu_manage);
            TextView manageTv = manageMenuItem.getActionView().findViewById(com.gh.gamecenter.R.id.manageTv);
            manageTv.setText("管理");
            manageMenuItem.getActionView().findViewById(com.gh.gamecenter.R.id.manageTv).setVisibility(View.GONE);
        }
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem item) {
        super.onToolbarMenuItemSelected(item);
        switch (item.getItemId()) {
            case com.gh.gamecenter.R.id.layout_menu_manage:
                // Request code 8; the entrance gets the concern suffix appended.
                startActivityForResult(ConcernActivity.newIntent(getContext(), entrance + "+(礼包中心:关注)"), 8);
                break;
        }
    }

    @Override
    public void onToolbarTouch(MotionEvent ev) {
        if (dorsania1Fragment != null) {
            dorsania1Fragment.onSearchTouch(ev);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // The soft keyboard is kept hidden whenever the page attaches to an activity.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse reuse) {
        if (OPEN_PAGE.equals(reuse.getType())) {
            // Opening hides the top container, shows the hint and stops swiping between tabs;
            // closing undoes all three.
            binding.topContainer.setVisibility(View.GONE);
            binding.hintTv.setVisibility(View.VISIBLE);
            binding.hintTv.setTextColor(ContextCompat.getColor(getContext(), 2131099907));
            viewPager.setScrollable(false);
        } else if (CLOSE_PAGE.equals(reuse.getType())) {
            binding.topContainer.setVisibility(View.VISIBLE);
            binding.hintTv.setVisibility(View.GONE);
            viewPager.setScrollable(true);
        }
    }
}
