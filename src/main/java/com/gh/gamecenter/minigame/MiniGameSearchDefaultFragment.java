/*
 * Prepares the mini-game search start page. loadSearchData reads the search rank lists from the
 * API settings and decides for each list whether it shows icons. It then strips filtered games and
 * gives every remaining entry an exposure event before storing the lists. After that it sets the
 * view model's loading flag from whether any lists exist, shows search history and keeps it in
 * step with the view model, and builds the headers and rank lists. createRankAdapter turns the
 * stored lists into pager pages, so it depends on loadSearchData having stored them first.
 */
package com.gh.gamecenter.minigame;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.viewpager.widget.PagerAdapter;

import b50.Intrinsics;

import com.gh.common.filter.GameFilter;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding;
import com.gh.gamecenter.entity.NewApiSettingsEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.SettingsEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.search.SearchDefaultFragment;
import com.gh.gamecenter.search.SearchDefaultViewModel;

import dd0.NotNull;

import e40.CollectionsKt__CollectionsJVMKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import p50.e0_2;

import u7.ApiConfig;

public final class MiniGameSearchDefaultFragment extends SearchDefaultFragment {

    @Override
    public void loadSearchData() {
        // Binds to the already inflated rootView rather than inflating a new layout.
        FragmentSearchDefaultBinding binding = FragmentSearchDefaultBinding.bind(this.rootView);
        Intrinsics.o(binding, "bind(...)");
        this.setBinding(binding);
        NewApiSettingsEntity settings = ApiConfig.getNewApiSettingsEntity();
        SettingsEntity.Search search;
        List<SettingsEntity.Search.RankList> rankLists;
        // If any level is missing (settings, search or rank lists), rankLists stays null, no list
        // is processed, and null is stored below.
        if (settings != null && (search = settings.getSearch()) != null && (rankLists = search.getRankLists()) != null) {
            int rankListIndex = 0;
            for (SettingsEntity.Search.RankList rankList : rankLists) {
                ArrayList<SettingsEntity.Search.RankList.RankContent> contents = rankList.getContent();
                boolean anyMatched = false;
                for (SettingsEntity.Search.RankList.RankContent content : contents) {
                    if (e0_2.S1(content.getIcon())) {
                        anyMatched = true;
                        break;
                    }
                }
                // This is worked out before filtering, so an icon on an entry that is removed
                // below still decides whether the list shows icons.
                rankList.setShowIcon(!anyMatched);

                // 移除被过滤的游戏
                for (int i = 0; i < rankList.getContent().size(); i++) {
                    SimpleGame game = rankList.getContent().get(i).getGame();
                    if (GameFilter.isFiltered(game != null ? game.getId() : null)) {
                        rankList.getContent().remove(i);
                        i--;
                    }
                }

                // Counts only the entries left after filtering, so the value is the entry's
                // position in the list as shown.
                int contentIndex = 0;
                for (SettingsEntity.Search.RankList.RankContent content : rankList.getContent()) {
                    List exposureSources = CollectionsKt__CollectionsJVMKt.k(new ExposureSource(
                            "\u5c0f\u6e38\u620f\u641c\u7d22 -> \u641c\u7d22\u699c\u5355",
                            rankList.getTitle() + "-" + content.getName()));
                    if (Intrinsics.g(content.getLink().getType(), "game")) {
                        ExposureEvent.Companion cmp = ExposureEvent.Companion;
                        SimpleGame game = content.getGame();
                        GameEntity gameEntity;
                        if (game != null && (gameEntity = game.toGameEntity()) != null) {
                            // Both positions are zero-based: the third remaining entry of the
                            // second rank list gets outer sequence 1 and sequence 2.
                            gameEntity.setOuterSequence(rankListIndex);
                            gameEntity.setSequence(contentIndex);
                        } else {
                            // A missing game gives a null entity, and the event below is still
                            // created.
                            gameEntity = null;
                        }
                        content.setExposureEvent(ExposureEvent.createEvent(gameEntity, exposureSources, null, ExposureAction.EXPOSURE));
                    } else {
                        // Entries whose link type does not pass the check still get an exposure
                        // event, just with no game entity.
                        content.setExposureEvent(ExposureEvent.createEvent(null, exposureSources, null, ExposureAction.EXPOSURE));
                    }
                    contentIndex++;
                }
                rankListIndex++;
            }
        } else {
            rankLists = null;
        }

        this.setRankLists(rankLists);
        SearchDefaultViewModel viewModel = this.getViewModel();
        if (viewModel != null) {
            Collection currentRankLists = this.getRankLists();
            // Passes true only when the stored list is non-null and has at least one rank list.
            viewModel.setLoading(currentRankLists != null && !currentRankLists.isEmpty());
        }

        // Shows history once with null before subscribing. Each later emission of the view model's
        // history data goes to updateHistory, with this fragment as lifecycle owner.
        this.updateHistory(null);
        SearchDefaultViewModel historyViewModel = this.getViewModel();
        if (historyViewModel != null) {
            LiveData historyData = historyViewModel.getHistoryData();
            if (historyData != null) {
                historyData.observe(this, history -> updateHistory((List<String>) history));
            }
        }

        this.initHeaders();
        this.setupRankLists();
    }

    @Override
    @NotNull
    public PagerAdapter createRankAdapter(float itemWidth) {
        Context context = this.requireContext();
        Intrinsics.o(context, "requireContext(...)");
        // Reads the lists stored by loadSearchData; each rank list becomes one page.
        List<SettingsEntity.Search.RankList> rankLists = this.getRankLists();
        Intrinsics.m(rankLists);
        return new MiniGameSearchDefaultRankListAdapter(context, rankLists, itemWidth);
    }
}
