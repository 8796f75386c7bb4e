/*
 * Backs a question detail page: it loads the question, pages its comments, and runs follow, like,
 * favorite, solve, top, delete and hide requests through getApi3(). Results are published through
 * MutableLiveData fields. loadQuestionDetail caches the entity in question, sets the header
 * payload and the total count, and marks the state SUCCESS. Several actions read that cached
 * entity and return early, or throw in the follow case, until it has loaded. Comment pages come
 * from fetchObservable, and initPaging routes each new comment list into mergeListData. Most
 * requests subscribe on Schedulers.io() and observe on the Android main thread.
 */
package app.qa.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameBbsTracker;
import app.article.detail.DetailPayload;
import app.article.detail2.BaseCommentViewModel;
import app.paging.LoadState;
import app.paging.LoadType;
import app.tracking.ExtensionsKt;

import account.UserSession;

import apiservice.ApiService2;

import kotlin.collections.MapsKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommunityTopEntity;
import com.gh.gamecenter.feature.entity.Count;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import kotlin.text.StringsKt;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import app.utils.JsonUtils;
import toast.ToastUtils;
import app.utils.ToastUtils2;

import retrofit2.HttpException;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import json.JsonBuilder;

public final class QuestionDetailViewModel extends BaseCommentViewModel {

    /**
     * Keeps the six constructor arguments and builds a new QuestionDetailViewModel on each create
     * call, so ViewModelProvider can supply ids that a no-argument factory could not.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final Application application;

        @NotNull
        public final String questionId;

        @NotNull
        public final String communityId;

        @NotNull
        public final String answerId;

        @NotNull
        public final String recommendId;

        @NotNull
        public final String topCommentId;

        public ViewModelFactory(Application application, String questionId, String communityId, String answerId, String recommendId, String topCommentId, int mask, DefaultConstructorMarker marker) {
            // Each set mask bit replaces its string argument with an empty string. For example,
            // mask 12 (4 | 8) empties communityId and answerId, and the other values pass through
            // unchanged. Bit 1 is never tested, so the application is always kept.
            this(application, (mask & 2) != 0 ? "" : questionId, (mask & 4) != 0 ? "" : communityId, (mask & 8) != 0 ? "" : answerId, (mask & 16) != 0 ? "" : recommendId, (mask & 32) != 0 ? "" : topCommentId);
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The cast is unchecked, so requesting a class that QuestionDetailViewModel is not
            // assignable to fails with ClassCastException where the caller uses the result.
            return (T) new QuestionDetailViewModel(this.application, this.questionId, this.communityId, this.answerId, this.recommendId, this.topCommentId);
        }

        public ViewModelFactory(@NotNull Application application, @NotNull String questionId, @NotNull String communityId, @NotNull String answerId, @NotNull String recommendId, @NotNull String topCommentId) {
            this.application = application;
            this.questionId = questionId;
            this.communityId = communityId;
            this.answerId = answerId;
            this.recommendId = recommendId;
            this.topCommentId = topCommentId;
        }
    }

    @NotNull
    public final String answerId;
    /**
     * Holds the last entity from loadQuestionDetail. It is null before the first success or when
     * the response body was null. The action methods read this field rather than questionLiveData.
     */
    @Nullable
    public QuestionsDetailEntity question;
    /**
     * Returned by getAcceptedStateLiveData and replaceable through setAcceptedStateLiveData. It is
     * a separate object from followLiveData, which is the one FollowResponse writes.
     */
    @NotNull
    public MutableLiveData<Boolean> followState;
    /**
     * Exposed and replaceable through the collect-state getter and setter; nothing in this class
     * writes a value to it.
     */
    @NotNull
    public MutableLiveData<Boolean> collectState;
    @NotNull
    public final MutableLiveData<Boolean> likeState;
    @NotNull
    public final MutableLiveData<Boolean> favoriteState;
    /**
     * Receives true or false from FollowResponse after a follow or unfollow request succeeds.
     */
    @NotNull
    public final MutableLiveData<Boolean> followLiveData;
    @NotNull
    public final MutableLiveData<Boolean> followStateAlias;
    /**
     * Set to true after topping or changing the top category succeeds, and to false after
     * cancelling the top succeeds.
     */
    @NotNull
    public final MutableLiveData<Boolean> topState;
    /**
     * Republishes the cached question after a local change, such as the finish flag set by
     * updateCollect, without a reload.
     */
    @NotNull
    public final MutableLiveData<QuestionsDetailEntity> updatedQuestionLiveData;
    /**
     * Receives each freshly loaded detail entity through postValue; the value can be null.
     */
    @NotNull
    public final MutableLiveData<QuestionsDetailEntity> questionLiveData;
    @NotNull
    public final String recommendId;

