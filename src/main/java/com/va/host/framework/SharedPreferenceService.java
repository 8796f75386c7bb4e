package com.va.host.framework;

import androidx.annotation.NonNull;

import utils.PreferenceHelper;

/**
 * Keeps no state of its own. Every call goes unchanged to a static method of
 * PreferenceHelper, so defaults and storage are decided there and all instances
 * behave alike.
 */
public class SharedPreferenceService implements ISharedPreferenceService {
    @Override  // com.va.host.framework.ISharedPreferenceService
    public boolean getBoolean(@NonNull String field, boolean defValue) {
        return PreferenceHelper.getBoolean(field, defValue);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public int getInt(@NonNull String field, int defValue) {
        return PreferenceHelper.getInt(field, defValue);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public long getLong(@NonNull String field, long defValue) {
        return PreferenceHelper.getLong(field, defValue);
    }

    /**
     * There is no fallback parameter: whatever PreferenceHelper returns for an
     * unknown key is passed straight through.
     */
    @Override  // com.va.host.framework.ISharedPreferenceService
    @NonNull
    public String getString(@NonNull String field) {
        return PreferenceHelper.getString(field);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void remove(@NonNull String field) {
        PreferenceHelper.remove(field);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setBoolean(@NonNull String field, boolean value) {
        PreferenceHelper.setBoolean(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setInt(@NonNull String field, int value) {
        PreferenceHelper.setInt(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setLong(@NonNull String field, long value) {
        PreferenceHelper.setLong(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setString(@NonNull String field, @NonNull String value) {
        PreferenceHelper.setString(field, value);
    }
}
