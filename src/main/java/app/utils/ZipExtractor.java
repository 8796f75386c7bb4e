/*
 * Extracts every entry of a zip file under a destination directory and writes each file entry
 * through saveStream. Each entry's canonical path must lie at or under the canonical destination.
 * Otherwise an IOException stops extraction, and entries already written stay on disk.
 */
package app.utils;

import androidx.annotation.RequiresApi;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * zip 工具类
 */
public final class ZipExtractor {
    public static final int BUFFER_SIZE = 4096;

    @org.jetbrains.annotations.NotNull
    public static final ZipExtractor INSTANCE = new ZipExtractor();

    /**
     * Copies inputStream to the file at path until EOF, then closes only the output; the caller
     * owns and closes inputStream.
     */
    public final void saveStream(InputStream inputStream, String path) throws IOException {
        // try-with-resources closes the output on every exit, including a failed read or write.
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(path), path))) {
            byte[] bArr = new byte[BUFFER_SIZE];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    bufferedOutputStream.close();
                    return;
                }
                bufferedOutputStream.write(bArr, 0, read);
            }
        }
    }

    @RequiresApi(19)
    public final void unzip(@org.jetbrains.annotations.NotNull File zipFilePath, @org.jetbrains.annotations.NotNull String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        // Canonical form resolves ".." and symbolic links, so the containment check compares real
        // locations.
        String basePath = new File(destDirectory + File.separator).getCanonicalPath();
        try (ZipFile zipFile = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                try (InputStream inputStream = zipFile.getInputStream(entry)) {
                    // Entry names come from the archive and may contain "..": "../x" resolves
                    // outside basePath and is rejected below.
                    String filePath = destDirectory + File.separator + entry.getName();
                    if (!isInside(basePath, new File(filePath).getCanonicalPath())) {
                        throw new IOException("Zip entry is outside of the target dir: " + entry.getName());
                    }
                    if (!entry.isDirectory()) {
                        // Parent directories are created here for file entries whose directory
                        // entries are missing or come later in the archive.
                        new File(filePath).getParentFile().mkdirs();
                        INSTANCE.saveStream(inputStream, filePath);
                    } else {
                        // mkdirs also creates any missing parent levels.
                        new File(filePath).mkdirs();
                    }
                }
            }
        }
    }

    private static boolean isInside(String basePath, String path) {
        // The trailing separator stops a sibling such as /data/out2 from passing as inside
        // /data/out; a path equal to the base is also accepted.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return path.equals(basePath) || path.startsWith(prefix);
    }
}
