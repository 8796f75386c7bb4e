/*
 * Creates two Retrofit services for the JPush bind endpoint, one for each of two base URLs
 * supplied by EnvHelper, both using one OkHttp client. The client is configured from the
 * application context, so the application object must exist before construction. Instances are
 * obtained through the static companion, a SynchronizedLazy built around a factory that calls the
 * constructor.
 */
package app.jpush;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import app.core.AppApplication;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import app.tracking.EnvHelper;

import app.utils.SynchronizedLazy;

import kotlin.jvm.internal.Intrinsics;

public final class ApiServiceManager extends BaseRetrofitManager {

    @NotNull
    public final BindJPushApi apiPrimary;

    @NotNull
    public final BindJPushApi apiSecondary;

    @NotNull
    public static final Companion companion = new Companion();

    public ApiServiceManager() {
        // Needs AppApplication.getApplication() to be set already, so build this manager
        // only after the application object exists.
        OkHttpClient okHttpConfig = getOkHttpConfig(AppApplication.getApplication().getApplicationContext(), 0, 2);

        // 两个基础地址各创建一个服务实例
        Object provideService = BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), BindJPushApi.class);
        Intrinsics.checkNotNullExpressionValue(provideService, "provideService(...)");
        // The cast matches the interface class passed to provideService.
        apiPrimary = (BindJPushApi) provideService;

        Object provideService2 = BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), BindJPushApi.class);
        Intrinsics.checkNotNullExpressionValue(provideService2, "provideService(...)");
        apiSecondary = (BindJPushApi) provideService2;
    }

    @NotNull
    public final BindJPushApi getApiPrimary() {
        return apiPrimary;
    }

    @NotNull
    public final BindJPushApi getApiSecondary() {
        return apiSecondary;
    }

    /**
     * The factory given to SynchronizedLazy simply constructs a new manager; when and how often it
     * is invoked is decided by SynchronizedLazy.
     */
    public static final class Companion extends SynchronizedLazy<ApiServiceManager> {

        public Companion() {
            super(new kotlin.jvm.functions.Function0<ApiServiceManager>() {
                @NotNull
                @Override
                public final ApiServiceManager invoke() {
                    return new ApiServiceManager();
                }
            });
        }
    }
}
