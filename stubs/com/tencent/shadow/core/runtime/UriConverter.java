// Stand-in for Tencent Shadow, the plugin framework (not served by any registry): a plugin's content URI is
// turned into the host container's. No plugin container runs here, so the URI is used as it is.
package com.tencent.shadow.core.runtime;

import android.net.Uri;

public final class UriConverter {

    private UriConverter() {
    }

    public static Uri parse(String uriString) {
        return Uri.parse(uriString);
    }
}
