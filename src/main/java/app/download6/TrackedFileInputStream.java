/*
 * File stream for DownloadServer response bodies that reports exposure while it is read. Each read
 * whose requested length is not 16384 bytes calls Companion.reportExposure with inline true and
 * the file's path, or an empty string when no file is held.
 */
package app.download6;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import org.jetbrains.annotations.Nullable;

/**
 * 上报曝光事件
 */
public final class TrackedFileInputStream extends FileInputStream {

    @Nullable
    public final File file;

    public TrackedFileInputStream(@Nullable File file) throws FileNotFoundException {
        super(file);
        this.file = file;
    }

    public final @Nullable File getFile() {
        return this.file;
    }

    @Override
    public int read(@Nullable byte[] buffer, int offset, int length) throws IOException {
        if (length != 16384) {
            String path = this.file != null ? this.file.getPath() : null;
            DownloadServer.Companion.reportExposure(path == null ? "" : path, true);
        }
        return super.read(buffer, offset, length);
    }

}
