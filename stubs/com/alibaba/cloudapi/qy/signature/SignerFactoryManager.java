// Stand-in for the app's fork of the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.qy; not
// served by any registry): a small working replacement written from its callers. Signing needs no
// set-up here: SignUtil makes its Mac when it signs, so init has nothing to do.
package com.alibaba.cloudapi.qy.signature;

public final class SignerFactoryManager {

    private SignerFactoryManager() {
    }

    public static void init() {
    }
}
