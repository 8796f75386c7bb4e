/*
 * Pages a user's personal history from the API, filtered by a scene and, outside the comment
 * scene, by a history type. fetchObservable is the page source: it calls loadCommentCount and
 * getUserHistories, and both use the same query from buildFilterQuery, so scene and type must be
 * set before any load. initPaging forwards each new list from listData to idList after rebuilding
 * videos by converting every entry with toForumVideoEntity. changeType swaps the type and
 * refreshes only on a real change. like and cancelLike send comment votes; on success they show a
 * toast and invoke the caller's callback.
 */
package app.myvideo;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.retrofit.ApiService;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.analytics.ErrorHelper;

import app.tracking.ExtensionsKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.functions.Function0;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import retrofit2.HttpException;

import toast.ToastUtils;

import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;

public final class UserHistoryViewModel extends BasePagedViewModel<PersonalHistoryEntity, PersonalHistoryEntity> {
    /**
     * Set once in the constructor from RetrofitManager; serves the history, count and vote
     * requests.
     */
    public final ApiService api;
    @NotNull
    public Scene scene;
    @NotNull
    public HistoryType type;
    @NotNull
    public String userId;
    @NotNull
    public ArrayList<ForumVideoEntity> videos;
    @NotNull
    public MutableLiveData<Integer> commentCount;

    /**
     * Each constant's value is what is sent as the "scene" filter value.
     */
    public enum Scene {
        COMMENT("comment"),
        QUESTION_ANSWER("question_answer");

        /**
         * Kotlin enum entries built from values(); getEntries returns this same instance.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
        @NotNull
        private final String value;

        Scene(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }

        @NotNull
        public static EnumEntries<Scene> getEntries() {
            return $ENTRIES;
        }
    }

    /**
     * Each constant's value is sent as the "type" filter; fromValue maps a value string back to
     * its constant.
     */
    public enum HistoryType {
        ALL("all"),
        VIDEO("video"),
        COMMUNITY_ARTICLE("community_article"),
        ANSWER("answer"),
        QUESTION("question");

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static final Companion Companion = new Companion();

        @NotNull
        private final String value;

        HistoryType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return value;
        }

        @NotNull
        public static final HistoryType fromValue(@Nullable String str) {
            return Companion.findByValue(str);
        }

        @NotNull
        public static EnumEntries<HistoryType> getEntries() {
            return $ENTRIES;
        }

        public static final class Companion {
            private Companion() {
            }

            // Falls back to ALL when no type has the given value.
            @NotNull
            public final HistoryType findByValue(@Nullable String value) {
                // Calling equals on the entry's value means a null argument simply never matches
                // instead of throwing.
                for (HistoryType entry : HistoryType.values()) {
                    if (entry.getValue().equals(value)) {
                        return entry;
                    }
                }
                return HistoryType.ALL;
            }
        }
    }

