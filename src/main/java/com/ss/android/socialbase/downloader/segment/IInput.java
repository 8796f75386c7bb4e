/*
 * Yields data as non-null Buffer objects, or read throws StreamClosedException or
 * InterruptedException instead.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

public interface IInput {

    /**
     * @return {@link Buffer}
     */
    @NonNull Buffer read() throws StreamClosedException, InterruptedException;
}
