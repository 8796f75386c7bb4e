/*
 * Opens the private preferences file "column_collection_custom_tab" as a zero-argument function,
 * so the column tab view model can load it lazily; the stateless INSTANCE is shared.
 */
package com.gh.gamecenter.subject.tab;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedPreferencesProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

    public SharedPreferencesProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return HaloApp.getInstance().getSharedPreferences("column_collection_custom_tab", Context.MODE_PRIVATE);
    }
}
