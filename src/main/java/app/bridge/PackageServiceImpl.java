/*
 * Answers app and package queries for other modules by forwarding to PackageUtils, PackageHelper
 * and ProcessNameUtils. Methods that take a Context and package name check both for null first.
 * Non-null results from helpers that could return null are enforced with
 * checkNotNullExpressionValue, or with a default in getPackageLabel. Nothing is cached, so each
 * call asks the helper again.
 */
package app.bridge;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.bridge2.AppVersionInfo;
import com.gh.common.util.PackageHelper;
import app.analytics.PackageUtils;
import kotlin.jvm.internal.Intrinsics;
import com.therouter.inject.ServiceProvider;
import app.utils.ProcessNameUtils;

@ServiceProvider
public final class PackageServiceImpl implements AppVersionInfo {
    /**
     * Throws NullPointerException if PackageUtils returns null, so callers always receive a
     * non-null string.
     */
    @Override
    @NotNull
    public String getVersionName() {
        String version = PackageUtils.getAppVersionName();
        Intrinsics.checkNotNullExpressionValue(version, "getAppVersionName(...)");
        return version;
    }

    /**
     * Returns exactly the same string as getVersionName.
     */
    @Override
    @NotNull
    public String getVersion() {
        return getVersionName();
    }

    @Override
    public boolean isAppInstalled(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtils.isPackageInstalled(context, packageName);
    }

    /**
     * The signature array comes straight from PackageUtils.getSignatureInfo; a null array throws
     * instead of being returned.
     */
    @Override
    @NotNull
    public String[] getSignatures(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String[] signatures = PackageUtils.getSignatureInfo(context, packageName);
        Intrinsics.checkNotNullExpressionValue(signatures, "getSignatureInfo(...)");
        return signatures;
    }

    /**
     * Returns the current process name from ProcessNameUtils, which may be null.
     */
    @Nullable
    public String getChannelName() {
        return ProcessNameUtils.getProcessName();
    }

    /**
     * Returns the first install time that PackageUtils reports for the package, as a long.
     */
    public long getPackageVersionCode(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtils.getFirstInstallTime(context, packageName);
    }

    /**
     * Returns true when PackageUtils finds a launch intent for the package.
     */
    public boolean isPackageAvailable(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtils.hasLaunchIntent(context, packageName);
    }

    /**
     * Returns PackageUtils.getBuildNumber as the version code.
     */
    @Override
    public int getVersionCode() {
        return PackageUtils.getBuildNumber();
    }

    @Override
    @NotNull
    public List<PackageInfo> getInstalledPackages(@NotNull Context context, int flags) {
        Intrinsics.checkNotNullParameter(context, "context");
        return PackageHelper.INSTANCE.getInstalledPackages(context, flags);
    }

    /**
     * The installer map may be null and is passed through without a check.
     */
    @Override
    @Nullable
    public Map<String, String> getInstallerInfo() {
        return PackageUtils.getInstallerInfo();
    }

    /**
     * Returns the package's last update time as reported by PackageUtils.
     */
    public long getPackageInstallTime(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return PackageUtils.getLastUpdateTime(context, packageName);
    }

    @NotNull
    public String getPackageLabel(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        String label = PackageUtils.getPackageVersionName(packageName);
        return label == null ? "" : label;
    }
}
