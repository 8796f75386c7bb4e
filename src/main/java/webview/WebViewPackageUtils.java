package webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.webkit.WebView;

/**
 * The package of the WebView implementation the system uses now.
 */
public final class WebViewPackageUtils {

    private WebViewPackageUtils() {
    }

    /**
     * The current WebView package: WebView.getCurrentWebViewPackage() from API 26, before that the
     * package the framework's WebViewFactory loaded (read by reflection, as the platform has no
     * public call for it there). May throw when the framework hides it.
     */
    @SuppressLint("PrivateApi")
    public static PackageInfo getPackageInfo(Context context) throws Exception {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return WebView.getCurrentWebViewPackage();
        }
        Class<?> factory = Class.forName("android.webkit.WebViewFactory");
        return (PackageInfo) factory.getMethod("getLoadedPackageInfo").invoke(null);
    }
}
