// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the log sink the app supplies
// to the runtime.
package com.tencent.qqmini.sdk.launcher.core.proxy;

public abstract class LogProxy {

    public abstract void log(int priority, String tag, String message, Throwable throwable);
}
