/*
 * Loads one user's ratings page by page and sends vote and cancel-vote requests for single
 * comments. Each page fetch calls api.getMyRating with the current userId, the page number and a
 * query built from the current filter, so changeFilter, which triggers a REFRESH, restarts the
 * list under the new filter. likeComment and cancelLike follow one pattern: on success they show a
 * toast and run the caller's callback; on failure they read the HTTP error body and pass it to
 * ErrorHelper, except that likeComment treats error code 403008 as a success.
 */
package personalhome.game;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gh.gamecenter.retrofit.ApiService;

import app.analytics.ErrorHelper;
import app.paging.BasePagedViewModel;
import app.paging.LoadType;
import app.utils.ToastUtils2;
import app.utils.JsonUtils;
import app.utils.KeyValueJoiner;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import l90.b0_2;
import l90.k0_2;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

/**
 * 用户评论历史 ViewModel
 * 
 * 功能：
 * - 管理用户评论列表的分页加载
 * - 支持按类型过滤（全部/精华/安利墙）
 * - 处理评论的点赞/取消点赞
 */
public final class UserCommentHistoryViewModel extends BasePagedViewModel<MyRating, MyRating> {
    /**
     * Each constant's value is sent as the type entry of the filter query; ALL sends an empty
     * string.
     */
    public enum RatingFilter {
        ALL(""),
        JINGXUAN("jingxuan"),
        ANLIWALL("anliwall");
        
        @NonNull
        private final String value;
        
        private RatingFilter(@NonNull String value) {
            this.value = value;
        }
        
        @NonNull
        public final String getValue() {
            return value;
        }
    }

    /**
     * Read on every page fetch; setUserId changes later fetches but does not reload by itself.
     */
    @NonNull
    public String userId;
    /**
     * Fetched from RetrofitManager once, at construction, and reused for paging and for votes.
     */
    public final ApiService api;
    @NonNull
    public RatingFilter filter;

    public UserCommentHistoryViewModel(@NonNull Application application, @NonNull String userId) {
        super(application);
        this.userId = userId;
        api = RetrofitManager.getInstance().getApi();
        // New instances start unfiltered.
        filter = RatingFilter.ALL;
    }

    /**
     * 列表数据变化时转发给 idList
     */
    @Override
    public void initPaging() {
        idList.r(listData, list -> idList.n(list));
    }
    
    /**
     * 切换过滤条件
     */
    public final void changeFilter(@NonNull RatingFilter type) {
        // Comparing first means reselecting the current filter sends no request.
        if (filter != type) {
            filter = type;
            // The filter is assigned before the refresh, so the refresh's first page already uses
            // it.
            loadData(LoadType.REFRESH);
        }
    }
    
    /**
     * 构建过滤查询字符串
     */
    public final String buildFilterQuery() {
        // Pairs view with halo and type with the filter value; for JINGXUAN the type value is
        // jingxuan, for ALL it is empty.
        String filterQuery = KeyValueJoiner.join("view", "halo", "type", filter.getValue());
        return filterQuery;
    }
    
    @Nullable
    @Override
    public b0_2<List<MyRating>> fetchObservable(int page) {
        // 未使用，返回 null
        return null;
    }
    
    @NonNull
    @Override
    public k0_2<List<MyRating>> fetchFlowable(int page) {
        // The page argument is passed through unchanged.
        k0_2<List<MyRating>> flowable = api.getMyRating(userId, page, buildFilterQuery());
        return flowable;
    }

