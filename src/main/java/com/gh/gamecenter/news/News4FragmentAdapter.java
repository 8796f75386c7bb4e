/*
 * Backs a paged news list in a RecyclerView. loadNews fetches a page from the original-content
 * endpoint at a given offset and removes entries already held. It appends the rest to newsList and
 * shows each one in one of three card layouts, chosen from its thumbnail type, with one footer row
 * after them. The loading, loadComplete and loadFailed flags are shared by the load callbacks and
 * the footer binding, so the footer shows the last load outcome, and tapping it after a failure
 * retries the same offset. After each page arrives, fetchNewsViews requests view counts for the
 * page's ids and writes them into the held entities. Tapping a card posts a view, adds one to its
 * count when the server reports success, and opens the detail screen.
 */
package com.gh.gamecenter.news;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsImage1ViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsImage2ViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsImage3ViewHolder;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.VisitManager;
import com.gh.gamecenter.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.ObservableUtil;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Row layout types are plain ints: 8 for a single thumbnail, 9 for three thumbnails, 10 for a wide
 * image and 14 for the footer.
 */
public class News4FragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the context passed to the base adapter and the activity whose screen metrics size
     * the three-thumbnail row. Two of its checks decide how the list is refreshed after a page
     * loads.
     */
    private News4Fragment fragment;

    /**
     * The same fragment object seen as a listener. It is told of success or failure only for the
     * first page, when offset is 0.
     */
    private OnCallBackListener callBackListener;

    private List<NewsEntity> newsList;
    /**
     * Counts the items appended so far. getItemCount relies on it, so while it is 0 even the
     * footer stays hidden.
     */
    private int newsCount;
    /**
     * True while a request is in flight. loadNews ignores calls while it is set.
     */
    private boolean loading;
    /**
     * Set once a page comes back empty after duplicates are removed. From then on the footer shows
     * the finished hint.
     */
    private boolean loadComplete;
    /**
     * Set when a later page fails. It outranks loadComplete in the footer and is cleared by a
     * footer tap or by setLoadFailed.
     */
    private boolean loadFailed;

    private int cardMargin;

    /**
     * The fragment must also implement OnCallBackListener, because it is stored as
     * callBackListener.
     */
    public News4FragmentAdapter(News4Fragment fragment) {
        super(fragment.i());
        this.fragment = fragment;
        this.callBackListener = fragment;

        newsList = new ArrayList<>();
        newsCount = 0;
        loading = false;
        loadComplete = false;
        loadFailed = false;

        cardMargin = (int) context.getResources().getDimension(R.dimen.cardview_margin);
    }

    /**
     * With 10 items loaded this returns 11, and the footer takes position 10.
     */
    @Override
    public int getItemCount() {
        // FooterView只有初始化后才可显示
        return newsCount == 0 ? 0 : newsCount + 1;
    }

    /**
     * The footer is the row at index newsList.size(). For the other rows, "4x3" with exactly three
     * URLs selects 9 and "3x1" selects 10. Anything else falls to 8, so a "4x3" item with two URLs
     * is shown with its first URL only.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == newsList.size()) {
            viewType = 14;
        } else {
            NewsEntity newsEntity = newsList.get(position);
            if ("4x3".equals(newsEntity.getThumbnail().getType()) && newsEntity.getThumbnail().getUrl().size() == 3) {
                viewType = 9;
            } else if ("3x1".equals(newsEntity.getThumbnail().getType())) {
                viewType = 10;
            } else {
                viewType = 8;
            }
        }

        return viewType;
    }

    /**
     * Inflates the layout that matches each type from getItemViewType. Any other type leaves the
     * result null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder result = null;

        if (viewType == 8) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_image1_item, parent, false);
            result = new NewsImage1ViewHolder(view);
        } else if (viewType == 9) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_image2_item, parent, false);
            result = new NewsImage2ViewHolder(view);
        } else if (viewType == 10) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_image3_item, parent, false);
            result = new NewsImage3ViewHolder(view);
        } else if (viewType == 14) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            result = new FooterViewHolder(view);
        }

        return result;
    }

    /**
     * Dispatches on the holder's class, so the row type chosen earlier decides which bind method
     * runs.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsImage1ViewHolder) {
            bindImage1ViewHolder((NewsImage1ViewHolder) holder, position);
        } else if (holder instanceof NewsImage2ViewHolder) {
            bindImage2ViewHolder((NewsImage2ViewHolder) holder, position);
        } else if (holder instanceof NewsImage3ViewHolder) {
            bindImage3ViewHolder((NewsImage3ViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) holder);
        }
    }

    /**
     * The branches are checked in order: failure first, then completion, then the default loading
     * state with a spinner.
     */
    private void bindFooterViewHolder(FooterViewHolder holder) {
        holder.initFooterView();

        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);

            // Only a failed footer is clickable. A tap retries the page that failed.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared before reloading, so the next bind of the footer shows
                    // the loading state and not the retry hint.
                    loadFailed = false;
                    c(getItemCount() - 1);

                    // The offset is the number of items held, so the retry asks for the page after
                    // the last one received.
                    loadNews(newsList.size());
                }
            });
        } else if (loadComplete) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载完毕");
            holder.itemView.setClickable(false);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    /**
     * Binds a card with one thumbnail, taken from the first URL.
     */
    private void bindImage1ViewHolder(final NewsImage1ViewHolder holder, final int position) {
        final NewsEntity entity = newsList.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("名字", entity.getTitle());
                // The recorded position is one more than holder.d(), read when the tap happens and
                // not the position captured at bind time.
                mapData.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-原创", mapData);
                DataCollectionUtils.uploadClick(context, "列表", "资讯-原创", entity.getTitle());

                // The view is posted before the detail screen opens. Its response arrives later
                // and raises the count shown on this card.
                postNewsView(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:原创[2-3])");
            }
        });

        ImageUtils.display(holder.thumb, entity.getThumbnail().getUrl().get(0));

        holder.title.setText(entity.getTitle());

        // A count of 0 hides the read counter and does not show "0".
        int views = entity.getViews();
        if (views == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", views));
        }

        //标签的显示
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    /**
     * Binds a card with three thumbnails, sizing them from the screen width each time it is bound.
     */
    private void bindImage2ViewHolder(final NewsImage2ViewHolder holder, final int position) {
        final NewsEntity entity = newsList.get(position);

        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The 56dp is the 40dp inset also used in bindImage3 plus the two 8dp gaps set below. For
        // example, if the screen is 1080px and 56dp converts to 168px, each thumbnail is 304px
        // wide and 228px tall (a 4:3 ratio).
        int thumbWidth = (dm.widthPixels - DisplayUtils.dip2px(context, 56)) / 3;
        int thumbHeight = (int) (thumbWidth * 3 / 4.0f);

        // Each thumbnail gets its own params object because only thumb2 and thumb3 carry the 8dp
        // left gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbHeight);
        holder.thumb1.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(thumbWidth, thumbHeight);
        params.leftMargin = DisplayUtils.dip2px(context, 8);
        holder.thumb2.setLayoutParams(params);

        params = new LinearLayout.LayoutParams(thumbWidth, thumbHeight);
        params.leftMargin = DisplayUtils.dip2px(context, 8);
        holder.thumb3.setLayoutParams(params);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("名字", entity.getTitle());
                mapData.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-原创", mapData);
                DataCollectionUtils.uploadClick(context, "列表", "资讯-原创", entity.getTitle());

                postNewsView(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:原创[2-3])");
            }
        });

        holder.title.setText(entity.getTitle());

        // Indexes 0 to 2 are reached only for items that getItemViewType found to have exactly
        // three URLs.
        ImageUtils.display(holder.thumb1, entity.getThumbnail().getUrl().get(0));
        ImageUtils.display(holder.thumb2, entity.getThumbnail().getUrl().get(1));
        ImageUtils.display(holder.thumb3, entity.getThumbnail().getUrl().get(2));

        int views = entity.getViews();
        if (views == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", views));
        }

        //标签的显示
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    /**
     * Binds the wide card. Its single image is loaded to the screen width less a 40dp inset.
     */
    private void bindImage3ViewHolder(final NewsImage3ViewHolder holder, final int position) {
        final NewsEntity entity = newsList.get(position);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> mapData = new HashMap<>();
                mapData.put("名字", entity.getTitle());
                mapData.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-原创", mapData);
                DataCollectionUtils.uploadClick(context, "列表", "资讯-原创", entity.getTitle());

                postNewsView(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:原创[2-3])");
            }
        });

        holder.title.setText(entity.getTitle());

        int width = context.getResources().getDisplayMetrics().widthPixels
                - DisplayUtils.dip2px(context, 40);
        ImageUtils.getInstance().displayWithWidth(holder.thumb, entity.getThumbnail().getUrl().get(0), width);

        int views = entity.getViews();
        if (views == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", views));
        }

        //标签的显示
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    public boolean isLoadComplete() {
        return loadComplete;
    }

    /**
     * Sets only the flag; the footer shows the change the next time it is bound.
     */
    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    /**
     * The number of items held, which is also the offset of the next page.
     */
    public int getNewsListSize() {
        return newsList.size();
    }

    /**
     * Offset 0 means the first page; later pages pass the current list size. A call made while a
     * request is in flight is dropped, not queued.
     */
    public void loadNews(final int offset) {
        if (!loading) {
            loading = true;

            RetrofitManager.getInstance().getApiServiceImpl()
                    .getYuanChuang(offset)
                    .c(new Func1<List<NewsEntity>, List<NewsEntity>>() {
                        @Override
                        public List<NewsEntity> call(List<NewsEntity> result) {
                            // Entries already in newsList are dropped, so a page made only of
                            // repeats counts as empty below.
                            return NewsUtils.removeDuplicate(newsList, result);
                        }
                    })
                    .b(Schedulers.io())
                    .a(AndroidSchedulers.mainThread())
                    .b(new Response<List<NewsEntity>>() {
                        @Override
                        public void onResponse(List<NewsEntity> result) {
                            // Cleared first, so a new load can start even if later steps in this
                            // callback throw.
                            loading = false;

                            // An empty page, including one emptied by duplicate removal, ends
                            // paging and switches the footer to its finished state.
                            if (result.size() != 0) {
                                newsList.addAll(result);
                                newsCount += result.size();

                                if (fragment.o() || fragment.b()) {
                                    notifyDataSetChanged();
                                } else {
                                    // The arguments are the index of the first new item and how
                                    // many were added. With 20 held before and 10 received, they
                                    // are 20 and 10.
                                    News4FragmentAdapter.this.b(newsList.size() - result.size(), result.size());
                                }
                            } else {
                                loadComplete = true;
                                News4FragmentAdapter.this.c(getItemCount() - 1);
                            }

                            // Only the first page reports completion to the fragment. Later pages
                            // report through the footer.
                            if (offset == 0 && callBackListener != null) {
                                callBackListener.loadDone();
                            }

                            // Called with the filtered page. When that page is empty,
                            // fetchNewsViews does nothing.
                            fetchNewsViews(result, offset);
                        }

                        @Override
                        public void onFailure(HttpException e) {
                            // A failed first page goes to the fragment's error handling. A later
                            // page shows a toast and turns the footer into a retry button.
                            loading = false;

                            if (offset == 0) {
                                if (callBackListener != null) {
                                    callBackListener.loadError();
                                }
                            } else {
                                Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();

                                loadFailed = true;
                                News4FragmentAdapter.this.c(getItemCount() - 1);
                            }
                        }
                    });
        }
    }

    /**
     * Registers one view of the tapped item. position is captured at tap time so the right row can
     * be refreshed once the count changes.
     */
    private void postNewsView(final NewsEntity news, final int position) {
        RetrofitManager.getData()
                .postNewsViews(news.getId())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // An empty response is ignored. A non-empty one without "status" throws a
                        // JSONException, which is only printed.
                        if (response.length() != 0) {
                            try {
                                String status = response.getString("status");
                                if ("success".equals(status)) {
                                    // The count is raised locally rather than fetched again, and
                                    // the item is marked visited only when the status is
                                    // "success".
                                    news.setViews(news.getViews() + 1);
                                    News4FragmentAdapter.this.c(position);
                                    VisitManager.markVisited(news.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    // 获取新闻列表的浏览数
    private void fetchNewsViews(final List<NewsEntity> news, final int offset) {
        // Works in two stages: it joins the page's ids off the calling path and records them, then
        // requests their counts and copies them into matching entities.
        if (news != null && !news.isEmpty()) {
            ObservableUtil.computation(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    StringBuilder idBuilder = new StringBuilder();
                    for (int i = 0, size = news.size(); i < size; i++) {
                        idBuilder.append(news.get(i).getId());
                        idBuilder.append("-");
                    }
                    // Removes the trailing dash. The non-empty check above means at least one is
                    // there, so ids a, b and c become "a-b-c".
                    idBuilder.deleteCharAt(idBuilder.length() - 1);
                    String ids = idBuilder.toString();

                    VisitManager.getInstance().recordIds(ids);

                    subscriber.onNext(ids);
                    subscriber.onCompleted();
                }
            }, new Action1<String>() {
                @Override
                public void call(String ids) {
                    RetrofitManager.getData()
                            .getNewsViews(ids)
                            .c(new Func1<List<ViewsEntity>, String>() {
                                @Override
                                public String call(List<ViewsEntity> views) {
                                    // Each returned count is matched by id against the whole
                                    // newsList, not only this page, and only the first match is
                                    // updated.
                                    for (ViewsEntity vEntity : views) {
                                        for (NewsEntity nEntity : newsList) {
                                            if (vEntity.getId().equals(nEntity.getId())) {
                                                nEntity.setViews(vEntity.getViews());
                                                break;
                                            }
                                        }
                                    }
                                    // The returned value is not read. The subscriber below uses
                                    // only the captured offset and page size.
                                    return null;
                                }
                            })
                            .b(Schedulers.io())
                            .a(AndroidSchedulers.mainThread())
                            .b(new Response<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // The arguments are the page's starting offset and its item
                                    // count, so only that range of rows is addressed.
                                    News4FragmentAdapter.this.a(offset, news.size());
                                }
                            });
                }
            });
        }
    }
}
