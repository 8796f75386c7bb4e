/*
 * Registration point for IGameLifecycle receivers, implemented by GameLifecycleService.
 */
package com.va.host.game;

public interface IGameLifecycleService {
    void register(IGameLifecycle lifecycle);
}
