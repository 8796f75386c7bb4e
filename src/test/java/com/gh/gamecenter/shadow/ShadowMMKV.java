/*
 * Replaces MMKV's native calls with a list of Java maps, one per mmap id, keyed by handle.
 * getMMKVWithID hands out handles as list positions plus one, so the first id gets 1 and each
 * later new id the next number; store(handle) subtracts one to get the map. Every encode writes a
 * boxed value under its key, and every decode returns the stored value or the caller's default
 * when the key is absent. The maps are static and shared by all MMKV objects in a test; the
 * resetter empties them between tests.
 */
package com.gh.gamecenter.shadow;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * MMKV's native store (libmmkv, which the JVM cannot load) as in-memory maps, one per mmap id:
 * the library's own Java code runs on top of it.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Index handle minus 1 holds that handle's map; entries are only ever added, so earlier
     * handles stay valid until reset.
     */
    private static final List<Map<String, Object>> stores = new ArrayList<>();
    /**
     * Maps each mmap id to its handle, so opening the same id twice returns the same map.
     */
    private static final Map<String, Long> handles = new HashMap<>();

    @RealObject
    private MMKV realMMKV;

    @Resetter
    public static void reset() {
        stores.clear();
        handles.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel, boolean wantLogReDirecting) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath, long expectedCapacity) {
        Long handle = handles.get(mmapID);
        if (handle == null) {
            stores.add(new HashMap<>());
            handle = (long) stores.size();
            handles.put(mmapID, handle);
        }
        return handle;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return getMMKVWithID("mmkv.default", mode, cryptKey, null, 0);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    private static Map<String, Object> store(long handle) {
        return stores.get((int) handle - 1);
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        // Writes always succeed, and any type may overwrite a key in the same map.
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        // The cast is unchecked, so reading a key with another type than it was written with, say
        // an int read by decodeBool, fails with ClassCastException when the caller unboxes.
        Object value = store(handle).get(key);
        return value != null ? (T) value : defaultValue;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null string removes the key instead of storing null, so a later decode returns the
        // default.
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = store(handle).get(key);
        // Only a String value is returned; a key written by another encode gives the default here.
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected void clearAll() {
        store(ReflectionHelpers.<Long>getField(realMMKV, "nativeHandle")).clear();
    }
}
