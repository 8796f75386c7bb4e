/*
 * Binds comment data into list view holders and runs the actions a user can take on a comment:
 * copy, report, delete, view the conversation, like and cancel a like. The menus are built from
 * Chinese label strings, and a click is routed by matching the clicked label against the same
 * literals, so the list and the switch must stay in step. Like state is shared through the
 * like-count TextView's text color: the binders paint it text_theme for a liked comment, and the
 * vote methods read that color to refuse a repeat like. Likes are optimistic: the count and icon
 * change at once and are rolled back in the request's error callback. Network work subscribes on
 * the io scheduler and delivers on the main thread, so every view update runs on the UI thread.
 */
package app.analytics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.CommentDetailActivity;
import app.adapter3.ReplyListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.Nullable;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import account.UserSession;

import org.jetbrains.annotations.NotNull;

import app.utils.DensityUtils;
import app.utils.NumberFormatter;
import toast.ToastUtils;

import app.utils.ToastUtils2;

import viewholder.CommentViewHolder;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import ui.events.ValueCallback2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import kotlin.Unit;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static helpers and keeps no state of its own, so all context, views and entities come
 * in as arguments.
 */
public class CommentUtils {
    /**
     * Run by deleteComment only from the success response of the delete request.
     */
    public interface DeleteCallback {
        void onComplete();
    }

    /**
     * Run only from a like request's success callback, and only when it is non-null; failures roll
     * back the views instead.
     */
    public interface VoteCallback {
        void onComplete();
    }

    /**
     * 绑定评论的点赞、挂件及用户信息
     */
    public static void bindViewHolder(Context context, CommentViewHolder holder, CommentEntity comment) {
        // The viewer-specific flags may be absent, so every use below checks `me` for null first.
        MeEntity me = comment.getMe();
        // Holders are recycled, so the unliked color and icon are reset first; the liked styling
        // below only overrides them.
        holder.likeCount.setTextColor(ContextCompat.getColor(context, R.color.hint));
        holder.likeIcon.setImageResource(R.drawable.comment_vote_unselect);
        // The comment's owner cannot reply to their own comment, so the reply button and its
        // optional divider are hidden.
        if (me != null && me.isCommentOwner()) {
            if (holder.replyDivider != null) holder.replyDivider.setVisibility(View.GONE);
            holder.replyButton.setVisibility(View.GONE);
        } else {
            // 回复内容
            if (holder.replyDivider != null) holder.replyDivider.setVisibility(View.VISIBLE);
            holder.replyButton.setVisibility(View.VISIBLE);
        }

        // 设置点赞数
        if (comment.getVote() == 0) {
            holder.likeCount.setVisibility(View.GONE);
        } else {
            if (me != null && me.isCommentVoted()) {
                holder.likeCount.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
                holder.likeIcon.setImageResource(R.drawable.comment_vote_select);
            }
            holder.likeCount.setVisibility(View.VISIBLE);
            holder.likeCount.setText(NumberFormatter.formatCountWan(comment.getVote()));
        }

        // 设置挂件
        if (comment.getUser().getBadge() != null) {
            holder.badgeIcon.setVisibility(View.VISIBLE);
            holder.badgeName.setVisibility(View.VISIBLE);
            ImageUtils.display(holder.badgeIcon, comment.getUser().getBadge().getIcon());
            holder.badgeName.setText(comment.getUser().getBadge().getName());
        } else {
            holder.badgeIcon.setVisibility(View.GONE);
            holder.badgeName.setVisibility(View.GONE);
        }

        // 设置用户信息
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // For the viewer's own comment, with a session user loaded, the name, auth badge and
        // avatar come from the session profile instead of the copy embedded in the comment.
        if (me != null && me.isCommentOwner() && userInfo != null) {
            // The author tag is decided the same way in both branches, from the comment's own `me`
            // flags.
            if (comment.getMe() != null && comment.getMe().isAuthor())
                holder.authorView.setVisibility(View.VISIBLE);
            else
                holder.authorView.setVisibility(View.GONE);
            holder.userName.setText(userInfo.getName());
            if (userInfo.getAuth() != null)
                ImageUtils.display(holder.userBadge, userInfo.getAuth().getIcon());
            else
                ImageUtils.display(holder.userBadge, "");
            ImageUtils.display(holder.userIcon, userInfo.getIcon());
        } else {
            if (comment.getMe() != null && comment.getMe().isAuthor())
                holder.authorView.setVisibility(View.VISIBLE);
            else
                holder.authorView.setVisibility(View.GONE);

            holder.userName.setText(comment.getUser().getName());
            if (comment.getUser().getAuth() != null)
                ImageUtils.display(holder.userBadge, comment.getUser().getAuth().getIcon());
            else
                ImageUtils.display(holder.userBadge, "");
            if (TextUtils.isEmpty(comment.getUser().getIcon()))
                ImageUtils.display(holder.userIcon, "res:///" + R.drawable.user_default_icon_comment);
            else
                ImageUtils.display(holder.userIcon, comment.getUser().getIcon());
        }
    }

