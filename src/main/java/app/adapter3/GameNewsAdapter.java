/*
 * Shows a game's news: row 0 is a search box, row 1 a grid of type filters, then one row per
 * article, then a footer. loadNews requests 20 articles at a time from the articles API, either
 * for all types or filtered by the current type. Each response is filtered against the articles
 * already held on the IO thread, and is then inserted as rows on the main thread. page advances
 * after each successful response. focusSearchBox sets pendingFocus, and the next bind of row 0
 * uses it to focus the box and show the keyboard.
 */
package app.adapter3;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.NewsSearchActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.databinding.GameNewsSearchItemBinding;
import com.gh.gamecenter.databinding.GameNewsTypeItemBinding;
import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.ArticleUiUtils;
import app.analytics.EventTracker;
import com.fenvifen.adapter.BaseRecyclerAdapter;
import app.utils.ToastUtils2;
import app.tracking.TextHelper;
import app.utils.DensityUtils;
import app.utils.KeyValueJoiner;
import app.utils.StringUtils;
import java.util.ArrayList;
import java.util.List;
import network.HttpFailure;
import reactive.IoScheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import ui.progress.ProgressStateView;
import viewholder.GameNewsSearchHolder;
import viewholder.GameNewsTypeHolder;
import viewholder.NewsTextViewHolder;

