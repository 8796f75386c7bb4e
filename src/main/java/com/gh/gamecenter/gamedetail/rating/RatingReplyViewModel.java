/*
 * Backs a screen that shows one game rating comment with its paged replies, and sends replies and
 * likes through the comment API. Loading starts in the constructor: the game digest is fetched
 * first, then the comment if none was passed in, and then replies are refreshed page by page
 * through fetchObservable. Each value of listData is rebuilt into a flat list of RatingDraft rows
 * in idList, headed by a game row, a comment row and an optional reply-count row. The raw
 * loadState is remapped into loadState2, which getLoadState hands to the UI, while submitResult
 * and submitState report comment fetches and reply submission. Every request reads the game and
 * comment ids from the shared game and comment fields at call time, so setGame and setComment
 * change the target of later calls.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.entity.RatingReplyEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import device.DeviceInfo;

import app.fragment.tabs.MessageDialogFragment;

import app.tracking.ExtensionsKt;

import gamehelper.GameEntityFilter;

import com.google.gson.reflect.TypeToken;

import app.analytics.ErrorHelper;

import app.gamedetail.rating.RatingDraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import json.JsonBuilder;

import app.utils.JsonUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import ui.events.SimpleCallback;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import io.reactivex.Observable;

import retrofit2.HttpException;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import toast.ToastUtils;

/**
 * Paged ViewModel whose loaded items are RatingReplyEntity values and whose displayed rows are
 * RatingDraft wrappers: listData holds the replies, and idList receives the rows built in
 * initPaging.
 */
public final class RatingReplyViewModel extends BasePagedViewModel<RatingReplyEntity, RatingDraft> {
    @NotNull
    public static final String SORT_TIME_ASC = "time:1";
    @NotNull
    public static final String SORT_TIME_DESC = "time:-1";
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Becomes true once the first reply of a built row list is highlighted, and fetchObservable
     * stops sending top_comment_id from then on. No shown code sets it back to false, so the
     * highlight happens at most once per instance.
     */
    public boolean topCommentHighlighted;
    @Nullable
    public final String gameId;
    @Nullable
    public GameEntity game;
    /**
     * Used only by fetchComment; the other requests take the id from the comment field instead.
     */
    @Nullable
    public final String commentId;
    /**
     * Replaced by fetchComment and setComment; its reply count is also rewritten by initPaging and
     * by a successful submitReply.
     */
    @Nullable
    public RatingComment comment;
    public boolean expanded;
    /**
     * An empty value turns off both the top_comment_id parameter and the highlight of the first
     * reply.
     */
    @NotNull
    public String topCommentId;
    /**
     * Both services come from the same RetrofitManager getApi call; commentApi serves the comment,
     * reply and vote requests, and gameApi serves the digest request.
     */
    public final ApiService2 commentApi;
    public final ApiService2 gameApi;
    /**
     * Holds what the UI sees as the load state: mapped copies of loadState, plus INIT_EXCEPTION or
     * INIT_FAILED posted directly when the digest or comment fetch fails.
     */
    @NotNull
    public final MediatorLiveData<LoadState> loadState2;
    /**
     * Receives TRUE once the game and comment are ready and a refresh has started, and FALSE only
     * when fetchComment fails; a failed digest fetch posts nothing here.
     */
    @NotNull
    public final MediatorLiveData<Boolean> submitResult;
    /**
     * Carries a progress-dialog config, posted with true when a reply submission starts and with
     * false when it ends either way.
     */
    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> submitState;
    @NotNull
    public HashMap<String, String> extraParams;
    @NotNull
    public String sortValue;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Fields are assigned before the loadState2 source is added and before initLoad runs, because
     * initLoad starts network requests whose callbacks read game, comment, gameId and commentId.
     */
    public RatingReplyViewModel(@NotNull Application application, @Nullable String gameId, @Nullable GameEntity game, @Nullable String commentId, @Nullable RatingComment comment, boolean expanded, @NotNull String topCommentId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
        this.gameId = gameId;
        this.game = game;
        this.commentId = commentId;
        this.comment = comment;
        this.expanded = expanded;
        this.topCommentId = topCommentId;
        this.commentApi = RetrofitManager.getInstance().getApi();
        this.gameApi = RetrofitManager.getInstance().getApi();
        this.loadState2 = new MediatorLiveData<>();
        this.submitResult = new MediatorLiveData<>();
        this.submitState = new MediatorLiveData<>();
        this.extraParams = new HashMap<>();
        this.sortValue = SORT_TIME_ASC;
        // Initial-load states are shown as list states
        this.loadState2.addSource(this.loadState, state -> {
            // A null state is forwarded to loadState2 unchanged.
            if (state == null) {
                this.loadState2.postValue(state);
                return;
            }
            switch (state) {
                case INIT_OVER:
                case INIT_EMPTY:
                    this.loadState2.postValue(LoadState.LIST_OVER);
                    break;
                case INIT_FAILED:
                    this.loadState2.postValue(LoadState.LIST_FAILED);
                    break;
                case INIT_LOADING:
                    this.loadState2.postValue(LoadState.LIST_LOADING);
                    break;
                case INIT_LOADED:
                    this.loadState2.postValue(LoadState.LIST_LOADED);
                    break;
                // Any other state, including the list states themselves, passes through unchanged.
                default:
                    this.loadState2.postValue(state);
                    break;
            }
        });
        // Called last so the loadState mapping is registered before loading can emit states.
        initLoad();
    }

