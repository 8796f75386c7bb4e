/*
 * Shows six browsing-history tabs under one toolbar with a manage item that toggles a shared
 * ManageOption between OPTION_MANAGER and OPTION_CANCEL_SELECT. The option lives in
 * HistoryWrapperViewModel. The fragment observes it to relabel the menu item, and
 * updateFragmentOptions pushes it to child tabs that implement ManageOptionHost. Switching tabs
 * resets the option to OPTION_MANAGER. selectedPage remembers the previous tab so that tab can be
 * reset too. Titles from fillTitles line up by index with the tabs from fillFragments, so both
 * lists must keep the same order.
 */
package com.gh.gamecenter.history;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.gh.gamecenter.R;
import com.gh.gamecenter.collection.AnswerFragment;
import com.gh.gamecenter.collection.ArticleFragment;
import com.gh.gamecenter.collection.CommunityArticleFragment;
import collection.GamesCollectionFragment;
import com.gh.gamecenter.collection.VideoFragment;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;

import java.util.List;

import option.ManageOptionHost;
import history.ManageOption;

import account.UserSession;

public final class HistoryWrapperFragment extends BaseFragment_TabLayout {

    /**
     * Looked up in onCreate. It may be null, and updateMenuTitle then does nothing.
     */
    public MenuItem manageMenuItem;
    /**
     * Holds the previously selected tab while updateFragmentOptions runs, because onPageSelected
     * assigns it only afterwards. It starts at 0.
     */
    public int selectedPage;

    public HistoryWrapperViewModel viewModel;

