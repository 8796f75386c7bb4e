/*
 * Copies each expansion entry of an XApk manifest to its install path under the external storage
 * root and returns Unit. A null or empty expansion list writes nothing. For every entry the path
 * is checked to stay inside the storage root. Missing parent folders and the file are then
 * created, and the copier streams the entry into it.
 */
package app.xapk.install;

import android.os.Environment;

import com.gh.gamecenter.xapk.data.XApkManifest;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.xapk.XApkInstallTask;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ExpansionFileOutput implements OutputTarget<Unit> {
  
  @Override
  public Unit write(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest) throws IOException {
    this.writeExpansions(writer, manifest);
    return Unit.INSTANCE;
  }

  public void writeExpansions(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest) throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(manifest, "manifest");

    List<XApkManifest.Expansion> expansions = manifest.getExpansions();
    if (expansions == null || expansions.isEmpty()) {
      return;
    }

    for (XApkManifest.Expansion entry : expansions) {
      // getInstallPath is resolved relative to the external storage root. A path such as ../x
      // resolves outside it, so resolveInside throws IOException and the loop stops with earlier
      // entries already written.
      File file = resolveInside(Environment.getExternalStorageDirectory(), entry.getInstallPath());
      File dir = file.getParentFile();
      if (dir != null && !dir.exists()) {
        dir.mkdirs();
      }

      if (!file.exists()) {
        file.createNewFile();
      }

      OutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(file), file);
      XApkInstallTask.EntryCopier.copyEntry$default(writer, entry.getFile(), outputStream, 0, null, 12, null);
    }
  }

  /**
   * Same containment check as ApkFileOutput: the canonical path must start with the root path plus
   * a separator.
   */
  private static File resolveInside(File base, String child) throws IOException {
    File file = new File(base, child);
    String basePath = base.getCanonicalPath();
    String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
    if (!file.getCanonicalPath().startsWith(prefix)) {
      throw new IOException("Entry path outside of target directory: " + child);
    }
    return file;
  }
}
