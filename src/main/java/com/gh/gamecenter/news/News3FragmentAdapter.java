/*
 * Shows a paged list of news entries in the "攻略" category, with one footer row always last.
 * loadNews fetches 20 entries at a time from a given offset, filters them against what is already
 * held, appends them and refreshes only the affected rows. The flags loading, noMore and
 * loadFailed are shared by the request callbacks, the footer binding and canLoadMore, and together
 * they decide when the next page may be requested. The listener is told whether the list ended up
 * empty, was loaded, or failed on its first page.
 */
package com.gh.gamecenter.news;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gh.common.util.DataUtils;
import com.gh.common.util.NewsUtils;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.NewsFooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsTextViewHolder;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class News3FragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Adapter positions 0 to size-1 map directly onto this list, and the footer sits at index
     * size.
     */
    private List<NewsEntity> mNewsList;

    private OnCallBackListener listener;
    /**
     * Set for the whole life of a request and cleared only after the response or failure has been
     * handled.
     */
    private boolean loading;
    /**
     * Set once a page returns fewer than 20 entries and never cleared here, not even by a refresh
     * at offset 0.
     */
    private boolean noMore;
    /**
     * Set only when a page after the first fails. The footer click and canLoadMore both check it.
     */
    private boolean loadFailed;

    public News3FragmentAdapter(Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
        mNewsList = new ArrayList<>();
        loading = false;
        noMore = false;
        loadFailed = false;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still gives a count of 1.
        return mNewsList.size() + 1;
    }

    // 最后一项为底部加载提示
    @Override
    public int getItemViewType(int position) {
        // Type 0 is the footer and type 1 is a news row. For example, with 5 entries the count is
        // 6 and position 5 is the footer.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        if (viewType == 1) {
            view = inflater.inflate(R.layout.news_text_item, parent, false);
            viewHolder = new NewsTextViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.news_footer_item, parent, false);
            viewHolder = new NewsFooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class rather than the view type, so it must agree with
        // onCreateViewHolder.
        if (holder instanceof NewsTextViewHolder) {
            final NewsTextViewHolder textHolder = (NewsTextViewHolder) holder;
            final NewsEntity newsEntity = mNewsList.get(position);

            // A nonzero priority relabels the entry as "置顶" at position 0 and as "热门" anywhere
            // else. The new label is written back into the entity, so it is kept on later binds
            // and is used by the background lookup below. Entries with an empty type keep their
            // hidden label.
            if (!TextUtils.isEmpty(newsEntity.getType())) {
                if (position == 0 && newsEntity.getPriority() != 0) {
                    textHolder.type.setText("置顶");
                    newsEntity.setType("置顶");
                } else {
                    if (newsEntity.getPriority() != 0) {
                        textHolder.type.setText("热门");
                        newsEntity.setType("热门");
                    } else {
                        textHolder.type.setText(newsEntity.getType());
                    }
                }
                textHolder.type.setVisibility(View.VISIBLE);
            } else {
                textHolder.type.setVisibility(View.GONE);
            }
            // These lines run for every row, including rows whose label is hidden, so the
            // background always follows the entity's current type.
            textHolder.type.setBackgroundResource(NewsUtils.getDrawableIdByType(newsEntity.getType()));
            textHolder.type.setText(newsEntity.getType());
            textHolder.title.setText(newsEntity.getTitle());

            // A click sends two analytics events keyed by title and id, records the click by id,
            // and opens NewsDetailActivity with a fixed source tag.
            textHolder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Map<String, Object> mapLabel = new HashMap<>();
                    mapLabel.put("名字", newsEntity.getTitle());
                    mapLabel.put("位置", String.valueOf(textHolder.d() + 1));
                    DataUtils.onEvent(context, "点击", "游戏新闻详情", mapLabel);

                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("page", "游戏新闻详情");
                    eventMap.put("news", newsEntity.getTitle());
                    eventMap.put("news_id", newsEntity.getId());
                    DataCollectionManager.onEvent(context, "click-item", eventMap);

                    NewsUtils.recordNewsClick(newsEntity.getId());
                    NewsDetailActivity.startNewsDetailActivity(context, newsEntity, "(资讯:攻略[2-2])");
                }
            });
        } else {
            final NewsFooterViewHolder footerHolder = (NewsFooterViewHolder) holder;
            // noMore takes precedence over loadFailed, and the loading state shows only when
            // neither is set.
            if (noMore) {
                footerHolder.hint.setText("加载完毕");
                footerHolder.loading.setVisibility(View.GONE);
            } else if (loadFailed) {
                footerHolder.hint.setText(R.string.loading_error_network);
                footerHolder.loading.setVisibility(View.GONE);
            } else {
                footerHolder.hint.setText(R.string.loading);
                footerHolder.loading.setVisibility(View.VISIBLE);
            }
            footerHolder.a.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only after a failed page. It clears the flag before calling loadNews
                    // and resumes at the current size, so the held entries are not cleared.
                    if (loadFailed) {
                        loadFailed = false;
                        footerHolder.hint.setText(R.string.loading);
                        footerHolder.loading.setVisibility(View.VISIBLE);
                        loadNews(mNewsList.size());
                    }
                }
            });
        }
    }

    public boolean canLoadMore() {
        // True only when no request is running, the last page did not fail, and a short page has
        // not been seen yet.
        return !loadFailed && !loading && !noMore;
    }

    public void loadNews(final int offset) {
        loading = true;
        // Offset 0 is a refresh. The list is cleared first so that the filter and the position
        // arithmetic in onNewsLoaded treat the result as a first page.
        if (offset == 0) {
            mNewsList.clear();
            c();
        }
        RetrofitManager.getInstance().getApiServiceImpl()
                .getNews("攻略", 20, offset)
                .c(new Func1<List<NewsEntity>, List<NewsEntity>>() {
                    @Override
                    public List<NewsEntity> call(List<NewsEntity> newsEntityList) {
                        // The current list and the fresh page both go to NewsUtils.filterNewsList,
                        // and its result is what onNewsLoaded receives.
                        return NewsUtils.filterNewsList(mNewsList, newsEntityList);
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> data) {
                        onNewsLoaded(data);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        loading = false;
                        // A first-page failure is reported to the listener instead of the footer.
                        // Later failures set loadFailed and update the footer at the last index.
                        if (offset == 0) {
                            listener.onLoadFailed();
                        } else {
                            loadFailed = true;
                            News3FragmentAdapter.this.c(getItemCount() - 1);
                        }
                    }

                    void onNewsLoaded(List<NewsEntity> newsList) {
                        if (newsList.size() != 0) {
                            mNewsList.addAll(newsList);

                            // A total of 20 or fewer means this was the first page, so the whole
                            // list is refreshed. Otherwise only the start index and count of the
                            // new entries are passed. For example, holding 20 and receiving 20
                            // gives 40 entries, start 20 and count 20.
                            if (mNewsList.size() <= 20) {
                                News3FragmentAdapter.this.c();
                            } else {
                                News3FragmentAdapter.this.b(mNewsList.size() - newsList.size(), newsList.size());
                            }
                            // 刷新上一条记录
                            News3FragmentAdapter.this.c(getItemCount() - newsList.size() - 1 - 1);
                        }

                        // A short or empty page ends paging, and the footer is updated to show
                        // that loading is complete.
                        if (newsList.size() < 20) {
                            noMore = true;
                            News3FragmentAdapter.this.c(getItemCount() - 1);
                        }

                        // onDataEmpty is called only when nothing is held at all after this page,
                        // not merely when this page was empty.
                        if (mNewsList.size() == 0) {
                            listener.onDataEmpty();
                        } else {
                            listener.onDataLoaded();
                        }

                        loading = false;
                    }
                });
    }
}
