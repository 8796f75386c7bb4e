/*
 * Computes MD5, SHA-1 or SHA-256 digests of byte arrays, UTF-8 text or streams, and renders them
 * as lowercase hex, or, for SHA-1, also as URL-safe Base64. The text and stream variants funnel
 * into digest or digestStream, which both finish in encodeHex. Checked exceptions for a missing
 * algorithm or encoding are rethrown as RuntimeException, so callers of the byte and text methods
 * handle no checked exceptions.
 */
package app.util2;

import android.util.Base64;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashing operations.
 */
@Nullsafe(Nullsafe.Mode.STRICT)
public class HashUtils {

    public static final int BUFFER_SIZE = 4096;

    /**
     * Lowercase digit table indexed by a nibble value from 0 to 15.
     */
    public static final byte[] HEX_ASCII =
            new byte[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String encodeHex(byte[] raw) throws UnsupportedEncodingException {
        StringBuilder buffer = new StringBuilder(raw.length);
        for (byte b : raw) {
            // Each byte yields two characters, high nibble first. For byte 0xAB, bi is 171: 171
            // >>> 4 is 10, giving 'a', and 171 & 0xf is 11, giving 'b', so the output is "ab". The
            // mask turns a negative byte such as -1 into 255 before indexing, giving "ff".
            int bi = 0x0FF & b;
            buffer.append((char) HEX_ASCII[bi >>> 4]);
            buffer.append((char) HEX_ASCII[bi & 0xf]);
        }
        return buffer.toString();
    }

    public static String digest(byte[] bytes, String algorithm) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(bytes, 0, bytes.length);
            return encodeHex(digest.digest());
        } catch (NoSuchAlgorithmException impossible) {
            throw new RuntimeException(impossible);
        } catch (UnsupportedEncodingException impossible) {
            throw new RuntimeException(impossible);
        }
    }

    public static String digestStream(InputStream stream, String algorithm) throws IOException {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[BUFFER_SIZE];
            // Stops at the first read that returns no bytes. The stream is not closed here, so the
            // caller still owns it.
            for (int read = stream.read(buffer); read > 0; read = stream.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            return encodeHex(digest.digest());
        } catch (NoSuchAlgorithmException impossible) {
            throw new RuntimeException(impossible);
        } catch (UnsupportedEncodingException impossible) {
            throw new RuntimeException(impossible);
        }
    }

    public static String md5Stream(InputStream stream) throws IOException {
        return digestStream(stream, "MD5");
    }

    public static String md5OfText(String text) {
        try {
            return md5(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException impossible) {
            throw new RuntimeException(impossible);
        }
    }

    public static String md5(byte[] bytes) {
        return digest(bytes, "MD5");
    }

    public static String sha1OfText(String text) {
        try {
            return sha1(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException impossible) {
            throw new RuntimeException(impossible);
        }
    }

    public static String sha1(byte[] bytes) {
        return digest(bytes, "SHA-1");
    }

    /**
     * The 20-byte SHA-1 digest becomes 27 characters: 160 bits at 6 bits per character, with no
     * padding, no line breaks, and '-' and '_' in place of '+' and '/'.
     */
    public static String sha1Base64(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(bytes, 0, bytes.length);
            return Base64.encodeToString(digest.digest(),
                    Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (NoSuchAlgorithmException impossible) {
            throw new RuntimeException(impossible);
        }
    }

    public static String sha256(byte[] bytes) {
        return digest(bytes, "SHA-256");
    }
}