public class GameNewsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public ArrayList<NewsEntity> newsList;
    public String gameId;
    public List<String> types;
    public String type;
    public String gameName;
    public boolean loading, loadError, endReached;
    /**
     * Next page to request; it starts at 1 and is incremented after each successful response.
     */
    public int page;
    /**
     * Set by focusSearchBox and cleared by the first bind of the search row that follows.
     */
    public boolean pendingFocus;

    public GameNewsAdapter(Context context, List<String> types, RecyclerView recyclerView, String gameId, String type, String gameName, LinearLayout linearEmpty) {
        super(context);
        this.recyclerView = recyclerView;
        this.emptyView = linearEmpty;
        newsList = new ArrayList<>();
        this.types = types;
        this.gameId = gameId;
        this.type = type;
        this.gameName = gameName;
        this.loading = false;
        this.loadError = false;
        this.endReached = false;
        this.pendingFocus = false;
        this.page = 1;
        loadNews();
    }

    /**
     * Acts only when endReached is set, which onFailure does. It clears the flag, rebinds the
     * footer and requests the same page again.
     */
    private void onRetryClick(View view) {
        if (endReached) {
            endReached = false;
            notifyItemChanged(getItemCount() - 1);
            loadNews();
        }
    }

    public static void showMaxLengthToast(final GameNewsSearchHolder holder) {
        ToastUtils2.showToastText(holder.binding.searchEditText.getContext(), "最多输入50个字");
    }

    private void onSearchClick(final RecyclerView.ViewHolder holder, View view) {
        // The text is trimmed, so input made only of spaces shows the search hint toast instead of
        // opening the search screen.
        String word = ((GameNewsSearchHolder) holder).binding.searchEditText.getText().toString().trim();
        if (word.length() >= 1) {
            Intent intent = NewsSearchActivity.newIntent(context, "搜索结果", word,
                    gameId, StringUtils.combine(gameName, "+(游戏新闻列表[", type, "])"));
            context.startActivity(intent);
        } else {
            ToastUtils2.showToast(context, R.string.search_hint);
        }
    }


    @Override
    public int getItemCount() {
        // Three fixed rows: search, type grid and footer. With 20 articles the count is 23, the
        // articles sit at positions 2 to 21, and the footer is at 22.
        return newsList.size() + 3;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameNewsTypeHolder) {
            // 根据新闻分类设置高度
            GameNewsTypeHolder typeholder = (GameNewsTypeHolder) holder;
            final ViewGroup.LayoutParams params = typeholder.binding.typeList.getLayoutParams();
            // Grid rows are ceil(types/5), matching the 5-column GridLayoutManager. For example, 7
            // types give 2 rows, so the height is 2 × 35dp + 12dp.
            int theight = (int) Math.ceil(((float) types.size() / 5));
            int height = theight * DensityUtils.dip2px(context, 35) + DensityUtils.dip2px(context, 12);
            params.height = height;
            typeholder.binding.typeList.setLayoutParams(params);
            // The type adapter is attached only once; later binds only resize the list.
            if (typeholder.binding.typeList.getAdapter() == null) {
                typeholder.binding.typeList.setHasFixedSize(true);
                typeholder.binding.typeList.setLayoutManager(new GridLayoutManager(context, 5));
                typeholder.binding.typeList.setAdapter(new NewsTypeAdapter(context, types, type));
            }
        } else if (holder instanceof NewsTextViewHolder) { // 新闻列表
            NewsTextViewHolder newsHolder = (NewsTextViewHolder) holder;
            newsHolder.binding.typeTv.setVisibility(View.GONE);

            // Article rows are offset by the two header rows, and the first article hides its
            // divider line.
            final NewsEntity news = newsList.get(position - 2);
            if (position - 2 == 0) {
                newsHolder.binding.lineView.setVisibility(View.GONE);
            } else {
                newsHolder.binding.lineView.setVisibility(View.VISIBLE);
            }
            newsHolder.binding.typeTv.setBackgroundResource(ArticleUiUtils.tagColorRes(news.getType()));
            newsHolder.binding.typeTv.setText(news.getType());
            newsHolder.binding.titleTv.setText(android.text.Html.fromHtml(news.getTitle()));
            newsHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventTracker.trackClickItem(context, type, "游戏新闻列表", news.getTitle());
                    ArticleUiUtils.reportArticleVisit(news.getId());
                    NewsDetailActivity.openNewsDetail(context, news, StringUtils.combine(gameName, "+(游戏新闻列表[", type + "])"));
                }
            });
        } else if (holder instanceof ProgressStateView) {
            ProgressStateView progressStateView = (ProgressStateView) holder;
            progressStateView.resetPadding();
            // The footer state comes from the three flags, and its click is routed to
            // onRetryClick.
            progressStateView.setStateWithListener(loading, endReached, loadError, v -> onRetryClick(v));
        } else if (holder instanceof GameNewsSearchHolder) {
            if (pendingFocus) {
                ((GameNewsSearchHolder) holder).binding.searchEditText.requestFocus();
                InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                manager.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
                pendingFocus = false;
            }
            ((GameNewsSearchHolder) holder).binding.searchTextView.setOnClickListener(v -> onSearchClick(holder, v));
            GameNewsSearchHolder searchHolder = (GameNewsSearchHolder) holder;
            // Input is capped at 50 characters; reaching the cap shows the toast.
            TextHelper.limitTextLength(searchHolder.binding.searchEditText, 50, () -> showMaxLengthToast(searchHolder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Positions 0 and 1 have their own types, news rows share type 2 and the footer has type
        // 3. With an empty list, position 2 is the footer.
        if (viewType == 0) {
            return new GameNewsSearchHolder(GameNewsSearchItemBinding.inflate(inflater, parent, false));
        } else if (viewType == 1) {
            return new GameNewsTypeHolder(GameNewsTypeItemBinding.inflate(inflater, parent, false));
        } else if (viewType == 2) {
            return new NewsTextViewHolder(NewsTextItemBinding.inflate(inflater, parent, false));
        } else {
            View view = inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new ProgressStateView(view);
        }
    }

    public void loadNews() {
        if (loading) {
            return;
        }
        loading = true;
        // The footer is rebound before the request so it can reflect the loading state.
        notifyItemChanged(getItemCount() - 1);
        (context.getString(R.string.news_all).equals(type) ?
                RetrofitManager.getInstance().getApi().getArticles(KeyValueJoiner.join("game_id", gameId), 20, page) // 全部的接口
                : RetrofitManager.getInstance().getApi().getArticles(KeyValueJoiner.join("game_id", gameId, "type", type), 20, page))
                .subscribeOn(IoScheduler.get())
                .map(new Function<List<NewsEntity>, List<NewsEntity>>() {
                    @Override
                    public List<NewsEntity> apply(List<NewsEntity> completeNews) {
                        // Runs on the IO scheduler; removeDuplicateNews receives the held list and
                        // the new page and returns the list passed on to onResponse.
                        return ArticleUiUtils.removeDuplicateNews(newsList, completeNews);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> response) {
                        if (page == 1) {
                            newsList.clear();
                        }
                        if (response.size() != 0) { // 如果长度==0说明加载全部的时候没有了
                            newsList.addAll(response);
                            // The insert starts at the first new article's position. With 20 old
                            // and 5 new articles, newsList holds 25, so the insert starts at 22
                            // and spans 5 rows.
                            notifyItemRangeInserted(newsList.size() - response.size() + 2, response.size());
                            // Continuing that example, the count is 28 and 28 - 5 - 2 = 21, which
                            // is the last article held before this page, so that row is rebound.
                            notifyItemChanged(getItemCount() - response.size() - 2);
                            // A page shorter than 20 sets loadError, which the footer receives on
                            // its next bind.
                            if (response.size() < 20) {// 如果小于20个则说明没有更多
                                loadError = true;
                                notifyItemChanged(getItemCount() - 1);
                            }
                        } else {
                            loadError = true;
                            notifyItemChanged(getItemCount() - 1);
                        }
                        // On the first page the list scrolls to the type grid, and the empty view
                        // replaces the list when no articles came back.
                        if (page == 1) {
                            recyclerView.scrollToPosition(1);
                            if (newsList.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                        ++page;
                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpFailure exception) {
                        loading = false;
                        // Setting endReached here is what lets onRetryClick reload on a footer
                        // tap.
                        endReached = true;
                        notifyItemChanged(getItemCount() - 1);
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 return their own index as the type, the last position returns 3, and
        // all others return 2.
        if (position < 2) {
            return position;
        }
        return position == getItemCount() - 1 ? 3 : 2;
    }

    public ArrayList<NewsEntity> getNews() {
        return newsList;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isEndReached() {
        return endReached;
    }

    public boolean isLoadError() {
        return loadError;
    }

    /**
     * The focus request waits until row 0 is next bound, because the search box lives inside that
     * row's holder.
     */
    public void focusSearchBox() {
        pendingFocus = true;
        notifyItemChanged(0);
    }
}