    /**
     * Bit 2 of mask forces like to true and ignores the value passed in; for example, mask 2 with
     * like false still sends a vote. The marker argument is not read.
     */
    public static void toggleLike$default(RatingReplyViewModel viewModel, String replyId, boolean like, Function0 callback, int mask, Object marker) {
        if ((mask & 2) != 0) {
            like = true;
        }
        viewModel.toggleLike(replyId, like, callback);
    }

    @Override
    public void initPaging() {
        // Rebuilds the whole row list each time listData changes. The game and comment are read at
        // that moment, so a refresh started after setGame or setComment shows the new values.
        this.idList.addSource(this.listData, list -> {
            ArrayList<RatingDraft> itemList = new ArrayList<>();
            // Row 0 always carries the game and row 1 always carries the comment, even when either
            // of them is null.
            RatingDraft gameItem = new RatingDraft(null, null, null, null, 15, null);
            gameItem.setGame(getGame());
            itemList.add(gameItem);
            RatingDraft commentItem = new RatingDraft(null, null, null, null, 15, null);
            commentItem.setComment(getComment());
            itemList.add(commentItem);
            // The count row is added only when a comment exists. Its count is the larger of the
            // loaded reply total and the comment's stored reply count, and the row is left out
            // when both are zero.
            if (getComment() != null) {
                RatingDraft replyCountItem = new RatingDraft(null, null, null, null, 15, null);
                RatingComment ratingComment = getComment();
                Intrinsics.checkNotNull(ratingComment);
                // For example, a stored reply count of 3 with 5 loaded replies shows 5 and writes
                // 5 back into the comment. With 2 loaded replies it shows 3, and with 0 stored and
                // 0 loaded there is no count row.
                if (list != null && list.size() > ratingComment.getReply()) {
                    replyCountItem.setCount(list.size());
                    RatingComment currentComment = getComment();
                    if (currentComment != null) {
                        currentComment.setReply(list.size());
                    }
                    itemList.add(replyCountItem);
                } else {
                    RatingComment currentComment = getComment();
                    Intrinsics.checkNotNull(currentComment);
                    // Reached when the list is null or not larger than the stored count, so the
                    // stored count is shown as long as it is positive.
                    if (currentComment.getReply() > 0) {
                        RatingComment countComment = getComment();
                        replyCountItem.setCount(countComment != null ? Integer.valueOf(countComment.getReply()) : null);
                        itemList.add(replyCountItem);
                    }
                }
            }
            if (list != null) {
                int index = 0;
                for (RatingReplyEntity reply : list) {
                    RatingDraft replyItem = new RatingDraft(null, null, null, null, 15, null);
                    replyItem.setReply(reply);
                    // The index passed here counts replies only, not the header rows, so position
                    // 0 is the first reply.
                    highlightTopReply(index, reply);
                    itemList.add(replyItem);
                    index++;
                }
            }
            // postValue lets the observer run off the main thread. Rapid changes may collapse into
            // the latest row list.
            this.idList.postValue(itemList);
        });
    }

