/*
 * Sends delete and report requests for game comments and their replies through a lazily created
 * Retrofit API. Each method subscribes once with a Response subscriber. On failure, the HTTP error
 * body read by getErrorJson goes to ErrorHelper.handleError with fixed arguments. On success, the
 * delete methods run the caller's Callback and the report methods show a success toast. Delete
 * requests use the shared toMainThreadFlowable transformer, while report requests set their
 * schedulers explicitly.
 */
package app.analytics;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;
import app.tracking.ExtensionsKt;
import app.utils.Callback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import app.utils.ToastUtils2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 删除和举报评论、回复
 */
public final class CommentReporter {

    public final static CommentReporter INSTANCE = new CommentReporter();

    /**
     * Kotlin's lazy, synchronized by default, builds the API on the first getApi call and reuses
     * it afterwards.
     */
    @NotNull
    public static final Lazy apiHolder = LazyKt.lazy((() -> RetrofitManager.getInstance().getApi()));

    /**
     * The cast is needed because the Lazy field is untyped, so the stored value must be an
     * ApiService2.
     */
    public final ApiService2 getApi() {
        return (ApiService2) apiHolder.getValue();
    }

    /**
     * callBack runs only on a successful response; on failure the caller is not told, and the
     * error goes to ErrorHelper instead.
     */
    public final void deleteComment(@NotNull String gameId, @NotNull String commentId, @NotNull Callback callBack) {
        getApi().deleteGameComment(gameId, commentId)
                .compose(ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        Application application = HaloApp.getInstance().asApplication();
                        // A null exception passes null as the error body; the remaining arguments
                        // are constants shared by all four methods.
                        ErrorHelper.handleError(application,
                                exception != null ? getErrorJson(exception) : null,
                                false, null, null, null, null, null, null, 508, null);
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        callBack.call();
                    }
                });
    }

    /**
     * type becomes the reason entry of the request body, e.g. type spam gives the map
     * {reason=spam} before toRequestBody converts it.
     */
    public final void reportComment(@NotNull String gameId, @NotNull String commentId, @NotNull String type) {
        Map<String, String> data = new HashMap<>();
        data.put("reason", type);

        // The request runs on RxJava's IO scheduler, and both callbacks are delivered on the
        // Android main thread, where the toast is shown.
        getApi().reportGameComment(gameId, commentId, ExtensionsKt.toRequestBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        Application application = HaloApp.getInstance().asApplication();
                        ErrorHelper.handleError(application,
                                exception != null ? getErrorJson(exception) : null,
                                false, null, null, null, null, null, null, 508, null);
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        ToastUtils2.showToast(HaloApp.getInstance().asApplication(), "举报成功");
                    }
                });
    }

    /**
     * Same flow as deleteComment, with the reply identified by gameId, commentId and replyId
     * together.
     */
    public final void deleteReply(@NotNull String gameId, @NotNull String commentId, @NotNull String replyId, @NotNull Callback callBack) {
        getApi().deleteGameReply(gameId, commentId, replyId)
                .compose(ExtensionsKt.toMainThreadFlowable())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        Application application = HaloApp.getInstance().asApplication();
                        ErrorHelper.handleError(application,
                                exception != null ? getErrorJson(exception) : null,
                                false, null, null, null, null, null, null, 508, null);
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        callBack.call();
                    }
                });
    }

    /**
     * Same flow as reportComment, targeting one reply of the comment.
     */
    public final void reportReply(@NotNull String gameId, @NotNull String commentId, @NotNull String replyId, @NotNull String type) {
        Map<String, String> data = new HashMap<>();
        data.put("reason", type);

        getApi().reportGameReply(gameId, commentId, replyId, ExtensionsKt.toRequestBody(data))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        Application application = HaloApp.getInstance().asApplication();
                        ErrorHelper.handleError(application,
                                exception != null ? getErrorJson(exception) : null,
                                false, null, null, null, null, null, null, 508, null);
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody response) {
                        ToastUtils2.showToast(HaloApp.getInstance().asApplication(), "举报成功");
                    }
                });
    }

    // 读取错误响应体，读取失败时原样抛出 IOException
    @Nullable
    private static String getErrorJson(@NotNull HttpException exception) {
        // Returns null when the exception carries no response or the response has no error body.
        retrofit2.Response<?> response = exception.response();
        if (response == null) return null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) return null;
        try {
            // string() reads the whole body into memory and consumes it, so the body can be read
            // only once.
            return errorBody.string();
        } catch (IOException e) {
            // An IOException while reading propagates unchecked out of onFailure instead of
            // becoming null.
            throw CommentReporter.<RuntimeException>sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
