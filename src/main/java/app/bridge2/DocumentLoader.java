/*
 * Returns a nullable DownloadEntity for a path, so callers must handle a null result. It also
 * offers clear().
 */
package app.bridge2;

import com.gh.download.DownloadEntity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface DocumentLoader {
    void clear();

    @Nullable
    DownloadEntity loadDocument(@NonNull String path);
}
