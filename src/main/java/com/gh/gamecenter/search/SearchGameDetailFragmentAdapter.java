/*
 * Requests games matching a keyword from the search endpoint as soon as it is constructed, and
 * shows them as game rows followed by one footer row. It reports the outcome to the fragment
 * through OnRequestCallBackListener as list, no data or no connection. Once results arrive it
 * builds the package-name to row-index map the fragment uses to route download updates, and each
 * bound row stores an exposure event for the ExposureListener. Row taps and the download-button
 * callback post EBSearch events: "search" only the first time a game id is seen, and "click" on
 * later row taps.
 */
package com.gh.gamecenter.search;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnRequestCallBackListener;
import com.gh.common.exposure.ExposureEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import app.exposure2.ExposureAction;
import com.gh.common.exposure.IExposable;
import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.MtaHelper;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.adapter.viewholder.SearchGameFooterViewHolder;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.databinding.SearchGameFooterBinding;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.game.GameItemViewHolder;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.suggest.SuggestType;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import keyboard.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

class SearchGameDetailFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements IExposable {

    /**
     * The list starts empty, so the count is 1 (footer only) until results arrive; loaded results
     * replace the list rather than extend it.
     */
    private List<GameEntity> games;

    private SearchHistoryDao searchHistoryDao;

    private String keyword, searchSource, location;

    private OnRequestCallBackListener listener;

    /**
     * Maps each package name to the row positions of games that ship it. A game with several apks
     * appears under each of its packages.
     */
    private ArrayMap<String, ArrayList<Integer>> gameIndexes;
    private SearchGameDetailFragment fragment;
    /**
     * Stays null until results load, which is why getExposureEvent checks for null; entries are
     * keyed by the index the row was bound with.
     */
    private SparseArray<ExposureEvent> exposureEvents;

    /**
     * With a null or empty keyword, showNoData is called at once and no request is made.
     */
    SearchGameDetailFragmentAdapter(SearchGameDetailFragment fragment, String keyword, String searchSource, String location) {
        super(fragment.getContext());
        this.fragment = fragment;
        this.listener = fragment;
        this.location = location;
        games = new ArrayList<>();
        gameIndexes = new ArrayMap<>();
        reportedGames = new ArrayMap<>();
        searchHistoryDao = new SearchHistoryDao(mContext);
        this.keyword = keyword;
        this.searchSource = searchSource;
        if (!TextUtils.isEmpty(keyword)) {
            loadSearchResults(keyword);
        } else {
            if (listener != null) {
                listener.showNoData();
            }
        }
    }

    /**
     * Holds the ids of games already sent a "search" EBSearch, limiting that event to once per
     * game for this adapter.
     */
    private ArrayMap<String, String> reportedGames;

    /**
     * The keyword is URI-encoded into the query. The response passes through
     * ApkActiveUtils.filterMapper on an io thread and is delivered on the main thread, so listener
     * and notify calls run on the UI thread.
     */
    private void loadSearchResults(String keyword) {
        RetrofitManager
                .getInstance(mContext)
                .getApi()
                .getGamesByUrl("https://api.search.example/v3d6d6/games:search?keyword=" + Uri.encode(keyword) + "&view=digest")
                .map(ApkActiveUtils.filterMapper)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        onGamesLoaded(response);
                    }

