/*
 * Declares the Retrofit endpoints for app settings and upgrade checks; each call returns an RxJava
 * Single that emits the parsed entity once. The two setting calls send the version name as version
 * and the version code as android, while the two upgrade calls identify the app with other query
 * parameters.
 */
package apiservice;

import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.VNewSetting;
import com.gh.gamecenter.entity.VSetting;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AppApi {
    @NotNull
    @GET("setting")
    Single<VSetting> fetchSetting(@Query("version") @Nullable String versionName,
                                @Query("android") int versionCode);

    @NotNull
    @GET("new/setting")
    Single<VNewSetting> fetchNewSetting(@Query("version") @Nullable String versionName,
                                      @Query("android") int versionCode);

    @NotNull
    @GET("upgrade")
    Single<AppEntity> fetchUpgrade(@Query("version") @Nullable String versionName,
                                 @Query("version_code") int versionCode,
                                 @Query("package") @Nullable String packageName);

    /**
     * Unlike fetchUpgrade, this call sends no numeric version code or package name. It sends a
     * second version name and a required channel instead.
     */
    @NotNull
    @GET("new/upgrade")
    Single<AppEntity> fetchNewUpgrade(@Query("version") @Nullable String versionName,
                                    @Query("va_version") @Nullable String vaVersionName,
                                    @Query("channel") @NotNull String channel);
}
