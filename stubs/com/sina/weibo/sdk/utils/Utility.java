// Stand-in for the old Weibo SDK API (not served; the pom's Weibo core 11.x has only the new API):
// generateGUID gives a fresh random identifier for each shared object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public final class Utility {

    private Utility() {
    }

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
