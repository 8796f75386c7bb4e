/*
 * Registration point for IGameConfig callbacks, one per register call.
 */
package com.va.host.game;

public interface IGameConfigService {
    void register(IGameConfig config);
}