    /**
     * Carries the constructor arguments so ViewModelProvider can build the ViewModel with a user,
     * scene and type.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String userId;
        @NotNull
        public final Scene scene;
        @NotNull
        public final HistoryType type;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId, @NotNull Scene mScene, @NotNull HistoryType mType) {
            this.application = mApplication;
            this.userId = mUserId;
            this.scene = mScene;
            this.type = mType;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is not checked; this always builds a UserHistoryViewModel and casts it to
            // the requested type.
            return (T) new UserHistoryViewModel(this.application, this.userId, this.scene, this.type);
        }
    }

    public UserHistoryViewModel(@NotNull Application application, @NotNull String userId, @NotNull Scene mScene, @NotNull HistoryType type) {
        super(application);
        this.userId = userId;
        this.scene = mScene;
        this.type = type;
        this.api = RetrofitManager.getInstance().getApi();
        this.videos = new ArrayList<>();
        this.commentCount = new MutableLiveData<>();
        setOverLimitSize(1);
    }

    @Override
    public void initPaging() {
        // The list is converted and stored in videos before idList is posted, so observers
        // reacting to idList already find the matching videos list.
        idList.addSource(listData, list -> {
            // Sized to the page list, since exactly one video entity is added per history entry.
            Collection<ForumVideoEntity> collection = new ArrayList<>(list.size());
            Iterator<PersonalHistoryEntity> iterator = list.iterator();
            while (iterator.hasNext()) {
                collection.add(iterator.next().toForumVideoEntity());
            }
            setVideos(new ArrayList<>(collection));
            idList.postValue(list);
        });
    }

    public final void changeType(@NotNull HistoryType type) {
        // Same type means no request is sent, so reselecting the current tab does not reset the
        // paged list.
        if (this.type != type) {
            this.type = type;
            loadData(LoadType.REFRESH);
        }
    }

    @NotNull
    public final MutableLiveData<Integer> getCommentCount() {
        return this.commentCount;
    }

    @SuppressLint({"CheckResult"})
    public final void loadCommentCount() {
        // The count uses the same user, channel and filter as the history page, so it matches the
        // list being shown.
        this.api.getPersonalHistoryCount(this.userId, HaloApp.getInstance().getChannel(), buildFilterQuery()).compose(ExtensionsKt.toMainThreadTransformer()).subscribeWith(new BiResponse<com.gh.gamecenter.common.retrofit.Response<ResponseBody>>() {
            @Override
            public void onSuccess(@NotNull com.gh.gamecenter.common.retrofit.Response<ResponseBody> data) {
                // The total count is delivered in the "Total" response header.
                String total = data.headers().get("Total");
                // For example a header "12" posts 12; an absent or empty header posts 0.
                UserHistoryViewModel.this.getCommentCount().postValue(!TextUtils.isEmpty(total) && total != null ? Integer.parseInt(total) : 0);
            }
        });
    }

    public final String buildFilterQuery() {
        String filterQuery;
        // COMMENT yields a filter holding only scene=comment, while QUESTION_ANSWER with type
        // ANSWER yields scene=question_answer and type=answer.
        if (this.scene == Scene.COMMENT) {
            filterQuery = KeyValueJoiner.getFilterQuery("scene", Scene.COMMENT.getValue());
        } else {
            filterQuery = KeyValueJoiner.getFilterQuery("scene", this.scene.getValue(), "type", this.type.getValue());
        }
        return filterQuery;
    }

    @NotNull
    public final HistoryType getType() {
        return this.type;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    @NotNull
    public final ArrayList<ForumVideoEntity> getVideos() {
        return this.videos;
    }

    public final void setCommentCount(@NotNull MutableLiveData<Integer> mutableLiveData) {
        this.commentCount = mutableLiveData;
    }

    public final void setType(@NotNull HistoryType historyType) {
        this.type = historyType;
    }

    public final void setUserId(@NotNull String str) {
        this.userId = str;
    }

    public final void setVideos(@NotNull ArrayList<ForumVideoEntity> arrayList) {
        this.videos = arrayList;
    }

    /**
     * Runs the unlike request on the io scheduler and delivers results on the main thread; the
     * callback runs only on success.
     */
    public final void cancelLike(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        this.api.unlikeComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                ToastUtils.showToast(UserHistoryViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // Any throwable from reading the body or from handleError is rethrown unchecked
                // through sneakyThrow.
                try {
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    String errorJson;
                    // Each step of the chain can be absent; if any is, a null body is passed to
                    // handleError.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    } else {
                        errorJson = null;
                    }
                    Application application = UserHistoryViewModel.this.getApplication();
                    // 508 marks the trailing optional arguments that keep their defaults.
                    ErrorHelper.handleError(application, errorJson, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            // The cast to T is erased, so any checked throwable is thrown without being declared;
            // the RuntimeException return type lets callers write throw.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Votes for the comment on the io scheduler and returns to the main thread; the callback runs
     * on success, or on the error code below.
     */
    public final void like(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        this.api.voteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.showToast(UserHistoryViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    ErrorEntity errorEntity;
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    // Null when there is no exception, response or error body; otherwise the raw
                    // error JSON, which may throw while being read.
                    String errorJson = (httpException == null || (response = httpException.response()) == null || (errorBody = response.errorBody()) == null) ? null : errorBody.string();
                    if (errorJson != null) {
                        try {
                            // A body that fails to parse is logged and treated as having no
                            // entity, so it falls through to generic error handling.
                            errorEntity = (ErrorEntity) JsonUtils.getGson().fromJson(errorJson, new ErrorEntityTypeToken().getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            errorEntity = null;
                        }
                    } else {
                        errorEntity = null;
                    }
                    // Error code 403008 is handled like a successful like.
                    boolean treatAsSuccess = false;
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        if (code != null && code.intValue() == 403008) {
                            treatAsSuccess = true;
                        }
                    }
                    if (treatAsSuccess) {
                        // Calling onResponse directly shows the success toast and invokes the
                        // callback exactly as a real success does.
                        onResponse(null);
                        return;
                    }
                    Application application = UserHistoryViewModel.this.getApplication();
                    // Reached for every other failure, including ones with no body or an
                    // unparseable body.
                    ErrorHelper.handleError(application, errorJson, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    @NotNull
    public Observable<List<PersonalHistoryEntity>> fetchObservable(int page) {
        // Every page fetch, later pages included, also re-requests the total count.
        loadCommentCount();
        // The query is rebuilt on each call, so a type change is reflected in the next page
        // requested.
        Observable<List<PersonalHistoryEntity>> personalHistory = this.api.getUserHistories(this.userId, page, HaloApp.getInstance().getChannel(), buildFilterQuery());
        return personalHistory;
    }
}
