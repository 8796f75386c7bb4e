/*
 * Hosts the browsing history screen as five tabs and drives a shared manage mode across them. A
 * menu item toggles the mode held in ManageModeViewModel between OPTION_MANAGER and
 * OPTION_CANCEL_SELECT. refreshTabFragments then pushes the mode to the visible tab, resets the
 * tab that was selected before, and updates the menu item's label. Switching pages always resets
 * the mode to OPTION_MANAGER. populateFragments and populateTitles must add entries in the same
 * order so each title matches its tab.
 */
package history;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import app.base.BaseFragment;
import app.fragment.tabs.TabPagerFragment;

import collection.CommunityArticleFragment;
import collection.GamesCollectionFragment;
import com.gh.gamecenter.collection.ArticleFragment;
import com.gh.gamecenter.collection.VideoFragment;
import com.gh.gamecenter.history.HistoryGameListFragment;

import account.UserSession;

import com.gh.gamecenter.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryWrapperFragment
extends TabPagerFragment {
    /**
     * Set in onCreate; the other methods read it without a null check.
     */
    public ManageModeViewModel mViewModel;
    @Nullable
    public MenuItem manageMenuItem;
    /**
     * Tab index from before the latest page switch; onPageSelected updates it only after
     * refreshTabFragments has reset that tab.
     */
    public int selectedTabIndex;

    /**
     * Returns quietly when the menu item or its action view is missing, or when the view is not a
     * TextView.
     */
    public final void updateActionText() {
        MenuItem menuItem = this.manageMenuItem;
        View actionView;
        if (menuItem != null) {
            actionView = menuItem.getActionView();
        } else {
            actionView = null;
        }
        TextView textView;
        if (actionView instanceof TextView) {
            textView = (TextView)actionView;
        } else {
            textView = null;
        }
        if (textView == null) {
            return;
        }
        ManageOption manageOption = this.mViewModel.getManageMode().getValue();
        String text;
        if (manageOption == ManageOption.OPTION_MANAGER) {
            text = "\u7f16\u8f91";
        } else if (manageOption == ManageOption.OPTION_CANCEL_SELECT) {
            text = "\u53d6\u6d88";
        } else {
            // A null mode clears the label.
            text = "";
        }
        textView.setText(text);
    }

    // Only the visible tab gets the current option; the previously selected tab is reset
    public final void refreshTabFragments() {
        List<Fragment> fragments = this.getChildFragmentManager().getFragments();
        ManageOption manageOption = this.mViewModel.getManageMode().getValue();
        if (manageOption != null) {
            int n = 0;
            // n counts every child fragment, listener or not, and is compared with pager
            // positions.
            for (Fragment fragment : fragments) {
                if (fragment instanceof ManageOptionListener) {
                    if (n == this.viewPager.getCurrentItem()) {
                        ((ManageOptionListener)fragment).onOptionChanged(manageOption);
                    } else if (n == this.selectedTabIndex) {
                        ((ManageOptionListener)fragment).onOptionChanged(ManageOption.OPTION_MANAGER);
                    }
                }
                n++;
            }
        }
        this.updateActionText();
    }

    @Override
    public void onMenuItemSelected(@Nullable MenuItem menuItem) {
        super.onMenuItemSelected(menuItem);
        // Only the manage item toggles the mode; a null mode is left as it is, but the tabs are
        // still refreshed.
        if (menuItem != null && menuItem.getItemId() == R.id.layout_menu_manage) {
            ManageOption manageOption = this.mViewModel.getManageMode().getValue();
            if (manageOption == ManageOption.OPTION_MANAGER) {
                this.mViewModel.getManageMode().setValue(ManageOption.OPTION_CANCEL_SELECT);
            } else if (manageOption == ManageOption.OPTION_CANCEL_SELECT) {
                this.mViewModel.getManageMode().setValue(ManageOption.OPTION_MANAGER);
            }
            this.refreshTabFragments();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        View bottomView = this.bottomView;
        if (bottomView != null) {
            bottomView.setVisibility(View.VISIBLE);
        }
        // The view model is scoped to this fragment, so every read of manageMode here sees the
        // same LiveData.
        this.mViewModel = ViewModelProviders.of(this, null).get(ManageModeViewModel.class);
        this.setMenuRes(R.menu.menu_manage);
        // The item may be null, and updateActionText then does nothing.
        this.manageMenuItem = this.findMenuItem(R.id.layout_menu_manage);
        this.updateActionText();
        LiveData<ManageOption> manageMode = this.mViewModel.getManageMode();
        // Keeps the label in sync with any later mode change, including changes set outside this
        // fragment's menu handler.
        manageMode.observe(this, manageOption -> this.updateActionText());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume.
        this.setSubtitle("\u6d4f\u89c8\u8bb0\u5f55");
    }

    @Override
    public void populateFragments(@NotNull List<Fragment> list) {
        // The first tab receives this fragment's arguments unchanged.
        Fragment fragment = new HistoryGameListFragment().withArguments(this.getArguments());
        list.add(fragment);

        Bundle arguments = this.getArguments();
        // Every later tab gets its own clone of the arguments, so the keys it adds stay out of the
        // original and the other tabs; with no arguments it gets null and no keys.
        Object cloned = arguments != null ? arguments.clone() : null;
        Bundle bundle = cloned instanceof Bundle ? (Bundle)cloned : null;
        if (bundle != null) {
            // Tags the collection tab with the current user's id and the history type.
            bundle.putString("user_id", UserSession.getInstance().getUserId());
            bundle.putString("type", "history");
        }
        fragment = new GamesCollectionFragment().with(bundle);
        list.add(fragment);

        arguments = this.getArguments();
        cloned = arguments != null ? arguments.clone() : null;
        bundle = cloned instanceof Bundle ? (Bundle)cloned : null;
        if (bundle != null) {
            bundle.putString("videoStyle", VideoFragment.VideoStyle.BROWSING_HISTORY.getValue());
        }
        fragment = new VideoFragment().withArguments(bundle);
        list.add(fragment);

        arguments = this.getArguments();
        cloned = arguments != null ? arguments.clone() : null;
        bundle = cloned instanceof Bundle ? (Bundle)cloned : null;
        if (bundle != null) {
            bundle.putString("type", CommunityArticleFragment.TabType.HISTORY.getValue());
        }
        fragment = new CommunityArticleFragment().with(bundle);
        list.add(fragment);

        arguments = this.getArguments();
        cloned = arguments != null ? arguments.clone() : null;
        bundle = cloned instanceof Bundle ? (Bundle)cloned : null;
        if (bundle != null) {
            bundle.putString("type", ArticleFragment.HISTORY_TYPE);
        }
        fragment = new ArticleFragment().withArguments(bundle);
        list.add(fragment);
    }

    @Override
    public void populateTitles(@NotNull List<String> list) {
        // Five titles, in the same order as the five fragments.
        list.add(this.getString(R.string.main_game));
        list.add(this.getString(R.string.game_collection));
        list.add(this.getString(R.string.video));
        list.add(this.getString(R.string.collection_article));
        list.add(this.getString(R.string.collection_info));
    }

    @Override
    public void onPageSelected(int n) {
        super.onPageSelected(n);
        new StringBuilder().append(this.titles.get(n)).append("Tab");
        // Each page switch returns to OPTION_MANAGER, and the refresh runs before selectedTabIndex
        // changes so the tab being left is reset too.
        this.mViewModel.getManageMode().setValue(ManageOption.OPTION_MANAGER);
        this.refreshTabFragments();
        this.selectedTabIndex = n;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_no_padding_tablayout_viewpager;
    }

}
