// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the SDK's toast, shown as a
// plain Android toast.
package com.tencent.qqmini.sdk.widget;

import android.content.Context;
import android.widget.Toast;

public final class MiniToast {

    private MiniToast() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
