package app.bridge;

import android.content.Context;

import androidx.annotation.RequiresApi;
import app.utils.SharedPrefsHelper;
import usage.UsageStatsHelper;
import app.bridge2.StorageBridge;

@com.therouter.inject.ServiceProvider
public final class PlatformHelper implements StorageBridge {
    /**
     * Delegates the check of the usage-access permission to UsageStatsHelper.
     */
    @Override
    @RequiresApi(22)
    public boolean isAvailable() {
        return UsageStatsHelper.isUsageStatsGranted();
    }

    @Override
    public void showBadge(@org.jetbrains.annotations.NotNull Context context, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // count is forwarded unchanged, as the request code of the usage-access settings.
        UsageStatsHelper.requestPermission(context, count);
    }

    @Override
    public long getStoredLong(@org.jetbrains.annotations.NotNull String packageName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Reads a long keyed by packageName from the app's preferences.
        return SharedPrefsHelper.getLong2(packageName);
    }
}
