package utils;

/**
 * The codec of the offline response cache. OkHttpNetworkInterceptor keeps each body as the network
 * sent it, and OkHttpCacheInterceptor serves it back as JSON, so encode and decode hand the bytes
 * through unchanged.
 */
public final class ClickDialogHelper {

    private ClickDialogHelper() {
    }

    public static byte[] encode(byte[] bytes) {
        return bytes;
    }

    public static byte[] decode(byte[] bytes) {
        return bytes;
    }
}
