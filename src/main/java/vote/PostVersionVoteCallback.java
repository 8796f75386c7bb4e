/*
 * Adapts a response subscriber to two Kotlin function callbacks. A successful response body goes
 * to the success function and an HTTP error goes to the failure function, each only when it is
 * non-null and only after the base class handling has run.
 */
package vote;

import com.gh.gamecenter.common.retrofit.Response;

import okhttp3.ResponseBody;

import retrofit2.HttpException;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class PostVersionVoteCallback extends Response<ResponseBody> {
    public final Function1<ResponseBody, Unit> successCallback;
    public final Function1<HttpException, Unit> failureCallback;

    public PostVersionVoteCallback(Function1<? super ResponseBody, Unit> successCallback, Function1<? super HttpException, Unit> failureCallback) {
        this.successCallback = (Function1<ResponseBody, Unit>) successCallback;
        this.failureCallback = (Function1<HttpException, Unit>) failureCallback;
    }

    @Override
    public void onFailure(HttpException error) {
        super.onFailure(error);
        if (error != null) {
            this.failureCallback.invoke(error);
        }
    }

    @Override
    public void onResponse(ResponseBody responseBody) {
        super.onResponse(responseBody);
        if (responseBody != null) {
            // Exceptions thrown by the success callback are caught and printed, so they do not
            // escape from the subscriber.
            try {
                this.successCallback.invoke(responseBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
