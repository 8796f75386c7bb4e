/*
 * Creates the repository for CustomPageShareRepository.instance. It takes the general and new API
 * services from RetrofitManager and calls the constructor form with the ignored marker.
 */
package home.custom;

import apiservice.ApiService2;

import com.gh.gamecenter.retrofit.RetrofitManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstanceFactory extends Lambda<CustomPageShareRepository> implements Function0<CustomPageShareRepository> {
    public static final DefaultInstanceFactory INSTANCE = new DefaultInstanceFactory();

    @Override
    @NotNull
    public final CustomPageShareRepository invoke() {
        Object companion = CustomPageShareRepository.Companion;
        ApiService2 api = RetrofitManager.getInstance().getApi();
        ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
        return new CustomPageShareRepository(api, newApi, null);
    }

    public DefaultInstanceFactory() {
        // Arity 0: the factory takes no arguments.
        super(0);
    }
}
