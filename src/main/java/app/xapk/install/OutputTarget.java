/*
 * Contract for install outputs: write copies manifest entries through the copier and returns a
 * per-target result, such as an Installer or Unit.
 */
package app.xapk.install;

import com.gh.gamecenter.xapk.data.XApkManifest;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import app.xapk.XApkInstallTask;

public interface OutputTarget<T> {

  public T write(@NotNull XApkInstallTask.EntryCopier copier, @NotNull XApkManifest xApkManifest)
      throws IOException, ObbPermissionException;
}
