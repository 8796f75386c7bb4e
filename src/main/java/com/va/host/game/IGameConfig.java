/*
 * Callback handed a possibly null ActivityLifecycleItem through onConfigInit.
 */
package com.va.host.game;

import androidx.annotation.Nullable;

public interface IGameConfig {
    void onConfigInit(@Nullable ActivityLifecycleItem item);
}
