package app.util2;

import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.internal.ByteStreams;

/**
 * Utility methods operating on streams.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class StreamUtils {
    /**
     * Reads all the bytes from an input stream.
     */
    public static byte[] readAllBytes(final InputStream is) throws IOException {
        // available() serves only as the initial buffer size. Reading still runs to the end of
        // stream, so a low or zero estimate only costs buffer growth.
        return readBytesWithHint(is, is.available());
    }

    /**
     * Reads bytes from an InputStream until reaching end of stream.
     *
     * @param hint initial size of the buffer from which a {@code ByteArrayOutputStream} is
     *             constructed.
     */
    public static byte[] readBytesWithHint(InputStream inputStream, int hint) throws IOException {
        ByteArrayOutputStream out =
                new ByteArrayOutputStream(hint) {
                    // Hands out the internal buffer without copying when it is exactly full.
                    @Override
                    public byte[] toByteArray() {
                        // The shared buffer is never written again, because out is dropped once
                        // this method returns.
                        if (count == buf.length) {
                            return buf;
                        }
                        return super.toByteArray();
                    }
                };
        ByteStreams.copy(inputStream, out);
        return out.toByteArray();
    }


    /**
     * Skips bytes from an input stream. It keeps skipping until the specified number of bytes are
     * skipped or end of stream is reached, and returns the number of bytes actually skipped.
     */
    public static long skipFully(final InputStream inputStream, final long bytesCount)
            throws IOException {
        long remaining = bytesCount;
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkArgument(bytesCount >= 0);
        // When skip() makes no progress, a single read() tells whether the end of stream is reached.
        while (remaining > 0) {
            long skipped = inputStream.skip(remaining);
            // Skipped at least one byte.
            if (skipped > 0) {
                remaining -= skipped;
                continue;
            }
            // skipped == 0 or negative
            int byteRead = inputStream.read();
            if (byteRead == -1) {
                break;
            }
            // The InputStream has advanced by exactly one byte because the input byteRead is >= 0.
            remaining -= 1;
        }
        return bytesCount - remaining;
    }

}
