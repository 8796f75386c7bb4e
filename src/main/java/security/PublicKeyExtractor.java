/*
 * First mapping step of RsaEncryptionManager.fetchPublicKey: reads the whole response body as
 * text, parses it as a JSON object and returns its public_key string for PublicKeyImporter.
 */
package security;

import org.jetbrains.annotations.NotNull;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class PublicKeyExtractor extends Lambda<String> implements Function1<ResponseBody, String> {
    public static final PublicKeyExtractor INSTANCE = new PublicKeyExtractor();

    public PublicKeyExtractor() {
        super(1);
    }

    @Override
    public final String invoke(@NotNull ResponseBody responseBody) {
        try {
            // A body that is not JSON, or that lacks a string public_key, throws here; the error
            // fails the Single, so RetryPolicy decides whether to try again.
            return new JSONObject(responseBody.string()).getString("public_key");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
