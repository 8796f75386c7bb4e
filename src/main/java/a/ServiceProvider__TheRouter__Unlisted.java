package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.FollowedGameViewModel;
import app.bridge2.FollowedGameViewModelImpl;
import app.bridge2.WeChatConfig;
import app.bridge2.WeChatConfigImpl;

import com.gh.common.provider.ConfigProviderImpl;
import com.gh.gamecenter.core.provider.IConfigProvider;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The table of the services that callers look up and no built a.ServiceProvider__TheRouter__ table
 * registers: WeChatConfig (an entry of the app module's table ServiceProvider__TheRouter__229614618,
 * which stays out of the build; it goes from here when that table enters) and FollowedGameViewModel
 * (app settings; ShareHelper looks it up) and IConfigProvider (the app config: QQ/WeChat app ids,
 * share address; ThirdPartyLogin, ShareUtils, ShareGhActivity look it up). TheRouter finds it as it
 * finds the other tables.
 */
@Keep
public final class ServiceProvider__TheRouter__Unlisted implements Interceptor {

    /**
     * No flow tasks.
     */
    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
    }

    /**
     * A new implementation for an exact WeChatConfig, IConfigProvider or FollowedGameViewModel
     * request with no params, else null.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        if (params.length != 0) return null;
        if (WeChatConfig.class.equals(clazz)) return (T) new WeChatConfigImpl();
        if (IConfigProvider.class.equals(clazz)) return (T) new ConfigProviderImpl();
        return FollowedGameViewModel.class.equals(clazz) ? (T) new FollowedGameViewModelImpl() : null;
    }
}
