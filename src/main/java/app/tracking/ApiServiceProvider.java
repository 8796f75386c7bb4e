/*
 * Supplies the ApiService for ActivityTaskHelper.apiLazy by asking the RetrofitManager singleton
 * for its new API. The lazy wrapper calls invoke once and caches the result.
 */
package app.tracking;

import com.gh.gamecenter.common.retrofit.ApiService;
import com.gh.gamecenter.common.retrofit.RetrofitManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApiServiceProvider extends Lambda<ApiService> implements Function0<ApiService> {

    public static final ApiServiceProvider INSTANCE = new ApiServiceProvider();

    public ApiServiceProvider() {
        super(0);
    }

    @Override
    public final ApiService invoke() {
        return RetrofitManager.getInstance().getNewApi();
    }
}
