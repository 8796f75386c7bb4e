// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): the SDK's own copy of MMKV.
// It hands every call on to the served MMKV (com.tencent.mmkv.MMKV).
package com.tencent.qqmini.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {

    public static final int MULTI_PROCESS_MODE = com.tencent.mmkv.MMKV.MULTI_PROCESS_MODE;

    private final com.tencent.mmkv.MMKV store;

    private MMKV(com.tencent.mmkv.MMKV store) {
        this.store = store;
    }

    public static String initialize(Context context) {
        return com.tencent.mmkv.MMKV.initialize(context);
    }

    public static MMKV mmkvWithID(String mmapId, int mode) {
        return new MMKV(com.tencent.mmkv.MMKV.mmkvWithID(mmapId, mode));
    }

    public int importFromSharedPreferences(SharedPreferences preferences) {
        return store.importFromSharedPreferences(preferences);
    }

    public String decodeString(String key, String defaultValue) {
        return store.decodeString(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return store.decodeInt(key, defaultValue);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return store.decodeBool(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return store.decodeLong(key, defaultValue);
    }

    public boolean encode(String key, String value) {
        return store.encode(key, value);
    }

    public boolean encode(String key, int value) {
        return store.encode(key, value);
    }

    public boolean encode(String key, boolean value) {
        return store.encode(key, value);
    }

    public boolean encode(String key, long value) {
        return store.encode(key, value);
    }

    public void removeValueForKey(String key) {
        store.removeValueForKey(key);
    }

    public void clearAll() {
        store.clearAll();
    }
}
