/*
 * A response subscriber that first runs the base Response handling, then calls one of two optional
 * Kotlin callbacks: success when a body arrives, failure on an HTTP error. A null callback is
 * skipped.
 */
package moderator;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

public final class ApplyCallback extends Response<ResponseBody> {

    public final Function0<Unit> successCallback;

    public final Function0<Unit> failureCallback;

    public ApplyCallback(Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        // The base handling runs before the callback, so anything it does happens first.
        super.onFailure(exception);
        Function0<Unit> callback = this.failureCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onResponse(@Nullable ResponseBody responseBody) {
        super.onResponse(responseBody);
        Function0<Unit> callback = this.successCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
