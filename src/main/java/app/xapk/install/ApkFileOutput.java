/*
 * Writes the first split APK of an XApk package into a per-package folder under a base directory
 * and turns the written file into an Installer. write builds the path
 * directory/packageName/fileName and refuses any path that escapes directory. It then creates any
 * missing folders and the file, copies the entry through the copier, and hands the file to
 * fileFactory. The no-argument constructor uses a Download folder under external storage and
 * DefaultApkFactory.
 */
package app.xapk.install;

import android.os.Environment;

import com.gh.gamecenter.xapk.data.XApkManifest;

import installer.Installer;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.jetbrains.annotations.NotNull;

import app.xapk.XApkInstallTask;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ApkFileOutput implements OutputTarget<Installer> {
    @NotNull
    public final File directory;
    @NotNull
    public final Function1<File, Installer> fileFactory;
    @NotNull
    public static final String DEFAULT_DIR_NAME = "Download";
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Override
    @NotNull
    public Installer write(@NotNull XApkInstallTask.EntryCopier writer, @NotNull XApkManifest manifest) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Intrinsics.checkNotNullParameter(manifest, "manifest");
        // Only index 0 is written and any other split entries are ignored; an empty list makes
        // get(0) throw.
        XApkManifest.Apk entry = (XApkManifest.Apk) manifest.getSplitApks().
                get(0);
        File outputFile = resolveInside(this.directory, manifest.
                getPackageName() + "/" + entry.getFile()
        );
        File dir = outputFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }

        if (!outputFile.exists()) {
            outputFile.createNewFile();
        }

        OutputStream outputStream = SentryFileOutputStream.Factory.create(new FileOutputStream(outputFile), outputFile);
        XApkInstallTask.EntryCopier.copyEntry$default(writer, entry.getFile(), outputStream, 0, null, 12, null);
        return this.fileFactory.invoke(outputFile);
    }

    /**
     * Guards against entry names that climb out of base. Both paths are made canonical so that ..
     * segments collapse. With base /sdcard/Download, child pkg/a.apk gives
     * /sdcard/Download/pkg/a.apk and passes, while ../a.apk gives /sdcard/a.apk and throws
     * IOException.
     */
    private static File resolveInside(File base, String child) throws IOException {
        File file = new File(base, child);
        String basePath = base.getCanonicalPath();
        // The trailing separator keeps a sibling such as /sdcard/Download2 from matching, and it
        // also rejects a child that resolves to base itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("Entry path outside of target directory: " + child);
        }
        return file;
    }

    public ApkFileOutput(@NotNull File parentFile, @NotNull Function1<? super File, ? extends Installer> factory) {
        Intrinsics.checkNotNullParameter(parentFile, "parentFile");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.directory = parentFile;
        this.fileFactory = (Function1) factory;
    }

    // Each set bit in mask replaces the matching argument with its default
    public ApkFileOutput(File file, Function1 factory, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? new File(Environment.getExternalStorageDirectory(), "Download") : file,
                (mask & 2) != 0 ? DefaultApkFactory.INSTANCE : factory);
    }

    /**
     * Mask 3 sets bits 1 and 2, so both arguments are replaced: the base directory becomes
     * Download under external storage and the factory becomes DefaultApkFactory.INSTANCE.
     */
    public ApkFileOutput() {
        this((File) null, (Function1) null, 3, (DefaultConstructorMarker) null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
