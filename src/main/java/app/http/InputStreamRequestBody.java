/*
 * Wraps an InputStream as an OkHttp RequestBody. The constructor checks the stream, clamps the
 * length and wraps the stream in a buffer. OkHttp then reads contentType and contentLength, and
 * writeTo drains the stream into the sink and closes it.
 */
package app.http;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import util.Checks;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import transport.ManagedInputStream;

/**
 * 基于输入流的请求体
 *
 */
@Deprecated
public class InputStreamRequestBody extends RequestBody implements Closeable {

    public final MediaType contentType;

    public InputStream inputStream;

    public long contentLength;

    public InputStreamRequestBody(MediaType contentType, InputStream inputStream, long contentLength) {
        Checks.checkNotNull(inputStream, "inputStream");
        this.contentType = contentType;
        this.contentLength = contentLength;
        // Any length below -1 becomes -1, so callers get either a real byte count or the single
        // value -1 for an unknown length.
        if (this.contentLength < -1) {
            this.contentLength = -1;
        }

        this.inputStream = inputStream;
        // A ManagedInputStream is kept as is; any other stream is wrapped in
        // streams.BufferedStream with 8192 as the second argument.
        if (!(this.inputStream instanceof ManagedInputStream)) {
            this.inputStream = new streams.BufferedStream(this.inputStream, 8192);
        }
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    @Override
    public void close() throws IOException {
        if (inputStream != null) {
            inputStream.close();
        }
    }

    @Override public long contentLength() {
        return contentLength;
    }

    @Override public MediaType contentType() {
        return contentType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            // Closing the Okio source in the finally block also closes inputStream, so the body
            // can be written only once.
            source = Okio.source(inputStream);
            sink.writeAll(source);
        } finally {
            Util.closeQuietly(source);
        }
    }
}
