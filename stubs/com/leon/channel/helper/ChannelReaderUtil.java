// Stand-in for the older package name of VasDolly's channel reader (com.leon.channel; not served by
// any registry): hands on to com.tencent.vasdolly.helper.ChannelReaderUtil.
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(context);
    }
}
