package installer;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * What an XAPK output hands back once its APKs are written: install starts the system install of
 * them (SplitPackagesInstaller commits its PackageInstaller session).
 */
public interface Installer {
    void install(@NotNull Context context);
}
