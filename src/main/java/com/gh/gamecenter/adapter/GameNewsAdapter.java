/*
 * Backs a game's news list with a fixed layout: a search box at position 0, a grid of news types
 * at position 1, news rows after that, and a loading footer at the end. loadNews asks for 20
 * articles per page, filtered by game id and also by newsType unless newsType equals the "all"
 * string. The fetched page goes through a duplicate filter against newsList on the io scheduler
 * before the main-thread callback adds it. The loading, page, hasNoMore and loadFailed fields are
 * shared between loadNews, the footer binding and retryLoad. focusSearch is a one-shot flag:
 * requestSearchFocus sets it and the next bind of the search row clears it.
 */
package com.gh.gamecenter.adapter;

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
import com.gh.gamecenter.adapter.viewholder.GameNewsSearchViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNewsTypeListViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsTextViewHolder;
import com.gh.gamecenter.common.retrofit.Response;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.GameNewsSearchItemBinding;
import com.gh.gamecenter.databinding.GameNewsTypeItemBinding;
import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.analytics.ArticleUiUtils;
import app.analytics.EventTracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

import app.utils.DensityUtils;
import utils.FilterQueryBuilder;
import ma.SearchLogFormatter;

import io.reactivex.functions.Function;

/**
 * 游戏新闻列表使用的adapter
 */
