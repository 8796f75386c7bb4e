package app.bridge2;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * The app's own version and package queries, handed out by the service locator: the version the
 * app reports, the signatures and installer info of a package, and which packages are installed.
 */
public interface AppVersionInfo {
    @Nullable String getVersion();

    @Nullable String getVersionName();

    int getVersionCode();

    @Nullable String[] getSignatures(@NonNull Context context, @NonNull String packageName);

    @Nullable Map<String, String> getInstallerInfo();

    boolean isAppInstalled(@NonNull Context context, @NonNull String packageName);

    @NonNull List<PackageInfo> getInstalledPackages(@NonNull Context context, int flags);
}
