package provider;

import android.content.Context;

/**
 * Package facts that GameInstall reads for an installed package; looked up through TheRouter.
 */
public interface PackageInfoProvider {
    boolean isSignedByGh(Context context, String packageName);

    String getVersionName(String packageName);

    long getInstallTime(Context context, String packageName);

    long getLastUpdateTime(Context context, String packageName);
}
