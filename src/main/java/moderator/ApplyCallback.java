package moderator;

import com.gh.gamecenter.common.retrofit.Response;

import ih0.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import vj0.h_2;

/**
 * Handles the moderator application request. It runs the base handling first, then the matching
 * callback; either callback may be null and is then skipped.
 */
public final class ApplyCallback extends Response<g0_2> {

    public final Function0<Unit> successCallback;

    public final Function0<Unit> failureCallback;

    public ApplyCallback(Function0<Unit> successCallback, Function0<Unit> failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onFailure(@Nullable h_2 exception) {
        super.onFailure(exception);
        Function0<Unit> callback = this.failureCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onResponse(@Nullable g0_2 responseBody) {
        super.onResponse(responseBody);
        Function0<Unit> callback = this.successCallback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
