/*
 * Receiver for GameLifecycleService, which sends each application event first and then activity
 * items once subscribed.
 */
package com.va.host.game;

import androidx.annotation.NonNull;

public interface IGameLifecycle {
    void activityLifecycleChange(@NonNull ActivityLifecycleItem item);

    void applicationOnCreate(@NonNull GameApplicationItem item);
}
