package app.source;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InputStream;

/**
 * Access to a byte sequence held in memory or in a file. size is in bytes.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public interface Source {
    /**
     * @throws IOException if an I/O error occurs
     */
    InputStream openStream() throws IOException;

    /**
     * @throws IOException if an I/O error occurs
     */
    byte[] read() throws IOException;

    long size();
}
