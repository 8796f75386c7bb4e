/*
 * Builds the mini-game search landing page from the rank lists in the stored API settings.
 * loadData prepares each rank list in place: it decides whether icons are shown, drops entries
 * whose linked game is region-filtered, and attaches an exposure event that carries the list and
 * entry positions. The prepared lists are stored on the base fragment before history, headers and
 * rank tabs are bound. createRankAdapter keeps the adapter it builds so that a night-mode change
 * can refresh it.
 */
package minigame;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity.Search;
import com.gh.gamecenter.feature.entity.SettingsEntity.Search.RankList;
import com.gh.gamecenter.feature.entity.SettingsEntity.Search.RankList.RankContent;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import androidx.viewpager.widget.PagerAdapter;

import search.SearchDefaultFragment;
import search.SearchDefaultViewModel;

import settings.AppSettings;

public final class MiniGameSearchDefaultFragment extends SearchDefaultFragment {
   /**
    * Set by createRankAdapter and null until then, so onNightModeChanged skips the refresh before
    * a pager exists.
    */
   @Nullable
   public PagerAdapter rankPagerAdapter;

   @Override
   public void loadData() {
      FragmentSearchDefaultBinding binding = FragmentSearchDefaultBinding.bind(this.contentView);
      this.setMBinding(binding);
      NewApiSettingsEntity settings = AppSettings.loadNewApiSettings();
      Search search;
      List<RankList> rankLists;
      // If settings, search or the rank list is missing, rankLists stays null and the whole
      // preparation is skipped.
      if (settings != null && (search = settings.getSearch()) != null && (rankLists = search.getRankList()) != null) {
         int rankIndex = 0;
         for (RankList rankList : rankLists) {
            boolean found = false;
            for (RankContent content : rankList.getContent()) {
               if (StringsKt.isBlank(content.getIcon())) {
                  found = true;
                  break;
               }
            }

            // Icons are shown only if no entry has a blank icon. This check runs before filtering,
            // so it covers every entry from settings.
            rankList.setShowIcon(!found);

            // Remove entries whose game is filtered out
            for (int i = 0; i < rankList.getContent().size(); i++) {
               SimpleGame game = rankList.getContent().get(i).getLinkGameValue();
               if (RegionSettingHelper.isFilteredGameId(game != null ? game.getId() : null)) {
                  rankList.getContent().remove(i);
                  // Steps back so the entry that shifted into slot i is checked too. If entries 2
                  // and 3 are both filtered, removing 2 moves 3 into slot 2, and without this step
                  // it would be skipped.
                  i--;
               }
            }

            // Attach exposure events carrying the rank list and entry positions
            int contentIndex = 0;
            for (RankContent content : rankList.getContent()) {
               List<ExposureSource> sources = CollectionsKt.listOf(new ExposureSource("小游戏搜索 -> 搜索榜单", rankList.getTitle() + '-' + content.getContentName()));
               if ("game".equals(content.getLinkValue().getType())) {
                  ExposureEvent.Companion companion = ExposureEvent.Companion;
                  SimpleGame game = content.getLinkGameValue();
                  GameEntity gameEntity;
                  if (game != null && (gameEntity = game.toGameEntity()) != null) {
                     // The outer sequence counts every rank list, and the sequence counts only the
                     // kept entries. For example, the third kept entry of the second list gets
                     // outer sequence 1 and sequence 2.
                     gameEntity.setOuterSequence(rankIndex);
                     gameEntity.setSequence(contentIndex);
                  } else {
                     gameEntity = null;
                  }

                  // gameEntity is null when there is no linked game or the conversion gives null.
                  // Such entries still get an event, just without a game.
                  content.setExposureEvent(ExposureEvent.createEvent(gameEntity, sources, null, app.exposure2.ExposureAction.EXPOSURE));
               } else {
                  content.setExposureEvent(ExposureEvent.createEvent(null, sources, null, app.exposure2.ExposureAction.EXPOSURE));
               }

               contentIndex++;
            }

            rankIndex++;
         }
      } else {
         rankLists = null;
      }

      this.setRankLists(rankLists);
      SearchDefaultViewModel viewModel = this.getViewModel();
      if (viewModel != null) {
         List<RankList> currentRankLists = this.getRankLists();
         viewModel.setHistoryLoaded(currentRankLists != null && !currentRankLists.isEmpty());
      }

      // Binds once with no titles so the section is set up before the LiveData delivers. The
      // observer below rebinds on each change and is tied to this fragment's lifecycle.
      this.bindHistory(null);
      viewModel = this.getViewModel();
      if (viewModel != null) {
         LiveData<List<String>> historyTitles = viewModel.getHistoryTitles();
         if (historyTitles != null) {
            historyTitles.observe(this, titles -> this.bindHistory(titles));
         }
      }

      this.bindHeaders();
      this.bindRankTabs();
   }

   @Override
   @NotNull
   public PagerAdapter createRankAdapter(float itemHeight) {
      Context context = this.requireContext();
      List<RankList> rankLists = this.getRankLists();
      RankListPagerAdapter adapter = new RankListPagerAdapter(context, rankLists, itemHeight);
      this.rankPagerAdapter = adapter;
      return adapter;
   }

   @Override
   public void onNightModeChanged() {
      super.onNightModeChanged();
      PagerAdapter adapter = this.rankPagerAdapter;
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }
   }
}
