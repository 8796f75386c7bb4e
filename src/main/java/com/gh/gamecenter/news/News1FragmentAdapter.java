/*
 * Pages news from getZiXun by offset into a list with one trailing footer row, and picks one of
 * three item layouts from each thumbnail's type and URL count. loadNews filters each page against
 * the current items, appends the rest, and reports first-page results to the fragment through
 * OnCallBackListener. Failures on later pages are flagged for the footer instead. After each page,
 * loadViewCounts fetches view counts for that page alone, and each item click posts one view and
 * bumps the shown count. The loading, noMore and loadFailed flags are read by the fragment's
 * scroll and network handlers before they ask for more.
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

public class News1FragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    private List<NewsEntity> items;
    /**
     * Grows by each appended page's size alongside items, so it stays equal to items.size() and
     * getItemCount can add exactly one footer.
     */
    private int loadedCount;
    private OnCallBackListener callback;
    /**
     * loading blocks overlapping requests. noMore is set by an empty page and never cleared in
     * this adapter. loadFailed is set by a failed later page and cleared on retry.
     */
    private boolean loading;
    private boolean noMore;
    private boolean loadFailed;
    private News1Fragment fragment;

    public News1FragmentAdapter(News1Fragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;
        // The fragment is both the listener for first-page results and the source of the activity
        // used for screen metrics.
        callback = fragment;
        items = new ArrayList<>();
        loadedCount = 0;
        loading = false;
        noMore = false;
        loadFailed = false;
    }

    @Override
    public int getItemCount() {
        // Shows no footer until something has loaded. For example, 0 news give 0 rows, and 20 news
        // give 21 rows with the footer at index 20.
        return loadedCount == 0 ? 0 : loadedCount + 1;
    }

    // View types: 8 single image, 9 three images, 10 wide image, 14 footer.
    @Override
    public int getItemViewType(int position) {
        // The footer is the row at index items.size(). A "4x3" thumbnail with exactly three URLs
        // gets the three-image row, while "4x3" with any other count falls through to the
        // single-image row.
        if (position == items.size()) return 14;
        NewsEntity entity = items.get(position);
        if ("4x3".equals(entity.getThumbnail().getType()) && entity.getThumbnail().getUrl().size() == 3)
            return 9;
        if ("3x1".equals(entity.getThumbnail().getType()))
            return 10;
        return 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type yields null, but getItemViewType only returns the four types handled
        // here.
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 8) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_image1_item, parent, false);
            viewHolder = new NewsImage1ViewHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_image2_item, parent, false);
            viewHolder = new NewsImage2ViewHolder(view);
        } else if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.news_image3_item, parent, false);
            viewHolder = new NewsImage3ViewHolder(view);
        } else if (viewType == 14) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.refresh_footerview, parent, false);
            viewHolder = new FooterViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewsImage1ViewHolder) {
            bindImage1((NewsImage1ViewHolder) holder, position);
        } else if (holder instanceof NewsImage2ViewHolder) {
            bindImage2((NewsImage2ViewHolder) holder, position);
        } else if (holder instanceof NewsImage3ViewHolder) {
            bindImage3((NewsImage3ViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    /**
     * Uses only the first thumbnail URL. The listener is replaced on every bind, so a recycled
     * holder always opens its current entity.
     */
    private void bindImage1(final NewsImage1ViewHolder holder, int position) {
        // Bind item data.
        final NewsEntity entity = items.get(position);
        // Handle item click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字", entity.getTitle());
                map.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-资讯", map);
                DataCollectionUtils.collectClick(context, "列表", "资讯-资讯", entity.getTitle());
                increaseViews(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:资讯[2-1])");
            }
        });
        // Set the thumbnail and title.
        ImageUtils.display(holder.thumb, entity.getThumbnail().getUrl().get(0));
        holder.title.setText(entity.getTitle());
        // Set the view count.
        int viewCount = entity.getViews();
        // A count of zero hides the label instead of showing zero.
        if (viewCount == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", viewCount));
        }
        // Set the label.
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    private void bindImage2(final NewsImage2ViewHolder holder, int position) {
        // Bind item data.
        final NewsEntity entity = items.get(position);
        // Set the thumbnail layout params.
        DisplayMetrics dm = new DisplayMetrics();
        fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Splits the screen width, minus 56 dp, into three thumbnails at 4:3. For example, a 1080
        // px screen where 56 dp is 168 px gives (1080 - 168) / 3 = 304 px wide and 304 * 3 / 4 =
        // 228 px high.
        int itemWidth = (dm.widthPixels - DisplayUtils.dip2px(context, 56.0f)) / 3;
        int itemHeight = (int) (itemWidth * 3 / 4.0f);
        LinearLayout.LayoutParams layoutParams;
        layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        holder.thumb1.setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        // The second and third thumbnails get an 8 dp left gap, and the first has none.
        layoutParams.leftMargin = DisplayUtils.dip2px(context, 8.0f);
        holder.thumb2.setLayoutParams(layoutParams);
        layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        layoutParams.leftMargin = DisplayUtils.dip2px(context, 8.0f);
        holder.thumb3.setLayoutParams(layoutParams);
        // Handle item click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字", entity.getTitle());
                map.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-资讯", map);
                DataCollectionUtils.collectClick(context, "列表", "资讯-资讯", entity.getTitle());
                increaseViews(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:资讯[2-1])");
            }
        });
        // Set the title and thumbnails.
        holder.title.setText(entity.getTitle());
        // Reads three URLs, which getItemViewType guarantees for this row type.
        ImageUtils.display(holder.thumb1, entity.getThumbnail().getUrl().get(0));
        ImageUtils.display(holder.thumb2, entity.getThumbnail().getUrl().get(1));
        ImageUtils.display(holder.thumb3, entity.getThumbnail().getUrl().get(2));
        // Set the view count.
        int viewCount = entity.getViews();
        if (viewCount == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", viewCount));
        }
        // Set the label.
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    private void bindImage3(final NewsImage3ViewHolder holder, int position) {
        // Bind item data.
        final NewsEntity entity = items.get(position);
        // Handle item click.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字", entity.getTitle());
                map.put("位置", String.valueOf(holder.d() + 1));
                DataUtils.onEvent(context, "点击", "资讯-资讯", map);
                DataCollectionUtils.collectClick(context, "列表", "资讯-资讯", entity.getTitle());
                increaseViews(entity, holder.d());
                NewsDetailActivity.startNewsDetailActivity(context, entity, "(资讯:资讯[2-1])");
            }
        });
        // Set the title and thumbnail.
        holder.title.setText(entity.getTitle());
        // Requests the image at the screen width minus 40 dp.
        ImageUtils.getInstance().displayWithWidth(holder.thumb, entity.getThumbnail().getUrl().get(0),
                context.getResources().getDisplayMetrics().widthPixels -
                        DisplayUtils.dip2px(context, 40.0f));
        // Set the view count.
        int viewCount = entity.getViews();
        if (viewCount == 0) {
            holder.read.setVisibility(View.GONE);
        } else {
            holder.read.setVisibility(View.VISIBLE);
            holder.read.setText(String.format(Locale.getDefault(), "阅读  %d", viewCount));
        }
        // Set the label.
        NewsUtils.setNewsType(holder.type, entity.getType(), entity.getPriority(), position);
    }

    private void bindFooter(FooterViewHolder holder) {
        // Each branch rewrites the progress visibility, hint text and clickability, so no footer
        // state carries over between binds. A failure is checked before noMore, so it takes
        // precedence.
        holder.reset();
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the flag before loadNews, so the rebound footer shows the loading
                    // branch while the page at the current item count is requested again.
                    loadFailed = false;
                    c(getItemCount() - 1);
                    loadNews(items.size());
                }
            });
        } else if (noMore) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载完毕");
            holder.itemView.setClickable(false);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    private void increaseViews(final NewsEntity entity, final int position) {
        // Posts one view for this entity. On reply, an empty JSON object is ignored, and only a
        // status of "success" raises the local count by one and records the visit.
        Observable<JSONObject> call = RetrofitManager.getData()
                .postNewsViews(entity.getId())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread());
        call.b(new JSONObjectResponse() {
            @Override
            public void onResponse(JSONObject json) {
                if (json.length() == 0) return;
                try {
                    if ("success".equals(json.getString("status"))) {
                        entity.setViews(entity.getViews() + 1);
                        // position is the row captured at click time, not looked up again when the
                        // reply arrives.
                        c(position);
                        VisitManager.addVisit(entity.getId());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadViewCounts(final List<NewsEntity> newsList, final int startPos) {
        // A null or empty page returns early, which also keeps deleteCharAt below from running on
        // an empty builder.
        if (newsList == null || newsList.isEmpty()) return;
        ObservableUtil.computation(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Join the news ids with "-".
                StringBuilder builder = new StringBuilder();
                // Joins the ids with dashes and then removes the trailing one; for example, ids a,
                // b and c give "a-b-c".
                int len = newsList.size();
                for (int i = 0; i < len; i++) {
                    builder.append(newsList.get(i).getId());
                    builder.append("-");
                }
                builder.deleteCharAt(builder.length() - 1);
                String url = builder.toString();
                VisitManager.getInstance().updateVisits(url);
                subscriber.onNext(url);
                subscriber.onCompleted();
            }
        }, new Action1<String>() {
            @Override
            public void call(String url) {
                // Send the request.
                RetrofitManager.getData()
                        .getNewsViews(url)
                        .c(new Func1<List<ViewsEntity>, String>() {
                            @Override
                            public String call(List<ViewsEntity> viewsEntities) {
                                // Update view count.
                                for (ViewsEntity viewsEntity : viewsEntities) {
                                    // Each returned id is matched against this page's items, and
                                    // the first match wins. Items missing from the response keep
                                    // their count.
                                    for (NewsEntity newsEntity : newsList) {
                                        if (viewsEntity.getId().equals(newsEntity.getId())) {
                                            newsEntity.setViews(viewsEntity.getViews());
                                            break;
                                        }
                                    }
                                }
                                // The mapping returns null, and the subscriber uses only the fact
                                // that it completed.
                                return null;
                            }
                        })
                        .b(Schedulers.io())
                        .a(AndroidSchedulers.mainThread())
                        .b(new Response<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Passes startPos and the page size to a. Callers pass the current
                                // item count, or 0 on a fresh adapter, so startPos is normally the
                                // page's first row.
                                News1FragmentAdapter.this.a(startPos, newsList.size());
                            }
                        });
            }
        });
    }

    public boolean isNoMore() {
        return noMore;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadNews(final int position) {
        // A call while one is in flight is ignored, so repeated scroll events cannot request the
        // same offset twice.
        if (loading) return;
        loading = true;

        // Send the loading request.
        Observable<List<NewsEntity>> getZiXun = RetrofitManager.getInstance().getApiServiceImpl().getZiXun(position);
        getZiXun.c(new Func1<List<NewsEntity>, List<NewsEntity>>() {
            @Override
            public List<NewsEntity> call(List<NewsEntity> newsEntities) {
                // The page is passed through NewsUtils.removeDuplicateData with the current items
                // before anything is appended.
                return NewsUtils.removeDuplicateData(items, newsEntities);
            }
        }).b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> data) {
                        loading = false;
                        // A non-empty page is appended and loadedCount moves with it. An empty
                        // page sets noMore, so the footer shows its finished hint and the fragment
                        // stops asking.
                        if (data.size() != 0) {
                            items.addAll(data);
                            loadedCount += data.size();

                            // Depending on fragment.o() or fragment.b(), either c() is called or b
                            // is called with the new range. For example, 20 items plus a page of
                            // 10 gives b(20, 10).
                            if (fragment.o() || fragment.b()) {
                                c();
                            } else {
                                b(items.size() - data.size(), data.size());
                            }
                        } else {
                            noMore = true;
                            c(getItemCount() - 1);
                        }

                        // Only the first page reports to the fragment, which hides its spinners;
                        // later pages stay silent here.
                        if (position == 0 && callback != null) callback.onDataLoaded();

                        // Called even for an empty page, in which case loadViewCounts returns at
                        // once.
                        loadViewCounts(data, position);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        loading = false;
                        // A failed first page is handed to the fragment's no-connection view. A
                        // failed later page shows a toast and flags the footer for a tap to retry.
                        if (position == 0) {
                            if (callback != null) callback.onLoadFailed();
                        } else {
                            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                            loadFailed = true;
                            c(getItemCount() - 1);
                        }
                    }
                });
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void setLoadFailed(boolean b) {
        loadFailed = b;
    }

    /**
     * Used as the offset for the next page; the fragment passes it to loadNews.
     */
    public int getNewsCount() {
        return items.size();
    }
}
