/*
 * A request body that streams a file's bytes and reports upload progress on the main thread.
 * writeTo copies the file to the sink in chunks and posts a ProgressUpdater after each one, which
 * calls the RetrofitCallback with the total and the bytes written so far. contentLength reports
 * the file size, which matches what writeTo sends.
 */
package com.gh.gamecenter.common.retrofit;

import okio.BufferedSink;

import android.os.Handler;
import android.os.Looper;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.UUID;

public class FileRequestBody<T> extends RequestBody {
    private RetrofitCallback<T> callback;
    private int DEFAULT_BUFFER_SIZE = 8192;
    private File mFile;

    public FileRequestBody(File file, RetrofitCallback<T> fileCallback) {
        mFile = file;
        callback = fileCallback;
    }

    private String getBoundary() {
        // A random UUID with its dashes removed, cut to its first 16 hex characters; each call
        // gives a new value.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    @Override
    public long contentLength() throws IOException {
        return mFile.length();
    }

    @Override
    public MediaType contentType() {
        // Builds a new boundary on every call, while writeTo writes only the raw file bytes and no
        // boundary lines.
        return MediaType.parse("multipart/form-data;boundary=" + getBoundary());
    }

    /**
     * Streams the file in 8192-byte chunks and posts progress to the main thread after each chunk.
     * A 20000-byte file posts 8192, 16384, then 20000. Read or write errors are printed and
     * rethrown, and the stream is closed in finally.
     */
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = mFile.length();
        long uploaded = 0;

        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        FileInputStream fis = SentryFileInputStream.Factory.create(new FileInputStream(mFile), mFile);
        try {
            Handler handler = new Handler(Looper.getMainLooper());
            int read;
            while ((read = fis.read(buffer)) != -1) {
                uploaded += read;
                sink.write(buffer, 0, read);
                // Each runnable carries its own snapshot of uploaded, and the runnables run later
                // on the main looper, possibly after writeTo has returned.
                handler.post(new ProgressUpdater(uploaded, total));
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {
            fis.close();
        }
    }

    public class ProgressUpdater implements Runnable {
        private long mUploaded;
        private long mTotal;

        public ProgressUpdater(long uploaded, long total) {
            mUploaded = uploaded;
            mTotal = total;
        }

        @Override
        public void run() {
            // The arguments go in the order total, then uploaded.
            callback.onProgress(mTotal, mUploaded);
        }
    }
}
