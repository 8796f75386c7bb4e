/*
 * A Kotlin zero-argument function object that SharedPrefsHelper passes to lazy. invoke opens the
 * "Halo" preferences in mode 0 (private) from the current application, and super(0) records an
 * arity of zero.
 */
package app.utils;

import android.content.SharedPreferences;

import core.ApplicationDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SharedPrefsInitializer extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {

    public static final SharedPrefsInitializer INSTANCE = new SharedPrefsInitializer();

    public SharedPrefsInitializer() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return ApplicationDelegate.Companion.currentApplication().getSharedPreferences("Halo", 0);
    }
}
