/*
 * Static reflection holder for CellSignalStrengthGsm: TYPE, two field handles and a constructor
 * handle, with TYPE the only initialized member.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellSignalStrengthGsm;

import reflect.ReflectConstructor;
import reflect.ReflectField;
import reflect.ReflectLoader;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GsmSignalStrengthReflect {

    /**
     * Evaluated once at class initialization.
     */
    public static Class<?> TYPE = ReflectLoader.load(GsmSignalStrengthReflect.class,
            CellSignalStrengthGsm.class);

    public static ReflectField mSignalStrength;

    public static ReflectField mBitErrorRate;

    public static ReflectConstructor<CellSignalStrengthGsm> ctor;

}
