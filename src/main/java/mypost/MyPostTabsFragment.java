/*
 * Shows the signed-in user's published content as a five-tab pager, with a draft-box menu action
 * tied to the selected tab. populateFragments and populateTitles fill parallel lists, so entry i
 * of each must describe the same tab. The first tab is a comment-history list, and the other four
 * are history lists that differ only in content type. onTabSelected stores the position in
 * currentTab and hides the draft label on tab 0. onMenuItemSelected reads currentTab, so the draft
 * action does nothing on tab 0 and otherwise logs the tab name and opens the draft screen.
 */
package mypost;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import account.UserSession;

import helper.AnalyticsTracker;

import com.gh.gamecenter.feature.entity.PersonalEntity;
import com.gh.gamecenter.personalhome.home.UserHistoryFragment;
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel;

import com.gh.gamecenter.personalhome.home.game.UserCommentHistoryFragment;

import app.fragment.tabs.TabPagerFragment;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.draft.CommunityDraftWrapperActivity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyPostTabsFragment extends TabPagerFragment {
    /**
     * Index of the selected tab, written only by onTabSelected; it starts at 0, which matches
     * onCreate hiding the draft label.
     */
    public int currentTab;
    @Nullable
    public MenuItem draftMenuItem;

    @Override
    public void populateFragments(@NotNull List<Fragment> fragments) {
        // Adds five fragments in a fixed order; positions 0–4 are hard-coded in onTabSelected and
        // onMenuItemSelected, so inserting or reordering tabs means updating both switches.
        UserCommentHistoryFragment.Companion companion = UserCommentHistoryFragment.companion;
        String userId = UserSession.getInstance().getUserId();
        fragments.add(companion.newInstance("我的发布", userId));
        UserHistoryFragment.Companion factory = UserHistoryFragment.Companion;
        // Each history tab gets a fresh empty Count and the same user and scene; only the content
        // type decides what the list shows.
        fragments.add(factory.newInstance(userId, UserHistoryViewModel.Scene.QUESTION_ANSWER, new PersonalEntity.Count(), UserHistoryViewModel.ContentType.COMMUNITY_ARTICLE));
        fragments.add(factory.newInstance(userId, UserHistoryViewModel.Scene.QUESTION_ANSWER, new PersonalEntity.Count(), UserHistoryViewModel.ContentType.QUESTION));
        fragments.add(factory.newInstance(userId, UserHistoryViewModel.Scene.QUESTION_ANSWER, new PersonalEntity.Count(), UserHistoryViewModel.ContentType.VIDEO));
        fragments.add(factory.newInstance(userId, UserHistoryViewModel.Scene.QUESTION_ANSWER, new PersonalEntity.Count(), UserHistoryViewModel.ContentType.ANSWER));
    }

    @Override
    public void populateTitles(@NotNull List<String> titles) {
        // Titles must stay in the same order as populateFragments, because the pager pairs them by
        // index.
        titles.add("评价");
        titles.add(getString(R.string.collection_article));
        titles.add(getString(R.string.ask_search_questions));
        titles.add(getString(R.string.video));
        titles.add(getString(R.string.answer));
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        View view = this.bottomView;
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        // The menu resource must be set before findMenuItem, or the draft item lookup returns
        // nothing.
        setMenuRes(R.menu.menu_my_post);
        MenuItem menuItem = findMenuItem(R.id.menu_draft);
        this.draftMenuItem = menuItem;
        View actionView;
        TextView draftTextView;
        // Walks item, then action view, then draftTv, stopping at the first null so a menu without
        // a custom action view is skipped.
        if (menuItem != null && (actionView = menuItem.getActionView()) != null) {
            draftTextView = (TextView) actionView.findViewById(R.id.draftTv);
        } else {
            draftTextView = null;
        }
        if (draftTextView != null) {
            // Hidden at creation to match currentTab 0, which has no drafts; onTabSelected shows
            // it again for tabs 1–4.
            draftTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onMenuItemSelected(@Nullable MenuItem menuItem) {
        String tabName;
        super.onMenuItemSelected(menuItem);
        if (menuItem != null && menuItem.getItemId() == R.id.menu_draft) {
            // the first tab has no drafts
            if (this.currentTab != 0) {
                // Tab names repeat the titles from populateTitles for positions 1–4; any other
                // position logs an empty name.
                switch (this.currentTab) {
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
                AnalyticsTracker.logMyPostClick(tabName, "草稿箱");
                CommunityDraftWrapperActivity.Companion companion = CommunityDraftWrapperActivity.companion;
                Context requireContext = requireContext();
                // The draft screen opens with no tab-specific extras, so the current tab only
                // affects the logged name.
                startActivity(companion.createIntent(requireContext));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set on every resume, not once in onCreate.
        setNavigationTitle("我的发布");
    }

    @Override
    public void onTabSelected(int position) {
        String tabName;
        super.onTabSelected(position);
        // Position 0 logs the literal first-tab title, and 1–4 use the same resources as
        // populateTitles.
        switch (position) {
            case 0:
                tabName = "评价";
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
        // Saved before the label is toggled, so a later draft-menu tap sees the newly selected
        // tab.
        this.currentTab = position;
        MenuItem menuItem = this.draftMenuItem;
        if (menuItem != null) {
            View actionView = menuItem.getActionView();
            if (actionView != null) {
                TextView textView = (TextView) actionView.findViewById(R.id.draftTv);
                if (textView != null) {
                    // Hides the draft label only on tab 0; on the other tabs it is shown, which
                    // reverses the hiding done in onCreate.
                    ExtensionsKt.goneIf(textView, position == 0);
                }
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }
}
