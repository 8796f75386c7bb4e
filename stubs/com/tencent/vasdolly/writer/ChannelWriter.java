// Stand-in for VasDolly, the APK channel tool (not served by any registry): a small working
// replacement written from the app's callers (the byte layout is described in
// com.tencent.vasdolly.common.ApkSections). ChannelWriter writes a channel
// into an APK file in place.
package com.tencent.vasdolly.writer;

import com.tencent.vasdolly.common.ApkSections;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public final class ChannelWriter {

    private ChannelWriter() {
    }

    /**
     * Puts the channel into the APK Signing Block, keeping the v2 signature valid. The file is
     * always rewritten in place, whatever the flag says.
     */
    public static void addChannelByV2(File apk, String channel, boolean inPlace) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            ApkSections.read(file).writeV2Channel(file, channel);
        }
    }

    /** Puts the channel into the ZIP comment, which a v1 signature does not cover. */
    public static void addChannelByV1(File apk, String channel) throws IOException {
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            ApkSections.read(file).writeV1Channel(file, channel);
        }
    }
}