    /**
     * 点赞
     */
    public final void likeComment(@NonNull String gameId, @NonNull String commentId, @NonNull Function0<Unit> callback) {
        api.voteGameComment(gameId, commentId)
            .H5(oa0.b_2.d())
            .Z3(o90.a_2.c())
            .subscribe(new Response<ResponseBody>()
            {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    try {
                        String json;
                        retrofit2.Response<?> response;
                        ResponseBody body;
                        // Error JSON exists only when the exception, its response and that
                        // response's error body are all non-null; otherwise null goes on. Reading
                        // the body with string() consumes it.
                        if (exception != null && (response = exception.response()) != null && (body = response.errorBody()) != null) {
                            json = body.string();
                        } else {
                            json = null;
                        }
                        ErrorEntity error;
                        if (json != null) {
                            Object fromJson;
                            try {
                                // A body that is not valid ErrorEntity JSON is logged and treated
                                // as having no code, so it reaches the generic handler.
                                fromJson = JsonUtils.getGson().fromJson(json, new ErrorEntityToken().getType());
                            } catch (Exception exception2) {
                                exception2.printStackTrace();
                                fromJson = null;
                            }
                            error = (ErrorEntity) fromJson;
                        } else {
                            error = null;
                        }
                        boolean b = false;
                        if (error != null) {
                            Integer code = error.getCode();
                            // Code 403008 is handled as a success: onResponse(null) shows the
                            // success toast and runs the callback, and ErrorHelper is skipped.
                            if (code != null && code.intValue() == 403008) {
                                b = true;
                            }
                        }
                        if (b) {
                            onResponse(null);
                            return;
                        }
                        final Application application = UserCommentHistoryViewModel.this.getApplication();
                        // Every other failure, including one with a null body, goes to ErrorHelper
                        // with the application and the raw JSON string.
                        ErrorHelper.handleErrorJsonCustomized$default(
                                application, json, false, null, 
                                null, null, null, null, 
                                null, 508, null);
                    } catch (Throwable throwable) {
                        // Anything thrown above, such as an IOException from reading the body,
                        // leaves onFailure as is through rethrow.
                        throw rethrow(throwable);
                    }
                }
                
                @Override
                public void onResponse(@Nullable ResponseBody data) {
                    ToastUtils2.showToast(UserCommentHistoryViewModel.this.getApplication(), "点赞成功");
                    callback.invoke();
                }

                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // The cast to the type parameter is erased at runtime, so this throws the
                    // original throwable, checked or not, without wrapping it or declaring it on
                    // onFailure.
                    throw (T) thrown;
                }
            });
    }
    
    /**
     * 取消点赞
     */
    public final void cancelLike(@NonNull String gameId, @NonNull String commentId, @NonNull Function0<Unit> callback) {
        // Same request pattern as likeComment, but no error code counts as a success here, so
        // every failure goes to ErrorHelper.
        api.cancelCommentLike(gameId, commentId)
            .H5(oa0.b_2.d())
            .Z3(o90.a_2.c())
            .subscribe(new Response<ResponseBody>()
            {
                @Override
                public void onFailure(@Nullable HttpException exception) {
                    try {
                        String json;
                        retrofit2.Response<?> response;
                        ResponseBody body;
                        if (exception != null && (response = exception.response()) != null && (body = response.errorBody()) != null) {
                            json = body.string();
                        } else {
                            json = null;
                        }
                        final Application application = UserCommentHistoryViewModel.this.getApplication();
                        ErrorHelper.handleErrorJsonCustomized$default(
                                application, json, false, null, 
                                null, null, null, null, 
                                null, 508, null);
                    } catch (Throwable throwable) {
                        throw rethrow(throwable);
                    }
                }
                
                @Override
                public void onResponse(@Nullable ResponseBody data) {
                    // Runs the base Response handling before the toast and the callback.
                    super.onResponse(data);
                    ToastUtils2.showToast(UserCommentHistoryViewModel.this.getApplication(), "取消点赞");
                    callback.invoke();
                }

                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
    }
    
    /**
     * 创建 UserCommentHistoryViewModel 的工厂，传入 Application 和用户 ID
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        public final Application mApplication;
        @NonNull
        public final String mUserId;

        public ViewModelFactory(@NonNull Application mApplication, @NonNull String mUserId) {
            super();
            this.mApplication = mApplication;
            this.mUserId = mUserId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new UserCommentHistoryViewModel(mApplication, mUserId);
        }
    }

    @NonNull
    public final String getUserId() {
        return userId;
    }

    public final void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public final RatingFilter getFilter() {
        return filter;
    }

    /**
     * Unlike changeFilter, this only stores the value; it applies from the next fetch and triggers
     * no reload.
     */
    public final void setFilter(@NonNull RatingFilter filter) {
        this.filter = filter;
    }
}
