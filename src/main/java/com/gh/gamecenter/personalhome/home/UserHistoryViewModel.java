/*
 * Pages through a user's history records for one scene and content type, fetching each page from
 * the API with a filter built from those two settings. Every page fetch also sends a second
 * request without a page number, whose "Total" header feeds totalCount. Whenever the base class's
 * listData changes, an inner observer rebuilds the parallel videos list and then forwards the same
 * list to idList. The class also sends like and unlike requests for game comments, reporting
 * errors through ErrorHelper and running a caller callback on success. The nested Factory builds
 * instances with fixed constructor arguments, and the Scene and ContentType enums supply the
 * filter values.
 */
package com.gh.gamecenter.personalhome.home;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.analytics.ErrorHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import app.paging.LoadType;

import retrofit2.HttpException;

import toast.ToastUtils;

import utils.FilterQueryBuilder;
import json.GsonHelper;

public final class UserHistoryViewModel extends BasePagedViewModel<PersonalHistoryEntity, PersonalHistoryEntity> {
    /**
     * Retrofit service fetched once in the constructor; every request in this class goes through
     * it.
     */
    public final ApiService2 api;

    /**
     * Video forms of the latest history list in the same order, so index i here matches item i of
     * that list; the whole list is replaced on each change rather than appended to.
     */
    public ArrayList<ForumVideoEntity> videos;

    /**
     * Holds the history count parsed from the Total header; 0 is posted when the header is missing
     * or empty.
     */
    public MutableLiveData<Integer> totalCount;

    /**
     * Read by buildFilterQuery on every request, so a change affects the next fetch; only
     * updateType also triggers a refresh.
     */
    public ContentType type;

    /**
     * In the COMMENT scene the content type is left out of the filter entirely.
     */
    public Scene scene;

    public String userId;

    public UserHistoryViewModel(Application application, String userId, Scene mScene, ContentType type) {
        super(application);
        this.userId = userId;
        this.scene = mScene;
        this.type = type;
        this.api = RetrofitManager.getInstance().getApi();
        this.videos = new ArrayList<>();
        this.totalCount = new MutableLiveData<>();
        setThreshold(1);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<PersonalHistoryEntity>> resultLiveData = idList;
        MutableLiveData<List<PersonalHistoryEntity>> listLiveData = listData;
        final ResultListObserver resultListObserver = new ResultListObserver();
        // Routes each change of listData through ResultListObserver, which fills videos before
        // idList receives the list.
        resultLiveData.addSource(listLiveData, resultListObserver);
    }

    public final void updateType(ContentType type) {
        // Selecting the current type again does nothing; a real change restarts paging with a
        // refresh under the new filter.
        if (this.type != type) {
            this.type = type;
            loadData(LoadType.REFRESH);
        }
    }

    public final MutableLiveData<Integer> getTotalCount() {
        return this.totalCount;
    }

    @SuppressLint({"CheckResult"})
    public final void loadTotalCount() {
        // Uses the overload without a page number; only the response headers are read and the body
        // is ignored.
        this.api.getUserHistories(this.userId, HaloApp.getInstance().getChannel(), buildFilterQuery()).compose(ExtensionsKt.ioToMainSingleTransformer()).subscribe(new BiResponse<retrofit2.Response<ResponseBody>>() {
            @Override
            public void onSuccess(retrofit2.Response<ResponseBody> data) {
                // The total number of history items comes in the "Total" response header
                String total = data.headers().get("Total");
                MutableLiveData<Integer> totalCount = UserHistoryViewModel.this.getTotalCount();
                boolean hasTotal = true;
                int count = 0;
                // A null or empty header leaves count at 0, so observers see 0 rather than no
                // value at all.
                if (TextUtils.isEmpty(total) || total == null) {
                    hasTotal = false;
                }
                if (hasTotal) {
                    count = Integer.parseInt(total);
                }
                // postValue hands the value to the main thread, so observers receive it there
                // whichever thread this runs on.
                totalCount.postValue(count);
            }
        });
    }

    public final String buildFilterQuery() {
        Scene scene = this.scene;
        // Example: QUESTION_ANSWER with VIDEO passes scene "question_answer" and type "video";
        // COMMENT with any type passes only scene "comment".
        if (scene != Scene.COMMENT) {
            String query = FilterQueryBuilder.getFilterQuery("scene", scene.getValue(), "type", this.type.getValue());
            return query;
        }
        String query = FilterQueryBuilder.getFilterQuery("scene", scene.getValue());
        return query;
    }

    public final ContentType getType() {
        return this.type;
    }

    public final String getUserId() {
        return this.userId;
    }

    @Override
    public Observable<List<PersonalHistoryEntity>> fetchObservable(int page) {
        // Runs for every page, later pages included, so the count is re-requested alongside each
        // page load.
        loadTotalCount();
        // The filter is rebuilt here, so scene or type changes take effect on the next page
        // loaded.
        Observable<List<PersonalHistoryEntity>> observable = this.api.getUserHistories(this.userId, page, HaloApp.getInstance().getChannel(), buildFilterQuery());
        return observable;
    }

    public final ArrayList<ForumVideoEntity> getVideos() {
        return this.videos;
    }

