/*
 * Holds the two string prefixes for plain and encrypted mobile values.
 */
package app.userinfo;

import androidx.annotation.NonNull;

public final class MobilePrefixes {
    @NonNull
    public static final String ENCRYPTED_MOBILE_PREFIX = "encrypted_mobile:";
    @NonNull
    public static final String MOBILE_PREFIX = "mobile:";
}
