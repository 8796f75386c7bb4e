// Stand-in for the Tencent QQ open SDK (not served by any registry): the request code of the QQ
// login activity result. The value is the one the app's own LoginFragment compares with (11101).
package com.tencent.connect.common;

public final class Constants {

    public static final int REQUEST_LOGIN = 11101;

    private Constants() {
    }
}
