package app.bridge2;

import download.DownloadEntity;

import annotations3.NonNull;
import annotations3.Nullable;

/**
 * loadDocument may return null, so check before using the entity.
 */
public interface DocumentLoader {
    void clear();

    @Nullable
    DownloadEntity loadDocument(@NonNull String path);
}
