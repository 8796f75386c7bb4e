/*
 * Fetches one inclusive byte range of a download with OkHttp and writes it at the matching offset
 * of the target file, so several tasks can fill one file side by side. run makes a single request
 * and streams it in 16 KB reads. Each state change, read and error is posted to the given
 * executor, and the listener is never called directly. stop may come from another thread: it sets
 * a volatile flag and cancels the live call. That either ends the read loop or makes execute
 * throw, and in both cases the block reports PAUSED rather than an error.
 */
package com.lg.ndownload;

import com.va.host.download.DownloadError;
import com.va.host.download.DownloadStatus;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one block, the byte range [startOffset, endOffset] of the request's URL, into its
 * place in the target file. Progress, status and errors go to the listener on the task's executor.
 */
public class BlockDownloadTask implements Runnable {
    /**
     * One client is shared by all blocks, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final int BUFFER_SIZE = 16 * 1024;

    private final DownloadRequest request;
    private final int position;
    private final int blockIndex;
    private final long startOffset;
    private final long endOffset;
    private final ExecutorService executor;
    private final DownloadBlockListener listener;
    private volatile boolean stopped;
    private volatile Call call;

    public BlockDownloadTask(DownloadRequest request, int position, int blockIndex, long startOffset,
                             long endOffset, ExecutorService executor, DownloadBlockListener listener) {
        this.request = request;
        this.position = position;
        this.blockIndex = blockIndex;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.executor = executor;
        this.listener = listener;
    }

    public void stop() {
        stopped = true;
        // Copied to a local so the null check and the cancel use the same reference.
        Call current = call;
        if (current != null) current.cancel();
    }

    @Override
    public void run() {
        // A task stopped before it starts does nothing and posts no status.
        if (stopped) return;
        executor.execute(() -> listener.onBlockStatusChanged(position, blockIndex, DownloadStatus.DOWNLOADING));
        // The range is inclusive at both ends: startOffset 0 and endOffset 1023 ask for 1024
        // bytes.
        Request.Builder builder = new Request.Builder().url(request.getUrl())
                .header("Range", "bytes=" + startOffset + "-" + endOffset);
        if (request.getHeaders() != null) {
            for (Map.Entry<String, String> h : request.getHeaders().entrySet()) builder.header(h.getKey(), h.getValue());
        }
        call = CLIENT.newCall(builder.build());
        try (Response response = call.execute()) {
            // 404 is checked before isSuccessful, so a missing file gets its own error instead of
            // a connection error.
            if (response.code() == 404) {
                postError(DownloadError.HTTP_NOT_FOUND, new IOException("HTTP 404"));
                return;
            }
            if (!response.isSuccessful() || response.body() == null) {
                postError(DownloadError.DOWNLOAD_CONNECTION_ERROR, new IOException("HTTP " + response.code()));
                return;
            }
            try (InputStream in = response.body().byteStream();
                 RandomAccessFile file = new RandomAccessFile(request.getMimeType() + request.getCookie(), "rw")) {
                // Writing starts at startOffset, so each block fills only its own part of the
                // file.
                file.seek(startOffset);
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while (!stopped && (read = in.read(buffer)) != -1) {
                    try {
                        file.write(buffer, 0, read);
                    } catch (IOException e) {
                        postError(DownloadError.DISK_IO_ERROR, e);
                        return;
                    }
                    // Each progress event carries only this read's byte count, not the block's
                    // running total.
                    final long written = read;
                    executor.execute(() -> listener.onBlockProgress(position, blockIndex, written));
                }
            }
            if (stopped) {
                executor.execute(() -> listener.onBlockStatusChanged(position, blockIndex, DownloadStatus.PAUSED));
            } else {
                executor.execute(() -> listener.onBlockStatusChanged(position, blockIndex, DownloadStatus.COMPLETED));
            }
        } catch (IOException e) {
            if (stopped) {
                executor.execute(() -> listener.onBlockStatusChanged(position, blockIndex, DownloadStatus.PAUSED));
            } else {
                postError(DownloadError.DOWNLOAD_CONNECTION_ERROR, e);
            }
        }
    }

    private void postError(DownloadError error, Exception e) {
        executor.execute(() -> listener.onBlockError(position, blockIndex, error, e));
    }
}
