/*
 * Drives a paged list of games in a category. loadPage fetches one page for categoryId and sort,
 * drops games whose ids are already held, appends the rest to games and rebuilds packageIndexes.
 * Adapter positions map straight onto games, with one footer row after the last game. Position 0
 * is drawn as a header image instead of a game row when the first game has an image. Load state
 * lives in loadFailed, loadEnd and failedPage, which bindFooter reads to show progress, a retry
 * prompt or the end hint, and each bound game row records an ExposureEvent by position for b to
 * return.
 */
package com.gh.gamecenter.category;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.base.OnRequestCallBackListener;
import com.gh.common.exposure.ExposureEvent;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.common.exposure.ExposureType;
import com.gh.common.exposure.IExposable;
import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.game.GameItemViewHolder;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.gh.gamecenter.subject.SubjectActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.fenvifen.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class CategoryListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> implements IExposable {

    private List<GameEntity> games;
    private String sort;
    private boolean loading;
    private boolean loadFailed;
    /**
     * Page whose request last failed. It is set only for pages after the first, and retryLoad
     * requests it again.
     */
    private int failedPage;
    /**
     * Set once a page comes back short or empty. The footer then shows the completion hint.
     */
    private boolean loadEnd;
    private String categoryId;
    private String pageTrace;
    private String categoryName;
    private String sourceName;
    private String parentTrace;
    private boolean showHeader;
    /**
     * Maps each package name to every index in games whose APK list contains that package. It is
     * rebuilt from scratch after each successful page.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndexes;
    private OnRequestCallBackListener callback;
    /**
     * Exposure event per adapter position. It is filled as game rows are bound and replaced when a
     * position is bound again.
     */
    private SparseArray<ExposureEvent> exposureEvents;

    public CategoryListAdapter(Context context, OnRequestCallBackListener callback, String sourceName, String categoryId,
                               String categoryName, String pageTrace, String sort, String traceAttach, boolean showHeader, String parentTrace) {
        super(context);
        this.callback = callback;
        this.sourceName = sourceName;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.pageTrace = pageTrace;
        this.showHeader = showHeader;
        this.sort = sort;
        this.parentTrace = parentTrace;
        packageIndexes = new ArrayMap<>();
        exposureEvents = new SparseArray<>();

        games = new ArrayList<>();
        loading = false;
        loadFailed = false;
        loadEnd = false;
        // The first page is requested as soon as the adapter is built, so every field the response
        // handler reads must be set above this call.
        loadPage(1);
    }

    /**
     * Each response goes through ApkActiveUtils.a and then filterDuplicates before handleGames
     * sees it, so games only grows by entries whose id is not already in the list.
     */
    public void loadPage(final int page) {

        loading = false;

        RetrofitManager.getInstance(f).getApi()
                .getGamesInCategory(categoryId, sort, page)
                .map(ApkActiveUtils.a)
                .map(this::filterDuplicates)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.a())
                .subscribe(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        handleGames(response);
                    }

                    public void handleGames(List<GameEntity> gamesFragment) {
                        if (gamesFragment.size() != 0) {
                            for (GameEntity game : gamesFragment) {
                                game.setEntryMap(DownloadManager.a(f).f(game.getName()));
                                ApkActiveUtils.a(game);
                            }
                            games.addAll(gamesFragment);
                            // The arguments are the old size and the number of games appended. For
                            // example, with 20 games held and 18 new ones they are 20 and 18.
                            CategoryListAdapter.this.c(games.size() - gamesFragment.size(), gamesFragment.size());
                            // Page 1 counts as the last page only below 19 games, and later pages
                            // below 20. A first page of 19 keeps the list open, while a third page
                            // of 19 ends it.
                            if ((gamesFragment.size() < 20 && page != 1) || gamesFragment.size() < 19) {
                                loadEnd = true;
                                CategoryListAdapter.this.b_(CategoryListAdapter.this.a() - 1);
                            }
                        } else {
                            // An empty page ends the list, and that includes a page left empty by
                            // duplicate removal.
                            loadEnd = true;
                            CategoryListAdapter.this.d();
                        }
                        // Runs on both branches, so packageIndexes matches games after every
                        // successful response.
                        indexPackages();

                        // the callback is optional
                        if (callback != null) {
                            if (games.size() == 0) {
                                callback.d();
                            } else {
                                callback.b();
                            }
                        }

                        loading = true;
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        loading = true;
                        // handle error
                        if (page == 1) {
                            if (callback != null) {
                                callback.d_();
                            }
                        } else {
                            Utils.a(f, R.string.loading_failed_hint);
                            failedPage = page;
                            loadFailed = true;
                            CategoryListAdapter.this.d();
                        }
                    }
                });
    }

    /**
     * Serves as the map step in loadPage. It compares each incoming game with games as held when
     * the response arrives.
     */
    private List filterDuplicates(List list) throws java.lang.Exception {
        return removeDuplicates(games, list);
    }

    /**
     * Removes from newList, in place, each game whose id already appears in currentList, and
     * returns that same list. Duplicates within newList itself are kept, and null or empty inputs
     * return newList untouched.
     */
    private List<GameEntity> removeDuplicates(List<GameEntity> currentList, List<GameEntity> newList) {
        if (currentList == null || currentList.isEmpty() || newList == null || newList.isEmpty()) {
            return newList;
        }

        for (int i = 0; i < newList.size(); i++) {
            String id = newList.get(i).getId();
            boolean isFound = false;
            for (GameEntity game : currentList) {
                if (id.equals(game.getId())) {
                    isFound = true;
                    break;
                }
            }

            if (isFound) {
                // Stepping i back after a removal rechecks the element that shifted into this
                // slot. With [A, B, C] and B already held, B is removed at index 1, and C, now at
                // index 1, is checked next.
                newList.remove(i);
                i--;
            }
        }

        return newList;
    }

    /**
     * A game with two APKs is listed under both packages, and a package shared by the games at 3
     * and 7 maps to [3, 7]. Games with no APKs are left out.
     */
    private void indexPackages() {
        packageIndexes.clear();
        int size = games.size();
        for (int i = 0; i < size; i++) {
            GameEntity game = games.get(i);
            if (game.getApk() != null && game.getApk().size() != 0) {
                for (ApkEntity apkEntity : game.getApk()) {
                    ArrayList<Integer> indexes = packageIndexes.get(apkEntity.getPackageName());
                    if (indexes == null) {
                        indexes = new ArrayList<>();
                        packageIndexes.put(apkEntity.getPackageName(), indexes);
                    }
                    indexes.add(i);
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        // View types are 2 for a game row, 14 for the footer and 4 for the header image. Any other
        // value yields null.
        switch (viewType) {
            case 2: // game item
                return new GameItemViewHolder(GameItemBinding.c(g.inflate(R.layout.game_item, parent, false)));
            case 14: // footer
                View view = g.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(view);
            case 4: // header image
                return new GameImageViewHolder(g.inflate(R.layout.game_image_item, parent, false));
        }

        return null;
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameItemViewHolder) {
            bindGameItem((GameItemViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        } else if (holder instanceof GameImageViewHolder) {
            GameImageViewHolder viewHolder = (GameImageViewHolder) holder;
            // The header row shows the first game's image. Its divider line is hidden, and the
            // screen width in pixels is passed along with the image.
            viewHolder.line.setVisibility(View.GONE);
            int width = f.getResources().getDisplayMetrics().widthPixels;
            GameEntity game = games.get(position);
            ImageUtils.a(viewHolder.image, game.getImage(), width);
            viewHolder.a.setOnClickListener(v -> openEntityLink(game, v));
        }
    }

    private void openEntityLink(GameEntity game, View v) {
        DataCollectionUtils.a(f, "头图", categoryName);
        // Only "game", "column" and "news" open a screen. Any other type opens nothing after the
        // data collection call.
        switch (game.getType()) {
            case "game":
                GameDetailActivity.a(f, game.getLink(), pageTrace + "(" + categoryName + ":大图)");
                break;
            case "column":
                SubjectActivity.a(f, game.getLink(), game.getName(), false, pageTrace + "(" + categoryName + ":大图)");
                break;
            case "news":
                NewsUtils.a(f, game.getLink());
                Intent intent = NewsDetailActivity.a(f, game.getLink(), pageTrace + "(" + categoryName + ":大图)");
                f.startActivity(intent);
                break;
        }
    }

    @Override
    public int a(int position) {
        // The footer is checked first, so it sits at index games.size(), after every game.
        if (position == games.size()) {
            return 14;
        }

        // A header is chosen for position 0 only when the first game has a non-empty image. That
        // game is then shown as the image instead of as a normal row.
        if (position == 0 && games.size() > 0 && !TextUtils.isEmpty(games.get(0).getImage())) {
            return 4;
        }
        return 2;
    }

    @Override
    public int a() {
        // An empty list gives 0 rows, so no footer shows before the first page arrives. Otherwise
        // one extra row is added for the footer, so 20 games give 21 rows.
        return (games.size() < 1) ? 0 : (games.size() + 1);
    }

    private void bindGameItem(final GameItemViewHolder holder, final int position) {
        final GameEntity game = games.get(position);
        holder.B().a(game);
        holder.B().a("type");

        holder.a(game);

        holder.B().a();

        ArrayList<ExposureSource> exposureSources = new ArrayList<>();
        exposureSources.add(new ExposureSource(parentTrace, categoryName));
        // The second label is "最热" when sort is "download:-1" and "最新" for any other sort. The
        // same choice is made for the path below and in onGameItemClick.
        exposureSources.add(new ExposureSource("二级分类", sourceName + "+" + (("download:-1".equals(sort)) ? "最热" : "最新")));

        // The sequence is one-based, so position 0 becomes sequence 1. It is stored on the game
        // and fed into both the exposure event and the path.
        int sequence = position + 1;
        game.setSequence(sequence);
        ExposureEvent event = ExposureEvent.Companion.a(game, exposureSources, null, ExposureType.EXPOSURE);
        // Keyed by adapter position, so b(position) finds the event for a bound row. The click
        // handler captures the same event object.
        exposureEvents.put(position, event);
        holder.a.setOnClickListener(v -> onGameItemClick(game, position, event, v));

        String path = StringUtils.a(
                pageTrace,
                "+(",
                this.categoryName,
                ":列表[",
                this.sourceName,
                "=",
                "download:-1".equals(sort) ? "最热" : "最新",
                "=",
                String.valueOf(sequence),
                "])");

        // The download control receives this row's position and the adapter itself, along with the
        // trace path, a category and name label, and the exposure event.
        DownloadItemUtils.a(f, holder.B().c, game, position, this,
                path,
                StringUtils.a(this.categoryName, ":", game.getName()),
                event);

        DownloadItemUtils.a(f, game, new GameViewHolder(holder.B()), true);
    }

    private void onGameItemClick(GameEntity game, int position, ExposureEvent event, View v) {
        DataCollectionUtils.a(f, "列表", this.categoryName, game.getName());
        // This trace must stay in step with the path in bindGameItem, which uses the same pieces
        // and the same one-based sequence.
        GameDetailActivity.a(f, game,
                StringUtils.a(pageTrace,
                        "+(",
                        this.categoryName,
                        ":列表[",
                        this.sourceName,
                        "=",
                        "download:-1".equals(sort) ? "最热" : "最新",
                        "=",
                        String.valueOf((position + 1)),
                        "])"), event);
    }

    private void bindFooter(FooterViewHolder holder) {
        holder.B();
        // Failure is checked before the end state, so a failed page shows retry even when loadEnd
        // is already set.
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_failed_retry);

            holder.a.setClickable(true);
            // Only the failed state makes the footer clickable; the other two states set it
            // unclickable.
            holder.a.setOnClickListener(this::retryLoad);
        } else if (loadEnd) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText(R.string.loading_complete);

            holder.a.setClickable(false);
            holder.lineLeft.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);

            holder.a.setClickable(false);
        }
    }


    private void retryLoad(View v) {
        // loadFailed is cleared before the reload so that bindFooter no longer picks the retry
        // state for this request.
        loadFailed = false;
        d();
        // The page retried is the one whose request failed.
        int page = failedPage;
        loadPage(page);
    }

    public List<GameEntity> getGames() {
        return games;
    }

    /**
     * Returns the live map, which is cleared and refilled after each successful page.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndexes() {
        return packageIndexes;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadEnd() {
        return loadEnd;
    }

    @Override
    public ExposureEvent b(int position) {
        return exposureEvents.get(position);
    }

    @Override
    public List<ExposureEvent> c(int position) {
        return null;
    }
}
