/*
 * Streams every split APK of an XApk package into a new PackageInstaller session and returns an
 * Installer built from that session's id. write creates and opens the session, then copies each
 * split entry into it under its own file name, syncing each stream before release. On any failure
 * the session is abandoned and closed before the error propagates. On success the session is only
 * closed, not committed, and the returned Installer receives just the session id.
 */
package app.xapk.install;

import android.content.Context;
import android.content.pm.PackageInstaller;
import android.os.Build;

import com.gh.gamecenter.xapk.data.XApkManifest;

import installer.Installer;

import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

import app.xapk.XApkInstallTask;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SplitApkInstallOutput implements OutputTarget<Installer> {
  
  @NotNull
  public final Context context;
  @NotNull
  public final Function1<Integer, Installer> sessionFactory;
  public static final int INVALID_SESSION_ID = -1;

  @NotNull
  public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

  @Override
  @NotNull
  public Installer write(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest)
      throws IOException {
    Intrinsics.checkNotNullParameter(writer, "writer");
    Intrinsics.checkNotNullParameter(manifest, "manifest");
    PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(1);
    // setInstallReason exists only from API 26, so older systems keep the default reason.
    if (Build.VERSION.SDK_INT >= 26) {
      params.setInstallReason(4);
    }

    PackageInstaller installer = this.context.getPackageManager().getPackageInstaller();
    Intrinsics.checkNotNullExpressionValue(installer, "getPackageInstaller(...)");
    // Held in an ObjectRef so that both the anonymous fsync callback and the catch block can reach
    // the session opened inside the try.
    final Ref.ObjectRef<PackageInstaller.Session> session = new Ref.ObjectRef<>();
    int sessionId;

    try {
      sessionId = installer.createSession(params);
      session.element = installer.openSession(sessionId);

      // Each split is written under its manifest file name, starting at offset 0.
      for (XApkManifest.Apk apk : manifest.getSplitApks()) {
        String fileName = apk.getFile();
        OutputStream outputStream = session.element.openWrite(apk.getFile(), 0L, -1L);
        Intrinsics.checkNotNullExpressionValue(outputStream, "openWrite(...)");

        // Each written entry is synced to the session before the stream is released
        writer.copyEntry(fileName, outputStream, 8192, new Function1<OutputStream, Unit>() {
          @Override
          public Unit invoke(@NotNull OutputStream out) {
            try {
              Intrinsics.checkNotNullParameter(out, "outputStream");
              session.element.fsync(out);
            } catch (Throwable thrown) {
              throw rethrow(thrown);
            }
            return Unit.INSTANCE;
          }
        });
      }
    } catch (Throwable e) {
      // If createSession itself throws, session.element is still null and nothing is abandoned.
      // Otherwise the session is abandoned and then closed in finally, and the original throwable
      // is rethrown.
      try {
        if (session.element != null) {
          session.element.abandon();
        }
        throw e;
      } finally {
        if (session.element != null) {
          session.element.close();
        }
      }
    }

    // Closing releases only this handle; the session id is still passed on to sessionFactory.
    if (session.element != null) {
      session.element.close();
    }

    return this.sessionFactory.invoke(sessionId);
  }

  public SplitApkInstallOutput(@NotNull
      Context context, @NotNull
      Function1<? super Integer, ? extends Installer> factory) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(factory, "factory");
    this.context = context;
    this.sessionFactory = (Function1) factory;
  }

  // Each set bit in mask replaces the matching argument with its default
  public SplitApkInstallOutput(Context context, Function1 factory, int mask, DefaultConstructorMarker marker) {
    // Only bit 2 is checked: context is always passed through, and mask 2 swaps in
    // DefaultInstallerFactory.INSTANCE.
    this(context, (mask & 2) != 0 ? DefaultInstallerFactory.INSTANCE : factory);
  }

  // Lets a checked exception pass through a callback that cannot declare it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
