/*
 * Holds the notice list plus a trailing footer row and fetches notices 20 at a time by offset,
 * getting a token before each request. Each page is checked against the local read store,
 * appended, and reported to NoticeFragment through its callbacks; ids the server has not marked as
 * received are batched and posted back. Clicking a notice opens its link target, marks it read in
 * two local stores and hands a running read count to EventBus. requestFinished and loadFinished
 * gate the fragment's scroll-triggered paging, and loadFailed drives the footer's retry state.
 */
package com.gh.gamecenter.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.CommentUtils;
import com.gh.common.util.QQUtils;
import com.gh.common.util.TokenUtils;
import com.gh.common.util.Utils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SubjectActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.db.MessageMarkReadDao;
import com.gh.gamecenter.db.NoticeMarkReadDao;
import com.gh.gamecenter.db.info.MessageMarkReadInfo;
import com.gh.gamecenter.db.info.NoticeMarkReadInfo;
import com.gh.gamecenter.entity.MessageNoticeEntity;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NoticeFragmentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private List<MessageNoticeEntity> notices;
    private OnCallBackListener callback;
    /**
     * Notice ids that arrived with isReceive false and have not been acknowledged yet. The list
     * grows with each page and shrinks only when a post succeeds.
     */
    private List<String> pendingReceiveIds;
    private NoticeMarkReadDao noticeMarkReadDao;
    private MessageMarkReadDao messageMarkReadDao;
    private NoticeFragment fragment;
    /**
     * Counts notices marked read by clicks in this adapter instance. It starts at zero for each
     * new adapter.
     */
    private int readCount;
    /**
     * False while a page request is in flight, including the single 401 retry. The fragment does
     * not ask for another page until this is true.
     */
    private boolean requestFinished;
    /**
     * Set when a page returns fewer than 20 items or none. Nothing in this adapter clears it, so
     * paging again needs a fresh adapter.
     */
    private boolean loadFinished;
    /**
     * Set when a later page fails. It makes the footer show the retry prompt until the footer is
     * clicked.
     */
    private boolean loadFailed;

    public NoticeFragmentAdapter(NoticeFragment fragment) {
        super(fragment.i());
        this.fragment = fragment;
        this.callback = fragment;
        messageMarkReadDao = new MessageMarkReadDao(context);
        noticeMarkReadDao = new NoticeMarkReadDao(context);
        pendingReceiveIds = new ArrayList<>();
        notices = new ArrayList<>();
        readCount = 0;
    }

    @Override
    public int getItemCount() {
        // A footer row follows the notices, but there is no row at all while the list is empty.
        // For example, 3 notices give 4 rows, with the footer at position 3.
        return notices.size() == 0 ? 0 : notices.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the footer at the last position; every other position is a notice.
        return position == getItemCount() - 1 ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View v = inflater.inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(v);
        } else {
            View v = inflater.inflate(R.layout.message_kefu_item, parent, false);
            holder = new KeFuViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof KeFuViewHolder) {
            MessageNoticeEntity entity = notices.get(position);
            bindKeFuViewHolder((KeFuViewHolder) holder, entity, position);
        } else if (holder instanceof FooterViewHolder) {
            bindFooterViewHolder((FooterViewHolder) holder);
        }
    }

    public void loadNotices(final int position, final boolean retry) {
        // Cleared first so the fragment's scroll listener cannot start an overlapping request for
        // the same page.
        requestFinished = false;
        // The token, obtained with the given retry flag, is passed into the Func1, which requests
        // 20 notices starting at offset position.
        TokenUtils.getToken(context, retry).b(new Func1<String, Observable<List<MessageNoticeEntity>>>() {
            @Override
            public Observable<List<MessageNoticeEntity>> call(String token) {
                return RetrofitManager.getMessage().getMessageNoticeData(token, position, 20);
            }
        }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Response<List<MessageNoticeEntity>>() {
            @Override
            public void onResponse(List<MessageNoticeEntity> entities) {
                super.onResponse(entities);
                // 1.拉取数据
                if (entities.size() > 0) {
                    // 2.服务端接收成功消息提醒的条件
                    for (MessageNoticeEntity entity : entities) {
                        if (!entity.isReceive()) {
                            pendingReceiveIds.add(entity.getId());
                        }
                        // 本地已标记为已读的公告同步已读状态
                        if (!entity.isRead()) {
                            // A notice the server still reports as unread is shown as read if a
                            // click has already stored its id in noticeMarkReadDao.
                            if (noticeMarkReadDao.exists(entity.getId())) {
                                entity.setRead(true);
                            }
                        }
                    }
                    // 3.判断是否还有更多数据
                    if (entities.size() < 20) {
                        loadFinished = true;  // 是否最后一页！！
                    }
                    // 4.UI更新
                    // 4.1.如果是首次加载，更新一些信息到外部
                    if (position == 0) {
                        callback.onDataLoaded();
                    }
                    // 4.2.刷新一部分item/更新footer
                    notices.addAll(entities);
                    // Depending on two checks on the fragment, either the whole list is redrawn or
                    // only the new rows are inserted. With 20 notices held and 5 received, the
                    // size becomes 25 and rows 20 to 24 are inserted, which pushes the footer to
                    // position 25.
                    if (fragment.o() || fragment.b()) {
                        notifyDataSetChanged();
                    } else {
                        notifyItemRangeInserted(notices.size() - entities.size(), entities.size());
                    }
                    // 5.消息接收成功提醒
                    if (pendingReceiveIds.size() > 0) {
                        // Passing true allows one retry with a fresh token on a 401.
                        postReceivedNotices(true);
                    }
                } else {
                    // 最后一页！！！
                    loadFinished = true;
                    // An empty later page only ends paging. The empty view is reported only when
                    // nothing has been loaded at all.
                    if (notices.size() == 0) {
                        callback.onDataEmpty();
                    }
                }
                // Set last, so paging resumes only after the list and flags have been updated.
                requestFinished = true;
            }

            @Override
            public void onFailure(HttpException exception) {
                if (exception != null) {
                    // On a 401, the same offset is retried once and requestFinished stays false
                    // until that attempt settles.
                    if (exception.code() == 401 && retry) {
                        loadNotices(position, false);
                        return;
                    }
                }
                requestFinished = true;
                // A failed first page goes to the fragment's full-screen error. A later failure
                // keeps the list and switches the footer to its retry state, which shows once the
                // last row is rebound.
                if (position == 0) {
                    callback.onLoadFailed();
                } else {
                    loadFailed = true;
                    notifyItemChanged(getItemCount() - 1);
                }
            }
        });
    }

    private void postReceivedNotices(final boolean retry) {
        // All pending ids are sent as one JSON array. The sent ids are removed only on success, so
        // after a failed post those ids go out again with the next page's batch.
        final List<String> sentIds = new ArrayList<>(pendingReceiveIds);
        final String json = new Gson().toJson(sentIds);
        final RequestBody requestBody = RequestBody.create(MediaType.a("application/json"), json);
        TokenUtils.getToken(context, retry).b(new Func1<String, Observable<ResponseBody>>() {
            @Override
            public Observable<ResponseBody> call(String token) {
                return RetrofitManager.getMessage().postNoticeDataReceive(requestBody, token);
            }
        }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Response<ResponseBody>() {
            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                pendingReceiveIds.removeAll(sentIds);
            }

            @Override
            public void onFailure(HttpException exception) {
                super.onFailure(exception);
                if (exception != null) {
                    // A 401 is retried once with retry set to false. Any other failure leaves the
                    // ids pending.
                    if (exception.code() == 401 && retry) {
                        postReceivedNotices(false);
                        return;
                    }
                }
            }
        });
    }

    private void bindFooterViewHolder(FooterViewHolder holder) {
        // Failure takes priority over end-of-list, and end-of-list takes priority over loading.
        if (loadFailed) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            holder.itemView.setClickable(true);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the flag and redrawing puts the footer back to its loading look.
                    loadFailed = false;
                    notifyDataSetChanged();
                }
            });
        } else if (loadFinished) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载完毕");
            holder.itemView.setClickable(false);
            holder.lineLeft.setVisibility(View.VISIBLE);
            holder.lineRight.setVisibility(View.VISIBLE);
        } else {
            holder.loading.setVisibility(View.VISIBLE);
            holder.hint.setText(R.string.loading);
            holder.itemView.setClickable(false);
        }
    }

    private void bindKeFuViewHolder(final KeFuViewHolder holder, final MessageNoticeEntity entity, final int position) {
        if (!TextUtils.isEmpty(entity.getMessage())) {
            // The message text is rendered as HTML.
            holder.content.setText(Html.fromHtml(entity.getMessage()));
        }
        if (!TextUtils.isEmpty(entity.getSuggestion())) {
            holder.suggestion.setVisibility(View.VISIBLE);
            holder.suggestion.setText(entity.getSuggestion());
        } else {
            holder.suggestion.setVisibility(View.GONE);
        }
        if (entity.isRead()) {
            holder.readHint.setVisibility(View.GONE);
        } else {
            holder.readHint.setVisibility(View.VISIBLE);
        }
        CommentUtils.setCommentTime(holder.time, entity.getTime());
        // 是否有跳转及相应的文案
        if (entity.getLink() != null && !TextUtils.isEmpty(entity.getLink().getDocument())) {
            holder.skip.setText(entity.getLink().getDocument());
            holder.skip.setVisibility(View.VISIBLE);
        } else {
            holder.skip.setVisibility(View.GONE);
        }
        if (entity.getLink() != null) {
            holder.skip.setText(entity.getLink().getDocument());
        }
        // 跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a link, a click only shows a toast and the notice stays unread.
                if (entity.getLink() == null) {
                    Utils.showToast(context, "数据请求失败");
                } else {
                    // A link type that matches no case opens nothing, but the read marking below
                    // still runs.
                    switch (entity.getLink().getType()) {
                        case "游戏":
                            Intent intent = new Intent(context, GameDetailActivity.class);
                            intent.putExtra("gameId", entity.getLink().getId());
                            context.startActivity(intent);
                            break;
                        case "新闻":
                            Intent newsIntent = new Intent(context, NewsDetailActivity.class);
                            newsIntent.putExtra("entrance", "(消息-公告)");
                            newsIntent.putExtra("newsId", entity.getLink().getId());
                            context.startActivity(newsIntent);
                            break;
                        case "专题":
                            SubjectActivity.startSubjectActivity(context, entity.getLink().getId(), null, false, "(消息-公告)");
                            break;
                        case "QQ群":
                            QQUtils.joinQQGroup(context, entity.getLink().getKey());
                            break;
                        case "QQ号":
                            QQUtils.startQQSession(context, entity.getLink().getQq());
                            break;
                        case "web":
                            Intent webIntent = new Intent(context, WebActivity.class);
                            webIntent.putExtra("url", entity.getLink().getUrl());
                            context.startActivity(webIntent);
                            break;
                    }
                    // Marking happens once per notice: readCount, the row's hint and both stores
                    // change only on the first click of an unread notice.
                    if (!entity.isRead()) {
                        readCount += 1;
                        entity.setRead(true);
                        notifyItemChanged(position);
                        // 在本地
                        noticeMarkReadDao.insert(new NoticeMarkReadInfo(entity.getId()));
                        // All notice read ids are kept in the first MessageMarkReadInfo row. Its
                        // id map is created if missing, given this id, and written back.
                        List<MessageMarkReadInfo> list = messageMarkReadDao.queryAll();
                        if (list != null && list.size() >= 1) {
                            MessageMarkReadInfo infos = list.get(0);
                            HashMap<String, Boolean> markHashMap = infos.getNoticeIds();
                            if (markHashMap == null) {
                                markHashMap = new HashMap<>();
                            }
                            markHashMap.put(entity.getId(), true);
                            infos.setNoticeIds(markHashMap);
                            Utils.logResult("=============将已读id存进数据库111");
                            messageMarkReadDao.update(infos);
                        } else {
                            MessageMarkReadInfo info = new MessageMarkReadInfo();  // 全局凭证读取标记信息
                            info.setReadId("100");    // 为了保证全部id读取标记均存到的同一条数据里面
                            HashMap<String, Boolean> notices = new HashMap<>();
                            notices.put(entity.getId(), true);
                            info.setNoticeIds(notices);
                            messageMarkReadDao.insert(info);
                            Utils.logResult("=============将已读id存进数据库222");
                        }
                    }
                    // Runs on every click that has a link, read or not, and passes the running
                    // readCount under the noticeMarkReadCount tag.
                    EventBus.a().d(new EBUISwitch("noticeMarkReadCount", readCount));
                }
            }
        });
    }

    /**
     * The fragment's scroll listener reads this before asking for the next page.
     */
    public boolean isRequestFinished() {
        return requestFinished;
    }

    public boolean isLoadFinished() {
        return loadFinished;
    }
}
