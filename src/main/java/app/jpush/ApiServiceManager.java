package app.jpush;

import com.gh.gamecenter.common.retrofit.BaseRetrofitManager;

import app.core.AppApplication;

import ih0.b0_2;

import annotations3.l_2;

import app.tracking.EnvHelper;

import app.utils.SynchronizedLazy;

import zb0.l0_2;

/**
 * Holds one BindJPushApi per base URL. Both instances share the single client configuration built
 * in the constructor, so they differ only in host.
 */
public final class ApiServiceManager extends BaseRetrofitManager {

    @l_2
    public final BindJPushApi apiPrimary;

    @l_2
    public final BindJPushApi apiSecondary;

    @l_2
    public static final Companion companion = new Companion();

    public ApiServiceManager() {
        // Needs AppApplication.Companion.getInstance() to be set already, so build this manager
        // only after the application object exists.
        b0_2 okHttpConfig = getOkHttpConfig(AppApplication.Companion.getInstance().getApplicationContext(), 0, 2);

        // 两个基础地址各创建一个服务实例
        Object provideService = BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAndApiBaseUrl(), BindJPushApi.class);
        l0_2.o(provideService, "provideService(...)");
        apiPrimary = (BindJPushApi) provideService;

        Object provideService2 = BaseRetrofitManager.provideService(okHttpConfig, EnvHelper.getAppApiBaseUrl(), BindJPushApi.class);
        l0_2.o(provideService2, "provideService(...)");
        apiSecondary = (BindJPushApi) provideService2;
    }

    @l_2
    public final BindJPushApi getApiPrimary() {
        return apiPrimary;
    }

    @l_2
    public final BindJPushApi getApiSecondary() {
        return apiSecondary;
    }

    /**
     * Construction is left to SynchronizedLazy instead of happening at class load, which keeps the
     * AppApplication lookup out of static initialisation.
     */
    public static final class Companion extends SynchronizedLazy<ApiServiceManager> {

        public Companion() {
            super(new yb0.a_2<ApiServiceManager>() {
                @l_2
                @Override
                public final ApiServiceManager invoke() {
                    return new ApiServiceManager();
                }
            });
        }
    }
}
