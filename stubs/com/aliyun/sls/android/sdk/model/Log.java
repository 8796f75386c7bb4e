// Stand-in for the Aliyun log service (SLS) Android SDK (not served by any registry): one log entry. Nothing is
// uploaded here, so its contents are not kept.
package com.aliyun.sls.android.sdk.model;

public class Log {

    public void PutContent(String key, String value) {
    }
}
