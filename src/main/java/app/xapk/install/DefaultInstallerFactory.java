/*
 * Singleton function that maps a PackageInstaller session id to a SplitPackagesInstaller;
 * SplitApkInstallOutput falls back to INSTANCE when mask bit 2 is set.
 */
package app.xapk.install;

import com.gh.gamecenter.xapk.pi.SplitPackagesInstaller;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DefaultInstallerFactory extends Lambda implements
    Function1 {
  public static final DefaultInstallerFactory INSTANCE;

  @Override
  public Object invoke(Object sessionId) {
    return invoke(((Number) sessionId).intValue());
  }

  @NotNull
  public final SplitPackagesInstaller invoke(int sessionId) {
    return new SplitPackagesInstaller(sessionId);
  }

  public DefaultInstallerFactory() {
    super(1);
  }

  static {
    DefaultInstallerFactory instance = new DefaultInstallerFactory();
    INSTANCE = instance;
  }
}