    /**
     * 展示popupMenu
     */
    public static void showPopupMenu(View v, CommentEntity comment, boolean showConversationButton, String entrance, DeleteCallback deleteCallback) {
        // The popup is tied to the anchor view's context; the same context later starts activities
        // and shows dialogs.
        Context context = v.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the PopupWindow supplies the size of its content view.
        View view = inflater.inflate(R.layout.layout_popup_container, null);

        PopupWindow pw = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set, and the window focusable and outside-touchable, a tap
        // outside the popup closes it.
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setTouchable(true);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);

        LinearLayout linearLayout = view.findViewById(R.id.container);

        // Options appear in this order: copy, report, then view conversation if allowed, then
        // delete if allowed.
        List<String> optionList = new ArrayList<>();
        optionList.add("复制");
        optionList.add("投诉");

        // 是否添加"查看对话"选项
        if (comment.getParent() != null && showConversationButton) {
            optionList.add("查看对话");
        }

        String commentUserId = comment.getUser().getId();
        String userId = UserSession.getInstance().getUserId();
        MeEntity me = comment.getMe();
        // Moderators and admins may delete any comment; without `me` the viewer is treated as
        // neither.
        boolean isAdmin = me != null && (me.isModerator() || me.isAdmin());

        // Objects.equals is null-safe and treats two null ids as equal; otherwise delete is
        // offered only to the comment's author or to a moderator or admin.
        if (Objects.equals(commentUserId, userId) || isAdmin)
            optionList.add("删除");

        for (String each : optionList) {
            // The container is passed as parent so the row gets its layout params, with
            // attachToRoot false because addView attaches it on the next step.
            View item = inflater.inflate(R.layout.layout_popup_option_item, linearLayout, false);
            TextView optionText = item.findViewById(R.id.hint_text);
            optionText.setText(each);
            linearLayout.addView(item);
            // The listener is set on the text view, not on the whole row, and the handler reads
            // that text view's label to decide what to do.
            optionText.setOnClickListener(view1 -> onPopupOptionClick(pw, optionText, comment, context, entrance, deleteCallback, view1));

        }

