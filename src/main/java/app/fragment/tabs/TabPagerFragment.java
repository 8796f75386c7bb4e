/*
 * Builds a tab screen driven by titles, from a TabLayout, a NoScrollableViewPager and a
 * TabIndicatorView found in the inflated layout. In onViewCreated the subclass fills the titles,
 * and restored child fragments are reused only when their count matches. The pager, tab layout and
 * indicator are then linked, and every tab gets a custom view. The static updateTabStyle sets tab
 * appearance (bold blue text when selected, regular gray otherwise) and bindTabSelection keeps it
 * current; TabbedFragment reuses both. currentPosition follows the pager through onPageSelected,
 * which also calls onTabSelected for subclasses.
 */
package app.fragment.tabs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;
import com.gh.common.view.NoScrollableViewPager;

import com.gh.gamecenter.R;
import app.fragments.TitledFragmentPagerAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class TabPagerFragment extends ToolbarHostFragment implements ViewPager.OnPageChangeListener {

    public static final String PAGE_INDEX_KEY = "PAGE_INDEX";

    /**
     * Start page, read from the arguments under PAGE_INDEX_KEY and 0 by default. It is applied to
     * the pager and to the initial tab style.
     */
    public int pageIndex = 0;
    // The selected tab, kept in step by onPageSelected.
    public int currentPosition = 0;
    public TabLayout tabLayout;
    public NoScrollableViewPager viewPager;
    public TabIndicatorView tabIndicatorView;

    /**
     * Optional, and recolored in onNightModeChanged only when the layout has it.
     */
    @Nullable
    public View bottomView;
    public List<String> titles;
    public List<Fragment> fragments;

    /**
     * The text is set only when R.id.textview is a CheckedTextView. Otherwise the view comes back
     * without text.
     */
    @NonNull public static View createTabView(Context context, String text) {
        View v = LayoutInflater.from(context).inflate(R.layout.layout_tab_text, null);
        View textView = v.findViewById(R.id.textview);
        if (textView instanceof CheckedTextView) {
            ((CheckedTextView)textView).setText(text);
        }
        return v;
    }

    @Override public void onNightModeChanged() {
        super.onNightModeChanged();
        // Colors are read again from resources, so they follow the current mode. Tabs are restyled
        // only when the layout has a topBar, and each keeps its selected state.
        View topBarView = requireView().findViewById(R.id.topBar);
        if (topBarView != null) {
            topBarView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray200));
            for (int i = 0; i < tabLayout.getTabCount(); ++i) {
                @Nullable TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    updateTabStyle(tab, tab.isSelected());
                }
            }
        }
        if (bottomView != null) {
            bottomView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.lb_002));
        }
    }

    @Override public int getLayoutRes() {
        return R.layout.fragment_tab_pager_layout;
    }

    public abstract void populateTitles(List<String> titles);
    public abstract void populateFragments(List<Fragment> fragments);

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to every child fragment of this fragment.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Only the tab at selectedIndex is styled now. The other tabs keep the look of their inflated
     * view until they are first unselected. Each call adds a new listener to the TabLayout.
     */
    public static void bindTabSelection(final TabLayout tabLayout, int selectedIndex) {
        if (tabLayout.getTabCount() > 0) {
            @Nullable TabLayout.Tab tab = tabLayout.getTabAt(selectedIndex);
            if (tab != null) {
                updateTabStyle(tab, true);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }
            // A reselected tab keeps the selected style.
            @Override public void onTabReselected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }
        });
    }

    public static void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        // Tabs without a custom view are left as they are, and so are tabs whose custom view is
        // neither a TextView nor has an R.id.textview.
        View customView = tab.getCustomView();
        if (customView == null) {
            return;
        }
        TextView textView = null;
        if (customView instanceof TextView) {
            textView = (TextView) customView;
        } else {
            // 我们只检查 R.id.textview
            textView = customView.findViewById(R.id.textview);
        }
        if (textView == null) {
            return;
        }
        Typeface typeface = isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        textView.setTypeface(typeface);
        int textColorRes = isSelected ?
                R.color.blue400 :
                R.color.gray500;
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColorRes));
    }

    /**
     * 为 {@link #tabLayout} 创建每个 Tab 显示的 View
     *
     * 默认实现是使用蓝色文本显示已选择的 Tab，否则使用灰色文本显示
     * ，这里重写返回自定义的 Tab View。
     *
     * @param index Tab 的位置
     * @param title Tab 显示的标题
     * @return 返回 Tab View
     */
    public View createCustomTab(int index, String title) {
        return null;
    }

    /**
     * Handed to TabIndicatorView.setIndicatorWidth in onViewCreated. Subclasses override it to
     * change the indicator.
     */
    public int getIndicatorWidth() {
        return 20;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        tabIndicatorView = view.findViewById(R.id.tab_indicator_view);
        bottomView = view.findViewById(R.id.bottomView);
        // The shared tab page layout (fragment_no_padding_tablayout_viewpager) names them fragment_*.
        if (viewPager == null) {
            tabLayout = view.findViewById(R.id.fragment_tab_layout);
            viewPager = view.findViewById(R.id.fragment_view_pager);
            tabIndicatorView = view.findViewById(R.id.fragment_tab_indicator);
        }

        if (getArguments() != null) {
            pageIndex = getArguments().getInt(PAGE_INDEX_KEY, 0);
        }
        // Set before the listener is attached, so it is right even if no page-selected callback
        // fires for the start page.
        currentPosition = pageIndex;

        titles = new ArrayList<>();
        // Titles must be filled before getChildFragments, whose loop runs over titles.size().
        populateTitles(titles);

        fragments = new ArrayList<>(getChildFragments());
        // Example: with three titles but only two restored pages, the two are dropped and
        // populateFragments builds all three. Pages and titles then keep the same count.
        if (fragments.isEmpty() || fragments.size() != titles.size()) {
            fragments.clear();
            populateFragments(fragments);
        }

        // A limit equal to the page count keeps every page alive.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Added before setCurrentItem, so moving to a non-zero pageIndex can already reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(new TitledFragmentPagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setCurrentItem(pageIndex);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The loop below must
        // therefore run after this line, or the custom views would be lost.
        tabLayout.setupWithViewPager(viewPager);
        tabIndicatorView.setupWithTabLayout(tabLayout);
        tabIndicatorView.setupWithViewPager(viewPager);
        tabIndicatorView.setIndicatorWidth(getIndicatorWidth());

        {
            for (int i = 0; i < tabLayout.getTabCount(); ++i) {
                @Nullable TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    String title = tab.getText() != null ?
                            tab.getText().toString() :
                            "";
                    // A view from createCustomTab takes priority. The default from createTabView
                    // is used only when it returns null.
                    @Nullable View customTab = createCustomTab(i, title);
                    if (customTab == null) {
                        customTab = createTabView(requireContext(), title);
                    }
                    tab.setCustomView(customTab);
                }
            }
            // Runs after the custom views are set, because updateTabStyle needs each tab's custom
            // view.
            bindTabSelection(tabLayout, pageIndex);
        }
    }

    public final ArrayList<Fragment> getChildFragments() {
        // Uses the same tag scheme as PagerFragment.collectFragments, bounded by titles.size(). It
        // needs viewPager and titles to be set, and it skips missing tags.
        String prefix = "android:switcher:" + viewPager.getId() + ":";
        ArrayList<Fragment> fragments = new ArrayList<>();
        int length = titles.size();
        for (int i = 0; i < length; ++i)
        {
            Fragment fragment = this.getChildFragmentManager().findFragmentByTag(prefix + i);
            if (fragment != null) {
                fragments.add(fragment);
            }
        }
        return fragments;
    }

    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void onPageSelected(int position) {
        // Updated before onTabSelected runs, so overrides see the new position.
        currentPosition = position;
        onTabSelected(position);
    }

    /**
     * Called when the user selects a tab (a page becomes selected); subclasses track or report it.
     */
    public void onTabSelected(int index) { }
    @Override public void onPageScrollStateChanged(int state) { }
}
