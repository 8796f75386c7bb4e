// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): gives a logger that writes
// to android.util.Log under the class's simple name.
package com.tencent.shadow.core.common;

public final class LoggerFactory {

    private LoggerFactory() {
    }

    public static Logger getLogger(Class<?> owner) {
        return new Logger(owner.getSimpleName());
    }
}