    public final void setTotalCount(MutableLiveData<Integer> totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Unlike updateType this does not reload; the new type only applies to later requests.
     */
    public final void setType(ContentType type) {
        this.type = type;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    public final void setVideos(ArrayList<ForumVideoEntity> videos) {
        this.videos = videos;
    }

    /**
     * Sends an unvote for the comment; on success shows a toast and runs callback on the main
     * thread, while on failure any error body goes to ErrorHelper and callback is not called.
     */
    public final void cancelLike(String gameId, String commentId, Function0<Unit> callback) {
        this.api.unvoteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                // Either the exception or its response may be absent; errorBody then stays null
                // and is still passed to ErrorHelper.
                retrofit2.Response<?> response = httpException != null ? httpException.response() : null;
                ResponseBody responseBody = response != null ? response.errorBody() : null;
                String errorBody = null;
                if (responseBody != null) {
                    try {
                        errorBody = responseBody.string();
                    } catch (IOException e) {
                        // The IOException from reading the body is rethrown unchecked, since
                        // onFailure declares no checked exceptions.
                        throw sneakyThrow(e);
                    }
                }
                Application application = UserHistoryViewModel.this.getApplication();
                ErrorHelper.handleErrorJson(application, errorBody);
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                // Base handling runs before the toast and the callback.
                super.onResponse(responseBody);
                ToastUtils.showToast(UserHistoryViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }
        });
    }

    // Collects the video of every history item, then passes the list on unchanged
    private final class ResultListObserver implements Observer<List<PersonalHistoryEntity>> {
        @Override
        public void onChanged(List<PersonalHistoryEntity> list) {
            UserHistoryViewModel userHistoryViewModel = UserHistoryViewModel.this;
            ArrayList<ForumVideoEntity> videoList = new ArrayList<>(list.size());
            for (PersonalHistoryEntity personalHistoryEntity : list) {
                videoList.add(personalHistoryEntity.toForumVideoEntity());
            }
            userHistoryViewModel.setVideos(new ArrayList<>(videoList));
            idList.postValue(list);
        }
    }

    /**
     * Works like cancelLike, except that a failure carrying error code 403008 is routed into the
     * success path.
     */
    public final void like(String gameId, String commentId, Function0<Unit> callback) {
        this.api.voteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(HttpException httpException) {
                retrofit2.Response<?> response = httpException != null ? httpException.response() : null;
                ResponseBody responseBody = response != null ? response.errorBody() : null;
                String errorBody = null;
                if (responseBody != null) {
                    try {
                        errorBody = responseBody.string();
                    } catch (IOException e) {
                        throw sneakyThrow(e);
                    }
                }
                ErrorEntity errorEntity = null;
                if (errorBody != null) {
                    Object parsed;
                    try {
                        // Malformed JSON is caught and treated as no entity, which leads to the
                        // generic error handling below.
                        parsed = GsonHelper.getGson().fromJson(errorBody, new ErrorEntityTypeToken().getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                        parsed = null;
                    }
                    errorEntity = (ErrorEntity) parsed;
                }
                // Error code 403008 is handled the same way as a successful like
                boolean treatAsSuccess = false;
                if (errorEntity != null) {
                    Integer code = errorEntity.getCode();
                    if (code != null && code.intValue() == 403008) {
                        treatAsSuccess = true;
                    }
                }
                if (treatAsSuccess) {
                    // Calls this subscriber's own onResponse with null, so the same toast and
                    // callback run as for a real success; onResponse never reads its argument.
                    onResponse(null);
                } else {
                    Application application = UserHistoryViewModel.this.getApplication();
                    // errorBody may be null here when the failure carried no response body.
                    ErrorHelper.handleErrorJson(application, errorBody);
                }
            }

            @Override
            public void onResponse(ResponseBody responseBody) {
                ToastUtils.showToast(UserHistoryViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }
        });
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Keeps the constructor arguments so a ViewModelProvider can create the model with them.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        public final Application application;

        public final Scene scene;

        public final String userId;

        public final ContentType type;

        public Factory(Application mApplication, String mUserId, Scene mScene, ContentType mType) {
            this.application = mApplication;
            this.userId = mUserId;
            this.scene = mScene;
            this.type = mType;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // modelClass is ignored; this always builds a UserHistoryViewModel from the stored
            // arguments.
            return (T) new UserHistoryViewModel(this.application, this.userId, this.scene, this.type);
        }
    }

    /**
     * Each value string is sent as the scene field of the filter query.
     */
    public enum Scene {
        COMMENT("comment"),
        QUESTION_ANSWER("question_answer");

        private final String value;

        Scene(String value) {
            this.value = value;
        }

        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Each value string is sent as the type field of the filter query; ALL is also the result when
     * parsing finds no match.
     */
    public enum ContentType {
        ALL("all"),
        VIDEO("video"),
        COMMUNITY_ARTICLE("community_article"),
        ANSWER("answer"),
        QUESTION("question");

        public static final Companion Companion = new Companion();

        private final String value;

        public static final class Companion {
            public Companion() {
            }

            // Unknown or missing values fall back to ALL
            public final ContentType findByValue(String value) {
                for (ContentType contentType : ContentType.values()) {
                    // Matching is exact and case-sensitive: for example "Video" does not equal
                    // VIDEO's "video", so the loop finishes and ALL is returned.
                    if (TextUtils.equals(value, contentType.getValue())) {
                        return contentType;
                    }
                }
                return ContentType.ALL;
            }
        }

        ContentType(String value) {
            this.value = value;
        }

        /**
         * Static shortcut for Companion.findByValue, with the same fallback.
         */
        public static final ContentType fromValue(String value) {
            return Companion.findByValue(value);
        }

        public final String getValue() {
            return this.value;
        }
    }
}
