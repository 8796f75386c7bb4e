package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.WeChatConfig;
import app.bridge2.WeChatConfigImpl;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The WeChatConfig entry of the app module's table (ServiceProvider__TheRouter__229614618, which
 * stays out of the build), as a table of its own: TheRouter finds it as it finds the other
 * a.ServiceProvider__TheRouter__ tables. It goes when that table enters.
 */
@Keep
public final class ServiceProvider__TheRouter__WeChatConfig implements Interceptor {

    /**
     * No flow tasks.
     */
    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
    }

    /**
     * A new WeChatConfigImpl for an exact WeChatConfig request with no params, else null.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        return WeChatConfig.class.equals(clazz) && params.length == 0 ? (T) new WeChatConfigImpl() : null;
    }
}
