// Stand-in for the MSA OAID SDK (com.bun.miitmdid; not served by any registry): receives the id supplier once
// the ids are known.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
