package app.torrofen;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.utils.Md5Utils;

/**
 * MD5 hex digests that the accelerator code cuts its AES and DES keys from (the first 16
 * characters), and the MD5 of downloaded files.
 */
public final class AesKeyProvider {

    private static final AesKeyProvider INSTANCE = new AesKeyProvider();

    private AesKeyProvider() {
    }

    public static AesKeyProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The 32 lower-case hex digits of the MD5 of the bytes; null for null bytes.
     */
    public String toHexDigest(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%32s", new BigInteger(1, digest).toString(16)).replace(' ', '0');
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public String deriveKey(byte[] bytes) {
        return toHexDigest(bytes);
    }

    public String buildKey(byte[] bytes) {
        return toHexDigest(bytes);
    }

    public String digest(byte[] bytes) {
        return toHexDigest(bytes);
    }

    public String getAesPwd(byte[] bytes) {
        return toHexDigest(bytes);
    }

    /**
     * The MD5 of the file at the path; null when it can't be read.
     */
    public String getFileMd5(String path) {
        return Md5Utils.fileMd5(new File(path));
    }
}