                    public void onGamesLoaded(List<GameEntity> list) {
                        // Each game gets its DownloadManager entry map, looked up by game name,
                        // plus the SEARCH location and apk filtering before it is shown.
                        if (list.size() != 0) {
                            for (GameEntity game : list) {
                                game.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(game.getName()));
                                game.setGameLocation(GameEntity.GameLocation.SEARCH);
                                ApkActiveUtils.filterApk(game);
                            }
                            if (listener != null) {
                                listener.showList();
                            }
                            games = list;
                            // Sized to the result count; events are filled only as rows get bound.
                            exposureEvents = new SparseArray<>(games.size());
                            buildPackageIndex();
                            // Rows are inserted ahead of the footer. Example: 5 games insert
                            // positions 0 to 4, and the footer moves from 0 to 5.
                            SearchGameDetailFragmentAdapter.this.notifyItemRangeInserted(0, games.size());
                        } else {
                            // An empty result leaves games empty, so only the footer remains in
                            // the adapter.
                            if (listener != null) {
                                listener.showNoData();
                            }
                        }
                    }

                    // Any HTTP failure is shown as the no-connection panel, whose tap retries from
                    // the fragment.
                    @Override
                    public void onFailure(HttpException e) {
                        if (listener != null) {
                            listener.showNoConnection();
                        }
                    }
                });

    }

    /**
     * This is filled once per adapter, after results load. Games without apks are skipped.
     * Example: game 0 ships p1 and p2 and game 1 ships p1, giving {p1: [0, 1], p2: [0]}.
     */
    private void buildPackageIndex() {
        int size = games.size();

        for (int i = 0; i < size; i++) {
            GameEntity game = games.get(i);

            if (game.getApk() == null || game.getApk().size() == 0) {
                continue;
            }

            for (ApkEntity apk : game.getApk()) {
                ArrayList<Integer> indexes = gameIndexes.get(apk.getPackageName());
                if (indexes == null) {
                    indexes = new ArrayList<>();
                    gameIndexes.put(apk.getPackageName(), indexes);
                }

                indexes.add(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 100 is a game row and 101 the footer, matching getItemViewType.
        if (viewType == 100) {
            final View view = mLayoutInflater.inflate(R.layout.game_item, parent, false);
            return new GameItemViewHolder(GameItemBinding.bind(view));
        } else {
            final View view = mLayoutInflater.inflate(R.layout.search_game_footer, parent, false);
            return new SearchGameFooterViewHolder(SearchGameFooterBinding.bind(view));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        if (h instanceof GameItemViewHolder) {
            bindGameItem((GameItemViewHolder) h);
        } else if (h instanceof SearchGameFooterViewHolder) {
            bindFooter((SearchGameFooterViewHolder) h);
        }
    }

    /**
     * The footer passes isFooter true, so its hint text is hidden and only the two suggestion
     * links show.
     */
    private void bindFooter(SearchGameFooterViewHolder h) {
        h.getBinding().skipFunction.setOnClickListener(this::onSuggestFunctionClick);
        h.getBinding().skipGame.setOnClickListener(this::onSuggestGameClick);
        fragment.bindEmptyHint(h.getBinding().hintText, true);
    }

    private void onSuggestFunctionClick(View v) {
        SuggestionActivity.startSuggestionActivity(mContext, SuggestType.functionSuggest, "求功能：");
    }

    private void onSuggestGameClick(View v) {
        SuggestionActivity.startSuggestionActivity(mContext, SuggestType.gameCollect, "求游戏：");
    }

    private void bindGameItem(GameItemViewHolder holder) {
        final GameItemBinding binding = holder.getBinding();
        final GameEntity gameItem = games.get(holder.f());

        binding.setGame(gameItem);
        binding.setType("type");
        holder.bindGame(gameItem);
        binding.getRoot();

        // Exposure sources are the fixed home-search label plus the label derived from
        // searchSource.
        List<ExposureSource> sources = new ArrayList<>();
        sources.add(new ExposureSource("首页搜索", ""));
        sources.add(new ExposureSource(SearchActivity.getSearchTypeLabel(searchSource), ""));
        ExposureEvent event = ExposureEvent.Companion.createEvent(gameItem, sources, null, ExposureAction.EXPOSURE);
        // Stored so the ExposureListener can fetch this row's event through getExposureEvent.
        exposureEvents.put(holder.f(), event);

        binding.getRoot().setOnClickListener(v -> openGameDetail(gameItem, holder, event, v));

        // The source string joins location, keyword, searchSource and holder.f() + 1. Example:
        // location "L", keyword "abc", searchSource "s" and f() returning 2 give
        // "L+(搜索-列表[abc=s=3])". The last argument hooks reportGameSearch.
        DownloadItemUtils.bindDownloadButton(mContext, binding.downloadBtn, gameItem, holder.f(), this, StringUtils.buildString(location, "+(搜索-列表[", keyword, "=", searchSource, "=", String.valueOf(holder.f() + 1), "])"), "搜索-列表:" + gameItem.getName(), event, () -> {
            reportGameSearch(binding, gameItem);
        });
        DownloadItemUtils.updateItem(mContext, gameItem, new GameViewHolder(binding), true);
    }

    /**
     * The first tap on a game posts "search" and records its id; later taps post "click". It then
     * opens the detail page with the same source string as the download button, saves the name
     * without suffix to search history, and logs auto searches.
     */
    private void openGameDetail(GameEntity gameItem, GameItemViewHolder holder, ExposureEvent event, View v) {
        // search事件上报
        if (reportedGames.get(gameItem.getId()) == null) {
            EventBus.getDefault().post(new EBSearch("search", gameItem.getId(), gameItem.getName()));
            reportedGames.put(gameItem.getId(), gameItem.getName());
        } else {
            EventBus.getDefault().post(new EBSearch("click", gameItem.getId(), gameItem.getName()));
        }

        GameDetailActivity.startGameDetailActivity(mContext, gameItem, StringUtils.buildString(location, "+(搜索-列表[", keyword, "=", searchSource, "=", String.valueOf(holder.f() + 1), "])"), event);
        searchHistoryDao.add(gameItem.getNameWithoutSuffix());


        if (SearchActivity.getSearchTypeLabel(searchSource).equals("自动搜索")) {
            MtaHelper.onEvent("游戏搜索", new String[]{"自动搜索", keyword});
        }
    }

    /**
     * Unlike a row tap, this hides the keyboard and never posts "click"; "search" is still sent
     * only once per game id.
     */
    private void reportGameSearch(GameItemBinding binding, GameEntity gameItem) {
        KeyboardUtils.hideKeyboard(mContext, binding.downloadBtn.getWindowToken());
        if (reportedGames.get(gameItem.getId()) == null) {
            EventBus.getDefault().post(new EBSearch("search", gameItem.getId(), gameItem.getName()));
            reportedGames.put(gameItem.getId(), gameItem.getName());
        }
        if (SearchActivity.getSearchTypeLabel(searchSource).equals("自动搜索")) {
            MtaHelper.onEvent("游戏搜索", new String[]{"自动搜索", keyword});
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. Example: 3 games give a count of 4, so position
        // 3 returns 101.
        if (position == getItemCount() - 1) {
            return 101;
        } else {
            return 100;
        }
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, which is present even before results load or when none are
        // found.
        return games.size() + 1;
    }

    public ArrayMap<String, ArrayList<Integer>> getPackageIndexes() {
        return gameIndexes;
    }

    /**
     * No bounds check; the fragment passes indexes from the package map, which are all below
     * games.size().
     */
    GameEntity getGame(int position) {
        return games.get(position);
    }

    @Override
    public List<ExposureEvent> getExposureSources(int position) {
        return null;
    }

    @Override
    public ExposureEvent getExposureEvent(int position) {
        return exposureEvents == null ? null : exposureEvents.get(position);
    }
}
