// Stand-in for the Aliyun log service (SLS) Android SDK (not served by any registry): the logs of one upload.
// Nothing is uploaded here, so the logs are not kept.
package com.aliyun.sls.android.sdk.model;

public class LogGroup {

    public LogGroup(String topic, String source) {
    }

    public void PutLog(Log log) {
    }
}
