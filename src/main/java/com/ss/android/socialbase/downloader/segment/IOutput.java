/*
 * Accepts one non-null Buffer per write call, which may throw IOException.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface IOutput {

    void write(@NonNull Buffer buffer) throws IOException;
}
