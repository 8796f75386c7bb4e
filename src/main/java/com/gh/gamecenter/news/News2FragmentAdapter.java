/*
 * Feeds a RecyclerView with entries about followed games, with one footer row after them, and
 * loads them page by page. loadData builds a sorted id list from the installed concerns and turns
 * it into a hash and a short id string. loadGuanZhuByKey then requests pages by hash, and switches
 * to loadGuanZhuById when the server answers 409. Each page is filtered against entries already
 * shown and appended. Three follow-up requests then write dorsania statuses, view counts and
 * comment counts into the shared entity list. The loading, loadFailed and loadComplete flags
 * decide the footer text, and the fragment gets empty, loaded or failed callbacks for the first
 * page.
 */
package com.gh.gamecenter.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.gh.base.AppController;
import com.gh.common.util.ConcernContentUtils;
import com.gh.common.util.ConcernUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.DorsaniaUtils;
import com.gh.common.util.MD5Utils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.DorsaniaDetailActivity;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.ShareCardActivity;
import com.gh.gamecenter.ShareCardPicActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsDigestViewHolder;
import com.gh.gamecenter.db.DorsaniaDao;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.db.info.DorsaniaInfo;
import com.gh.gamecenter.entity.CommentnumEntity;
import com.gh.gamecenter.entity.ConcernEntity;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.entity.ViewsEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.CommentManager;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.VisitManager;
import com.gh.gamecenter.retrofit.JSONObjectResponse;
import com.gh.gamecenter.retrofit.ObservableUtil;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class News2FragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Set to the fragment in the constructor. It receives onDataEmpty, onDataLoaded and
     * onLoadFailed, and the response handlers check it for null before use.
     */
    private OnCallBackListener callBackListener;
    private News2Fragment fragment;
    /**
     * Entries in display order, where a row's position is its index here. Pages are appended, and
     * the view, comment and click code edits entries in place.
     */
    private List<ConcernEntity> concernEntities;
    /**
     * Installed concern ids, filled and sorted in loadData. The 409 fallback sends them as a JSON
     * array to ConcernUtils.
     */
    private List<String> concernIdList;
    /**
     * Server statuses gathered across every page. Binding scans the whole list, and it can
     * overwrite status from a local record while beforeStatus keeps the first value.
     */
    private List<DorsaniaStatusEntity> dorsaniaStatuses;

    /**
     * The first five sorted ids, at most, joined with "-" for the by-id fallback request.
     */
    private String concernIds;
    /**
     * MD5 of every sorted id joined with no separator. When this or concernIds is empty, loadData
     * rebuilds both.
     */
    private String concernHash;
    /**
     * Entries added by responses so far. getItemCount uses it, so while it is zero not even the
     * footer row exists.
     */
    private int loadedCount;
    /**
     * Row of the last click on a row, comment button or dorsania row, starting at -1. It is
     * exposed through getClickedPosition and setClickedPosition.
     */
    private int clickedPosition;
    /**
     * Set when a later page fails. While set, the footer offers a retry.
     */
    private boolean loadFailed;
    /**
     * Set when a page comes back empty after filtering. The footer then reports that loading is
     * done.
     */
    private boolean loadComplete;
    /**
     * Guards loadData against overlapping requests. It is cleared in the response handlers, but
     * not during the 409 fallback, which keeps it set until the by-id request answers.
     */
    private boolean loading;

    /**
     * Local store of dorsania records. Binding matches them by id to choose the label and the code
     * passed to the detail screen.
     */
    private DorsaniaDao dorsaniaDao;
    private List<DorsaniaInfo> dorsaniaInfos;

    /**
     * The fragment is also kept as the OnCallBackListener for empty, loaded and failed callbacks.
     * The local dorsania records are read once here and only re-read through updateDorsaniaInfos.
     */
    public News2FragmentAdapter(News2Fragment fragment) {
        super(fragment.i());
        this.fragment = fragment;
        callBackListener = fragment;
        concernEntities = new ArrayList<>();
        concernIdList = new ArrayList<>();
        dorsaniaStatuses = new ArrayList<>();
        loadedCount = 0;
        clickedPosition = -1;
        loadFailed = false;
        loadComplete = false;
        loading = false;
        dorsaniaDao = new DorsaniaDao(context);
        dorsaniaInfos = dorsaniaDao.queryAll();
    }

    /**
     * One extra row for the footer. With 20 entries loaded this returns 21, and with none it
     * returns 0.
     */
    @Override
    public int getItemCount() {
        return loadedCount == 0 ? 0 : loadedCount + 1;
    }

    /**
     * The row whose position equals the entity count is the footer, type 14. With 20 entries,
     * positions 0 to 19 are type 11 and position 20 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        return position == concernEntities.size() ? 14 : 11;
    }

    /**
     * A type other than 11 or 14 gets a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 11) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_digest_item, parent, false);
            viewHolder = new NewsDigestViewHolder(view);
        } else if (viewType == 14) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            viewHolder = new FooterViewHolder(view);
        }

        return viewHolder;
    }

    /**
     * Chooses the bind method by the holder's class rather than by view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NewsDigestViewHolder) {
            bindNewsDigest((NewsDigestViewHolder) viewHolder, position);
        } else if (viewHolder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) viewHolder);
        }
    }

    /**
     * Holders are recycled between dorsania and news rows. Each branch therefore sets every view it
     * uses, including visibility, text and listeners.
     */
    private void bindNewsDigest(final NewsDigestViewHolder newsDigestViewHolder, final int position) {

        // Only positions below the entity count reach this method, so the footer position is never
        // used as an index here.
        final ConcernEntity concernEntity = concernEntities.get(position);

        ImageUtils.display(newsDigestViewHolder.thumb, concernEntity.getGameIcon());
        newsDigestViewHolder.title.setText(concernEntity.getGameName());
        NewsUtils.setNewsTime(newsDigestViewHolder.time, concernEntity.getTime());

        if ("dorsania".equals(concernEntity.getType())) {
            String content;
            // Dorsania content goes to setText as plain text, not through Html.fromHtml, so
            // line-break tags are turned into spaces instead of being shown literally.
            if (concernEntity.getContent().contains("<br/>")) {
                content = concernEntity.getContent().replaceAll("<br/>", " ");
            } else {
                content = concernEntity.getContent();
            }
            String dorsaniaCode = null;

            // Dorsania rows show no pictures; this drops any left over from a recycled news row.
            newsDigestViewHolder.imgLayout.removeAllViews();
            // With no platform set, the text is the name and content. Otherwise the platform name
            // from PlatformUtils is placed between them.
            if (TextUtils.isEmpty(concernEntity.getPlatform())) {
                newsDigestViewHolder.content.setText(StringUtils.buildString(concernEntity.getName(), "\n礼包内容：", content));
            } else {
                newsDigestViewHolder.content.setText(StringUtils.buildString(concernEntity.getName(), "（限", PlatformUtils.getInstance(context).getPlatformName(concernEntity.getPlatform()), "版）\n礼包内容：", content));
            }
            // Dorsania rows have no comment or share actions. The read label is reused to show the
            // dorsania state.
            newsDigestViewHolder.comment.setVisibility(View.GONE);
            newsDigestViewHolder.share.setVisibility(View.GONE);
            newsDigestViewHolder.link.setImageResource(R.drawable.ic_dorsania);
            newsDigestViewHolder.read.setVisibility(View.GONE);

            // Every status is visited, not just the matching one, so each gets beforeStatus filled
            // on its first bind. The read label is shown only when some status id matches this
            // entry; otherwise it stays hidden.
            for (DorsaniaStatusEntity status : dorsaniaStatuses) {
                if (TextUtils.isEmpty(status.getBeforeStatus())) {
                    status.setBeforeStatus(status.getStatus());
                }
                if (status.getId().equals(concernEntity.getId())) {
                    newsDigestViewHolder.read.setVisibility(View.VISIBLE);
                    if ("finish".equals(status.getStatus())) {
                        newsDigestViewHolder.read.setText("已结束");
                    } else {
                        newsDigestViewHolder.read.setText("点击查看");
                    }
                    //判断是领取还是淘号
                    if (dorsaniaInfos != null) {
                        for (DorsaniaInfo info : dorsaniaInfos) {
                            if (info.getDorsaniaId().equals(concernEntity.getId())) {
                                // A local record with status "linged" marks the status "linged".
                                // Any other local status marks it "taoed", and either way the
                                // record's code is kept for the click.
                                if ("linged".equals(info.getStatus())) {
                                    status.setStatus("linged");
                                    newsDigestViewHolder.read.setText("已领取");
                                } else {
                                    newsDigestViewHolder.read.setText("已淘号");
                                    status.setStatus("taoed");
                                }
                                dorsaniaCode = info.getCode();
                                break;
                            }
                        }
                    }
                }
            }

            // The listener captures the code found during binding; it is null when there is no
            // local record for this dorsania.
            final String code = dorsaniaCode;
            newsDigestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // If several statuses share the id, the last one is stored. If none match,
                    // nothing is stored under "dorsaniaEntity" before the detail screen opens.
                    for (DorsaniaStatusEntity status : dorsaniaStatuses) {
                        if (concernEntity.getId().equals(status.getId())) {
                            AppController.putData("dorsaniaEntity", DorsaniaEntity.createDorsaniaEntity(concernEntity, status, code));
                        }
                    }

                    // Request code 290 lets the fragment's result handling tell a dorsania detail
                    // apart from the 293 used for news rows.
                    clickedPosition = newsDigestViewHolder.d();

                    Intent intent = new Intent(context, DorsaniaDetailActivity.class);
                    intent.putExtra("entrance", "(资讯:关注[2-4])");
                    fragment.startActivityForResult(intent, 290);
                }
            });
        } else {

            // Restored here because the dorsania branch hides them on holders that may be reused.
            newsDigestViewHolder.comment.setVisibility(View.VISIBLE);
            newsDigestViewHolder.share.setVisibility(View.VISIBLE);

            // The brief is preferred and may run to 100 lines. Without one, the full content is
            // cut to 5 lines.
            if (concernEntity.getBrief() != null) {
                newsDigestViewHolder.content.setText(Html.fromHtml(concernEntity.getBrief()));
                newsDigestViewHolder.content.setMaxLines(100);
            } else {
                newsDigestViewHolder.content.setText(Html.fromHtml(concernEntity.getContent()));
                newsDigestViewHolder.content.setMaxLines(5);
            }

            // Both branches clear old picture views, so a recycled holder never shows another
            // entry's pictures.
            if (concernEntity.getImg().isEmpty()) {
                newsDigestViewHolder.imgLayout.setVisibility(View.GONE);
                newsDigestViewHolder.imgLayout.removeAllViews();
            } else {
                newsDigestViewHolder.imgLayout.setVisibility(View.VISIBLE);
                newsDigestViewHolder.imgLayout.removeAllViews();
                // Pictures are laid out for the screen width minus DisplayUtils.dip2px of 34.
                ConcernContentUtils.addContentPic(context, newsDigestViewHolder.imgLayout, concernEntity.getImg(),
                        "(资讯-关注)", context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(context, 34));
            }

            // A count of 0 hides the label rather than showing zero reads.
            final int views = concernEntity.getViews();
            if (views == 0) {
                newsDigestViewHolder.read.setVisibility(View.GONE);
            } else {
                newsDigestViewHolder.read.setVisibility(View.VISIBLE);
                newsDigestViewHolder.read.setText(String.format(Locale.getDefault(), "阅读  %d", views));
            }

            int commentnum = concernEntity.getCommentnum();
            if (commentnum == 0) {
                newsDigestViewHolder.commentnum.setVisibility(View.GONE);
            } else {
                newsDigestViewHolder.commentnum.setVisibility(View.VISIBLE);
                // Counts over 999 show the R.string.thousand text. For example 1000 uses that
                // resource, while 999 is shown as "999".
                if (commentnum > 999) {
                    newsDigestViewHolder.commentnum.setText(R.string.thousand);
                } else {
                    newsDigestViewHolder.commentnum.setText(String.valueOf(commentnum));
                }
            }

            // Whether a link exists also decides where a click goes and whether sharing includes
            // newsId.
            if (concernEntity.getLink() != null) {
                newsDigestViewHolder.link.setImageResource(R.drawable.ic_link);
            } else {
                newsDigestViewHolder.link.setImageResource(R.drawable.concern_message_icon);
            }

            // The detail screen gets the entity through AppController under "ConcernEntity", with
            // the row's current height stored on it first.
            newsDigestViewHolder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickedPosition = newsDigestViewHolder.d();
                    concernEntity.setItemHeight(newsDigestViewHolder.itemView.getHeight());
                    AppController.putData("ConcernEntity", concernEntity);
                    Intent intent = new Intent(context, MessageDetailActivity.class);
                    intent.putExtra("entrance", "(资讯:关注[2-4])");
                    fragment.startActivityForResult(intent, 293);
                }
            });

            newsDigestViewHolder.share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same brief-before-content choice as the row text.
                    String content;
                    if (concernEntity.getBrief() != null) {
                        content = concernEntity.getBrief();
                    } else {
                        content = concernEntity.getContent();
                    }

                    // With pictures, the picture share card gets the image list; otherwise the
                    // plain card is used. Neither is started for a result.
                    if (concernEntity.getImg() != null && concernEntity.getImg().size() > 0) {
                        Intent intent = new Intent(context, ShareCardPicActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("gameName", concernEntity.getGameName());
                        bundle.putString("gameIconUrl", concernEntity.getGameIcon());
                        bundle.putString("shareContent", content);
                        // newsId is passed only for entries without a link.
                        if (concernEntity.getLink() == null) {
                            bundle.putString("newsId", concernEntity.getId());
                        }
                        bundle.putStringArrayList("shareArrImg", (ArrayList<String>) concernEntity.getImg());
                        intent.putExtras(bundle);
                        intent.putExtra("entrance", "(资讯:关注[2-4])");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ShareCardActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("gameName", concernEntity.getGameName());
                        bundle.putString("gameIconUrl", concernEntity.getGameIcon());
                        bundle.putString("shareContent", content);
                        if (concernEntity.getLink() == null) {
                            bundle.putString("newsId", concernEntity.getId());
                        }
                        intent.putExtras(bundle);
                        intent.putExtra("entrance", "(资讯:关注[2-4])");
                        context.startActivity(intent);
                    }

                }
            });

            newsDigestViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logged position is 1-based: the top row is reported as "1".
                    Map<String, Object> map = new HashMap<>();
                    map.put("名字", concernEntity.getTitle());
                    map.put("位置", String.valueOf(newsDigestViewHolder.d() + 1));
                    DataUtils.onEvent(context, "点击", "资讯-关注", map);

                    DataCollectionUtils.uploadClick(context, "列表", "资讯-关注", concernEntity.getTitle());

                    // The view count is posted before the screen opens. The holder position taken
                    // now is the one refreshed when the post succeeds.
                    postViews(concernEntity, newsDigestViewHolder.d());
                    AppController.putData("ConcernEntity", concernEntity);

                    clickedPosition = newsDigestViewHolder.d();
                    // Linked entries open in WebActivity with the link as url. Others open
                    // NewsDetailActivity by id, and both use request code 293.
                    if (concernEntity.getLink() != null) {
                        Intent intent = new Intent(context, WebActivity.class);
                        intent.putExtra("url", concernEntity.getLink());
                        intent.putExtra("gameName", concernEntity.getGameName());
                        intent.putExtra("newsId", concernEntity.getId());
                        intent.putExtra("entrance", "(资讯:关注[2-4])");
                        fragment.startActivityForResult(intent, 293);
                    } else {
                        Intent intent = new Intent(context, NewsDetailActivity.class);
                        intent.putExtra("newsId", concernEntity.getId());
                        intent.putExtra("entrance", "(资讯:关注[2-4])");
                        fragment.startActivityForResult(intent, 293);
                    }
                }
            });
        }
    }

    /**
     * Posts one view for the entry. Only a response whose "status" is "success" adds 1 to the
     * local count and records the visit in VisitManager. An empty JSON object is ignored, and a
     * JSONException is only printed.
     */
    private void postViews(final ConcernEntity concernEntity, final int position) {
        RetrofitManager.getData().postNewsViews(concernEntity.getId())
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new JSONObjectResponse() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (response.length() != 0) {
                            try {
                                if ("success".equals(response.getString("status"))) {
                                    concernEntity.setViews(concernEntity.getViews() + 1);
                                    News2FragmentAdapter.this.c(position);
                                    VisitManager.addVisit(concernEntity.getId());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Priority is failure, then completion, then loading. With both loadFailed and loadComplete
     * set, the retry text is shown.
     */
    private void bindFooterViewHolder(final FooterViewHolder footerViewHolder) {

        footerViewHolder.initFooter();

        if (loadFailed) {
            footerViewHolder.loading.setVisibility(View.GONE);
            footerViewHolder.hint.setText("加载失败，点击重试");
            footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the failure before the footer refresh so it rebinds in the loading
                    // state. It then reloads from the current entry count, for example offset 20
                    // after 20 entries, reusing the stored hash through loadGuanZhuByKey.
                    loadFailed = false;
                    c(getItemCount() - 1);
                    loadGuanZhuByKey(concernEntities.size());
                }
            });

        } else if (loadComplete) {
            footerViewHolder.loading.setVisibility(View.GONE);
            footerViewHolder.hint.setText("加载完毕");
            footerViewHolder.itemView.setClickable(false);
        } else {
            footerViewHolder.loading.setVisibility(View.VISIBLE);
            footerViewHolder.hint.setText(R.string.loading);
            footerViewHolder.itemView.setClickable(false);
        }
    }


    /**
     * pos is the offset sent to the server, and 0 marks the first page for the fragment callbacks.
     * Calls made while loading is set are dropped.
     */
    public void loadData(final int pos) {

        if (!loading) {
            loading = true;
            if (TextUtils.isEmpty(concernHash) || TextUtils.isEmpty(concernIds)) {
                ObservableUtil.computation(new Observable.OnSubscribe<String>() {
                    @Override
                    public void call(Subscriber<? super String> subscriber) {
                        // An empty or null result emits null, which becomes onDataEmpty. Otherwise
                        // "" is emitted and the by-hash request starts.
                        List<ConcernInfo> concernInfos = new ConcernManager(context).getInstalledConcerns();

                        //根据查询数据库的结果做出对应的判断
                        if (concernInfos == null || concernInfos.isEmpty()) {
                            subscriber.onNext(null);
                        } else {
                            for (ConcernInfo info : concernInfos) {
                                concernIdList.add(info.getId());
                            }
                            // Natural string order, so the same set of concerns gives the same
                            // hash whatever order the database returns them in.
                            Collections.sort(concernIdList, new Comparator<String>() {
                                @Override
                                public int compare(String o1, String o2) {
                                    return o1.compareTo(o2);
                                }
                            });

                            // full id list is hashed; the first five ids form the fallback query
                            StringBuilder sb1 = new StringBuilder();
                            StringBuilder sb2 = new StringBuilder();
                            // For example, sorted ids a1 to a7 hash "a1a2a3a4a5a6a7", while sb2
                            // becomes "a1-a2-a3-a4-a5-" with only the first five.
                            for (int i = 0; i < concernIdList.size(); i++) {
                                sb1.append(concernIdList.get(i));
                                if (i < 5) {
                                    sb2.append(concernIdList.get(i));
                                    sb2.append("-");
                                }
                            }

                            concernHash = MD5Utils.getContentMD5(sb1.toString());
                            // Drops the trailing "-", giving "a1-a2-a3-a4-a5". This branch has at
                            // least one id, so sb2 is never empty here.
                            concernIds = sb2.substring(0, sb2.length() - 1);
                            subscriber.onNext("");
                        }
                        subscriber.onCompleted();
                    }
                }, new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s == null) {
                            callBackListener.onDataEmpty();
                        } else {
                            loadGuanZhuByKey(pos);
                        }
                    }
                });

            } else {
                // Hash and ids are already built, so the concern lookup is skipped.
                loadGuanZhuByKey(pos);
            }
        }
    }

    /**
     * Each page is filtered with excludeExisting against the entries already held, then handled on
     * response. A non-empty page is appended and followed by status, view and comment requests,
     * while an empty page sets loadComplete.
     */
    private void loadGuanZhuByKey(final int pos) {
        RetrofitManager.getInstance().getApiServiceImpl().getGuanZhuByKey(concernHash, pos)
                .c(new Func1<List<ConcernEntity>, List<ConcernEntity>>() {
                    @Override
                    public List<ConcernEntity> call(List<ConcernEntity> concernEntities) {
                        return excludeExisting(News2FragmentAdapter.this.concernEntities, concernEntities);
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<ConcernEntity>>() {
                    @Override
                    public void onResponse(List<ConcernEntity> data) {
                        loading = false;
                        if (data.size() != 0) {
                            concernEntities.addAll(data);
                            // Example: with 20 entries held and a page of 10, the list grows to
                            // 30, and 30 - 10 = 20 is passed as the index where the new rows
                            // start.
                            loadedCount += data.size();
                            if (News2FragmentAdapter.this.fragment.o() || News2FragmentAdapter.this.fragment.b()) {
                                News2FragmentAdapter.this.notifyDataSetChanged();
                            } else {
                                News2FragmentAdapter.this.b(concernEntities.size() - data.size(), data.size());
                            }

                            loadDorsaniaStatus(data);

                            loadNewsViews(data, pos);

                            loadCommentNum(data, pos);
                        } else {
                            loadComplete = true;
                            // If nothing was ever loaded there is no footer row to refresh, so the
                            // whole list is refreshed instead.
                            if (getItemCount() > 0) {
                                News2FragmentAdapter.this.c(getItemCount() - 1);
                            } else {
                                News2FragmentAdapter.this.notifyDataSetChanged();
                            }
                        }

                        // Only the first page reports to the fragment, as empty or loaded
                        // depending on the whole list.
                        if (pos == 0 && callBackListener != null) {
                            if (concernEntities.isEmpty()) {
                                callBackListener.onDataEmpty();
                            } else {
                                callBackListener.onDataLoaded();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        // 409: the server does not know the hash, fall back to querying by ids
                        if (error != null && error.code() == 409) {
                            // loading stays set until the by-id request answers. The sorted id
                            // list is also handed to ConcernUtils.updateConcernData.
                            loadGuanZhuById(pos);
                            ConcernUtils.updateConcernData(context, new JSONArray(concernIdList));
                        } else {
                            loading = false;
                            // A first-page failure goes to the fragment. A later page shows a
                            // toast and flips the footer to its retry state.
                            if (pos == 0) {
                                if (callBackListener != null) {
                                    callBackListener.onLoadFailed();
                                }
                            } else {
                                Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                                loadFailed = true;
                                News2FragmentAdapter.this.c(getItemCount() - 1);
                            }
                        }
                    }
                });
    }

    /**
     * Same page handling as the by-hash request, using the short id string. It has no further
     * fallback, and its follow-ups run views, comments, then statuses.
     */
    private void loadGuanZhuById(final int pos) {
        RetrofitManager.getInstance().getApiServiceImpl().getGuanZhuById(concernIds, pos)
                .c(new Func1<List<ConcernEntity>, List<ConcernEntity>>() {
                    @Override
                    public List<ConcernEntity> call(List<ConcernEntity> concernEntities) {
                        return excludeExisting(News2FragmentAdapter.this.concernEntities, concernEntities);
                    }
                })
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<ConcernEntity>>() {
                    @Override
                    public void onResponse(List<ConcernEntity> data) {
                        loading = false;
                        if (data.size() != 0) {
                            concernEntities.addAll(data);
                            loadedCount += data.size();
                            if (News2FragmentAdapter.this.fragment.o() || News2FragmentAdapter.this.fragment.b()) {
                                News2FragmentAdapter.this.notifyDataSetChanged();
                            } else {
                                News2FragmentAdapter.this.b(concernEntities.size() - data.size(), data.size());
                            }
                            loadNewsViews(data, pos);
                            loadCommentNum(data, pos);
                            loadDorsaniaStatus(data);
                        } else {
                            loadComplete = true;
                            News2FragmentAdapter.this.c(getItemCount() - 1);
                        }

                        if (pos == 0 && callBackListener != null) {
                            if (concernEntities.isEmpty()) {
                                callBackListener.onDataEmpty();
                            } else {
                                callBackListener.onDataLoaded();
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        loading = false;
                        if (pos == 0) {
                            if (callBackListener != null) {
                                callBackListener.onLoadFailed();
                            }
                        } else {
                            Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                            loadFailed = true;
                            News2FragmentAdapter.this.c(getItemCount() - 1);
                        }
                    }
                });
    }

    /**
     * Removes from adds, in place, every entry whose id is already in exists, and returns that
     * same list. Example: exists ids [1, 2] and adds [2, 3, 2] leave [3]. If either list is null
     * or empty, adds is returned untouched.
     */
    private static List<ConcernEntity> excludeExisting(List<ConcernEntity> exists, List<ConcernEntity> adds) {
        if (exists != null && !exists.isEmpty() && adds != null && !adds.isEmpty()) {
            for (int i = 0; i < adds.size(); i++) {
                String id = adds.get(i).getId();
                for (ConcernEntity concernEntity : exists) {
                    if (id.equals(concernEntity.getId())) {
                        adds.remove(i);
                        // Steps back so the element shifted into the removed slot is checked next.
                        i--;
                        break;
                    }
                }
            }
        }

        return adds;
    }

    /**
     * Statuses are requested only for dorsania entities, as "id1-id2". If the page has none, no
     * request is made.
     */
    private void loadDorsaniaStatus(List<ConcernEntity> data) {
        StringBuilder builder = new StringBuilder();
        // Non-dorsania entries are skipped, and the trailing "-" is removed below, so "d1-d2-" is
        // sent as "d1-d2".
        for (int i = 0, length = data.size(); i < length; i++) {
            if ("dorsania".equals(data.get(i).getType())) {
                builder.append(data.get(i).getId());
                builder.append("-");
            }
        }

        if (builder.length() != 0) {
            builder.deleteCharAt(builder.length() - 1);
            DorsaniaUtils.getDorsaniaStatus(builder.toString(), new DorsaniaUtils.PostDorsaniaListener() {
                @Override
                public void postSucceed(Object data) {
                    // The result is cast unchecked to List<DorsaniaStatusEntity>. Because dorsania rows
                    // can be anywhere in the list, everything is rebound.
                    dorsaniaStatuses.addAll((List<DorsaniaStatusEntity>) data);
                    News2FragmentAdapter.this.notifyDataSetChanged();
                }

                @Override
                public void postFailed(Throwable error) {
                }
            });
        }
    }

    /**
     * The parameter is the new page; the field of the same name is the whole list. Ids such as n1,
     * n2 and n3 are joined to "n1-n2-n3" and saved with VisitManager before the request.
     */
    private void loadNewsViews(final List<ConcernEntity> concernEntities, final int position) {
        if (concernEntities == null || concernEntities.isEmpty()) {
            return;
        }

        ObservableUtil.computation(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0, length = concernEntities.size(); i < length; i++) {
                    sb.append(concernEntities.get(i).getId());
                    sb.append("-");
                }
                sb.deleteCharAt(sb.length() - 1);
                final String id = sb.toString();
                VisitManager.getInstance().saveIds(id);
                subscriber.onNext(id);
                subscriber.onCompleted();
            }
        }, new Action1<String>() {
            @Override
            public void call(String id) {
                RetrofitManager.getData().getNewsViews(id)
                        .b(Schedulers.io())
                        .a(AndroidSchedulers.mainThread())
                        .c(new Func1<List<ViewsEntity>, String>() {
                            @Override
                            public String call(List<ViewsEntity> viewsEntities) {
                                // Each returned count is written to the first entry in the whole
                                // list with the same id, so a result for an entry from another
                                // page still lands. The null return only signals completion.
                                for (ViewsEntity viewsEntity : viewsEntities) {
                                    for (ConcernEntity concernEntity : News2FragmentAdapter.this.concernEntities) {
                                        if (viewsEntity.getId().equals(concernEntity.getId())) {
                                            concernEntity.setViews(viewsEntity.getViews());
                                            break;
                                        }
                                    }
                                }
                                return null;
                            }
                        })
                        .b(new Response<String>() {
                            @Override
                            public void onResponse(String data) {
                                News2FragmentAdapter.this.a(position, concernEntities.size());
                            }
                        });
            }
        });
    }

    /**
     * Joins the page's ids with "-" like loadNewsViews, saves them with CommentManager, then
     * fetches the comment counts.
     */
    private void loadCommentNum(final List<ConcernEntity> concernEntities, final int position) {
        if (concernEntities == null || concernEntities.isEmpty()) {
            return;
        }

        ObservableUtil.computation(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0, length = concernEntities.size(); i < length; i++) {
                    sb.append(concernEntities.get(i).getId());
                    sb.append("-");
                }
                sb.deleteCharAt(sb.length() - 1);
                CommentManager.getInstance().saveIds(sb.toString());
                subscriber.onNext(sb.toString());
                subscriber.onCompleted();
            }
        }, new Action1<String>() {
            @Override
            public void call(String id) {
                RetrofitManager.getComment().getNewsCommentnum(id)
                        .c(new Func1<List<CommentnumEntity>, String>() {
                            @Override
                            public String call(List<CommentnumEntity> commentnumEntities) {
                                // Counts are matched by id against the whole list, not only this
                                // page, with the first match taken.
                                for (CommentnumEntity commentnumEntity : commentnumEntities) {
                                    for (ConcernEntity concernEntity : News2FragmentAdapter.this.concernEntities) {
                                        if (commentnumEntity.getId().equals(concernEntity.getId())) {
                                            concernEntity.setCommentnum(commentnumEntity.getNum());
                                            break;
                                        }
                                    }
                                }
                                return null;
                            }
                        })
                        .b(Schedulers.io())
                        .a(AndroidSchedulers.mainThread())
                        .b(new Response<String>() {
                            @Override
                            public void onResponse(String data) {
                                News2FragmentAdapter.this.a(position, concernEntities.size());
                            }
                        });
            }
        });
    }

    /**
     * Lets the fragment set or clear the failure state that the footer shows.
     */
    public void setLoadFailed(boolean loadFailed) {
        this.loadFailed = loadFailed;
    }

    /**
     * Opens a new DAO and re-reads every record. Rows already bound keep their old labels until
     * they are bound again.
     */
    public void updateDorsaniaInfos() {
        dorsaniaDao = new DorsaniaDao(context);
        dorsaniaInfos = dorsaniaDao.queryAll();
    }

    /**
     * Entries only, one less than getItemCount once anything is loaded.
     */
    public int getDataSize() {
        return concernEntities.size();
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void setClickedPosition(int position) {
        clickedPosition = position;
    }

    public boolean isLoadComplete() {
        return loadComplete;
    }

    public boolean isLoading() {
        return loading;
    }

    public int getClickedPosition() {
        return clickedPosition;
    }
}
