// Stand-in for the MSA OAID SDK (com.bun.miitmdid; not served by any registry): the device's advertising
// id (OAID) is not available here. InitSdk never calls the listener and answers 1008611, one of
// the codes the app's OAIDProviderImpl treats as "no OAID on this device"; InitCert accepts nothing.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    private static final int NOT_SUPPORTED = 1008611;

    private MdidSdkHelper() {
    }

    public static boolean InitCert(Context context, String cert) {
        return false;
    }

    public static int InitSdk(Context context, boolean option1, boolean option2, boolean option3, boolean option4,
            IIdentifierListener listener) {
        return NOT_SUPPORTED;
    }
}
