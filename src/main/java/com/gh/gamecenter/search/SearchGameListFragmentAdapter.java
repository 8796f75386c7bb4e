/*
 * Loads game search results for a keyword and binds them to a RecyclerView. The constructor sends
 * one request; on success it stores the games, maps package names to row positions, and tells the
 * owning fragment which panel to show. Rows 0 and 1 use the full game layout with a download
 * button, and every later row uses the compact search-history layout. Both layouts open game
 * detail on tap, save the name to search history, and post EBSearch events. Each bind also stores
 * an exposure event for the row, which the fragment's ExposureListener reads through
 * getEventByPosition.
 */
package com.gh.gamecenter.search;

import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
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
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.MtaHelper;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.adapter.viewholder.SearchHistoryViewHolder;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.db.SearchHistoryDao;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.game.GameItemViewHolder;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import keyboard.KeyboardUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

@SuppressWarnings("unchecked")
class SearchGameListFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements IExposable {

    private List<GameEntity> gameList;
    private SearchHistoryDao searchHistoryDao;
    private OnRequestCallBackListener callbackListener;
    /**
     * Maps an APK package name to the row positions of games that ship it; only rows 0 and 1 are
     * added.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex;

    /**
     * Created only when results arrive, together with the new gameList. Binding happens only once
     * the list is non-empty, so it is never null during a bind.
     */
    private SparseArray<ExposureEvent> exposureEvents;

    /**
     * Game ids already reported as "search" for this adapter. A retry builds a new adapter, so the
     * set starts empty again.
     */
    private ArrayMap<String, String> searchedIds;// id-name

    private String keyword;
    private String searchType;
    private String referrer;

    SearchGameListFragmentAdapter(SearchGameListFragment callbackFragment, String _keyword, String _searchType, String referrer) {
        super(callbackFragment.getContext());
        callbackListener = callbackFragment;
        this.referrer = referrer;
        gameList = new ArrayList<>();
        packageIndex = new ArrayMap<>();
        searchedIds = new ArrayMap<>();
        searchHistoryDao = new SearchHistoryDao(mContext);
        keyword = _keyword;
        searchType = _searchType;

        // The request is sent from the constructor, so the fragment's panels must already exist
        // when the adapter is built.
        if (!TextUtils.isEmpty(keyword)) {
            loadSearchResults(keyword);
        } else {
            if (callbackListener != null) callbackListener.loadEmpty();
        }
    }

