/*
 * Shows one game's news articles that match a search keyword, fetched page by page into a
 * RecyclerView that ends in a footer row. The arguments supply the game name, the keyword and the
 * game id. onViewCreated wires up the list, the search button, the scroll-to-end listener and the
 * no-connection retry view, and each of them ends in a call to fetchNews. The fields page,
 * canLoadMore, noMoreData and loadFailed carry the paging state between the response callbacks,
 * the scroll listener and the adapter, which reads them to pick the footer's text. Pending delayed
 * runnables and subscriptions are dropped in onDestroy.
 */
package com.fenrovio.assistant.fragment.game;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.NewsTextViewHolder;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.NewsTextItemBinding;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.analytics.ArticleUiUtils;
import app.analytics.EventTracker;
import helper.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import kg0.h_2;

import utils.FilterQueryBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import keyboard.KeyboardUtils;

import y9.UrlConfig;

public class GameNewsSearchResultFragment extends ToolbarFragment {
    public List<NewsEntity> newsList;
    public NewsSearchAdapter adapter;
    public String searchKey;
    public String gameId;
    public LinearLayoutManager layoutManager;
    /**
     * Cleared while a scroll-triggered request is running and set again in both response
     * callbacks, so reaching the footer a second time does not start another request for the same
     * page.
     */
    public boolean canLoadMore = true;
    public boolean noMoreData = false;
    /**
     * Set by onFailure. While it is true, scrolling does not page, and the footer becomes a
     * tap-to-retry row.
     */
    public boolean loadFailed = false;
    public LinearLayout loadingLayout;
    public LinearLayout emptyLayout;
    public LinearLayout noConnectionLayout;
    /**
     * Posts the delayed search and retry requests. Its queue is emptied in onDestroy.
     */
    public final Handler handler5 = new Handler();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * One-based page number that goes into the request URL. It is advanced before each
     * scroll-triggered fetch and reset to 1 by a new search.
     */
    public int page = 1;
    public EditText searchEdit;


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView rvNews = view.findViewById(R.id.gamedetail_news_rv);
        TextView tvSearch = view.findViewById(R.id.tv_search);

        emptyLayout = view.findViewById(R.id.reuse_none_data);
        searchEdit = view.findViewById(R.id.et_search);
        loadingLayout = view.findViewById(R.id.gamedetail_news_ll_loading);
        noConnectionLayout = view.findViewById(R.id.reuse_no_connection);

        // Assumes the arguments exist and that searchKey is non-null, because its length sets the
        // cursor position below; if either is missing, a NullPointerException is thrown here.
        Bundle bundle = getArguments();
        String gameName = bundle.getString("gameName");
        searchKey = bundle.getString("searchKey");
        gameId = bundle.getString("game_id");
        setToolbarTitle(gameName);

        newsList = new ArrayList<>();
        adapter = new NewsSearchAdapter();

        layoutManager = new LinearLayoutManager(getContext());
        rvNews.setLayoutManager(layoutManager);
        rvNews.setAdapter(adapter);

