/*
 * Hashes the bytes of a string with MD5 in the platform default charset and returns the digest as
 * lowercase hex. Each of the three methods returns null when its input is null or when hashing
 * throws. `BigInteger.toString(16)` drops leading zeros, so a digest beginning with byte 0x0a
 * yields a 31-character string starting with "a", not 32 characters.
 */
package com.gh.common.util;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class MD5Utils {
    /**
     * Returns null only when both arguments are null; string concatenation turns a single null
     * into "null", so ("a", null) hashes "anull".
     */
    public static String getUpdateMD5(String url,String download_url) {
        String str_md5 = null;
        if(url != null || download_url != null){
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayInputStream bis = new ByteArrayInputStream((url+download_url).getBytes());
                // The bytes are fed in 1024-byte chunks: a 2500-byte input updates the digest with
                // 1024, 1024 and then 452 bytes.
                while ((len = bis.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                bis.close();
                // Signum 1 makes the digest read as a positive number, so a high first bit does
                // not produce a minus sign in the hex.
                BigInteger bigInt = new BigInteger(1, digest.digest());
                str_md5 = bigInt.toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str_md5;
    }
    /**
     * Same procedure as `getUpdateMD5`, applied to the URL alone.
     */
    public static String getUrlMD5(String url) {
        String str_md5 = null;
        if(url != null){
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayInputStream bis = new ByteArrayInputStream((url).getBytes());
                while ((len = bis.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                bis.close();
                BigInteger bigInt = new BigInteger(1, digest.digest());
                str_md5 = bigInt.toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str_md5;
    }

    /**
     * Same procedure again, for arbitrary text content.
     */
    public static String getContentMD5(String content) {

        String str_md5 = null;
        if(content != null){
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                byte[] buffer = new byte[1024];
                int len;
                ByteArrayInputStream bis = new ByteArrayInputStream((content).getBytes());
                while ((len = bis.read(buffer, 0, 1024)) != -1) {
                    digest.update(buffer, 0, len);
                }
                bis.close();
                BigInteger bigInt = new BigInteger(1, digest.digest());
                str_md5 = bigInt.toString(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return str_md5;
    }
}