    private void loadSearchResults(String keyword) {
        String url = "https://api.host.example/v3d6d6/games:search?keyword=" + Uri.encode(keyword) + "&view=digest";
        RetrofitManager.getInstance(mContext).getApi().getGamesByUrl(url).map(ApkActiveUtils.filterMapper)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> search) {
                        // Each game gets its current download entries by name, is tagged with the
                        // search location, and has its APK list filtered before display.
                        if (search.size() != 0) {
                            for (GameEntity game : search) {
                                game.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(game.getName()));
                                game.setGameLocation(GameEntity.GameLocation.SEARCH);
                                ApkActiveUtils.filterApk(game);
                            }
                            if (callbackListener != null) {
                                // Only switches panels; the new list is assigned and the rows
                                // refreshed right after.
                                callbackListener.loadDone();
                            }
                            // The whole list is replaced rather than merged, so each adapter shows
                            // a single result set.
                            gameList = search;
                            // Sized to the list, with one slot per row for the events created in
                            // onBindViewHolder.
                            exposureEvents = new SparseArray<>(gameList.size());
                            buildPackageIndex();
                            notifyDataSetChanged();
                        } else {
                            if (callbackListener != null) {
                                callbackListener.loadEmpty();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // Any HTTP failure shows the no-connection panel, whose tap starts a
                        // retry.
                        if (callbackListener != null) callbackListener.loadError();
                    }
                });
    }

    /**
     * 建立游戏下标表
     */
    private void buildPackageIndex() {
        int count = gameList.size();
        for (int i = 0; i < count; i++) {
            GameEntity game = gameList.get(i);
            // 只索引前两项
            if (i > 1) continue;
            ArrayList<Integer> indexes;
            // Games without APKs have no download button to refresh, so they are left out.
            if (game.getApk() == null || game.getApk().size() == 0) continue;
            for (ApkEntity apk : game.getApk()) {
                indexes = packageIndex.get(apk.getPackageName());
                if (indexes == null) {
                    indexes = new ArrayList<>();
                    packageIndex.put(apk.getPackageName(), indexes);
                }
                indexes.add(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns 2 or 12, so the null fallback is not reached.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_item, parent, false);
            return new GameItemViewHolder(GameItemBinding.bind(itemView));
        } else if (viewType == 12) {
            // 搜索历史
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_search_history_item, parent, false);
            return new SearchHistoryViewHolder(itemView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GameEntity game = gameList.get(position);
        // A new exposure event is built on each bind and replaces the one stored for that
        // position. It records the search page and the search type label with the keyword.
        ArrayList<ExposureSource> list = new ArrayList<>();
        list.add(new ExposureSource("首页搜索", ""));
        list.add(new ExposureSource(SearchActivity.getSearchTypeLabel(searchType), keyword));
        ExposureEvent event = ExposureEvent.Companion.createEvent(game, list, null, ExposureAction.EXPOSURE);
        exposureEvents.put(position, event);
        if (holder instanceof GameItemViewHolder) {
            // The first row gets 20 dp top padding to separate it from the header, and every other
            // row gets 4 dp.
            if (position == 0) {
                holder.itemView.setPadding(DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(4));
            } else {
                holder.itemView.setPadding(DisplayUtils.dpToPx(16), DisplayUtils.dpToPx(4), DisplayUtils.dpToPx(20), DisplayUtils.dpToPx(4));
            }
            GameItemViewHolder itemViewHolder = ((GameItemViewHolder) holder);
            GameItemBinding binding = itemViewHolder.getBinding();
            binding.setGame(game);
            binding.setDisplayStyle("type");
            itemViewHolder.bindGame(game);
            binding.getRoot();
            holder.itemView.setOnClickListener(v -> onGameItemClick(game, holder, v));

            // The referrer ends with a 1-based position taken at bind time: with referrer "r",
            // keyword "k", type "t" and row 0 it is "r+(搜索-列表[k=t=1])". The last argument runs the
            // search bookkeeping when the button is tapped.
            DownloadItemUtils.setDownloadButtonClick(mContext, binding.downloadBtn, game, itemViewHolder.f(), SearchGameListFragmentAdapter.this,
                    StringUtils.buildString(referrer, "+(搜索-列表[", keyword, "=", searchType, "=", String.valueOf(holder.getAdapterPosition() + 1), "])"),
                    "搜索-列表:" + game.getName(),
                    event, () -> onDownloadClick(binding, game));

            // Sets the download button and progress from the game's current entries, so a recycled
            // row never shows another game's state.
            DownloadItemUtils.updateItem(mContext, game, new GameViewHolder(binding), true);
        } else if (holder instanceof SearchHistoryViewHolder) {
            SearchHistoryViewHolder searchHistoryViewHolder = (SearchHistoryViewHolder) holder;
            searchHistoryViewHolder.searchHistoryName.setText(game.getName());
            searchHistoryViewHolder.searchHistoryLine.setVisibility(View.GONE);

            holder.itemView.setOnClickListener(v -> onHistoryItemClick(game, holder, event, v));
        }
    }

    private void onGameItemClick(GameEntity game, RecyclerView.ViewHolder holder, View v) {
        // The first tap on a game posts "search" and records its id; every later tap posts
        // "click".
        if (searchedIds.get(game.getId()) == null) {
            EventBus.getDefault().post(new EBSearch("search", game.getId(), game.getName()));
            searchedIds.put(game.getId(), game.getName());
        } else {
            EventBus.getDefault().post(new EBSearch("click", game.getId(), game.getName()));
        }
        if (SearchActivity.getSearchTypeLabel(searchType).equals("自动搜索")) {
            MtaHelper.onEvent("游戏搜索", new String[]{"自动搜索", keyword});
        }
        // Builds the same referrer form as the download button, but takes the position at tap
        // time.
        GameDetailActivity.startGameDetailActivity(mContext, game, StringUtils.buildString(referrer, "+(搜索-列表[", keyword, "=", searchType + "=", String.valueOf(holder.getAdapterPosition() + 1), "])"));
        // The name without its suffix is saved as a search history entry after the detail screen
        // is launched.
        searchHistoryDao.add(game.getNameWithoutSuffix());
    }

    /**
     * Hides the soft keyboard before the download starts. Unlike item taps, it posts only the
     * first "search" event and never "click".
     */
    private void onDownloadClick(GameItemBinding binding, GameEntity game) {
        KeyboardUtils.hideKeyboard(mContext, binding.downloadBtn.getWindowToken());
        if (searchedIds.get(game.getId()) == null) {
            EventBus.getDefault().post(new EBSearch("search", game.getId(), game.getName()));
            searchedIds.put(game.getId(), game.getName());
        }
        if (SearchActivity.getSearchTypeLabel(searchType).equals("自动搜索")) {
            MtaHelper.onEvent("游戏搜索", new String[]{"自动搜索", keyword});
        }
    }

    private void onHistoryItemClick(GameEntity game, RecyclerView.ViewHolder holder, ExposureEvent event, View v) {
        if (searchedIds.get(game.getId()) == null) {
            EventBus.getDefault().post(new EBSearch("search", game.getId(), game.getName()));
            searchedIds.put(game.getId(), game.getName());
        } else {
            EventBus.getDefault().post(new EBSearch("click", game.getId(), game.getName()));
        }
        // Unlike the game row, this passes the row's exposure event to the detail screen and logs
        // no auto-search event.
        GameDetailActivity.startGameDetailActivityWithExposure(mContext, game, StringUtils.buildString(referrer, "+(搜索-列表[", keyword, "=", searchType, "=", String.valueOf(holder.getAdapterPosition() + 1), "])"), event);
        searchHistoryDao.add(game.getNameWithoutSuffix());
    }

    @Override
    public int getItemCount() {
        return gameList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 use the full game layout (type 2); every other position uses the
        // search-history layout (type 12).
        if (position == 0 || position == 1) {
            return 2;
        } else {
            // 搜索历史
            return 12;
        }
    }

    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }

    public GameEntity getGame(int index) {
        // Throws if the index is past the end of the list. Indexes taken from packageIndex are
        // always 0 or 1 of the list they were built from.
        return gameList.get(index);
    }

    @Override
    public List<ExposureEvent> getEventListByPosition(int position) {
        // Exposure is reported per row through getEventByPosition, so this returns null.
        return null;
    }

    @Override
    public ExposureEvent getEventByPosition(int position) {
        // Returns null for positions that have not been bound yet.
        return exposureEvents.get(position);
    }
}
