package app.utils;

import android.content.SharedPreferences;

import core.ApplicationDelegate;

import functions.a_2;

import zb0.n0_2;

public final class SharedPrefsInitializer extends n0_2<SharedPreferences> implements a_2<SharedPreferences> {

    public static final SharedPrefsInitializer INSTANCE = new SharedPrefsInitializer();

    public SharedPrefsInitializer() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        // Name 'Halo' and mode 0 (MODE_PRIVATE) must stay in step with getBooleanFromContext,
        // which opens the same file.
        return ApplicationDelegate.Companion.currentApplication().getSharedPreferences("Halo", 0);
    }
}
