package security;

import ih0.g0_2;

import org.json.JSONObject;

import functions.l_2;

import zb0.n0_2;

/**
 * Turns the key-endpoint response into the key text found under "public_key".
 */
public final class PublicKeyExtractor extends n0_2<String> implements l_2<g0_2, String> {
    public static final PublicKeyExtractor INSTANCE = new PublicKeyExtractor();

    public PublicKeyExtractor() {
        super(1);
    }

    @Override
    public final String invoke(@sj0.l_2 g0_2 responseBody) {
        try {
            // A missing "public_key" field throws JSONException, which fails the fetch.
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
