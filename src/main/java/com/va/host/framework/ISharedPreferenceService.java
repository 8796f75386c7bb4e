/*
 * Typed key-value storage: every getter except getString takes a fallback value, each setter
 * writes one value under a key, and remove deletes a key.
 */
package com.va.host.framework;

import androidx.annotation.NonNull;

public interface ISharedPreferenceService {
    boolean getBoolean(@NonNull String key, boolean defValue);

    int getInt(@NonNull String key, int defValue);

    long getLong(@NonNull String key, long defValue);

    @NonNull
    String getString(@NonNull String key);

    void remove(@NonNull String key);

    void setBoolean(@NonNull String key, boolean value);

    void setInt(@NonNull String key, int value);

    void setLong(@NonNull String key, long value);

    void setString(@NonNull String key, @NonNull String value);
}
