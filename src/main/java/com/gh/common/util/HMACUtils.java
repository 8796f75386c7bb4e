/*
 * Computes an HMAC-SHA256 of data under key and returns it as 64 lowercase hex characters, or null
 * when the algorithm or key is rejected. Both strings are turned into bytes with the platform
 * default charset.
 */
package com.gh.common.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACUtils {

    public static String hmacSha256(String data, String key) {
        String hash = null;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA256");
            Mac mac;
            mac = Mac.getInstance("HmacSHA256");

            mac.init(signingKey);
            byte[] bytes = mac.doFinal(data.getBytes());
            hash = toHex(bytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }
        return hash;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 0xFF turns the signed byte into 0..255: byte -1 gives "ff", and byte 10
            // gives "a", which is padded below to "0a".
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString().toLowerCase();
    }

}
