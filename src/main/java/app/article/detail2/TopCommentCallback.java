/*
 * Reports the outcome of a set or clear top request from BaseCommentViewModel.updateCommentTop to
 * the caller's callback. Success calls it with (true, 0). On an HTTP failure, the error body is
 * read as text, or null when there is no response or body. That text goes to
 * ErrorHelper.handleErrorJsonCustomized along with an ErrorCodeHandler. Only code 403095 reaches
 * the callback, as (false, 403095); a null exception does nothing beyond the base class handling.
 */
package app.article.detail2;

import android.app.Application;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.analytics.ErrorHelper;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

@SuppressWarnings({"ALL", "ResultOfMethodCallIgnored"})
public final class TopCommentCallback extends Response<ResponseBody> {
    public final Function2<Boolean, Integer, Unit> $callback;

    public final BaseCommentViewModel $viewModel;

    public TopCommentCallback(Function2<? super Boolean, ? super Integer, Unit> $callback, BaseCommentViewModel $viewModel) {
        this.$callback = (Function2<Boolean, Integer, Unit>) $callback;
        this.$viewModel = $viewModel;
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        $callback.invoke(Boolean.TRUE, 0);
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        try {
            super.onFailure(exception);
            if (exception != null) {
                Application application = $viewModel.getApplication();
                retrofit2.Response response = exception.response();
                ResponseBody errorBody;
                String body;
                // Both the Retrofit response and its error body can be null, and either case
                // passes null on to ErrorHelper.
                if (response != null && (errorBody = response.errorBody()) != null) {
                    body = errorBody.string();
                } else {
                    body = null;
                }
                ErrorHelper.handleErrorJsonCustomized(application, body, false, "", "", "内容实名", null, null,
                        new ErrorCodeHandler($callback));
            }
        } catch (Throwable throwable) {
            // errorBody.string() can throw IOException; it and any other throwable are rethrown
            // unchecked because onFailure declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // The cast to the type parameter lets a checked exception pass through a method that declares
    // none.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
