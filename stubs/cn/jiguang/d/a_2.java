// Stand-in for the JiGuang core SDK (not served by any registry): an obfuscated set-up call
// (class cn.jiguang.d.a as the decompiler named it, method a) that the app makes before one-key
// login starts. Without the SDK there is nothing to set up.
package cn.jiguang.d;

import android.content.Context;

public final class a_2 {

    private a_2() {
    }

    public static void a(Context context) {
    }
}
