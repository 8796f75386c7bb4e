package app.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.AppVersionInfo;
import app.analytics.PackageHelper;
import app.analytics.PackageUtils;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.inject.ServiceProvider;
import app.utils.ProcessNameUtils;

/**
 * Maps AppVersionInfo onto PackageUtils and PackageHelper. Each method forwards to one helper, so
 * check the callee to see what a result means.
 */
@ServiceProvider
public final class PackageServiceImpl implements AppVersionInfo {
    @Override
    @NotNull
    public String getGhVersionName3() {
        String version = PackageUtils.getGhVersionName();
        Intrinsics.checkNotNullExpressionValue(version, "getGhVersionName(...)");
        return version;
    }

    @Override
    public boolean isPackageInstalled(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The result is what PackageUtils.isSignatureVerifyBypassed reports for this package.
        return PackageUtils.isSignatureVerifyBypassed(context, packageName);
    }

    @Override
    @NotNull
    public String[] getApkSignatures(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String[] signatures = PackageUtils.getApkSignatureByPackageName(context, packageName);
        Intrinsics.checkNotNullExpressionValue(signatures, "getApkSignatureByPackageName(...)");
        return signatures;
    }

    @Override
    @Nullable
    public String getChannelName() {
        // Returns the current process name. It may be null and is passed through unchanged.
        return ProcessNameUtils.getProcessName();
    }

    @Override
    public long getPackageVersionCode(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The long returned is PackageUtils.getFirstInstallTime for this package.
        return PackageUtils.getFirstInstallTime(context, packageName);
    }

    @Override
    public boolean isPackageAvailable(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtils.hasLaunchIntent(context, packageName);
    }

    @Override
    public int getGhVersionCode() {
        return PackageUtils.getBuildNumber();
    }

    @Override
    @NotNull
    public List<PackageInfo> getInstalledPackages(@NotNull Context context, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PackageHelper.INSTANCE.getInstalledPackages2(context, flags);
    }

    @Override
    @Nullable
    public Map<String, String> getConfigMap() {
        // May be null; the installer info map is passed through from PackageUtils unchanged.
        return PackageUtils.getInstallerInfo();
    }

    @Override
    public long getPackageInstallTime(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // The long returned is PackageUtils.getLastUpdateTime for this package.
        return PackageUtils.getLastUpdateTime(context, packageName);
    }

    @Override
    @NotNull
    public String getPackageLabel(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String label = PackageUtils.getPackageVersionName(packageName);
        // A null version name becomes an empty string, so callers relying on the @NotNull return
        // never see null.
        return label == null ? "" : label;
    }
}
