// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. sign() computes the
// gateway's digest signature of a request whose headers are already set, following the gateway's
// published string-to-sign layout:
//   VERB \n Accept \n Content-MD5 \n Content-Type \n Date \n
//   one "name:value\n" line per signed header, then the path and the sorted parameters.
// The signed headers are the x-ca-* headers (lower-case names, sorted) other than x-ca-signature
// and x-ca-signature-headers; their names are written to the request as x-ca-signature-headers so
// the gateway signs the same set. Parameters are the query and form parameters together, sorted by
// name, as "name=value" (just "name" for an empty value) joined by "&" after a "?". The signature
// is the Base64 HMAC of that text with the secret: HmacSHA1 when x-ca-signature-method says so,
// HmacSHA256 otherwise.
package com.alibaba.cloudapi.qy.util;

import android.util.Base64;

import com.alibaba.cloudapi.qy.constant.SdkConstant;
import com.alibaba.cloudapi.qy.model.ApiRequest;

import java.security.GeneralSecurityException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SignUtil {

    private static final String SIGNATURE = "x-ca-signature";
    private static final String SIGNATURE_HEADERS = "x-ca-signature-headers";
    private static final String SIGNATURE_METHOD = "x-ca-signature-method";

    private SignUtil() {
    }

    public static String sign(ApiRequest request, String secret) {
        TreeMap<String, String> signedHeaders = new TreeMap<>();
        for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
            String name = header.getKey().toLowerCase(Locale.ROOT);
            if (name.startsWith("x-ca-") && !name.equals(SIGNATURE) && !name.equals(SIGNATURE_HEADERS)
                    && !header.getValue().isEmpty()) {
                signedHeaders.put(name, header.getValue().get(0));
            }
        }
        request.addHeader(SIGNATURE_HEADERS, String.join(",", signedHeaders.keySet()));

        StringBuilder text = new StringBuilder();
        text.append(request.getMethod().getValue()).append('\n');
        text.append(headerOrEmpty(request, "accept")).append('\n');
        text.append(headerOrEmpty(request, "content-md5")).append('\n');
        text.append(headerOrEmpty(request, "content-type")).append('\n');
        text.append(headerOrEmpty(request, "date")).append('\n');
        for (Map.Entry<String, String> header : signedHeaders.entrySet()) {
            text.append(header.getKey()).append(':').append(header.getValue()).append('\n');
        }
        text.append(request.getPath() == null ? "" : request.getPath());
        TreeMap<String, String> params = new TreeMap<>(request.getQuerys());
        params.putAll(request.getFormParams());
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(param.getKey());
            if (param.getValue() != null && !param.getValue().isEmpty()) {
                query.append('=').append(param.getValue());
            }
        }
        if (query.length() > 0) {
            text.append('?').append(query);
        }

        String algorithm = "HmacSHA1".equalsIgnoreCase(request.getFirstHeaderValue(SIGNATURE_METHOD))
                ? "HmacSHA1" : "HmacSHA256";
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(secret.getBytes(SdkConstant.CLOUDAPI_ENCODING), algorithm));
            byte[] digest = mac.doFinal(text.toString().getBytes(SdkConstant.CLOUDAPI_ENCODING));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("cannot sign with " + algorithm, e);
        }
    }

    private static String headerOrEmpty(ApiRequest request, String name) {
        String value = request.getFirstHeaderValue(name);
        return value == null ? "" : value;
    }
}
