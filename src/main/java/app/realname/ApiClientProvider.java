/*
 * Lazy initializer that builds the Retrofit-backed RealNameApi service. RealNameHelper wraps it in
 * a Lazy, so the service is created on the first getApiClient call and reused afterwards.
 */
package app.realname;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import kotlin.jvm.internal.Lambda;

public final class ApiClientProvider extends Lambda<RealNameApi> implements Function0<RealNameApi> {
    public static final ApiClientProvider INSTANCE = new ApiClientProvider();

    public ApiClientProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final RealNameApi invoke() {
        // Leaves the optional second argument of create at its default.
        return (RealNameApi) RetrofitManager.create$default(RetrofitManager.INSTANCE, RealNameApi.class, null, 2, null);
    }
}
