/*
 * Source backed by a file path. Reads go to disk on each call, and streams pass through Sentry's
 * file-stream factory. Two instances are equal when their File objects are equal.
 */
package app.source;

import com.facebook.common.internal.Files;
import com.facebook.common.internal.Preconditions;
import com.facebook.infer.annotation.Nullsafe;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.annotation.Nullable;

@Nullsafe(Nullsafe.Mode.STRICT)
public class FileSource implements Source {
    /**
     * NotNull
     */
    public final File file;

    public FileSource(File file) {
        // Throws right away on null, so no other method needs a null check.
        this.file = Preconditions.checkNotNull(file);
    }

    public static FileSource of(File file) {
        return new FileSource(file);
    }

    @Nullable
    public static FileSource ofNullable(File file) {
        // Returns null for a null file rather than throwing as the constructor does.
        return file != null ? new FileSource(file) : null;
    }

    @Override
    public InputStream openStream() throws IOException {
        // Opens a new FileInputStream on every call; this throws if the file is missing, and the
        // caller must close the result.
        return SentryFileInputStream.Factory.create(new FileInputStream(file), file);
    }

    public File getFile() {
        return file;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null || !(obj instanceof FileSource)) {
            return false;
        }
        FileSource other = (FileSource) obj;
        // File.equals compares pathnames, not file contents, so two different paths to the same
        // file are not equal.
        return this.file.equals(other.file);
    }

    @Override
    public int hashCode() {
        // Uses the same File value as equals, so equal sources hash alike.
        return file.hashCode();
    }

    @Override
    public byte[] read() throws IOException {
        // Loads the whole file into memory.
        return Files.toByteArray(file);
    }

    @Override
    public long size() {
        // File.length returns 0 for a file that does not exist, so size() does not throw on a
        // missing file.
        return file.length();
    }
}
