/*
 * Hosts the "my posts" screen as five tab pages: a comment history page, three MyPostFragment
 * pages (articles, questions, videos) and an answer list. fillFragments and fillTitles must add
 * entries in the same order, and both index switches in this class rely on that order.
 * onPageSelected logs the selected tab and stores its index in currentTab. The draft menu item
 * uses that index: it is hidden on page 0, and a tap on any other page logs the tab name and opens
 * the draft activity. onCreate shows the toolbar, inflates the menu and hides the draft label.
 */
package com.gh.gamecenter.mypost;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel;
import com.gh.gamecenter.personalhome.home.game.UserCommentHistoryFragment;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;
import app.answer.AnswerListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import helper.AnalyticsTracker;

import java.util.List;

import te.UserManager;

public final class MyPostWrapperFragment extends BaseFragment_TabLayout {
    @Nullable
    public MenuItem draftMenuItem;
    /**
     * Index of the selected page, updated in onPageSelected; it starts at 0, the page where drafts
     * are not offered.
     */
    public int currentTab;

    public MyPostWrapperFragment() {
        super();
    }

    @Override
    public void onToolbarMenuItemSelected(@Nullable MenuItem item) {
        super.onToolbarMenuItemSelected(item);
        if (item != null && item.getItemId() == R.id.menu_draft) {
            int tab = this.currentTab;
            // Taps while on page 0 do nothing, which matches the draft label being hidden there.
            if (tab != 0) {
                String tabName;
                // Maps indices 1 to 4 to the same titles fillTitles uses; any other index logs an
                // empty name.
                switch (tab) {
                    case 1:
                        tabName = getString(R.string.collection_article);
                        break;
                    case 2:
                        tabName = getString(R.string.ask_search_questions);
                        break;
                    case 3:
                        tabName = getString(R.string.video);
                        break;
                    case 4:
                        tabName = getString(R.string.answer);
                        break;
                    default:
                        tabName = "";
                        break;
                }
                AnalyticsTracker.logMyPostClick(tabName, "\u8349\u7a3f\u7bb1");
                startActivity(CommunityDraftWrapperActivity.Companion.getIntent(requireContext()));
            }
        }
    }

    @Override
    public void fillFragments(@NotNull List<Fragment> fragments) {
        String userId = UserManager.getInstance().getUserId();
        // Order here fixes the page indices: 0 comments, 1 articles, 2 questions, 3 videos, 4
        // answers, matching fillTitles and the switches.
        fragments.add(UserCommentHistoryFragment.Companion.newInstance("\u6211\u7684\u53d1\u5e03", userId));
        MyPostFragment.Companion factory = MyPostFragment.FACTORY;
        fragments.add(factory.newInstance(UserHistoryViewModel.ContentType.COMMUNITY_ARTICLE));
        fragments.add(factory.newInstance(UserHistoryViewModel.ContentType.QUESTION));
        fragments.add(factory.newInstance(UserHistoryViewModel.ContentType.VIDEO));
        AnswerListFragment answerFragment = AnswerListFragment.newInstance("\u6211\u7684\u53d1\u5e03");
        fragments.add(answerFragment);
    }

    @Override
    public void fillTitles(@NotNull List<String> tabTitleList) {
        // Index 0 title is a literal rather than a resource, the same literal onPageSelected logs
        // for position 0.
        tabTitleList.add("\u8bc4\u4ef7");
        tabTitleList.add(getString(R.string.collection_article));
        tabTitleList.add(getString(R.string.ask_search_questions));
        tabTitleList.add(getString(R.string.video));
        tabTitleList.add(getString(R.string.answer));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View toolbarView = mToolbarView;
        if (toolbarView != null) {
            toolbarView.setVisibility(View.VISIBLE);
        }
        initMenu(R.menu.menu_my_post);
        MenuItem item = getMenuItem(R.id.menu_draft);
        draftMenuItem = item;
        View actionView;
        TextView draftTv;
        if (item != null && (actionView = item.getActionView()) != null) {
            draftTv = actionView.findViewById(R.id.draftTv);
        } else {
            draftTv = null;
        }
        if (draftTv != null) {
            // Hidden at creation; only onPageSelected makes it visible, and only for a position
            // other than 0.
            draftTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        String tabName;
        switch (position) {
            case 0:
                tabName = "\u8bc4\u4ef7";
                break;
            case 1:
                tabName = getString(R.string.collection_article);
                break;
            case 2:
                tabName = getString(R.string.ask_search_questions);
                break;
            case 3:
                tabName = getString(R.string.video);
                break;
            case 4:
                tabName = getString(R.string.answer);
                break;
            default:
                tabName = "";
                break;
        }
        AnalyticsTracker.logMyPostTabSelected(tabName);
        // Stored before the label update so a later draft tap reports this page's name.
        this.currentTab = position;
        MenuItem item = this.draftMenuItem;
        if (item != null) {
            View actionView = item.getActionView();
            if (actionView != null) {
                TextView draftTv = actionView.findViewById(R.id.draftTv);
                if (draftTv != null) {
                    // The draft entry is hidden on the first (reviews) tab
                    ExtensionsKt.goneIf(draftTv, position == 0);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set on every resume so the title is restored after returning from another screen.
        setNavigationTitle("\u6211\u7684\u53d1\u5e03");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }
}
