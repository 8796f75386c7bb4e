/*
 * Backs an answer detail screen: it loads one answer, keeps it in answerDetailEntity, and carries
 * out the user's and moderators' actions on it. Most actions send one RxJava request on the io
 * scheduler and report the result through their own MutableLiveData. They use postValue because
 * only upvoteAnswer and the follow requests observe on the main thread, so the other callbacks run
 * off it. Success handlers change the shared answerDetailEntity in place, mainly its me block and
 * vote count, so a detail should be loaded first. The vote handlers then call syncAnswerVoteState,
 * which publishes the new count and voted flag through SyncManager for other screens. Failures are
 * handled in one of three ways: the HttpException is wrapped in an ApiResponse, the error body is
 * passed to ErrorHelper, or a toast is shown.
 */
package com.gh.gamecenter.qa.answer.detail;

import com.gh.common.util.Utils;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.ApiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.entity.SpecialColumn;
import com.gh.gamecenter.entity.VoteEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.AnswerDetailEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import helper.AnalyticsTracker;
import app.analytics.CollectionManager;
import app.analytics.ErrorHelper;
import java.util.HashMap;

import retrofit2.HttpException;

import ma.SearchLogFormatter;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

import sync.SyncManager;

import toast.ToastUtils;

public final class AnswerDetailViewModel extends AndroidViewModel {

    /**
     * The last detail stored by loadAnswerDetail, or null before the first success. Callbacks read
     * and change this same object, so changes made by one action are seen by the next action and
     * by the sync.
     */
    public AnswerDetailEntity answerDetailEntity;

    /**
     * Each load posts an ApiResponse that holds either the entity on success or the HttpException
     * on failure.
     */
    public final MutableLiveData<ApiResponse<AnswerDetailEntity>> answerDetailLiveData;

    /**
     * Fed by upvoteAnswer and cancelUpvoteAnswer: data holds the server's VoteEntity on success,
     * and httpException is set on failure.
     */
    public final MutableLiveData<ApiResponse<VoteEntity>> voteLiveData;

    /**
     * Posted by FollowResponse: true after a successful follow, false after a successful unfollow.
     * Nothing is posted on failure.
     */
    public final MutableLiveData<Boolean> followLiveData;

    /**
     * Set to true when favoriteAnswer succeeds. It is never set to false in this class.
     */
    public final MutableLiveData<Boolean> collectionLiveData;

    /**
     * Set to true when reportAnswer succeeds.
     */
    public final MutableLiveData<Boolean> likeLiveData;

    /**
     * Set to true when thankAnswer succeeds.
     */
    public final MutableLiveData<Boolean> thankLiveData;

    /**
     * Carries the commentable value that setAnswerCommentable just stored on the server.
     */
    public final MutableLiveData<Boolean> commentableLiveData;

    /**
     * Tracks the opposed state: dislikeAnswer posts true and cancelAnswerLike posts false.
     */
    public final MutableLiveData<Boolean> voteStateLiveData;

    /**
     * Tracks the collected state: collectAnswer posts true and uncollectAnswer posts false, both
     * only after CollectionManager reports success.
     */
    public final MutableLiveData<Boolean> collectStateLiveData;

    // Moderator actions on the answer (fold, hide, highlight): true once the server took the request.
    public final MutableLiveData<Boolean> foldLiveData = new MutableLiveData<>();

    /**
     * Posted by deleteAnswer after its request succeeds.
     */
    public final MutableLiveData<Boolean> hideLiveData = new MutableLiveData<>();

    /**
     * Posted by highlightAnswer after its chooseAnswer request succeeds.
     */
    public final MutableLiveData<Boolean> highlightLiveData = new MutableLiveData<>();

    /**
     * Every LiveData starts empty, so observers receive nothing until a request finishes.
     */
    public AnswerDetailViewModel(Application application) {
        super(application);
        this.answerDetailLiveData = new MutableLiveData<>();
        this.voteLiveData = new MutableLiveData<>();
        this.followLiveData = new MutableLiveData<>();
        this.collectionLiveData = new MutableLiveData<>();
        this.likeLiveData = new MutableLiveData<>();
        this.thankLiveData = new MutableLiveData<>();
        this.commentableLiveData = new MutableLiveData<>();
        this.voteStateLiveData = new MutableLiveData<>();
        this.collectStateLiveData = new MutableLiveData<>();
    }

