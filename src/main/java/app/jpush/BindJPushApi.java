/*
 * Declares one Retrofit call that POSTs a raw body to the JPush bind path and emits the raw
 * response once.
 */
package app.jpush;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface BindJPushApi {

    @POST("jiguang/jpush/bind")
    @NotNull
    Single<ResponseBody> bindJPush(@Body @NotNull RequestBody body);
}
