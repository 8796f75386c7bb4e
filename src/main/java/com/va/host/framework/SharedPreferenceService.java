package com.va.host.framework;

import androidx.annotation.NonNull;

import ui.GameCollectionHotListViewModel;

/**
 * Keeps no state of its own. Every call goes unchanged to a static method of
 * GameCollectionHotListViewModel, so defaults and storage are decided there and all instances
 * behave alike.
 */
public class SharedPreferenceService implements ISharedPreferenceService {
    @Override  // com.va.host.framework.ISharedPreferenceService
    public boolean getBoolean(@NonNull String field, boolean defValue) {
        return GameCollectionHotListViewModel.getBoolean(field, defValue);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public int getInt(@NonNull String field, int defValue) {
        return GameCollectionHotListViewModel.getInt(field, defValue);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public long getLong(@NonNull String field, long defValue) {
        return GameCollectionHotListViewModel.getLong(field, defValue);
    }

    /**
     * There is no fallback parameter: whatever GameCollectionHotListViewModel returns for an
     * unknown key is passed straight through.
     */
    @Override  // com.va.host.framework.ISharedPreferenceService
    @NonNull
    public String getString(@NonNull String field) {
        return GameCollectionHotListViewModel.getString(field);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void remove(@NonNull String field) {
        GameCollectionHotListViewModel.remove(field);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setBoolean(@NonNull String field, boolean value) {
        GameCollectionHotListViewModel.setBoolean(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setInt(@NonNull String field, int value) {
        GameCollectionHotListViewModel.setInt(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setLong(@NonNull String field, long value) {
        GameCollectionHotListViewModel.setLong(field, value);
    }

    @Override  // com.va.host.framework.ISharedPreferenceService
    public void setString(@NonNull String field, @NonNull String value) {
        GameCollectionHotListViewModel.setString(field, value);
    }
}
