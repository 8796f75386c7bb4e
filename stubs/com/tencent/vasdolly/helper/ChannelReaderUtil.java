// Stand-in for VasDolly, the APK channel tool (not served by any registry): a small working
// replacement written from the app's callers (the byte layout is described in
// com.tencent.vasdolly.common.ApkSections). ChannelReaderUtil reads the
// channel of the installed app's own APK: the V2 channel pair first, then the V1 comment. It is
// null when the APK carries none or cannot be read.
package com.tencent.vasdolly.helper;

import android.content.Context;

import com.tencent.vasdolly.common.ApkSections;

import java.io.IOException;
import java.io.RandomAccessFile;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        String apk = context.getApplicationInfo().sourceDir;
        if (apk == null) {
            return null;
        }
        try (RandomAccessFile file = new RandomAccessFile(apk, "r")) {
            ApkSections sections = ApkSections.read(file);
            String channel = sections.v2Channel();
            if (channel == null) {
                channel = sections.v1Channel();
            }
            return channel.isEmpty() ? null : channel;
        } catch (IOException e) {
            return null;
        }
    }
}
