/*
 * Supplies the two tabs of a screen for adding games: a search tab and a tab of played games.
 * populateFragments and populateTitles fill parallel lists, so the title at each index labels the
 * fragment at that same index and the two orders must stay matched.
 */
package app.gamecollection.choose;

import androidx.fragment.app.Fragment;

import androidx.core.os.BundleKt;

import com.gh.gamecenter.gamecollection.choose.AddSearchGameFragment;
import com.gh.gamecenter.gamecollection.choose.AddUserPlayedGameFragment;

import java.util.List;

import kotlin.TuplesKt;

import org.jetbrains.annotations.NotNull;

import app.fragment.tabs.TabbedFragment;

@kotlin.Deprecated(
   message = "旧版本"
)
public final class AddGamesPagerAdapter extends TabbedFragment {
   @Override
   public void populateFragments(@NotNull List<Fragment> fragments) {
      AddSearchGameFragment searchFragment = new AddSearchGameFragment();
      // Only the search fragment gets arguments, carrying its navigation title.
      searchFragment.setArguments(BundleKt.bundleOf(TuplesKt.to("navigationTitle", "添加游戏")));
      fragments.add(searchFragment);
      fragments.add(new AddUserPlayedGameFragment());
   }

   @Override
   public void populateTitles(@NotNull List<String> tabTitleList) {
      tabTitleList.add("搜索游戏");
      tabTitleList.add("玩过游戏");
   }
}
