/*
 * Zero-argument function whose shared INSTANCE can be passed where a Function0 yielding Analytics
 * is expected. Each invoke asks TheRouter again and keeps nothing here, and the result may be
 * null, as the annotation allows.
 */
package app.tracking;

import app.bridge2.Analytics;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.therouter.TheRouter;

// Looks up the Analytics service from the service locator.
public final class GameServiceProvider extends Lambda<Analytics> implements Function0<Analytics> {
    public static final GameServiceProvider INSTANCE = new GameServiceProvider();

    public GameServiceProvider() {
        super(0);
    }

    @Override
    @Nullable
    public final Analytics invoke() {
        return TheRouter.get(Analytics.class);
    }
}
