/*
 * Lets a url be intercepted for a context, returning a boolean. The caller passes a title, a
 * needResult flag and a referer, and DefaultImpls fills in the last two when they are omitted.
 */
package app.bridge2;

import android.content.Context;

import androidx.annotation.NonNull;

public interface UrlInterceptor {
    boolean interceptUrl(@NonNull Context context, @NonNull String url, @NonNull String title, boolean needResult, @NonNull String referer);

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * needResult is the fourth parameter (bit 8) and defaults to false, and referer is the
         * fifth (bit 16) and defaults to "". For example, mask 24 calls interceptUrl(context, url,
         * title, false, "") and returns its boolean. A non-null marker throws
         * UnsupportedOperationException.
         */
        public static boolean interceptUrl$default(UrlInterceptor urlInterceptor, Context context, String url, String title, boolean needResult, String referer, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: interceptUrl");
            } else {
                if ((mask & 8) != 0) {
                    needResult = false;
                }
                if ((mask & 16) != 0) {
                    referer = "";
                }
                return urlInterceptor.interceptUrl(context, url, title, needResult, referer);
            }
        }
    }
}