    public QuestionDetailViewModel(Application application, String questionId, String communityId, String answerId, String recommendId, String topCommentId, int mask, DefaultConstructorMarker marker) {
        // Applies the same mask rule as the factory's masked constructor.
        this(application, (mask & 2) != 0 ? "" : questionId, (mask & 4) != 0 ? "" : communityId, (mask & 8) != 0 ? "" : answerId, (mask & 16) != 0 ? "" : recommendId, (mask & 32) != 0 ? "" : topCommentId);
    }

    public QuestionDetailViewModel(@NotNull Application application, @NotNull String questionId, @NotNull String communityId, @NotNull String answerId, @NotNull String recommendId, @NotNull String topCommentId) {
        // Only questionId, communityId and topCommentId reach the base class; its other three
        // string slots get empty strings.
        super(application, "", "", questionId, communityId, "", topCommentId);
        this.answerId = answerId;
        this.recommendId = recommendId;
        this.followState = new MutableLiveData<>();
        this.collectState = new MutableLiveData<>();
        this.likeState = new MutableLiveData<>();
        this.favoriteState = new MutableLiveData<>();
        this.followLiveData = new MutableLiveData<>();
        this.topState = new MutableLiveData<>();
        this.updatedQuestionLiveData = new MutableLiveData<>();
        this.questionLiveData = new MutableLiveData<>();
        // Aliases the same instance rather than creating a new one, so a value set through either
        // getter reaches observers of both.
        this.followStateAlias = this.followLiveData;
    }

    /**
     * These static helpers wrap inherited members. getCommentLiveData and getCommentLoadLiveData
     * are used by the callbacks in loadQuestionDetail and toggleLike.
     */
    public static final void updatePageIndex(QuestionDetailViewModel questionDetailViewModel, int pageIndex) {
        questionDetailViewModel.setPageIndex(pageIndex);
    }

    @NotNull
    public static final MutableLiveData<List<CommentEntity>> getCommentLiveData(QuestionDetailViewModel questionDetailViewModel) {
        return questionDetailViewModel.listData;
    }

    @NotNull
    public static final MutableLiveData<app.paging.LoadState> getCommentLoadLiveData(QuestionDetailViewModel questionDetailViewModel) {
        return questionDetailViewModel.loadState;
    }

    /**
     * Makes listData a source of the idList mediator, so every comment list it emits is passed to
     * mergeListData with false. Because the source is attached to a MediatorLiveData, the callback
     * only runs while idList has an active observer.
     */
    @Override
    public void initPaging() {
        MediatorLiveData<List<DetailPayload>> idList = this.idList;
        MutableLiveData<List<CommentEntity>> listData = this.listData;
        final class ListChangedHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object list) {
                invoke((List) list);
                return Unit.INSTANCE;
            }

            public final void invoke(List<CommentEntity> list) {
                QuestionDetailViewModel.this.mergeListData(list, false);
            }