public class GameNewsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * News item i is shown at adapter position i + 2, after the search and type rows.
     */
    public ArrayList<NewsEntity> newsList;
    /**
     * Type names for the grid in position 1, five to a row.
     */
    public List<String> types;
    public RecyclerView recyclerView;
    public String gameName;
    public LinearLayout emptyView;

    /**
     * 新闻类型
     */
    public String newsType;

    public boolean loading;
    public boolean hasNoMore;
    public boolean loadFailed;

    public boolean focusSearch;

    /**
     * 游戏id
     */
    public String gameId;

    /**
     * Next page to request; it starts at 1 and goes up only after a successful response.
     */
    public int page;

    public GameNewsAdapter(Context context,
                           List<String> types,
                           RecyclerView recyclerView,
                           String gameId,
                           String newsType,
                           String gameName,
                           LinearLayout emptyView) {

        super(context);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;

        this.newsList = new ArrayList<>();
        this.types = types;
        this.gameId = gameId;
        this.newsType = newsType;
        this.gameName = gameName;

        this.loading = false;
        this.hasNoMore = false;
        this.loadFailed = false;

        this.focusSearch = false;

        this.page = 1;

        // The first page is requested as soon as the adapter is built.
        loadNews();
    }

    public ArrayList<NewsEntity> getNewsList() {
        return newsList;
    }

    private void retryLoad(View view) {
        // Works only after a failure; the flag is cleared and the footer rebound before reloading,
        // so the footer leaves its error state.
        if (loadFailed) {
            loadFailed = false;
            notifyItemChanged(getItemCount() - 1);
            loadNews();
        }
    }

    private void onSearchClick(RecyclerView.ViewHolder holder, View view) {
        // The query is trimmed first, so input made only of spaces shows the hint toast instead of
        // starting a search.
        String query = ((GameNewsSearchViewHolder) holder).binding.gameNewsEtSearch.getText().toString().trim();

        if (query.length() < 1) {
            ToastUtils.toast(mContext, com.gh.gamecenter.R.string.search_hint);
        } else {
            // Opens the search screen with the query, the game id and a log label built from the
            // game name and newsType.
            Intent i = NewsSearchActivity.newIntent(mContext, "搜索结果", query, gameId, SearchLogFormatter.format(gameName, "+(游戏新闻列表[", newsType, "])"));
            mContext.startActivity(i);
        }
    }

    public static void showMaxLengthToast(GameNewsSearchViewHolder holder) {
        // Callback for limitTextLength on the search field, which is capped at 50 characters.
        ToastUtils.showToastText(holder.binding.gameNewsEtSearch.getContext(), "最多输入50个字");
    }

    @Override
    public int getItemCount() {
        /*
         *  在新闻之外再加三个 item：
         *  1、搜索框
         *  2、新闻类型列表
         *  3、底部加载栏
         */
        return newsList.size() + 3;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the search box, 1 the type list, 2 a news row and 3 the footer.
        if (position <= 1) return position;
        // For example, with 3 news items the count is 6: positions 2 to 4 are news rows and
        // position 5 is the footer.
        return position < getItemCount() - 1 ? 2 : 3;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GameNewsTypeListViewHolder) {

            // 调整 recyclerview 大小
            GameNewsTypeListViewHolder typeListViewHolder = ((GameNewsTypeListViewHolder) holder);
            ViewGroup.LayoutParams linearParams = typeListViewHolder.binding.gameNewsTypeList.getLayoutParams();

            // With 7 types the grid needs ceil(7 / 5) = 2 rows, so the height is 2 × 35dp + 12dp;
            // with no types only the 12dp is left.
            linearParams.height = (int) Math.ceil(types.size() / 5f)
                    * DensityUtils.dpToPx(mContext, 35)
                    + DensityUtils.dpToPx(mContext, 12); // 每行 5 个类型，按行数计算高度

            typeListViewHolder.binding.gameNewsTypeList.setLayoutParams(linearParams);

            // The inner grid adapter is attached only once; later binds just resize the grid.
            if (typeListViewHolder.binding.gameNewsTypeList.getAdapter() == null) {
                typeListViewHolder.binding.gameNewsTypeList.setHasFixedSize(true);
                typeListViewHolder.binding.gameNewsTypeList.setLayoutManager(new GridLayoutManager(mContext, 5));
                typeListViewHolder.binding.gameNewsTypeList.setAdapter(new GameNewsTypeListAdapter(mContext, types, newsType));
            }

        } else if (holder instanceof NewsTextViewHolder) {
            NewsTextViewHolder holder1 = (NewsTextViewHolder) holder;

            // The type tag is hidden even though its background and text are still filled in
            // below.
            holder1.binding.typeTv.setVisibility(View.GONE);
            int location = position - 2;

            if (location == 0) {
                // Only the first news row hides its separator line.
                holder1.binding.lineView.setVisibility(View.GONE);
            } else {
                holder1.binding.lineView.setVisibility(View.VISIBLE);
            }

            // 计算获得当前新闻 数据
            final NewsEntity news = newsList.get(location);

            holder1.binding.typeTv.setBackgroundResource(ArticleUiUtils.tagColorRes(news.getType()));
            holder1.binding.typeTv.setText(news.getType());
            holder1.binding.titleTv.setText(Html.fromHtml(news.getTitle()));

            holder1.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A tap records the click, reports the article visit, then opens the detail
                    // screen with a log label.
                    EventTracker.trackClickItem(mContext, newsType, "游戏新闻列表", news.getTitle());

                    ArticleUiUtils.reportArticleVisit(news.getId());

                    NewsDetailActivity.openNewsDetail(mContext, news,
                            SearchLogFormatter.format(gameName, "+(游戏新闻列表[", newsType + "])"));
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder holder1 = (FooterViewHolder) holder;

            // Padding is reset before the footer state is applied; the footer's retry action calls
            // retryLoad.
            holder1.resetPadding();

            holder1.applyFooterStateWithListener(loading, loadFailed, hasNoMore, view -> retryLoad(view));
        } else if (holder instanceof GameNewsSearchViewHolder) {
            if (focusSearch) {

                ((GameNewsSearchViewHolder) holder).binding.gameNewsEtSearch.requestFocus();

                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

                // Clearing the flag keeps later rebinds of the search row from taking focus and
                // toggling the keyboard again.
                focusSearch = false;
            }

            GameNewsSearchViewHolder holder1 = ((GameNewsSearchViewHolder) holder);
            // The search click reads the field's text at the moment of the tap, not at bind time.
            holder1.binding.gameNewsTvSearch.setOnClickListener(view -> onSearchClick(holder, view));
            TextHelper.limitTextLength(holder1.binding.gameNewsEtSearch, 50, () -> showMaxLengthToast(holder1));
        }
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public boolean isHasNoMore() {
        return hasNoMore;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Types 0, 1 and 2 match the search, type list and news rows from getItemViewType;
        // anything else is the footer.
        if (viewType == 0) {
            return new GameNewsSearchViewHolder(GameNewsSearchItemBinding.inflate(mLayoutInflater, parent, false));
        } else if (viewType == 1) {
            return new GameNewsTypeListViewHolder(GameNewsTypeItemBinding.inflate(mLayoutInflater, parent, false));
        } else if (viewType == 2) {
            return new NewsTextViewHolder(NewsTextItemBinding.inflate(mLayoutInflater, parent, false));
        } else {
            View view = mLayoutInflater.inflate(com.gh.gamecenter.R.layout.footer_layout, parent, false);
            return new FooterViewHolder(view);
        }
    }

    /**
     * 让搜索框获取焦点并弹出键盘
     */
    public void requestSearchFocus() {
        focusSearch = true;

        // The focus and keyboard work happens when position 0 is rebound and sees the flag.
        notifyItemChanged(0);
    }

    /**
     * 加载新闻列表
     */
    public void loadNews() {

        // Drops the call while a request is already in flight.
        if (loading) return;

        loading = true;

        // Rebinds the footer so it shows the loading state while the request runs.
        notifyItemChanged(getItemCount() - 1);

        // 查询全部新闻，或只查询指定类型的新闻
        (mContext.getString(com.gh.gamecenter.R.string.news_all).equals(newsType)
                ? RetrofitManager.getInstance().getApi()
                        .getArticles(FilterQueryBuilder.build("game_id", gameId), 20, page)
                : RetrofitManager.getInstance().getApi()
                        .getArticles(FilterQueryBuilder.build("game_id", gameId, "type", newsType), 20, page))
                .subscribeOn(Schedulers.io())
                .map(new Function<List<NewsEntity>, List<NewsEntity>>() {
                    @Override
                    public List<NewsEntity> apply(List<NewsEntity> list) {
                        // The current newsList and the fetched page go to
                        // ArticleUiUtils.removeDuplicateNews; its result is what onResponse
                        // receives.
                        return ArticleUiUtils.removeDuplicateNews(newsList, list);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> response) {
                        if (page == 1) {
                            newsList.clear();
                        }

                        // A page that comes back empty, which can also happen after duplicates are
                        // removed, ends paging.
                        if (response.size() == 0) {
                            hasNoMore = true;
                            notifyItemChanged(getItemCount() - 1);
                        } else {
                            newsList.addAll(response);

                            // With 10 items shown and 5 new ones, newsList becomes 15 and the
                            // insert starts at 15 - 5 + 2 = 12, covering positions 12 to 16.
                            notifyItemRangeInserted(newsList.size() - response.size() + 2, response.size());

                            // Continuing that example, the count is 18 and 18 - 5 - 2 = 11, the
                            // last row that was shown before the insert.
                            notifyItemChanged(getItemCount() - response.size() - 2);

                            // Fewer than 20 items means this was the last page, so the footer
                            // switches to its end state.
                            if (response.size() < 20) {
                                hasNoMore = true;

                                notifyItemChanged(getItemCount() - 1);
                            }
                        }

                        if (page == 1) {
                            // page == 1, scroll
                            recyclerView.scrollToPosition(1);
                            if (newsList.size() == 0) {
                                emptyView.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                emptyView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                        // page goes up only here, so a failed request leaves page unchanged and
                        // retryLoad asks for the same page.
                        page++;

                        loading = false;
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // Clearing loading here lets retryLoad start a new request, and loadFailed
                        // makes the footer offer a retry.
                        loading = false;
                        loadFailed = true;
                        notifyItemChanged(getItemCount() - 1);
                    }
                });
    }

    public boolean isLoading() {
        return loading;
    }
}
