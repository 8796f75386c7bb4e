/*
 * Maps start and stop directly onto ReserveManager.start and ReserveManager.stop, with no state or
 * checks of its own.
 */
package app.bridge;

import app.bridge2.ServiceLifecycle;
import app.reserve.ReserveManager;
import com.therouter.inject.ServiceProvider;

@ServiceProvider
public final class LifecycleServiceImpl implements ServiceLifecycle {
    @Override
    public void start() {
        ReserveManager.start();
    }

    @Override
    public void stop() {
        ReserveManager.stop();
    }
}