            ListChangedHandler() {
                super(1);
            }
        }
        Function1 onListChanged = new ListChangedHandler();
        idList.addSource(listData, list -> dispatchList(onListChanged, list));
    }

    /**
     * Does nothing unless the question is loaded and has a top record; the request sends that
     * record's id as question_top_id. On success it reloads the detail so the top field refreshes,
     * then sets topState to false. Failures get only the base Response handling.
     */
    public final void cancelTopQuestion() {
        QuestionsDetailEntity questionsDetailEntity = this.question;
        if (questionsDetailEntity != null) {
            CommunityTopEntity top = questionsDetailEntity.getTop();
            if (top != null) {
                getApi3().cancelTopQuestion(questionsDetailEntity.getId(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("question_top_id", top.getIdValue())))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        QuestionDetailViewModel.this.loadQuestionDetail();
                        QuestionDetailViewModel.this.getTopStateLiveData().setValue(Boolean.FALSE);
                    }
                });
            }
        }
    }

    /**
     * Follows the question's author. checkNotNull throws NullPointerException when the question,
     * its user or the user id is missing, so call this only after loadQuestionDetail has
     * succeeded.
     */
    public final void followAuthor() {
        QuestionsDetailEntity questionsDetailEntity = this.question;
        UserEntity user;
        String userId;
        if (questionsDetailEntity != null && (user = questionsDetailEntity.getUser()) != null) {
            userId = user.getId();
        } else {
            userId = null;
        }
        Intrinsics.checkNotNull(userId);
        requestFollow(true, userId);
    }

    /**
     * Chooses followUser or unfollowUser from the flag. FollowResponse then applies the result to
     * followLiveData, posts the sync record and sends the event-bus message.
     */
    public final void requestFollow(boolean follow, String userId) {
        Observable<ResponseBody> observable;
        if (follow) {
            observable = getApi3().followUser(userId);
        } else {
            observable = getApi3().unfollowUser(userId);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowResponse(follow, this, userId));
    }

    @NotNull
    public final String getAnswerId() {
        return this.answerId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFavoriteLiveData() {
        return this.favoriteState;
    }

    /**
     * Returns null both when no list has been emitted and when the list is empty; getOrNull avoids
     * an index exception.
     */
    @Nullable
    public final CommentEntity getFirstComment() {
        List<CommentEntity> value = this.listData.getValue();
        if (value != null) {
            return kotlin.collections.CollectionsKt.getOrNull(value, 0);
        }
        return null;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowAliasLiveData() {
        return this.followStateAlias;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFollowStateLiveData() {
        return this.followLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getLikeStateLiveData() {
        return this.likeState;
    }

    @Nullable
    public final QuestionsDetailEntity getQuestionDetail() {
        return this.question;
    }

    /**
     * Fetches the question by getQuestionId() and refreshes every piece of page state that depends
     * on it. On failure it sets the page state to either DELETED or NETWORK_ERROR.
     */
    public final void loadQuestionDetail() {
        getApi3().getQuestionDetail(getQuestionId()).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<QuestionsDetailEntity>() {
            @Override
            public void onResponse(@Nullable QuestionsDetailEntity questionsDetailEntity) {
                super.onResponse(questionsDetailEntity);
                // The cached entity is set before the LiveData post, and postValue delivers later.
                // Code reacting to questionLiveData can therefore already read getQuestionDetail.
                QuestionDetailViewModel.this.setQuestionDetail(questionsDetailEntity);
                QuestionDetailViewModel.this.getQuestionLiveData().postValue(questionsDetailEntity);
                // Wraps the question as the header payload; every other slot of the payload is
                // left null.
                QuestionDetailViewModel.this.setHeaderItem(new DetailPayload(null, null, null, null, questionsDetailEntity, null, null, null, null, null, null, null, 4079, null));
                QuestionDetailViewModel questionDetailViewModel = QuestionDetailViewModel.this;
                Count count;
                int answerTotal;
                // Without a count object, the total falls back to 0.
                if (questionsDetailEntity != null && (count = questionsDetailEntity.getCount()) != null) {
                    answerTotal = count.getAnswerTotal();
                } else {
                    answerTotal = 0;
                }
                questionDetailViewModel.setTotalCount(answerTotal);
                QuestionDetailViewModel.this.getStateLiveData().setValue(BaseCommentViewModel.LoadState.SUCCESS);
                QuestionDetailViewModel questionDetailViewModel2 = QuestionDetailViewModel.this;
                // Calls mergeListData again with the comments already held, because initPaging
                // only triggers it when listData changes, not when the header does. The list may
                // be null if no page has loaded yet.
                questionDetailViewModel2.mergeListData(QuestionDetailViewModel.getCommentLiveData(questionDetailViewModel2).getValue(), false);
                // Reports a recommendation event with the question id, the fixed type bbs_question
                // and recommendId, which may be empty.
                GameBbsTracker.INSTANCE.reportContentRecommend(QuestionDetailViewModel.this.getQuestionId(), "bbs_question", QuestionDetailViewModel.this.getRecommendId());
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                // The status code is turned into text and searched for "404". Code 404 gives
                // DELETED, and code 500 gives NETWORK_ERROR. A null exception becomes the text
                // "null", which also leads to NETWORK_ERROR.
                if (StringsKt.contains(String.valueOf(httpException != null ? Integer.valueOf(httpException.code()) : null), "404", false)) {
                    QuestionDetailViewModel.this.getStateLiveData().setValue(BaseCommentViewModel.LoadState.DELETED);
                } else {
                    QuestionDetailViewModel.this.getStateLiveData().setValue(BaseCommentViewModel.LoadState.NETWORK_ERROR);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<QuestionsDetailEntity> getQuestionLiveData() {
        return this.questionLiveData;
    }

    @NotNull
    public final MutableLiveData<Boolean> getCollectStateLiveData() {
        return this.collectState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getAcceptedStateLiveData() {
        return this.followState;
    }

    @NotNull
    public final String getRecommendId() {
        return this.recommendId;
    }

    @NotNull
    public final MutableLiveData<Boolean> getTopStateLiveData() {
        return this.topState;
    }

    @NotNull
    public final MutableLiveData<QuestionsDetailEntity> getUpdatedQuestionLiveData() {
        return this.updatedQuestionLiveData;
    }

    public final void toggleLike() {
        // Always calls likeQuestion with the session user id and the question id; success is
        // signalled by setting likeState to true.
        getApi3().likeQuestion(UserSession.getInstance().getUserId(), getQuestionId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    // Only a 403 is examined further. Its error body is read once with string()
                    // and checked for code 403059. That code shows a refresh prompt and starts a
                    // REFRESH load instead of the generic failure toast.
                    if (httpException != null && httpException.code() == 403) {
                        ResponseBody errorBody = httpException.response().errorBody();
                        String body;
                        if (errorBody != null) {
                            body = errorBody.string();
                        } else {
                            body = null;
                        }
                        // An empty or non-JSON body, or one without "code", makes JSONObject
                        // throw. The catch below then shows the generic toast.
                        if (new JSONObject(body == null ? "" : body).getInt("code") == 403059) {
                            ToastUtils2.showToast(QuestionDetailViewModel.this.getApplication(), "权限错误，请刷新后重试");
                            QuestionDetailViewModel.this.loadData(LoadType.REFRESH);
                            return;
                        }
                    }
                    ToastUtils.showToast(QuestionDetailViewModel.this.getApplication(), com.gh.gamecenter.R.string.post_failure_hint);
                } catch (Throwable th) {
                    // Body read and JSON errors end in the generic toast.
                    ToastUtils.showToast(QuestionDetailViewModel.this.getApplication(), com.gh.gamecenter.R.string.post_failure_hint);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                QuestionDetailViewModel.this.getLikeStateLiveData().setValue(Boolean.TRUE);
                // Also posts INIT_EMPTY to the inherited loadState LiveData.
                QuestionDetailViewModel.getCommentLoadLiveData(QuestionDetailViewModel.this).postValue(app.paging.LoadState.INIT_EMPTY);
            }

            // Rethrows checked exceptions unchanged without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Adds the question to favorites or removes it, choosing by the cached me.isFavorite flag.
     * Returns at once when no question is loaded.
     */
    @SuppressLint({"CheckResult"})
    public final void toggleFavorite() {
        QuestionsDetailEntity questionsDetailEntity = this.question;
        if (questionsDetailEntity == null) {
            return;
        }
        // isFavorite is true only when me exists and reports favorite. True selects
        // deleteFavoriteQuestion; otherwise favoriteQuestion is used.
        boolean isFavorite = true;
        MeEntity me;
        if (questionsDetailEntity == null || (me = questionsDetailEntity.getMe()) == null || !me.isFavorite()) {
            isFavorite = false;
        }
        (isFavorite ? getApi3().deleteFavoriteQuestion(UserSession.getInstance().getUserId(), getQuestionId()) : getApi3().favoriteQuestion(UserSession.getInstance().getUserId(), getQuestionId())).compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new BiResponse<ResponseBody>() {
            @Override
            public void onSuccess(@NotNull ResponseBody data) {
                QuestionsDetailEntity questionDetail = QuestionDetailViewModel.this.getQuestionDetail();
                boolean wasFavorite = false;
                MeEntity me;
                boolean favorite;
                // Reads the flag again at response time, before flipping it, so the toast matches
                // the request just sent: true shows the removal message and false shows the
                // success message.
                if (questionDetail != null && (me = questionDetail.getMe()) != null && me.isFavorite()) {
                    favorite = true;
                } else {
                    favorite = false;
                }
                if (favorite) {
                    ToastUtils.show("取消收藏");
                } else {
                    ToastUtils.show("收藏成功");
                }
                QuestionsDetailEntity questionDetail2 = QuestionDetailViewModel.this.getQuestionDetail();
                MeEntity me2;
                if (questionDetail2 != null) {
                    me2 = questionDetail2.getMe();
                } else {
                    me2 = null;
                }
                if (me2 != null) {
                    QuestionsDetailEntity questionDetail3 = QuestionDetailViewModel.this.getQuestionDetail();
                    if (questionDetail3 != null) {
                        MeEntity me3 = questionDetail3.getMe();
                        if (me3 != null && me3.isFavorite()) {
                            wasFavorite = true;
                        }
                    }
                    // Flips the local flag in place so the next call picks the opposite endpoint
                    // without a reload. For example, true becomes false after a delete.
                    me2.setFavorite(!wasFavorite);
                }
                // Always set to true whichever way the toggle went; the new direction lives only
                // in me.isFavorite.
                QuestionDetailViewModel.this.getFavoriteLiveData().setValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Marks the question finished or not. Skips when no question is loaded; the request body is
     * {"finish": isSolve}, built by SolveJsonBuilder.
     */
    public final void updateCollect(boolean isSolve) {
        if (this.question == null) {
            return;
        }
        RequestBody body = ExtensionsKt.toRequestBody(JsonBuilder.build(new SolveJsonBuilder(isSolve)));
        ApiService2 api3 = getApi3();
        QuestionsDetailEntity questionsDetailEntity = this.question;
        String id;
        if (questionsDetailEntity == null || (id = questionsDetailEntity.getId()) == null) {
            id = "";
        }
        api3.finishQuestion(id, body).compose(app.tracking.ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                QuestionsDetailEntity questionDetail = QuestionDetailViewModel.this.getQuestionDetail();
                if (questionDetail != null) {
                    QuestionDetailViewModel questionDetailViewModel = QuestionDetailViewModel.this;
                    // On success the cached entity is changed locally and republished through
                    // updatedQuestionLiveData rather than reloaded; isSolve comes from the method
                    // argument.
                    questionDetail.setFinish(isSolve);
                    questionDetailViewModel.getUpdatedQuestionLiveData().setValue(questionDetail);
                }
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils.show("操作失败");
            }
        });
    }

    /**
     * The menu's delete (author) and hide (moderator) items end here; on success the page shows
     * the question as deleted.
     */
    public final void deleteQuestion(@NotNull QuestionsDetailEntity entity) {
        MeEntity me = entity.getMe();
        // The endpoint is chosen from the passed entity's me flags, not from the cached question.
        // A null me falls through to the plain delete.
        Observable<ResponseBody> request = me != null && me.isModerator()
            ? getApi3().hideModeratorQuestion(UserSession.getInstance().getUserId(), entity.getId())
            : getApi3().deleteQuestion(entity.getId());
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                QuestionDetailViewModel.this.getStateLiveData().setValue(BaseCommentViewModel.LoadState.DELETED);
            }
        });
    }

    /**
     * Tops the question in the chosen communities for the chosen number of days, then reloads the
     * detail and reports topState true.
     */
    public final void topQuestion(@NotNull String questionId, int days, @NotNull List<String> communityIds) {
        // The body carries days and community_ids. Success reloads the detail so the new top
        // record becomes the cached question.
        getApi3().setTopQuestion(questionId, ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("days", days), TuplesKt.to("community_ids", communityIds)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                QuestionDetailViewModel.this.loadQuestionDetail();
                QuestionDetailViewModel.this.getTopStateLiveData().setValue(Boolean.TRUE);
            }
        });
    }

    /**
     * Invokes the function with the raw value; initPaging's source callback goes through this
     * helper.
     */
    public static final void dispatchList(Function1 callback, Object value) {
        callback.invoke(value);
    }

    public final void setQuestionDetail(@Nullable QuestionsDetailEntity questionsDetailEntity) {
        this.question = questionsDetailEntity;
    }

    /**
     * Replaces the LiveData object itself, so observers still registered on the old object stop
     * getting values from this class.
     */
    public final void setCollectStateLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.collectState = mutableLiveData;
    }

    public final void setAcceptedStateLiveData(@NotNull MutableLiveData<Boolean> mutableLiveData) {
        this.followState = mutableLiveData;
    }

    /**
     * Writes answerTotal minus one through setAnswer when a count object exists, then reports
     * SUCCESS. For example, a total of 5 sets 4. A total of 0 sets -1, since no lower bound is
     * applied.
     */
    @Override
    public void onDataChanged() {
        Count count;
        QuestionsDetailEntity questionsDetailEntity = this.question;
        Count count2 = questionsDetailEntity != null ? questionsDetailEntity.getCount() : null;
        if (count2 != null) {
            QuestionsDetailEntity questionsDetailEntity2 = this.question;
            int answerTotal = (questionsDetailEntity2 == null || (count = questionsDetailEntity2.getCount()) == null) ? 0 : count.getAnswerTotal();
            count2.setAnswer(answerTotal - 1);
        }
        getStateLiveData().setValue(BaseCommentViewModel.LoadState.SUCCESS);
    }

    /**
     * Reuses the setTopQuestion endpoint but sends the title and top_category_id instead of days
     * and communities. Skips when no question is loaded.
     */
    public final void updateTopCategory(@NotNull String topCategoryId) {
        QuestionsDetailEntity questionsDetailEntity = this.question;
        if (questionsDetailEntity != null) {
            getApi3().setTopQuestion(questionsDetailEntity.getId(), ExtensionsKt.toJsonBody(MapsKt.mapOf(TuplesKt.to("title", questionsDetailEntity.getTitle()), TuplesKt.to("top_category_id", topCategoryId)))).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
                @Override
                public void onResponse(@Nullable ResponseBody responseBody) {
                    QuestionDetailViewModel.this.loadQuestionDetail();
                    QuestionDetailViewModel.this.getTopStateLiveData().setValue(Boolean.TRUE);
                }
            });
        }
    }

    /**
     * Mirrors followAuthor with follow false, including the NullPointerException when the author
     * id is missing.
     */
    public final void unfollowAuthor() {
        QuestionsDetailEntity questionsDetailEntity = this.question;
        UserEntity user;
        String userId;
        if (questionsDetailEntity != null && (user = questionsDetailEntity.getUser()) != null) {
            userId = user.getId();
        } else {
            userId = null;
        }
        Intrinsics.checkNotNull(userId);
        requestFollow(false, userId);
    }

    /**
     * Builds one comment page request and maps its raw JSON response to a list of comments. It
     * also updates the total count from the response headers.
     */
    @Override
    @Nullable
    public Observable<List<CommentEntity>> fetchObservable(int page) {
        Map<String, Object> hashMap = new HashMap<>();
        // answerId takes priority. Otherwise topCommentId is sent only while the base class has no
        // top comment and the id is non-empty. For example, with answerId "" and topCommentId "c1"
        // before any top comment is held, top_comment_id is c1.
        if (this.answerId.length() > 0) {
            hashMap.put("top_comment_id", this.answerId);
        } else if (!getHasTopComment() && getTopCommentId().length() > 0) {
            hashMap.put("top_comment_id", getTopCommentId());
        }
        // The query uses the current sort type's value and the page number from the caller, plus
        // the optional top_comment_id.
        Observable comments = getApi3().getQuestionComments(getQuestionId(), getSortType().getValue(), page, hashMap);
        final class CommentListMapper extends Lambda<List<CommentEntity>> implements Function1<retrofit2.Response<JsonElement>, List<CommentEntity>> {
            @Override
            public final List<CommentEntity> invoke(@NotNull retrofit2.Response<JsonElement> it) {
                QuestionDetailViewModel questionDetailViewModel = QuestionDetailViewModel.this;
                String total = it.headers().get("total");
                // A missing total header sets 0. A non-numeric header makes parseInt throw, which
                // fails that page's stream.
                questionDetailViewModel.setTotalCount(total != null ? Integer.parseInt(total) : 0);
                Type type = new CommentListType().getType();
                Gson gson = JsonUtils.getGson();
                JsonElement body = it.body();
                String json;
                // A null body, or one JsonUtils cannot serialize, is parsed as an empty string.
                if (body == null || (json = JsonUtils.toJson(body)) == null) {
                    json = "";
                }
                // CommentListType supplies the generic list type that Gson needs to build
                // CommentEntity elements.
                return (List) gson.fromJson(json, type);
            }

            CommentListMapper() {
                super(1);
            }
        }
        Function1 mapper = new CommentListMapper();
        return comments.map(response -> mapToList(mapper, response));
    }

    /**
     * Invokes the mapper and casts its result to List; fetchObservable's map step goes through
     * this helper.
     */
    public static final List mapToList(Function1 mapper, Object value) {
        return (List) mapper.invoke(value);
    }
}
