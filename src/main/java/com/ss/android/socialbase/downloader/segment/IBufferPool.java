/*
 * Hands out non-null Buffer objects through obtain and takes them back through recycle.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

public interface IBufferPool {

    @NonNull
    Buffer obtain() throws StreamClosedException, InterruptedException;

    void recycle(@NonNull Buffer buffer);
}
