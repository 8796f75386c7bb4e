// Stand-in for androidx.webkit (Google's Maven only, not served here): the one member the app calls,
// answered by the platform's own WebView provider lookup.
package androidx.webkit;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

public final class WebViewCompat {

    private WebViewCompat() {
    }

    /** The package of the WebView implementation the app would load, or null before Android 8. */
    public static PackageInfo getCurrentWebViewPackage(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WebView.getCurrentWebViewPackage() : null;
    }
}
