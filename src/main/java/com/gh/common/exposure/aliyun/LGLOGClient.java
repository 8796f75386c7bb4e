/*
 * Extends the Aliyun Log Service client so that each request's headers carry a Date taken from
 * TimeUtil and an Authorization value built here. The override takes the header map returned by
 * super.a and overwrites Date. It adds the security token when one is set. It then assembles the
 * text to sign from those headers, fixed log-service values and the resource path, and passes that
 * text with the key secret to a(String, String), whose output becomes "LOG
 * <accessKeyId>:<signature>".
 */
package com.gh.common.exposure.aliyun;

import com.aliyun.sls.android.sdk.LOGClient;
import com.aliyun.sls.android.sdk.LogException;
import com.gh.common.exposure.time.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class LGLOGClient extends LOGClient {

    /**
     * The credentials are kept in this class's own fields as well as passed to super, because the
     * override below reads them directly.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public LGLOGClient(String endPoint, String accessKeyId, String accessKeySecret, String stsToken) {
        super(endPoint, accessKeyId, accessKeySecret, stsToken);
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.securityToken = stsToken;
    }

    @Override
    public Map<String, String> a(String project, byte[] body, byte[] bodyMd5) throws LogException {
        Map<String, String> headers = super.a(project, body, bodyMd5);

        // Date is formatted in US English and GMT. It is written into the map before the text to
        // sign is built, because that text reads Date back from the map.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        headers.put("Date", dateFormat.format(new Date(TimeUtil.INSTANCE.currentTime())));

        StringBuilder signBuilder = new StringBuilder();
        signBuilder.append("POST\n");
        signBuilder.append(headers.get("Content-MD5") + "\n");
        signBuilder.append(headers.get("Content-Type") + "\n");
        signBuilder.append(headers.get("Date") + "\n");

        // The token line is added only when the token is non-null and non-empty. It sits between
        // Date and the x-log lines, which keeps the header names in sorted order.
        String securityToken = this.securityToken;
        if (securityToken != null && !securityToken.isEmpty()) {
            headers.put("x-acs-security-token", securityToken);
            signBuilder.append("x-acs-security-token:" + headers.get("x-acs-security-token") + "\n");
        }

        // The API version, compress type and signature method are written as constants rather than
        // read from the map; only bodyrawsize comes from the headers.
        signBuilder.append("x-log-apiversion:0.6.0\n");
        signBuilder.append("x-log-bodyrawsize:" + headers.get("x-log-bodyrawsize") + "\n");
        signBuilder.append("x-log-compresstype:deflate\n");
        signBuilder.append("x-log-signaturemethod:hmac-sha1\n");
        // The argument named project fills the logstore segment of the resource path.
        signBuilder.append("/" + "logstores" + "/" + project + "/shards/lb");
        String signString = signBuilder.toString();

        try {
            String signature = a(signString, accessKeySecret);
            headers.put("Authorization", "LOG " + accessKeyId + ":" + signature);
        } catch (Exception e) {
            throw new LogException("LogClientError", "fail to get encode signature", e, "");
        }

        return headers;
    }
}
