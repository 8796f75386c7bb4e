// Stand-in for the Aliyun log service (SLS) Android SDK (not served by any registry): the client that would upload
// log groups. Nothing is uploaded here. The two members the app's LGLOGClient builds on work: the
// request headers of a log post start with the raw body size, and a(text, secret) is the
// Base64 HMAC-SHA1 of the text (the signature method that LGLOGClient names).
package com.aliyun.sls.android.sdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class LOGClient {

    public LOGClient(String endPoint, String accessKeyId, String accessKeySecret, String securityToken) {
    }

    /** Headers of a post of body to the given log store. */
    public Map<String, String> a(String logStore, byte[] body, byte[] bodyMd5) throws LogException {
        Map<String, String> headers = new HashMap<>();
        headers.put("x-log-bodyrawsize", String.valueOf(body == null ? 0 : body.length));
        return headers;
    }

    /** Base64 of the HMAC-SHA1 of text under secret. */
    public String a(String text, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
