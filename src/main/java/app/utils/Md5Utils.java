/*
 * Computes MD5 digests as lowercase hex for files and strings, and checks a file against an
 * expected digest. fileMd5 streams the file in 8 KB chunks through a Sentry-wrapped stream and
 * left-pads the hex to 32 characters. The string variants hash the platform-default-charset bytes
 * and print the BigInteger hex without padding, so leading zero digits are dropped. checkFileMd5
 * builds on fileMd5.
 */
package app.utils;

import android.text.TextUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class Md5Utils {

    /**
     * 获取文件的md5值
     */
    public static String fileMd5(File file) {
        MessageDigest md;
        InputStream in;
        try {
            md = MessageDigest.getInstance("MD5");
            in = SentryFileInputStream.Factory.create(new FileInputStream(file), file);
        } catch (Exception e) {
            // Null comes back when MD5 is unavailable or the file cannot be opened, before any
            // stream exists to close.
            return null;
        }
        byte[] buffer = new byte[8192];
        int len;
        try {
            // read returns -1 at end of file, which ends the loop.
            while ((len = in.read(buffer)) > 0) {
                md.update(buffer, 0, len);
            }
            // Signum 1 keeps the 16 digest bytes non-negative; %32s pads with spaces that become
            // zeros, so a 31-digit hex gains one leading '0'.
            return String.format("%32s", new BigInteger(1, md.digest()).toString(16)).replace(' ', '0');
        } catch (Exception e) {
            // Failures after the file is opened are rethrown unchecked instead of returning null.
            throw new RuntimeException("Unable to process file for MD5", e);
        } finally {
            try {
                in.close();
            } catch (Exception e) {
                //ignore
            }
        }
    }

    /**
     * 校验文件md5值
     */
    public static boolean checkFileMd5(String md5, File file) {
        // An empty expected digest or a null file counts as a mismatch without hashing anything.
        if (TextUtils.isEmpty(md5) || file == null) {
            return false;
        }
        String fileMd5 = fileMd5(file);
        if (fileMd5 == null) {
            return false;
        }
        // The comparison ignores case, so an uppercase expected digest matches the lowercase
        // output.
        return fileMd5.equalsIgnoreCase(md5);
    }

    //md5加密
    public static String stringMd5(String text) {
        if (text == null) {
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            ByteArrayInputStream fis = new ByteArrayInputStream(text.getBytes());
            int len;
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // No padding here, so a digest whose first byte is below 0x10 yields fewer than 32 hex
        // characters.
        return new BigInteger(1, digest.digest()).toString(16);
    }

    /** The MD5 of a text (a video url, for instance) as a key: the same as stringMd5. */
    public static String getContentMD5(String content) {
        return stringMd5(content);
    }

    //md5加密两个参数拼接
    public static String pairMd5(String first, String second) {
        // Null comes back only when both are null; a single null is concatenated as the text
        // "null", so pairMd5("a", null) hashes "anull".
        if (first == null && second == null) {
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            ByteArrayInputStream fis = new ByteArrayInputStream((first + second).getBytes());
            int len;
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return new BigInteger(1, digest.digest()).toString(16);
    }

    //md5加密
    public static String stringMd5Hex(String text) {
        if (text == null) {
            return null;
        }
        byte[] buffer = new byte[1024];
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            ByteArrayInputStream fis = new ByteArrayInputStream(text.getBytes());
            int len;
            while ((len = fis.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Same output format as stringMd5: unpadded lowercase hex.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }
}
