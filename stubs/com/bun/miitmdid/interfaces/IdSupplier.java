// Stand-in for the MSA OAID SDK (com.bun.miitmdid; not served by any registry): gives the device's OAID.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {

    String getOaid();
}
