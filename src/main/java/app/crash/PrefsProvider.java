package app.crash;

import android.content.Context;
import android.content.SharedPreferences;

import core.ApplicationDelegate;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Lazy supplier of the private "SimpleDao" preferences file that backs every PrefsRecordStore.
 * The application must be set in ApplicationDelegate before the first access.
 */
public final class PrefsProvider extends Lambda<SharedPreferences> implements Function0<SharedPreferences> {
    public static final PrefsProvider INSTANCE = new PrefsProvider();

    public PrefsProvider() {
        super(0);
    }

    @Override
    public final SharedPreferences invoke() {
        return ApplicationDelegate.requireApplication().getSharedPreferences("SimpleDao", Context.MODE_PRIVATE);
    }
}
