package a;

import android.content.Context;

import androidx.annotation.Keep;

import app.bridge2.FollowedGameViewModel;
import app.bridge2.FollowedGameViewModelImpl;

import com.therouter.flow.Digraph;

import com.therouter.inject.Interceptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The table of the FollowedGameViewModel (app settings) service, which ShareHelper looks up and no
 * table registers: TheRouter finds it as it finds the other a.ServiceProvider__TheRouter__ tables.
 */
@Keep
public final class ServiceProvider__TheRouter__FollowedGameViewModel implements Interceptor {

    /**
     * No flow tasks.
     */
    @Override
    public void initFlowTask(@NotNull Context context, @NotNull Digraph digraph) {
    }

    /**
     * A new FollowedGameViewModelImpl for an exact FollowedGameViewModel request with no params,
     * else null.
     */
    @Override
    @Nullable
    public <T> T interception(@Nullable Class<T> clazz, @NotNull Object... params) {
        return FollowedGameViewModel.class.equals(clazz) && params.length == 0 ? (T) new FollowedGameViewModelImpl() : null;
    }
}