    /**
     * Static accessors that the anonymous callbacks and FollowResponse use to post results on the
     * shared LiveData.
     */
    public static final MutableLiveData accessAnswerDetailLiveData(AnswerDetailViewModel answerDetailViewModel) {
        return answerDetailViewModel.answerDetailLiveData;
    }

    public static final MutableLiveData accessFollowLiveData(AnswerDetailViewModel answerDetailViewModel) {
        return answerDetailViewModel.followLiveData;
    }

    public static final MutableLiveData accessVoteLiveData(AnswerDetailViewModel answerDetailViewModel) {
        return answerDetailViewModel.voteLiveData;
    }

    /**
     * Lets callbacks start the sync once they have updated the entity. Called before the update,
     * the sync would publish the old count.
     */
    public static final void syncAnswerAfterUpdate(AnswerDetailViewModel answerDetailViewModel, String answerId) {
        answerDetailViewModel.syncAnswerVoteState(answerId);
    }

    // Passes checked exceptions (e.g. from reading the error body) through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) throwable;
    }

    /**
     * Publishes two sync entries keyed by answerId: the vote count, then whether the user voted.
     * The count is synced only when the detail is loaded. The voted flag is null when the detail
     * or its me block is missing.
     */
    public final void syncAnswerVoteState(String answerId) {
        // The two entries differ in key and value and in their last constructor flag.
        SyncManager syncManager = SyncManager.INSTANCE;
        AnswerDetailEntity answerDetailEntity = this.answerDetailEntity;
        if (answerDetailEntity != null) {
            Integer voteCount = answerDetailEntity.getVote();
            syncManager.postSyncData(new SyncDataEntity(answerId, "ANSWER_VOTE_COUNT", voteCount, true, false, false));
        }
        AnswerDetailEntity answerDetailEntity2 = this.answerDetailEntity;
        MeEntity meEntity;
        Boolean voted;
        // Both the entity and its me block are checked, so calling this before a load still posts
        // the vote entry, with null as its value.
        if (answerDetailEntity2 != null && (meEntity = answerDetailEntity2.getMe()) != null) {
            voted = meEntity.isAnswerVoted();
        } else {
            voted = null;
        }
        syncManager.postSyncData(new SyncDataEntity(answerId, "ANSWER_VOTE", voted, true, false, true));
    }

    public final void cancelAnswerLike(final String answerId) {
        // Without observeOn, the callbacks run on the io thread.
        RetrofitManager.getInstance().getApi().unopposeAnswer(answerId).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    Application application = AnswerDetailViewModel.this.getApplication();
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    // The error body is read only when the exception, its response and its error
                    // body are all present. Otherwise ErrorHelper receives null.
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        // string() can throw an IOException. The catch below rethrows it unchecked
                        // instead of wrapping it.
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                // If no detail is loaded, only the me update is skipped. The LiveData post and the
                // sync still run.
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                if (meEntity != null) {
                    meEntity.setAnswerOpposed(false);
                }
                AnswerDetailViewModel.this.getVoteStateLiveData().postValue(Boolean.FALSE);
                AnswerDetailViewModel.syncAnswerAfterUpdate(AnswerDetailViewModel.this, answerId);
            }
        });
    }

    public final void cancelUpvoteAnswer(final String answerId) {
        RetrofitManager.getInstance().getApi().unvoteAnswer(answerId).subscribeOn(Schedulers.io()).subscribe(new Response<VoteEntity>() {
            @Override
            public void onFailure(HttpException httpException) {
                // Observers tell failure from success by whether httpException or data is set.
                ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
                apiResponse.setHttpException(httpException);
                AnswerDetailViewModel.accessVoteLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
            }

            @Override
            public void onResponse(VoteEntity voteEntity) {
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                if (meEntity != null) {
                    meEntity.setAnswerVoted(false);
                }
                AnswerDetailEntity answerDetailEntity2 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                // Lowers the count by one, for example 11 to 10, before the sync so that 10 is
                // published. Unlike the me block, the entity itself is not null-checked here, so a
                // detail must already be loaded.
                answerDetailEntity2.setVote(answerDetailEntity2.getVote() - 1);
                ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
                apiResponse.setData(voteEntity);
                AnswerDetailViewModel.accessVoteLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
                AnswerDetailViewModel.syncAnswerAfterUpdate(AnswerDetailViewModel.this, answerId);
            }
        });
    }

    public final void collectAnswer(String answerId) {
        // Collecting goes through CollectionManager rather than a Retrofit call here. The listener
        // receives only success or error.
        CollectionManager.INSTANCE.collect(answerId, CollectionManager.CollectionType.ANSWER, new CollectionManager.CollectionListener() {
            @Override
            public void onError() {
                // A failure shows a toast only. The LiveData and the me block stay unchanged.
                ToastUtils.showToast(AnswerDetailViewModel.this.getApplication(), R.string.collection_failure);
            }

            @Override
            public void onSuccess() {
                // The LiveData is posted before the me flag is set, and both happen only on
                // success.
                AnswerDetailViewModel.this.getCollectStateLiveData().postValue(Boolean.TRUE);
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                if (meEntity != null) {
                    meEntity.setAnswerFavorite(true);
                }
            }
        });
    }

    public final void dislikeAnswer(final String answerId) {
        RetrofitManager.getInstance().getApi().opposeAnswer(answerId).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    Application application = AnswerDetailViewModel.this.getApplication();
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = null;
                MeEntity currentMe = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                // The voted flag is read before it is cleared below. Reversing the order would
                // mean the count never drops. For example, a voted answer with 10 votes becomes 9,
                // opposed and not voted.
                boolean voted = currentMe != null && currentMe.isAnswerVoted();
                if (voted) {
                    AnswerDetailEntity answerDetailEntity2 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                    // This runs only when the user had voted, so opposing an answer that was not
                    // voted leaves the count unchanged.
                    answerDetailEntity2.setVote(answerDetailEntity2.getVote() - 1);
                }
                AnswerDetailEntity answerDetailEntity3 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity2 = answerDetailEntity3 == null ? null : answerDetailEntity3.getMe();
                if (meEntity2 != null) {
                    meEntity2.setAnswerOpposed(true);
                }
                AnswerDetailEntity answerDetailEntity4 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                if (answerDetailEntity4 != null) {
                    meEntity = answerDetailEntity4.getMe();
                }
                if (meEntity != null) {
                    meEntity.setAnswerVoted(false);
                }
                // Posts true whether or not a vote was removed. The sync afterwards publishes the
                // updated count and voted flag.
                AnswerDetailViewModel.this.getVoteStateLiveData().postValue(Boolean.TRUE);
                AnswerDetailViewModel.syncAnswerAfterUpdate(AnswerDetailViewModel.this, answerId);
            }
        });
    }

    public final void favoriteAnswer(String answerId) {
        // Uses the session's current user id together with the answer id. On success only
        // collectionLiveData changes, and the entity's me block is left as it is.
        RetrofitManager.getInstance().getApi().favoriteAnswer(account.UserSession.getInstance().getUserId(), answerId).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    // The base Response handling runs first, then the server's error body is
                    // passed to ErrorHelper.
                    super.onFailure(httpException);
                    Application application = AnswerDetailViewModel.this.getApplication();
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                AnswerDetailViewModel.this.getCollectionLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    public final void followUser(String userId) {
        requestFollow(true, userId);
    }

    public final AnswerDetailEntity getAnswerDetailEntity() {
        return this.answerDetailEntity;
    }

    public final LiveData<ApiResponse<AnswerDetailEntity>> getAnswerDetailLiveData() {
        return this.answerDetailLiveData;
    }

    public final MutableLiveData<Boolean> getCollectStateLiveData() {
        return this.collectStateLiveData;
    }

    public final MutableLiveData<Boolean> getCollectionLiveData() {
        return this.collectionLiveData;
    }

    public final MutableLiveData<Boolean> getCommentableLiveData() {
        return this.commentableLiveData;
    }

    public final LiveData<Boolean> getFollowLiveData() {
        return this.followLiveData;
    }

    public final MutableLiveData<Boolean> getLikeLiveData() {
        return this.likeLiveData;
    }

    public final MutableLiveData<Boolean> getThankLiveData() {
        return this.thankLiveData;
    }

    public final MutableLiveData<Boolean> getVoteStateLiveData() {
        return this.voteStateLiveData;
    }

    public final LiveData<ApiResponse<VoteEntity>> getVoteLiveData() {
        return this.voteLiveData;
    }

    public final void loadAnswerDetail(String answerId) {
        // The request also sends the server time from Utils.getServerTime.
        RetrofitManager.getInstance().getApi().getAnswerDetail(answerId, Utils.getServerTime(getApplication())).subscribeOn(Schedulers.io()).subscribe(new Response<AnswerDetailEntity>() {
            @Override
            public void onFailure(HttpException httpException) {
                ApiResponse<AnswerDetailEntity> apiResponse = new ApiResponse<>();
                apiResponse.setHttpException(httpException);
                // A failed load leaves any previously stored entity in place.
                AnswerDetailViewModel.accessAnswerDetailLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
            }

            @Override
            public void onResponse(AnswerDetailEntity answerDetailEntity) {
                ApiResponse<AnswerDetailEntity> apiResponse = new ApiResponse<>();
                // The entity is stored before posting, so observers that call
                // getAnswerDetailEntity already see the new one.
                AnswerDetailViewModel.this.setAnswerDetailEntity(answerDetailEntity);
                apiResponse.setData(answerDetailEntity);
                AnswerDetailViewModel.accessAnswerDetailLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
            }
        });
    }

    /**
     * Records a view in analytics (with the question id and title) and local history; the joined
     * content and id, like the question title reads below, are left unused. Both
     * answerDetailEntity and its question must be non-null.
     */
    public final void recordAnswerView(String answerId, AnswerDetailEntity answerDetailEntity, int position, String entrance, String path, SpecialColumn specialColumn) {
        SearchLogFormatter.combine(answerDetailEntity.getContent(), answerId);
        answerDetailEntity.getQuestion().getTitle();
        answerDetailEntity.getQuestion().getTitle();
        // The question title goes in twice, as the fourth and sixth arguments, with the question
        // id between them.
        AnalyticsTracker.logAnswerDetailView(entrance, position, answerId, answerDetailEntity.getQuestion().getTitle(), answerDetailEntity.getQuestion().getId(), answerDetailEntity.getQuestion().getTitle(), specialColumn);
        // The answer is written to history only after the analytics call returns.
        HistoryHelper.INSTANCE.insertAnswerEntity(answerDetailEntity);
    }

    public final void reportAnswer(String answerId) {
        // On success this posts to likeLiveData, not to a report-specific LiveData.
        RetrofitManager.getInstance().getApi().reportAnswer(answerId).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    super.onFailure(httpException);
                    Application application = AnswerDetailViewModel.this.getApplication();
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                AnswerDetailViewModel.this.getLikeLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    public final void requestFollow(final boolean follow, final String userId) {
        (follow ? RetrofitManager.getInstance().getApi().followUser(userId) : RetrofitManager.getInstance().getApi().unfollowUser(userId)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowResponse(follow, this, userId));
    }

    public final void setAnswerCommentable(String answerId, final boolean commentable) {
        HashMap hashMap = new HashMap();
        // The body is a one-field JSON object: commentable=false sends {"commentable":false}.
        hashMap.put("commentable", Boolean.valueOf(commentable));
        RequestBody.Companion companion = RequestBody.Companion;
        JSONObject jsonObject = new JSONObject(hashMap);
        String json = jsonObject.toString();
        RequestBody requestBody = companion.create(json, MediaType.Companion.get("application/json"));
        RetrofitManager.getInstance().getApi().setAnswerCommentable(answerId, requestBody).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                // Unlike the other failures, this shows the exception's localized message, not the
                // server's error body. The text is null when no exception was given.
                ToastUtils.showToastText(AnswerDetailViewModel.this.getApplication(), httpException == null ? null : httpException.getLocalizedMessage());
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                if (answerDetailEntity != null) {
                    // The stored entity is updated only if one is loaded, but the LiveData is
                    // posted in both cases.
                    answerDetailEntity.setCommentable(commentable);
                }
                AnswerDetailViewModel.this.getCommentableLiveData().postValue(Boolean.valueOf(commentable));
            }
        });
    }

    public final void setAnswerDetailEntity(AnswerDetailEntity answerDetailEntity) {
        this.answerDetailEntity = answerDetailEntity;
    }

    public final void thankAnswer(String answerId) {
        RetrofitManager.getInstance().getApi().thankAnswer(answerId).subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    super.onFailure(httpException);
                    Application application = AnswerDetailViewModel.this.getApplication();
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(application, errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                AnswerDetailViewModel.this.getThankLiveData().postValue(Boolean.TRUE);
            }
        });
    }

    public final void foldAnswer(String answerId) {
        postModeratorAction(RetrofitManager.getInstance().getApi().foldAnswer(answerId), this.foldLiveData);
    }

    public final void deleteAnswer() {
        // Takes the id from the loaded entity instead of a parameter, so loadAnswerDetail must
        // have succeeded first. Success posts to hideLiveData.
        postModeratorAction(RetrofitManager.getInstance().getApi().hideAnswer(this.answerDetailEntity.getId()), this.hideLiveData);
    }

    public final void highlightAnswer(String answerId) {
        postModeratorAction(RetrofitManager.getInstance().getApi().chooseAnswer(answerId), this.highlightLiveData);
    }

    /**
     * Success posts true on the action's LiveData; a failure shows the server's error body, like the
     * other actions.
     */
    private void postModeratorAction(Observable<ResponseBody> request, final MutableLiveData<Boolean> result) {
        // Runs on the io thread, and only success reaches the LiveData. A failure leaves it
        // unchanged.
        request.subscribeOn(Schedulers.io()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                try {
                    super.onFailure(httpException);
                    retrofit2.Response errorResponse;
                    ResponseBody errorBody;
                    String errorMessage;
                    if (httpException != null && (errorResponse = httpException.response()) != null
                            && (errorBody = errorResponse.errorBody()) != null) {
                        errorMessage = errorBody.string();
                    } else {
                        errorMessage = null;
                    }
                    ErrorHelper.handleErrorJson(AnswerDetailViewModel.this.getApplication(), errorMessage, false);
                } catch (Throwable throwable) {
                    throw rethrow(throwable);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                super.onResponse(responseBody);
                result.postValue(Boolean.TRUE);
            }
        });
    }

    public final void unfollowUser(String userId) {
        requestFollow(false, userId);
    }

    public final void uncollectAnswer(String answerId) {
        CollectionManager.INSTANCE.cancelCollection(answerId, CollectionManager.CollectionType.ANSWER, new CollectionManager.CollectionListener() {
            @Override
            public void onError() {
                ToastUtils.showToast(AnswerDetailViewModel.this.getApplication(), R.string.collection_cancel_failure);
            }

            @Override
            public void onSuccess() {
                AnswerDetailViewModel.this.getCollectStateLiveData().postValue(Boolean.FALSE);
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                if (meEntity != null) {
                    meEntity.setAnswerFavorite(false);
                }
            }
        });
    }

    public final void upvoteAnswer(final String answerId) {
        // Observes on the main thread, unlike the other vote calls, but still uses postValue.
        RetrofitManager.getInstance().getApi().voteAnswer(answerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<VoteEntity>() {
            @Override
            public void onFailure(HttpException httpException) {
                ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
                apiResponse.setHttpException(httpException);
                AnswerDetailViewModel.accessVoteLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
            }

            @Override
            public void onResponse(VoteEntity voteEntity) {
                AnswerDetailEntity answerDetailEntity = AnswerDetailViewModel.this.getAnswerDetailEntity();
                MeEntity meEntity = null;
                MeEntity currentMe = answerDetailEntity == null ? null : answerDetailEntity.getMe();
                if (currentMe != null) {
                    // The me flags change before the count and the sync, so syncAnswerVoteState
                    // publishes voted=true.
                    currentMe.setAnswerVoted(true);
                }
                AnswerDetailEntity answerDetailEntity2 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                // Adds one whatever the previous state was, for example 10 to 11. Like
                // cancelUpvoteAnswer, it needs a loaded entity.
                answerDetailEntity2.setVote(answerDetailEntity2.getVote() + 1);
                AnswerDetailEntity answerDetailEntity3 = AnswerDetailViewModel.this.getAnswerDetailEntity();
                if (answerDetailEntity3 != null) {
                    meEntity = answerDetailEntity3.getMe();
                }
                if (meEntity != null) {
                    // A vote clears any earlier opposition, the reverse of dislikeAnswer clearing
                    // the vote.
                    meEntity.setAnswerOpposed(false);
                }
                ApiResponse<VoteEntity> apiResponse = new ApiResponse<>();
                apiResponse.setData(voteEntity);
                AnswerDetailViewModel.accessVoteLiveData(AnswerDetailViewModel.this).postValue(apiResponse);
                AnswerDetailViewModel.syncAnswerAfterUpdate(AnswerDetailViewModel.this, answerId);
            }
        });
    }
}