    @Nullable
    public final RatingComment getComment() {
        return this.comment;
    }

    /**
     * Loads the comment by gameId and commentId. On success it stores the comment, refreshes
     * replies and reports TRUE; on failure it posts an init error state and reports FALSE.
     */
    public final void fetchComment() {
        this.commentApi.getGameComment(this.gameId, this.commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<RatingComment>() {
            @Override
            public void onResponse(@Nullable RatingComment ratingComment) {
                if (ratingComment != null) {
                    // Clears any reply data embedded in the comment, as the factory does for a
                    // passed-in comment; shown replies then come only from listData.
                    ratingComment.setReplyData(null);
                }
                RatingReplyViewModel.this.setComment(ratingComment);
                // The refresh has to follow setComment, because fetchObservable reads the comment
                // id for the replies request.
                RatingReplyViewModel.this.loadData(LoadType.REFRESH);
                RatingReplyViewModel.this.getSubmitResult().postValue(Boolean.TRUE);
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // A 404 becomes INIT_EXCEPTION together with a toast. Any other failure, including
                // a null exception, becomes INIT_FAILED.
                if (httpException != null && httpException.code() == 404) {
                    RatingReplyViewModel.this.loadState2.postValue(LoadState.INIT_EXCEPTION);
                    ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), R.string.comment_failed_unable);
                } else {
                    RatingReplyViewModel.this.loadState2.postValue(LoadState.INIT_FAILED);
                }
                RatingReplyViewModel.this.getSubmitResult().postValue(Boolean.FALSE);
            }
        });
    }

    @Nullable
    public final String getCommentId() {
        return this.commentId;
    }

    /**
     * First step of loading: it stores the digest as the game and then either fetches the comment
     * or, when one was passed in, refreshes replies directly.
     */
    public final void fetchGameDigest() {
        this.gameApi.getGameDigest(this.gameId).map(GameEntityFilter.filterEntityFunc).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<GameEntity>() {
            @Override
            public void onResponse(@Nullable GameEntity gameEntity) {
                RatingReplyViewModel.this.setGame(gameEntity);
                // Only a missing comment triggers fetchComment. That call does its own refresh and
                // posts TRUE, so the refresh here is not repeated.
                if (RatingReplyViewModel.this.getComment() == null) {
                    RatingReplyViewModel.this.fetchComment();
                } else {
                    RatingReplyViewModel.this.loadData(LoadType.REFRESH);
                    RatingReplyViewModel.this.getSubmitResult().postValue(Boolean.TRUE);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // Uses the same 404 and other-failure split as fetchComment, but leaves
                // submitResult untouched.
                if (httpException != null && httpException.code() == 404) {
                    RatingReplyViewModel.this.loadState2.postValue(LoadState.INIT_EXCEPTION);
                    ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), R.string.comment_failed_unable);
                } else {
                    RatingReplyViewModel.this.loadState2.postValue(LoadState.INIT_FAILED);
                }
            }
        });
    }

    @NotNull
    public final MediatorLiveData<Boolean> getSubmitResult() {
        return this.submitResult;
    }

    @NotNull
    public final HashMap<String, String> getExtraParams() {
        return this.extraParams;
    }

    @NotNull
    public final MediatorLiveData<MessageDialogFragment.MessageConfig> getSubmitState() {
        return this.submitState;
    }

    public final boolean getExpanded() {
        return this.expanded;
    }

    @NotNull
    public final String getTopCommentId() {
        return this.topCommentId;
    }

    /**
     * All five conditions must hold: not yet highlighted, game and comment present, a topCommentId
     * that is not blank, and position 0. For example, with topCommentId "c1" the first reply of
     * the first built list is highlighted, and later lists are not.
     */
    public final void highlightTopReply(int position, RatingReplyEntity ratingReplyEntity) {
        if (!this.topCommentHighlighted && this.game != null && this.comment != null && !StringsKt.isBlank(this.topCommentId) && position == 0) {
            this.topCommentHighlighted = true;
            ratingReplyEntity.setHighlight(true);
        }
    }

    /**
     * Chooses how loading starts. A non-empty gameId always fetches the digest. With no gameId, a
     * passed-in game and comment skip the network and go straight to a refresh. Otherwise the
     * digest is still fetched with a null or empty id.
     */
    public final void initLoad() {
        CharSequence charSequence = this.gameId;
        if (!(charSequence == null || charSequence.length() == 0)) {
            fetchGameDigest();
        } else if (this.game != null && this.comment != null) {
            // Posting null to listData runs the idList source in initPaging, so the game and
            // comment rows can be built before any reply page arrives.
            this.listData.postValue(null);
            loadData(LoadType.REFRESH);
        } else {
            fetchGameDigest();
        }
    }

    /**
     * Sends a reply built from content plus device metadata. On success it bumps the local reply
     * count, runs successCallback and refreshes. On failure it hands the error body to ErrorHelper
     * together with realNameConfirmListener.
     */
    public final void submitReply(@Nullable String replyId, @NotNull String content, @NotNull Function0<Unit> successCallback, @NotNull SimpleCallback realNameConfirmListener) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(successCallback, "successCallback");
        Intrinsics.checkNotNullParameter(realNameConfirmListener, "realNameConfirmListener");
        // The dialog config is posted before the request is built, so the progress state shows
        // even if building the body takes time.
        this.submitState.postValue(new MessageDialogFragment.MessageConfig("提交中...", true));
        // The body has two keys: content, and a nested device object filled from DeviceInfo
        // metadata.
        RequestBody jsonObjectToBody = ExtensionsKt.toRequestBody(JsonBuilder.build(builder -> {
            builder.put("content", content);
            builder.put("device", builder.json(device -> {
                device.put("os", "Android");
                device.put("rom", DeviceInfo.getMeta().getRom());
                device.put("model", DeviceInfo.getMeta().getModel());
                device.put("manufacturer", DeviceInfo.getMeta().getManufacturer());
                device.put("android_sdk", DeviceInfo.getMeta().getAndroid_sdk());
                device.put("android_version", DeviceInfo.getMeta().getAndroid_version());
                device.put("gh_version", "5.47.1");
                return Unit.INSTANCE;
            }));
            return Unit.INSTANCE;
        }));
        // A null or empty replyId posts a new reply; any other value answers that reply.
        boolean isNewReply = replyId == null || replyId.length() == 0;
        Observable<ResponseBody> request;
        if (isNewReply) {
            GameEntity gameEntity = this.game;
            String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
            RatingComment ratingComment = this.comment;
            // Both ids may be null here when game or comment is missing; they are passed to the
            // API as they are.
            request = this.commentApi.replyGameComment(gameEntityId, ratingComment != null ? ratingComment.getId() : null, jsonObjectToBody);
        } else {
            GameEntity gameEntity = this.game;
            String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
            RatingComment ratingComment = this.comment;
            request = this.commentApi.replyGameReply(gameEntityId, ratingComment != null ? ratingComment.getId() : null, replyId, jsonObjectToBody);
        }
        // Work runs on the IO scheduler, and callbacks come back on the main thread.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                RatingReplyViewModel.this.getSubmitState().postValue(new MessageDialogFragment.MessageConfig("提交中...", false));
                ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), "发表成功");
                successCallback.invoke();
                // Requires a non-null comment: checkNotNull throws if the comment was cleared
                // while the request was in flight. The count is raised by one before the refresh,
                // for example from 4 to 5.
                RatingComment currentComment = RatingReplyViewModel.this.getComment();
                Intrinsics.checkNotNull(currentComment);
                RatingComment countComment = RatingReplyViewModel.this.getComment();
                Intrinsics.checkNotNull(countComment);
                currentComment.setReply(countComment.getReply() + 1);
                // The refresh rebuilds the rows, and initPaging then reconciles the bumped count
                // with the number of loaded replies.
                RatingReplyViewModel.this.loadData(LoadType.REFRESH);
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // errorBody.string() can throw a checked IOException, which this method cannot
                // declare, so the catch rethrows it unchecked through rethrow.
                try {
                    super.onFailure(httpException);
                    RatingReplyViewModel.this.getSubmitState().postValue(new MessageDialogFragment.MessageConfig("提交中...", false));
                    Application application = RatingReplyViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    // errorJson stays null when there is no exception, no response or no error
                    // body, and ErrorHelper receives that null.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorJson, false, "游戏评论及回复", "社区实名", "", "\u5185\u5bb9\u5b9e\u540d", null, realNameConfirmListener);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            // The unchecked cast lets any Throwable, checked or not, leave a method that declares
            // none. The return type only lets callers write throw rethrow(...).
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void setComment(@Nullable RatingComment ratingComment) {
        this.comment = ratingComment;
    }

    public final void setExtraParams(@NotNull HashMap<String, String> hashMap) {
        Intrinsics.checkNotNullParameter(hashMap, "<set-?>");
        this.extraParams = hashMap;
    }

    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public final void setTopCommentId(@NotNull String topCommentId) {
        Intrinsics.checkNotNullParameter(topCommentId, "<set-?>");
        this.topCommentId = topCommentId;
    }

    /**
     * A new sort value applies only from the next request, so an immediate REFRESH reloads from
     * the first page in the new order.
     */
    public final void updateSortValue(@NotNull String sortValue) {
        Intrinsics.checkNotNullParameter(sortValue, "sortValue");
        this.sortValue = sortValue;
        loadData(LoadType.REFRESH);
    }

    /**
     * Removes the vote on the comment itself, not on a reply. The success path only shows a toast
     * and runs callback, and any failure goes straight to ErrorHelper.
     */
    public final void cancelLike(@NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        GameEntity gameEntity = this.game;
        String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
        RatingComment ratingComment = this.comment;
        this.commentApi.unvoteGameComment(gameEntityId, ratingComment != null ? ratingComment.getId() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    Application application = RatingReplyViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorJson, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    public final void setGame(@Nullable GameEntity gameEntity) {
        this.game = gameEntity;
    }

    /**
     * Votes on the comment itself. An error response whose parsed code is 403008 is treated as
     * success, so the toast and callback still run.
     */
    public final void likeComment(@NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        GameEntity gameEntity = this.game;
        String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
        RatingComment ratingComment = this.comment;
        this.commentApi.voteGameComment(gameEntityId, ratingComment != null ? ratingComment.getId() : null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    ErrorEntity errorEntity;
                    if (errorJson != null) {
                        Object parsed;
                        try {
                            // Parse failures are printed and become null, so a body that is not
                            // JSON falls through to ErrorHelper like any other error.
                            parsed = JsonUtils.getGson().fromJson(errorJson, new TypeToken<ErrorEntity>() {}.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            parsed = null;
                        }
                        errorEntity = (ErrorEntity) parsed;
                    } else {
                        errorEntity = null;
                    }
                    boolean alreadyLiked = false;
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        if (code != null && code.intValue() == 403008) {
                            alreadyLiked = true;
                        }
                    }
                    if (alreadyLiked) {
                        // Calling onResponse with null reuses the success path: a toast and then
                        // callback.
                        onResponse(null);
                        return;
                    }
                    Application application = RatingReplyViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorJson, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Votes on or unvotes the reply with replyId under the current game and comment. On success it
     * updates the matching loaded replies in place, and an error code of 403008 is handled the
     * same as success.
     */
    public final void toggleLike(@NotNull String replyId, boolean like, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(replyId, "replyId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        Observable<ResponseBody> request;
        if (like) {
            GameEntity gameEntity = this.game;
            String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
            RatingComment ratingComment = this.comment;
            request = this.commentApi.voteGameReply(gameEntityId, ratingComment != null ? ratingComment.getId() : null, replyId);
        } else {
            GameEntity gameEntity = this.game;
            String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
            RatingComment ratingComment = this.comment;
            request = this.commentApi.unvoteGameReply(gameEntityId, ratingComment != null ? ratingComment.getId() : null, replyId);
        }
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    ErrorEntity errorEntity;
                    if (errorJson != null) {
                        Object parsed;
                        try {
                            parsed = JsonUtils.getGson().fromJson(errorJson, new TypeToken<ErrorEntity>() {}.getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            parsed = null;
                        }
                        errorEntity = (ErrorEntity) parsed;
                    } else {
                        errorEntity = null;
                    }
                    // The 403008 check applies to both directions, so a repeated like or a
                    // repeated unlike ends on the success path as well.
                    boolean alreadyDone = false;
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        if (code != null && code.intValue() == 403008) {
                            alreadyDone = true;
                        }
                    }
                    if (alreadyDone) {
                        onResponse(null);
                        return;
                    }
                    Application application = RatingReplyViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorJson, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.showToast(RatingReplyViewModel.this.getApplication(), like ? "点赞成功" : "取消点赞");
                // Entries are changed in place, and no new value is posted to listData here. Any
                // entry whose id equals replyId is updated.
                List<RatingReplyEntity> list = RatingReplyViewModel.this.listData.getValue();
                if (list != null) {
                    for (RatingReplyEntity ratingReplyEntity : list) {
                        if (Intrinsics.areEqual(ratingReplyEntity.getId(), replyId)) {
                            ratingReplyEntity.getMe().setVoted(like);
                            // For example, a vote count of 10 becomes 11 on like and 9 on unlike;
                            // the count is not checked against zero.
                            ratingReplyEntity.setVote(like ? ratingReplyEntity.getVote() + 1 : ratingReplyEntity.getVote() - 1);
                        }
                    }
                }
                callback.invoke();
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Nullable
    public final GameEntity getGame() {
        return this.game;
    }

    /**
     * Exposes the mapped stream, so the UI sees list states for the initial load instead of the
     * raw loadState.
     */
    @Override
    @NotNull
    public LiveData<LoadState> getLoadState() {
        return this.loadState2;
    }

    @Override
    @NotNull
    public Observable<List<RatingReplyEntity>> fetchObservable(int page) {
        Map<String, Object> map = new HashMap<>();
        // top_comment_id is sent only until the first highlight is made. A topCommentId made only
        // of spaces is still sent, because length is checked here and not blankness, yet such an
        // id is never highlighted.
        if (!this.topCommentHighlighted && this.topCommentId.length() > 0) {
            map.put("top_comment_id", this.topCommentId);
        }
        GameEntity gameEntity = this.game;
        String gameEntityId = gameEntity != null ? gameEntity.getId() : null;
        RatingComment ratingComment = this.comment;
        Observable<List<RatingReplyEntity>> commentReply = this.commentApi.getCommentReplies(gameEntityId, ratingComment != null ? ratingComment.getId() : null, this.sortValue, page, map);
        Intrinsics.checkNotNullExpressionValue(commentReply, "getCommentReply(...)");
        return commentReply;
    }

    /**
     * Carries the constructor arguments so that ViewModelProvider can build a RatingReplyViewModel
     * with them.
     */
    public static final class RatingReplyViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @Nullable
        public final String gameId;
        @Nullable
        public final GameEntity game;
        @Nullable
        public final String commentId;
        @Nullable
        public final RatingComment comment;
        public final boolean expanded;
        @NotNull
        public final String topCommentId;

        public RatingReplyViewModelFactory(@Nullable String gameId, @Nullable GameEntity game, @Nullable String commentId, @Nullable RatingComment comment, boolean expanded, @NotNull String topCommentId) {
            super();
            Intrinsics.checkNotNullParameter(topCommentId, "topCommentId");
            this.gameId = gameId;
            this.game = game;
            this.commentId = commentId;
            this.comment = comment;
            this.expanded = expanded;
            this.topCommentId = topCommentId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Clears the passed comment's embedded reply data before the ViewModel sees it, the
            // same step fetchComment takes for a fetched comment.
            RatingComment ratingComment = this.comment;
            if (ratingComment != null) {
                ratingComment.setReplyData(null);
            }
            Application application = HaloApp.getInstance().asApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            // modelClass is not consulted: a RatingReplyViewModel is always returned, cast to T,
            // with the application taken from the app singleton.
            return (T) new RatingReplyViewModel(application, this.gameId, this.game, this.commentId, this.comment, this.expanded, this.topCommentId);
        }
    }
}
