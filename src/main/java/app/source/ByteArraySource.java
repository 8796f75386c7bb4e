/*
 * Source backed by an in-memory byte array that was checked for null when constructed.
 */
package app.source;

import com.facebook.common.internal.Preconditions;
import com.facebook.infer.annotation.Nullsafe;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

@Nullsafe(Nullsafe.Mode.STRICT)
public class ByteArraySource implements Source {
    public final byte[] bytes;

    public ByteArraySource(byte[] bytes) {
        this.bytes = Preconditions.checkNotNull(bytes);
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call gives a fresh stream positioned at the start, so streams don't share a read
        // position.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public byte[] read() {
        // Returns the stored array itself; a caller that writes into it changes what later reads
        // and streams see.
        return bytes;
    }

    @Override
    public long size() {
        return bytes.length;
    }
}
