// Stand-in for the Aliyun log service (SLS) Android SDK (not served by any registry): a failure of a log request.
package com.aliyun.sls.android.sdk;

public class LogException extends Exception {

    public LogException(String errorCode, String message, Throwable cause, String requestId) {
        super(errorCode + ": " + message, cause);
    }
}
