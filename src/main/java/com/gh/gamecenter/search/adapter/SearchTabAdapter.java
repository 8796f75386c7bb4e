/*
 * Turns the search navigation entries into pager pages hosted by the given fragment's child
 * fragment manager, with one page per entry. getItem picks the page's fragment class from the
 * entry's type string and gives every page the adapter's location and a false "key_is_auto_load"
 * flag. getCount and getPageTitle read the same list, so its order sets both page order and
 * titles. The QA page also gets a search type derived from the keyword, merged with the shared
 * arguments rather than replaced by them.
 */
package com.gh.gamecenter.search.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feedback.view.qa.HelpContentFragment;
import com.gh.gamecenter.forum.search.ForumContentSearchListFragment;
import forum.search.UserSearchListFragment;
import minigame.MiniGameSearchResultFragment;
import com.gh.gamecenter.qa.dialog.ChooseForumContainerFragment;
import search.SearchGameResultFragment;
import com.gh.gamecenter.search.SearchGameListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class SearchTabAdapter extends FragmentStatePagerAdapter {

    /**
     * Type strings matched against each navigation entry's getType() in getItem; any other value
     * gets the game result page.
     */
    @NotNull
    public static final String GAME_TAB = "game";

    @NotNull
    public static final String BBS_TAB = "bbs";

    @NotNull
    public static final String BBS_CONTENT_TAB = "bbs_content";

    @NotNull
    public static final String USER_TAB = "user";

    @NotNull
    public static final String QA_TAB = "qa";

    @NotNull
    public static final String MINI_GAME_TAB = "mini_game";

    @NotNull
    public static final String GAME_LIST_TAB = "game_list";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Passed unchanged into every page's arguments under "location".
     */
    public final String location;

    /**
     * Read only by the QA page, where null is treated as "".
     */
    public final String keyword;

    /**
     * Stored by reference; it is the single source for page count, page content and titles, so
     * index i means the same entry in all three.
     */
    public final List<SettingsEntity.Search.Navigation> tabs;

    public final Fragment fragment;

    public SearchTabAdapter(@NotNull String location,
                            @Nullable String keyword,
                            @NotNull List<SettingsEntity.Search.Navigation> tabs,
                            @NotNull Fragment fragment) {
        // Pages are owned by the host fragment's child manager, and with this behavior only the
        // page on screen is resumed while the others stay at most started.
        super(fragment.getChildFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.location = location;
        this.keyword = keyword;
        this.tabs = tabs;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // position must be within 0..getCount()-1, or the list lookup throws.
        SettingsEntity.Search.Navigation tab = tabs.get(position);
        Fragment fragment;
        Bundle argument = new Bundle();
        argument.putBoolean("key_is_auto_load", false);
        argument.putString("location", this.location);
        // A Java string switch on a null type throws NullPointerException before any case is
        // tried.
        switch (tab.getType()) {
            case GAME_TAB:
                fragment = new SearchGameResultFragment();
                break;
            case BBS_TAB:
                fragment = ChooseForumContainerFragment.Companion.newInstance(ChooseForumContainerFragment.ForumTab.SEARCH);
                break;
            case BBS_CONTENT_TAB:
                fragment = new ForumContentSearchListFragment();
                break;
            case USER_TAB:
                fragment = new UserSearchListFragment();
                break;
            case QA_TAB:
                fragment = new HelpContentFragment();
                Bundle bundle = new Bundle();
                // The keyword is mapped to a search type, and a null keyword is mapped as "".
                String searchType = SearchActivity.Companion.getSearchType(keyword == null ? "" : keyword);
                bundle.putString("searchType", searchType);
                fragment.setArguments(bundle);
                break;
            case MINI_GAME_TAB:
                fragment = new MiniGameSearchResultFragment();
                break;
            case GAME_LIST_TAB:
                fragment = new SearchGameListFragment();
                break;
            default:
                fragment = new SearchGameResultFragment();
                break;
        }

        // Arguments already set, such as the QA bundle with "searchType", are kept and the shared
        // keys are added with putAll, so the QA page ends up with searchType, location and
        // key_is_auto_load; a shared key with the same name as an existing one would overwrite it.
        if (fragment.getArguments() != null) {
            Bundle existed = fragment.getArguments();
            if (existed != null) {
                existed.putAll(argument);
            }
        } else {
            fragment.setArguments(argument);
        }

        return fragment;
    }

    @NotNull
    @Override
    public CharSequence getPageTitle(int position) {
        // Title comes from the same entry that built the page at this position.
        return tabs.get(position).getTitle();
    }

    /**
     * Empty holder with no members; the marker constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
