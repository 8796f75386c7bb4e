/*
 * Hosts the gift center's three tab pages and keeps them informed of the selected tab through
 * EBUISwitch events tagged TAG_DORSANIA. A position-0 event is posted 100 ms after the view is
 * created, and one is posted on each tab selection. When not hosted in a tab wrapper, the fragment
 * sets a title and a manage menu whose label is visible only on the second tab. EBReuse OPEN_PAGE
 * and CLOSE_PAGE events swap the tab bar for a history title and lock or unlock paging.
 */
package dorsania;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.fragment.tabs.TabPagerFragment;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.databinding.FragmentDorsaniaWrapperBinding;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 礼包中心界面
 */
public class DorsaniaWrapperFragment extends TabPagerFragment {

    /**
     * Tag carried by the EBUISwitch events this fragment posts and answers.
     */
    public static final String TAG_DORSANIA = "DorsaniaActivity";

    /**
     * EBReuse types that hide or restore the tab bar in onEventMainThread.
     */
    public static final String OPEN_PAGE = "openPage";
    public static final String CLOSE_PAGE = "closePage";

    public FragmentDorsaniaWrapperBinding binding;

    /**
     * Set in populateFragments to the first page; dispatchTouch does nothing while it is null.
     */
    public DorsaniaSearchFragment newestFragment;

    public MenuItem manageMenuItem;

    @Override
    public void bindNavButtons(View view) {
        super.bindNavButtons(view);
        binding = FragmentDorsaniaWrapperBinding.bind(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_dorsania_wrapper;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        binding.tabContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
        binding.divider.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_divider));
        ExtensionsKt.applyThemeColor(requireActivity(), R.color.black, R.color.white);
        // Custom tab titles get text_theme when selected and text_secondary otherwise.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View titleTv = tab.getCustomView().findViewById(R.id.tab_title);
                if (titleTv instanceof CheckedTextView) {
                    ((CheckedTextView) titleTv).setTextColor(ContextCompat.getColor(requireContext(), tab.isSelected() ? R.color.text_theme : R.color.text_secondary));
                }
            }
        }
    }

    @Override
    public void onMenuItemSelected(MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        if (menuItem.getItemId() == R.id.layout_menu_manage) {
            // Opens the follow-management screen with request code 8, appending "+(礼包中心:关注)" to
            // the entrance.
            startActivityForResult(ConcernActivity.createIntent(getContext(), entrance + "+(礼包中心:关注)"), 8);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The menu is set up only when not inside a tab wrapper; manageMenuItem stays null
        // otherwise, and onTabSelected checks the same flag before using it.
        if (!isFromTabWrapper) {
            setNavigationTitle(getString(R.string.title_dorsania));
            setMenuRes(R.menu.menu_manage);

            manageMenuItem = findMenuItem(R.id.layout_menu_manage);
            TextView manageTv = manageMenuItem.getActionView().findViewById(R.id.manageTv);
            manageTv.setText("管理");
            // The manage label starts hidden and is shown by onTabSelected on index 1.
            manageMenuItem.getActionView().findViewById(R.id.manageTv).setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the soft keyboard hidden while the host activity shows this screen.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch eventBusEntity) {
        if (TAG_DORSANIA.equals(eventBusEntity.getFrom())) {
            // A TAG_DORSANIA event with position 1 is answered by re-posting the current tab
            // position, when that position differs.
            if (eventBusEntity.getPosition() == 1 && currentPosition != 1) {
                EventBus.getDefault().post(new EBUISwitch(TAG_DORSANIA, currentPosition));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages receive a position-0 event 100 ms after the view exists.
        view.postDelayed(DorsaniaWrapperFragment::postDefaultTab, 100);
    }

    public static void postDefaultTab() {
        EventBus.getDefault().post(new EBUISwitch(TAG_DORSANIA, 0));
    }

    public void dispatchTouch(MotionEvent ev) {
        if (newestFragment != null) {
            newestFragment.updateTouchState(ev);
        }
    }

    @Override
    public void populateFragments(List<Fragment> fragments) {
        // Page order matches populateTitles, so index 1 is DorsaniaListFragment, the tab that
        // shows the manage label.
        fragments.add(newestFragment = new DorsaniaSearchFragment());
        fragments.add(new DorsaniaListFragment());
        fragments.add(new DorsaniaFragment());
    }

    @Override
    public void populateTitles(List<String> titles) {
        titles.add(getString(R.string.dorsania_newest));
        titles.add(getString(R.string.dorsania_concern));
        titles.add(getString(R.string.dorsania_chunhaoxiang));
    }

    @Override
    public void onTabSelected(int index) {
        String tab = titles.get(index) + "Tab";
        Object[] sensorsArgs = new Object[]{"tab_name", titles.get(index)};
        // Each selection is tracked with the tab's title, then broadcast with its index to the
        // pages.
        SensorsBridge.trackEventArgs("GameGiftCenterTabSelected", sensorsArgs);
        EventBus.getDefault().post(new EBUISwitch(TAG_DORSANIA, index));
        if (!isFromTabWrapper) {
            manageMenuItem.getActionView().findViewById(R.id.manageTv).setVisibility(index == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse old) {
        // OPEN_PAGE hides the tabs, shows the history title and stops swiping; CLOSE_PAGE reverses
        // this, leaving the title's text colour as set.
        if (OPEN_PAGE.equals(old.getType())) {
            binding.tabContainer.setVisibility(View.GONE);
            binding.dorsaniaHistoryTitle.setVisibility(View.VISIBLE);
            binding.dorsaniaHistoryTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.hint));
            viewPager.setScrollable(false);
        } else if (CLOSE_PAGE.equals(old.getType())) {
            binding.tabContainer.setVisibility(View.VISIBLE);
            binding.dorsaniaHistoryTitle.setVisibility(View.GONE);
            viewPager.setScrollable(true);
        }
    }
}