        rvNews.addItemDecoration(new VerticalItemDecoration(getContext(), false));
        searchEdit.setText(searchKey);
        searchEdit.setSelection(searchKey.length());
        fetchNews(page);


        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = searchEdit.getText().toString().trim();
                // Any non-blank text counts as a keyword. A field that is empty or only whitespace
                // shows the hint toast instead.
                if (searchKey.length() >= 1) {
                    // Emptying the list makes getItemCount return 0, so the footer also disappears
                    // while the new search loads.
                    newsList.clear();
                    adapter.notifyDataSetChanged();
                    loadingLayout.setVisibility(View.VISIBLE);
                    emptyLayout.setVisibility(View.GONE);
                    KeyboardUtils.hideKeyboard(getActivity());
                    handler5.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Paging state is reset only when this delayed task runs, 500 ms after
                            // the click, not at the moment of the click.
                            page = 1;
                            noMoreData = false;
                            loadFailed = false;
                            fetchNews(page);
                        }
                    }, 500);
                } else {
                    showToast(R.string.search_hint);
                }

            }
        });

        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires once scrolling stops with the last row on screen. The last row is the
                // footer, so with 20 articles the adapter has 21 rows and position 20 must be
                // visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    if (canLoadMore && !noMoreData && !loadFailed) {
                        canLoadMore = false;
                        fetchNews(++page);
                    }
                }
            }
        });
        noConnectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noConnectionLayout.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.VISIBLE);
                handler5.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadFailed = false;
                        // Clears the failure flag before fetching. The URL still takes its page
                        // from the page field, and the argument 1 only makes the callbacks treat
                        // this as a first-page load.
                        fetchNews(1);
                    }
                }, 1000);
            }
        });
    }

    @Override
    public int getLayoutId2() {
        return R.layout.fragment_game_news_search_result;
    }

    /**
     * Runs inside map after observeOn, so it executes on the main thread and can read newsList
     * safely against the UI. It passes the incoming page and the shown list to
     * ArticleUiUtils.removeDuplicateNews, and onResponse appends whatever that returns.
     */
    private List processNewsList(List list) throws Exception {
        return ArticleUiUtils.removeDuplicateNews(newsList, list);
    }

    /**
     * The URL's page number comes from the page field, not from this argument. The argument only
     * decides, in the callbacks, whether the load counts as a first page that may show the empty
     * view or the no-connection view.
     */
    public final void fetchNews(final int page) {

        // The keyword is URL-encoded, and the filter restricts results to this game's id in the
        // digest view.
        final String url = UrlConfig.getApiHost() + "articles:search?keyword=" + Uri.encode(searchKey) + "&" + "view=digest&" + "filter=" + FilterQueryBuilder.buildFilter("game_id", gameId) + "&page=" + this.page;

        RetrofitManager.getInstance().getApi().searchNews(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(list -> processNewsList(list))
                .doOnSubscribe(disposables::add)
                .subscribe(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> list) {
                        canLoadMore = true;
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        if (list.size() != 0) {
                            newsList.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            // An empty first page shows the empty view. An empty later page only
                            // ends paging.
                            if (page == 1) {
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                            noMoreData = true;
                            // Rebinds the footer so that it shows the completed text.
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                        }
                        // A page with fewer than 20 items also ends paging. For example, 15
                        // articles are appended and the footer then reads as complete.
                        if (list.size() < 20) {
                            noMoreData = true;
                        }
                    }

                    @Override
                    public void onFailure(h_2 e) {
                        // Only a failed first page switches to the no-connection view. A failed
                        // later page keeps its rows and marks the footer as failed.
                        if (page == 1) {
                            noConnectionLayout.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                        }
                        canLoadMore = true;
                        showToast(R.string.get_data_failed_hint);
                        loadFailed = true;
                        adapter.notifyItemChanged(adapter.getItemCount() - 1);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler5.removeCallbacksAndMessages(null);
        disposables.clear();
    }

    /**
     * Adapter over newsList plus one footer row. getItemCount returns size+1 when there are
     * articles and 0 otherwise, and getItemViewType returns 0 for the position equal to
     * newsList.size(), which onCreateViewHolder inflates as the footer.
     */
    public class NewsSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NewsTextViewHolder) {
                NewsTextViewHolder newsViewHolder = (NewsTextViewHolder) holder;
                newsViewHolder.binding.titleTv.setText(Html.fromHtml(newsList.get(position).getTitle()));

                newsViewHolder.binding.newsTime.setVisibility(View.GONE);
                newsViewHolder.binding.newsThumb.setVisibility(View.GONE);

                newsViewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the position at click time rather than bind time, so the entity
                        // matches the row even after later items are added.
                        NewsEntity entity = newsList.get(holder.getPosition());
                        EventTracker.trackClickItem(getContext(), "列表", "游戏新闻搜索", entity.getTitle());
                        AnalyticsTracker.recordView(entity.getId());
                        NewsDetailActivity.start(getContext(), entity, entrance + "+(游戏新闻搜索[" + searchKey + "])");
                    }
                });
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // Footer states are checked in order: failure first, then end of data, and
                // otherwise a loading spinner.
                if (loadFailed) {
                    footerViewHolder.getLoadingBar().setVisibility(View.GONE);
                    footerViewHolder.getHintView().setText(R.string.footer_item_fail_hint);
                    footerViewHolder.itemView.setClickable(true);
                    footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retries with the current page field, which was already advanced when
                            // the failed request started, so the same page is requested again.
                            loadFailed = false;
                            adapter.notifyItemChanged(adapter.getItemCount() - 1);
                            fetchNews(page);
                        }
                    });
                } else if (noMoreData) {
                    footerViewHolder.getLoadingBar().setVisibility(View.GONE);
                    footerViewHolder.getHintView().setText(R.string.loading_complete);
                    footerViewHolder.itemView.setClickable(false);
                } else {
                    footerViewHolder.getLoadingBar().setVisibility(View.VISIBLE);
                    footerViewHolder.getHintView().setText(R.string.footer_item_loading_hint);
                    footerViewHolder.itemView.setClickable(false);
                }
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 0) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer_item_layout, parent, false);
                return new FooterViewHolder(itemView);
            } else {
                return new NewsTextViewHolder(NewsTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (position == newsList.size()) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getItemCount() {
            if (newsList.isEmpty()) {
                return 0;
            }
            return newsList.size() + 1;
        }
    }

}
