package cg;

import android.content.Context;

/**
 * Install and update times of the package that a download URL installed, looked up through
 * TheRouter.
 */
public interface PackageTimeUtils {

    long getInstallTime(Context context, String url);

    long getLastUpdateTime(Context context, String url);
}