        // Shown just below the anchor view with no offset.
        pw.showAsDropDown(v, 0, 0);
    }

    /**
     * 处理popup Menu 的点击事件
     */
    public static void onPopupOptionClick(PopupWindow pw, TextView optionText, CommentEntity comment, Context context, String entrance, DeleteCallback deleteCallback, View click) {
        // The popup is dismissed before dispatching, so it closes whichever option is chosen.
        pw.dismiss();

        // The labels must match the literals added in showPopupMenu exactly; a label not listed
        // here only closes the popup.
        switch (optionText.getText().toString()) {
            case "查看对话":
                Intent intent = CommentDetailActivity.createArticleMessageIntent(context, comment.getId(), null);
                context.startActivity(intent);
                break;
            case "投诉":
                // Reporting requires login; the entrance string gets a report suffix, and the
                // report dialog opens only once login succeeds.
                LoginChecker.requireLoginWithoutCallback(context,entrance + "-投诉", () -> reportComment(comment, context));
                break;
            case "删除":

                // Deletion runs only from the confirm button; the message warns that all replies
                // go with the comment, and cancel has no action.
                DialogHelper.INSTANCE.buildAlertDialog(context, "提示", "删除评论后，评论下所有的回复都将被删除",
                        "删除", "取消", () -> confirmDelete(context, comment, deleteCallback), null, null, null,
                        new DialogHelper.DialogConfig("", false, true, true, false, -1), null, false, "", "");

                break;
            case "复制":
                copyText(comment.getContent(), context);
                break;
        }
    }

    /**
     * 复制文本
     */
    public static void copyText(String text, Context context) {
        // The copy and the success toast are both handled by the shared extension function.
        com.gh.gamecenter.common.utils.ExtensionsKt.copyTextAndToast(text, "复制成功");
    }

    /**
     * Typed as Kotlin Unit so the confirm lambda handed to the Kotlin dialog helper can call it
     * directly; the value returned is null.
     */
    public static Unit confirmDelete(Context context, CommentEntity comment, DeleteCallback callback) {
        deleteComment(context, comment, callback);

        return null;
    }

    /**
     * 删除评论
     */
    public static void deleteComment(Context context, CommentEntity comment, DeleteCallback callback) {
        // A blocking wait dialog is shown for the whole request, and doFinally cancels it when the
        // stream ends, whether it succeeds or fails.
        Dialog dialog = app.analytics.DialogHelper.createWaitDialog(context, context.getString(R.string.post_dialog_hint));

        RetrofitManager.getInstance().getApi().deleteComment(comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(dialog::cancel)
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        // The callback runs only on a successful response, so the caller should
                        // remove the comment from its list here.
                        callback.onComplete();
                    }
                });
    }

    /**
     * 举报评论
     */
    public static void reportComment(CommentEntity comment, Context context) {
        // Reporting has no other step; it always opens the reason picker.
        showReportOptions(comment, context);
    }

    public static void showReportOptions(final CommentEntity comment, final Context context) {
        // The chosen label itself is sent as the report reason, so these strings are what the
        // server receives.
        final String[] array = new String[]{"垃圾广告营销", "恶意攻击谩骂", "淫秽色情信息", "违法有害信息", "其它"};

        // Each row is 90% of the screen width; with a 1080 px screen, 1080 * 9 / 10 = 972 px.
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, DensityUtils.dpToPx(context, 12), 0, DensityUtils.dpToPx(context, 12));
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_surface));
        for (int i = 0; i < array.length; i++) {
            final String reason = array[i];
            TextView view = new TextView(context);
            view.setText(reason);
            view.setTextSize(17F);
            view.setTextColor(ContextCompat.getColor(context, R.color.title));
            view.setBackgroundResource(R.drawable.textview_white_style);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth * 9 / 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(layoutParams);
            view.setPadding(DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 12), 0, DensityUtils.dpToPx(context, 12));
            layout.addView(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The body is a JSON object with comment_id and reason; a JSONException from
                    // put is only logged, and the request is still sent.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("comment_id", comment.getId());
                        jsonObject.put("reason", reason);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // The result only decides which toast is shown, using the dialog's context.
                    ApiRequestHelper.postJsonBody(comment.getId(), jsonObject.toString(), new ApiRequestHelper.ResultCallback() {
                        @Override
                        public void onError(Throwable error) {
                            ToastUtils2.showToast(context, "投诉失败，请检查网络设置");
                        }

                        @Override
                        public void onSuccess(JSONObject object) {
                            ToastUtils2.showToast(context, "感谢您的投诉");
                        }
                    });
                    // The dialog closes right after the request is sent, without waiting for the
                    // result.
                    dialog.cancel();
                }
            });
        }
        // A window feature must be requested before content is set, so this call has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * 点赞文章评论
     */
    public static void voteArticleComment(TextView textView, Context context, CommentEntity comment, ImageView view, String id, String type, String entrance, String subentrance, VoteCallback callback) {
        // The like state is read from the count's color; if it is already text_theme the method
        // toasts and returns without any request.
        if (textView.getCurrentTextColor() == ContextCompat.getColor(context, R.color.text_theme)) {
            ToastUtils.show("已经点过赞啦！");
            return;
        }

        // Optimistic update: with 4 votes the view shows 5 at once in the liked style, and the
        // error branch brings it back to 4.
        comment.setVote(comment.getVote() + 1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
        view.setImageResource(R.drawable.comment_vote_select);
        textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
        textView.setVisibility(View.VISIBLE);

        ApiRequestHelper.fetchByFilter(id, type, entrance, subentrance, comment.getId(), new ApiRequestHelper.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                // Rollback mirrors the optimistic step and hides the count again if it drops back
                // to zero.
                comment.setVote(comment.getVote() - 1);
                textView.setTextColor(ContextCompat.getColor(context, R.color.hint));
                view.setImageResource(R.drawable.comment_vote_unselect);
                textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
                if (comment.getVote() == 0)
                    textView.setVisibility(View.GONE);
                else
                    textView.setVisibility(View.VISIBLE);

                // A 403 whose body has detail "voted" means the server already holds this like, so
                // the already-liked toast is shown; any 403 returns before the generic toast, and
                // body-parse failures are only logged.
                if (error instanceof HttpException) {
                    HttpException e = (HttpException) error;
                    if (e.code() == 403) {
                        try {
                            JSONObject object = new JSONObject(e.response().errorBody().string());
                            if ("voted".equals(object.getString("detail"))) {
                                ToastUtils.show("已经点过赞啦！");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return;
                    }
                }

                // Any other failure, including a non-HTTP error, gets the generic network toast.
                ToastUtils2.showToast(context, "网络异常，点赞失败");
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 点赞评论
     */
    public static void voteComment(Context context, CommentEntity comment, TextView textView, ImageView view, VoteCallback callback) {
        // Works the same way as voteArticleComment, including the color check, optimistic bump,
        // rollback and 403 handling, but the request only needs the comment id.
        if (textView.getCurrentTextColor() == ContextCompat.getColor(context, R.color.text_theme)) {
            ToastUtils.show("已经点过赞啦！");
            return;
        }

        comment.setVote(comment.getVote() + 1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
        view.setImageResource(R.drawable.comment_vote_select);
        textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
        textView.setVisibility(View.VISIBLE);

        // The vote request is keyed only by the comment id.
        ApiRequestHelper.postCommentVote(comment.getId(), new ApiRequestHelper.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                comment.setVote(comment.getVote() - 1);
                textView.setTextColor(ContextCompat.getColor(context, R.color.hint));
                view.setImageResource(R.drawable.comment_vote_unselect);
                textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
                if (comment.getVote() == 0)
                    textView.setVisibility(View.GONE);
                else
                    textView.setVisibility(View.VISIBLE);

                if (error instanceof HttpException) {
                    HttpException e = (HttpException) error;
                    if (e.code() == 403) {
                        try {
                            JSONObject object = new JSONObject(e.response().errorBody().string());
                            if ("voted".equals(object.getString("detail"))) {
                                ToastUtils.show("已经点过赞啦！");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return;
                    }
                }

                ToastUtils2.showToast(context, "网络异常，点赞失败");
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 投票评论
     */
    public static void voteCommentWithStat(Context context, String type, String gid, String id, String commentId, String trace, CommentEntity comment, TextView textView, ImageView view, VoteCallback callback) {
        // The stat label depends on gid: empty gives the article-detail label, otherwise the
        // answer-detail one; an empty commentId overrides both with the video-stream label.
        String entrance = TextUtils.isEmpty(gid) ? "社区文章详情-评论-点赞" : "回答详情-评论-点赞";

        // After login, type, gid, commentId and trace fill voteArticleComment's id, type, entrance
        // and subentrance slots, in that order.
        LoginChecker.requireLoginWithoutCallback(context, TextUtils.isEmpty(commentId) ? "视频流-评论-点赞" : entrance, () ->
                voteArticleComment(textView, context, comment, view, type, gid, commentId, trace, callback));
    }

    /**
     * 点赞
     */
    public static void like(Context context, String type, String gid, String id, String commentId, CommentEntity comment, TextView textView, ImageView view, VoteCallback callback) {
        // The login gate uses the video-stream label, then type, gid and commentId fill
        // voteVideoComment's id, type and entrance slots.
        LoginChecker.requireLoginWithoutCallback(context, "视频流-评论-点赞", () -> voteVideoComment(type, gid, commentId, comment, callback, textView, context, view));
    }

    /**
     * 取消点赞
     */
    public static void cancelLike(Context context, String id, CommentEntity comment, TextView textView, ImageView imageView) {
        // Cancelling a like also needs login; the request itself runs in cancelVote.
        LoginChecker.requireLoginWithoutCallback(context, "视频流-评论-取消点赞", () -> cancelVote(id, comment, textView, context, imageView));
    }

    /**
     * 取消点赞失败时恢复点赞状态
     */
    public static void cancelVote(String id, CommentEntity comment, TextView textView, Context context, ImageView view) {
        // Success needs no extra work. The failure branch adds one vote back and restores the
        // liked style, so the caller is expected to have already lowered the count and shown the
        // unliked state before calling.
        RetrofitManager.getInstance().getApi().cancelVideoCommentVote(id, comment.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        super.onResponse(response);
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        super.onFailure(exception);

                        comment.setVote(comment.getVote() + 1);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
                        view.setImageResource(R.drawable.comment_vote_select);
                        textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
                        textView.setVisibility(View.VISIBLE);

                        // A non-null HTTP error has its body handed to the shared error handler;
                        // an IOException while reading the body is only logged.
                        if (exception != null) {
                            try {
                                ResponseBody body = exception.response().errorBody();
                                if (body != null) {
                                    ErrorHelper.handleErrorJson(context, body.string(), false);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 格式化时间
     */
    public static String formatTime(long time) {
        // The input is in seconds and is turned into milliseconds on the next step; for example
        // 1,700,000,000 s becomes 1,700,000,000,000 ms.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        time *= 1000L;
        try {
            // The current year and the timestamp's year are compared as strings later, to choose
            // between MM-dd and yyyy-MM-dd.
            String curYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
            simpleDateFormat.applyPattern("yyyy");
            String compareYear = simpleDateFormat.format(time);
            simpleDateFormat.applyPattern("yyyyMMdd");
            // Formatting now as yyyyMMdd and parsing it back gives the local midnight that starts
            // today, which every range below is measured from.
            String compareDay = simpleDateFormat.format(new Date());
            long dayTime = simpleDateFormat.parse(compareDay).getTime();
            // Inside today, hours and minutes are whole divisions of the elapsed seconds: 150 s
            // gives 0 h and 2 min, so "2分钟前"; 3700 s gives "1小时前"; under 60 s, or a later time
            // today giving a negative difference, gives "刚刚".
            if (time >= dayTime && time < dayTime + 86400000L) {
                long current = new Date().getTime() / 1000L;
                long diffTime = current - (time / 1000L);
                long hour = diffTime / 3600L;
                long minute = diffTime / 60L;

                if (hour == 0) {
                    if (minute < 1) {
                        return "刚刚";
                    } else {
                        return String.format(Locale.getDefault(), "%d分钟前", minute);
                    }
                } else {
                    return String.format(Locale.getDefault(), "%d小时前", hour);
                }
            } else if (time >= dayTime - 86400000L && time < dayTime) {
                simpleDateFormat.applyPattern("HH:mm");
                compareDay = "昨天 " + simpleDateFormat.format(time);
            } else if (time >= dayTime - 7 * 86400000L && time < dayTime - 86400000L) {
                simpleDateFormat.applyPattern("HH:mm");
                long days = (dayTime - time) / (86400000L) + 1;
                compareDay = String.format(Locale.getDefault(), "%d天前 ", days);
            } else {
                // Older times in the current year show MM-dd. Earlier years, and any time from
                // tomorrow on, fall to yyyy-MM-dd.
                if (time < dayTime - 7 * 86400000L && curYear.equals(compareYear)) {
                    simpleDateFormat.applyPattern("MM-dd");
                    compareDay = simpleDateFormat.format(time);
                } else {
                    simpleDateFormat.applyPattern("yyyy-MM-dd");
                    compareDay = simpleDateFormat.format(time);
                }
            }
            return compareDay;
        } catch (ParseException e) {
            e.printStackTrace();
            simpleDateFormat.applyPattern("yyyy-MM-dd");
            return simpleDateFormat.format(time);
        }
    }

    /**
     * 设置格式化后的时间
     */
    public static void setCommentTime(TextView textView, long time) {
        // Like formatTime, expects the time in seconds.
        textView.setText(formatTime(time));
    }

    /**
     * 设置格式化后的评论数（超过一万以“万”为单位，同点赞数）
     */
    public static void setCommentCount(TextView textView, long count) {
        // The count is narrowed to int before formatting.
        textView.setText(NumberFormatter.formatCountWan((int) count));
    }

    /**
     * Has the same error rollback and 403 handling as the other vote methods, and sends an empty
     * subentrance.
     */
    public static void voteVideoComment(String id, String type, String entrance, CommentEntity comment, VoteCallback callback, TextView textView, Context context, ImageView view) {
        ApiRequestHelper.fetchByFilter(id, type, entrance, "", comment.getId(), new ApiRequestHelper.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                comment.setVote(comment.getVote() - 1);
                textView.setTextColor(ContextCompat.getColor(context, R.color.hint));
                view.setImageResource(R.drawable.comment_vote_unselect);
                textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
                if (comment.getVote() == 0)
                    textView.setVisibility(View.GONE);
                else
                    textView.setVisibility(View.VISIBLE);

                if (error instanceof HttpException) {
                    HttpException e = (HttpException) error;
                    if (e.code() == 403) {
                        try {
                            JSONObject object = new JSONObject(e.response().errorBody().string());
                            if ("voted".equals(object.getString("detail"))) {
                                ToastUtils.show("已经点过赞啦！");
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }

                        return;
                    }
                }

                ToastUtils2.showToast(context, "网络异常，点赞失败");
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 查询评论状态，结果通过弱引用的回调返回
     */
    @SuppressLint("CheckResult")
    public static void requestStatus(final String gameId, final WeakReference<ValueCallback2<Boolean>> callbackReference) {
        // Asks whether the current session user has commented on the game. The callback is held
        // weakly, so if its owner has been collected the result is dropped.
        RetrofitManager.getInstance().getApi().hasGameComment(UserSession.getInstance().getUserId(), gameId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BiResponse<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody body) {
                        // A missing callback skips parsing; a JSON or read error is only logged
                        // and the callback is never called.
                        ValueCallback2 callback = callbackReference.get();
                        if (callback != null) {
                            try {
                                JSONObject object = new JSONObject(body.string());
                                boolean status = object.getBoolean("status");
                                callback.onValue(status);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Exception e) {
                        // A failure is not reported through the callback; only a toast is shown,
                        // on the application context.
                        ToastUtils2.showToast(HaloApp.getInstance().asApplication(), "网络异常");
                    }
                });
    }

    /**
     * 绑定回答评论的点赞、挂件及用户信息
     */
    public static void setCommentUserView(Context context, com.gh.gamecenter.adapter.viewholder.CommentViewHolder holder, CommentEntity comment) {
        // Unlike bindViewHolder, both like states are set explicitly, there is no reply or owner
        // handling, and the user info always comes from the comment rather than the session.
        MeEntity me = comment.getMe();
        // As in bindViewHolder, the text_theme color marks a liked comment for likeComment.
        if (me != null && me.isCommentVoted()) {
            holder.likeCountView.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
            holder.likeIcon.setImageResource(R.drawable.comment_vote_select);
        } else {
            holder.likeCountView.setTextColor(ContextCompat.getColor(context, R.color.hint));
            holder.likeIcon.setImageResource(R.drawable.comment_vote_unselect);
        }
        // The count text is always set, even when it is hidden because there are zero votes.
        holder.likeCountView.setVisibility(comment.getVote() == 0 ? View.GONE : View.VISIBLE);
        holder.likeCountView.setText(NumberFormatter.formatCountWan(comment.getVote()));

        if (comment.getUser().getBadge() != null) {
            holder.badgeIconView.setVisibility(View.VISIBLE);
            holder.badgeNameView.setVisibility(View.VISIBLE);
            ImageUtils.display(holder.badgeIconView, comment.getUser().getBadge().getIcon());
            holder.badgeNameView.setText(comment.getUser().getBadge().getName());
        } else {
            holder.badgeIconView.setVisibility(View.GONE);
            holder.badgeNameView.setVisibility(View.GONE);
        }

        // The author tag depends only on the viewer-specific flags and is hidden when they are
        // missing.
        holder.authorView.setVisibility(me != null && me.isAuthor() ? View.VISIBLE : View.GONE);
        holder.userNameView.setText(comment.getUser().getName());
        ImageUtils.display(holder.userBadgeView, comment.getUser().getAuth() != null ? comment.getUser().getAuth().getIcon() : "");
        if (TextUtils.isEmpty(comment.getUser().getIcon()))
            ImageUtils.display(holder.userIconView, "res:///" + R.drawable.user_default_icon_comment);
        else
            ImageUtils.display(holder.userIconView, comment.getUser().getIcon());
    }

    /**
     * 点赞回答的评论，失败时恢复点赞前的样子
     */
    public static void likeComment(Context context, String answerId, CommentEntity comment, TextView textView, ImageView view, VoteCallback callback) {
        // Uses the same color-based like check and optimistic update as the other vote methods.
        if (textView.getCurrentTextColor() == ContextCompat.getColor(context, R.color.text_theme)) {
            ToastUtils.show("已经点过赞啦！");
            return;
        }

        comment.setVote(comment.getVote() + 1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.text_theme));
        view.setImageResource(R.drawable.comment_vote_select);
        textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
        textView.setVisibility(View.VISIBLE);

        // Voting is keyed by answer id and comment id; the three middle arguments are passed as
        // null.
        ApiRequestHelper.voteComment(answerId, null, null, null, comment.getId(), new ApiRequestHelper.ResultCallback() {
            @Override
            public void onError(Throwable error) {
                // The rollback here does not look for a 403 "voted" reply; every failure shows the
                // generic toast.
                comment.setVote(comment.getVote() - 1);
                textView.setTextColor(ContextCompat.getColor(context, R.color.hint));
                view.setImageResource(R.drawable.comment_vote_unselect);
                textView.setText(NumberFormatter.formatCountWan(comment.getVote()));
                textView.setVisibility(comment.getVote() == 0 ? View.GONE : View.VISIBLE);
                ToastUtils2.showToast(context, "网络异常，点赞失败");
            }

            @Override
            public void onSuccess(JSONObject object) {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
    }

    /**
     * 评论的操作选项：回复、复制、投诉，有引用时还可查看对话（answerId 为空时按 articleId 打开文章评论的对话）
     */
    public static void showCommentOptions(CommentEntity comment, Context context, ReplyListener listener, String articleId, boolean showConversation, String answerId) {
        // The conversation option here checks the quoted parent user, while showPopupMenu checks
        // the parent comment.
        List<String> options = new ArrayList<>();
        options.add("回复");
        options.add("复制");
        options.add("投诉");
        if (showConversation && comment.getParentUser() != null) {
            options.add("查看对话");
        }

        Dialog dialog = new Dialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(ContextCompat.getColor(context, R.color.ui_surface));
        for (String option : options) {
            TextView view = new TextView(context);
            view.setText(option);
            view.setTextSize(17F);
            view.setTextColor(ContextCompat.getColor(context, R.color.title));
            // Rows use the dialog's wrap-content width with equal side padding, unlike the
            // fixed-width report rows.
            view.setPadding(DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 12), DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 12));
            layout.addView(view);
            // The dialog closes before the action runs, and each lambda captures its own option
            // label to match on.
            view.setOnClickListener(v -> {
                dialog.cancel();
                switch (option) {
                    case "回复":
                        // The reply is handed to the caller's listener; nothing else happens here.
                        listener.onReply(comment);
                        break;
                    case "复制":
                        copyText(comment.getContent(), context);
                        break;
                    case "投诉":
                        LoginChecker.requireLoginWithoutCallback(context, "回答详情-评论-投诉", () -> reportComment(comment, context));
                        break;
                    case "查看对话":
                        // A non-null answerId opens the answer's comment detail; otherwise the
                        // article's conversation opens using articleId.
                        context.startActivity(answerId != null
                                ? CommentDetailActivity.createIntent(context, comment.getId(), answerId, null)
                                : CommentDetailActivity.createArticleIntent(context, articleId, comment.getId(), null, null));
                        break;
                }
            });
        }
        // As in the report dialog, the no-title feature is requested before the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.show();
    }
}
