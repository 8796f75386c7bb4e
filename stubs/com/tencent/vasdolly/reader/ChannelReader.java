// Stand-in for VasDolly, the APK channel tool (not served by any registry): a small working
// replacement written from the app's callers (the byte layout is described in
// com.tencent.vasdolly.common.ApkSections). ChannelReader tells which
// signatures an APK carries and reads its V1 channel.
package com.tencent.vasdolly.reader;

import com.tencent.vasdolly.common.ApkSections;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class ChannelReader {

    private ChannelReader() {
    }

    /** True when the APK Signing Block holds an APK Signature Scheme v2 signature. */
    public static boolean containV2Signature(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            return ApkSections.read(file).pairs.containsKey(ApkSections.V2_SIGNATURE_ID);
        }
    }

    /** True when the APK carries a JAR signature (a META-INF/*.SF signature file). */
    public static boolean containV1Signature(File apk) throws IOException {
        try (ZipFile zip = new ZipFile(apk)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith("META-INF/") && name.toUpperCase(Locale.ROOT).endsWith(".SF")) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The channel kept in the ZIP comment, or "" when there is none. */
    public static String getChannelByV1(File apk) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            return ApkSections.read(file).v1Channel();
        }
    }
}
