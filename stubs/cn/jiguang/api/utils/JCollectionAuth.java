// Stand-in for the JiGuang core SDK (not served by any registry): the setting is accepted and dropped.
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {

    private JCollectionAuth() {
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
    }
}
