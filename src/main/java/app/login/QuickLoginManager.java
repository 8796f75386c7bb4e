package app.login;

import android.content.Context;

/**
 * One-tap login with the phone number that the mobile carrier confirms. The carrier's login SDK is
 * not part of this build: there is no number to fetch ahead, so prefetch does nothing and the
 * other login ways stay the ones offered.
 */
public final class QuickLoginManager {

    private QuickLoginManager() {
    }

    /**
     * Fetches the carrier's masked number ahead of the login page (after a logout).
     */
    public static void prefetch(Context context) {
    }
}
