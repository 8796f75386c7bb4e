/*
 * Builds one ApiService through the shared base class and exposes it through getApi. The service
 * uses an OkHttp config derived from the application context and a base URL from EnvHelper. The
 * constructor is private, so instances come only through Companion, which hands the constructor to
 * SynchronizedLazy.
 */
package com.gh.gamecenter.setting.retrofit;

public final class RetrofitManager extends com.gh.gamecenter.common.retrofit.BaseRetrofitManager {
    @org.jetbrains.annotations.NotNull
    private final com.gh.gamecenter.setting.retrofit.ApiService api;
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion();
    
    private RetrofitManager() {
        super();
        // The service is created in the constructor, once per manager. getApplication must
        // therefore return the application by the time the manager is first built.
        api = (com.gh.gamecenter.setting.retrofit.ApiService) com.gh.gamecenter.common.retrofit.BaseRetrofitManager.provideService(
                getOkHttpConfig(core.ApplicationDelegate.getApplication().getApplicationContext(), 0, 2),
                app.tracking.EnvHelper.getAndApiBaseUrl(), com.gh.gamecenter.setting.retrofit.ApiService.class);
    }
    
    @org.jetbrains.annotations.NotNull
    public final com.gh.gamecenter.setting.retrofit.ApiService getApi() {
        return api;
    }
    
    public static final class Companion extends app.utils.SynchronizedLazy<com.gh.gamecenter.setting.retrofit.RetrofitManager> {
        
        private Companion() {
            super(com.gh.gamecenter.setting.retrofit.RetrofitManager::new);
        }
    }
}
