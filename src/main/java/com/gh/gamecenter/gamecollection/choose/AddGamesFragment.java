/*
 * Builds a two-tab screen for adding games: one tab searches for games and gets a navigation title
 * through its arguments, the other lists games the user has played. createFragments and initTitles
 * override BaseLazyTabFragment and fill separate lists in the same order.
 */
package com.gh.gamecenter.gamecollection.choose;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import kotlin.Deprecated;
import kotlin.TuplesKt;

import com.gh.gamecenter.common.base.fragment.BaseLazyTabFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

@Deprecated(message = "旧版本")
public final class AddGamesFragment extends BaseLazyTabFragment {

    @Override
    public void createFragments(@NotNull List<Fragment> fragments) {
        Fragment addSearchGameFragment = new AddSearchGameFragment();
        // Only the search tab gets arguments. The navigationTitle key carries its title, and the
        // played-games tab is created bare.
        addSearchGameFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("navigationTitle", "添加游戏")));
        fragments.add(addSearchGameFragment);

        Fragment addUserPlayedGameFragment = new AddUserPlayedGameFragment();
        fragments.add(addUserPlayedGameFragment);
    }

    @Override
    public void initTitles(@NotNull List<String> tabTitleList) {
        // Titles follow the order in createFragments: index 0 labels the search tab and index 1
        // the played-games tab.
        tabTitleList.add("搜索游戏");
        tabTitleList.add("玩过游戏");
    }
}
