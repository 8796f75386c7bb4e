package app.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * Intents that hand shared content to the device's SMS and mail apps.
 */
public final class BravimexItem {

    private BravimexItem() {
    }

    public static Intent createSmsIntent(String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", content);
        return intent;
    }

    public static Intent createEmailIntent() {
        return new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
    }
}
