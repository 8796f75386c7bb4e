package app.bridge;

import android.content.Context;

import helpers.PlatformUtils;
import app.bridge2.StorageBridge;

@com.therouter.inject.ServiceProvider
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
    public void showBadge(@org.jetbrains.annotations.NotNull Context context, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // count is forwarded unchanged.
        PlatformUtils.applyBadge(context, count);
    }

    @Override
    public long getStoredLong(@org.jetbrains.annotations.NotNull String packageName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Reads a long keyed by packageName through PlatformUtils.
        return PlatformUtils.INSTANCE.readLong(packageName);
    }
}
