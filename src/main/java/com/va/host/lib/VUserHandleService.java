/*
 * Returns VUserHandle.myUserId() unchanged through the IVUserHandle interface.
 */
package com.va.host.lib;

import com.elrozo.virtual.os.VUserHandle;

public class VUserHandleService implements IVUserHandle {
    @Override  // com.va.host.lib.IVUserHandle
    public int myUserId() {
        return VUserHandle.myUserId();
    }
}