    /**
     * Each fragment's position in the child fragment manager's list is used as its tab index. Only
     * the current tab and the previous tab are touched. For example, after a switch from tab 0 to
     * tab 2, both receive OPTION_MANAGER. A later manage click on tab 2 sends OPTION_CANCEL_SELECT
     * to tab 2 alone.
     */
    public final void updateFragmentOptions() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        ManageOption value = this.viewModel.getOptionLiveData().getValue();
        // If the option is null, no tab is updated, but the menu label is still refreshed below.
        if (value != null) {
            int index = 0;
            for (Object obj : fragments) {
                int nextIndex = index + 1;
                Fragment fragment = (Fragment) obj;
                if (fragment instanceof ManageOptionHost) {
                    // the current tab follows the selected option, the previously selected one is reset
                    if (index == this.viewPager.getCurrentItem()) {
                        ((ManageOptionHost) fragment).onOptionSelected(value);
                    } else if (index == this.selectedPage) {
                        ((ManageOptionHost) fragment).onOptionSelected(ManageOption.OPTION_MANAGER);
                    }
                }
                index = nextIndex;
            }
        }
        updateMenuTitle();
    }

    @Override
    public void fillFragments(List<Fragment> fragments) {
        // The first tab receives this fragment's own arguments Bundle, with no extra keys.
        fragments.add(new HistoryGameListFragment().withArguments(getArguments()));
        // the other tabs each get their own copy of the arguments
        GamesCollectionFragment gamesCollectionFragment = new GamesCollectionFragment();
        Bundle arguments = getArguments();
        // Without arguments, the clone is null and this tab gets null arguments, so user_id and
        // type are never set.
        Object clone = arguments != null ? arguments.clone() : null;
        Bundle bundle = clone instanceof Bundle ? (Bundle) clone : null;
        if (bundle != null) {
            // The user id is captured once, when the tabs are built.
            bundle.putString("user_id", UserSession.getInstance().getUserId());
            bundle.putString("type", "history");
        }
        fragments.add(gamesCollectionFragment.withArguments(bundle));
        VideoFragment videoFragment = new VideoFragment();
        Bundle videoArguments = getArguments();
        Object videoClone = videoArguments != null ? videoArguments.clone() : null;
        Bundle videoBundle = videoClone instanceof Bundle ? (Bundle) videoClone : null;
        if (videoBundle != null) {
            videoBundle.putString("videoStyle", VideoFragment.VideoStyle.BROWSING_HISTORY.getValue());
        }
        fragments.add(videoFragment.withArguments(videoBundle));
        AnswerFragment answerFragment = new AnswerFragment();
        Bundle answerArguments = getArguments();
        Object answerClone = answerArguments != null ? answerArguments.clone() : null;
        Bundle answerBundle = answerClone instanceof Bundle ? (Bundle) answerClone : null;
        if (answerBundle != null) {
            answerBundle.putString("type", AnswerFragment.HISTORY_TYPE);
        }
        fragments.add(answerFragment.withArguments(answerBundle));
        CommunityArticleFragment communityArticleFragment = new CommunityArticleFragment();
        Bundle communityArguments = getArguments();
        Object communityClone = communityArguments != null ? communityArguments.clone() : null;
        Bundle communityBundle = communityClone instanceof Bundle ? (Bundle) communityClone : null;
        if (communityBundle != null) {
            communityBundle.putString("type", CommunityArticleFragment.CollectionSource.HISTORY.getValue());
        }
        fragments.add(communityArticleFragment.withArguments(communityBundle));
        ArticleFragment articleFragment = new ArticleFragment();
        Bundle articleArguments = getArguments();
        Object articleClone = articleArguments != null ? articleArguments.clone() : null;
        Bundle articleBundle = articleClone instanceof Bundle ? (Bundle) articleClone : null;
        if (articleBundle != null) {
            articleBundle.putString("type", ArticleFragment.HISTORY_TYPE);
        }
        fragments.add(articleFragment.withArguments(articleBundle));
    }

    @Override
    public void fillTitles(List<String> tabTitleList) {
        String string = getString(R.string.main_game);
        tabTitleList.add(string);
        String string2 = getString(R.string.game_collection);
        tabTitleList.add(string2);
        String string3 = getString(R.string.video);
        tabTitleList.add(string3);
        String string4 = getString(R.string.answer);
        tabTitleList.add(string4);
        String string5 = getString(R.string.collection_article);
        tabTitleList.add(string5);
        String string6 = getString(R.string.collection_info);
        tabTitleList.add(string6);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        new StringBuilder().append(titles.get(position)).append("Tab");
        // The option is reset before updateFragmentOptions while selectedPage still names the old
        // tab, so the old tab and the new tab both leave manage mode.
        this.viewModel.getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
        updateFragmentOptions();
        this.selectedPage = position;
    }

    @Override
    public void onToolbarMenuItemSelected(MenuItem menuItem) {
        super.onToolbarMenuItemSelected(menuItem);
        // Clicks on any item other than the manage item are left to the base class.
        if (menuItem != null && menuItem.getItemId() == R.id.layout_menu_manage) {
            ManageOption value = this.viewModel.getOptionLiveData().getValue();
            if (value != null) {
                switch (value) {
                    case OPTION_MANAGER:
                        this.viewModel.getOptionLiveData().setValue(ManageOption.OPTION_CANCEL_SELECT);
                        break;
                    case OPTION_CANCEL_SELECT:
                        this.viewModel.getOptionLiveData().setValue(ManageOption.OPTION_MANAGER);
                        break;
                    // Any other option value stays as it is, but the tabs are still updated below.
                    default:
                        break;
                }
            }
            updateFragmentOptions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("浏览记录");
    }

    /**
     * The label is set only when the menu item's action view is a TextView. It shows "编辑" for
     * OPTION_MANAGER and "取消" for OPTION_CANCEL_SELECT, and any other value clears it.
     */
    public final void updateMenuTitle() {
        MenuItem menuItem = this.manageMenuItem;
        View actionView = menuItem != null ? menuItem.getActionView() : null;
        TextView textView = actionView instanceof TextView ? (TextView) actionView : null;
        if (textView != null) {
            ManageOption value = this.viewModel.getOptionLiveData().getValue();
            String title = "";
            if (value == ManageOption.OPTION_MANAGER) {
                title = "编辑";
            } else if (value == ManageOption.OPTION_CANCEL_SELECT) {
                title = "取消";
            }
            textView.setText(title);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = this.dividerLine;
        if (view != null) {
            // 0 is View.VISIBLE, so the divider is shown when the layout provides one.
            view.setVisibility(0);
        }
        // The view model is scoped to this fragment and uses the default factory.
        this.viewModel = ViewModelProviders.of(this, null).get(HistoryWrapperViewModel.class);
        inflateToolbarMenu(R.menu.menu_manage);
        this.manageMenuItem = findToolbarMenuItem(R.id.layout_menu_manage);
        // Sets the label for the initial option. The observer below keeps it in step with later
        // changes.
        updateMenuTitle();
        LiveData<ManageOption> optionLiveData = this.viewModel.getOptionLiveData();
        optionLiveData.observe(this, optionMode -> updateMenuTitle());
    }
}
