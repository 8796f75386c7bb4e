package app.bridge;

import android.content.Context;

import helpers.PlatformUtils;
import app.bridge2.StorageBridge;

@s60.j_2
public final class PlatformHelper implements StorageBridge {
    /**
     * Delegates the support check to PlatformUtils.
     */
    @Override
    @f.t0_2(22)
    public boolean isAvailable() {
        return PlatformUtils.isSupported();
    }

    @Override
    public void showBadge(@sj0.l_2 Context context, int count) {
        zb0.l0_2.p(context, "context");
        // count is forwarded unchanged.
        PlatformUtils.applyBadge(context, count);
    }

    @Override
    public long getStoredLong(@sj0.l_2 String packageName) {
        zb0.l0_2.p(packageName, "packageName");
        // Reads a long keyed by packageName through PlatformUtils.
        return PlatformUtils.INSTANCE.readLong(packageName);
    }
}
