/*
 * Static reflection holder for CellSignalStrengthCdma: TYPE, five field handles and a constructor
 * handle, all public static, with TYPE the only one given an initializer here.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellSignalStrengthCdma;

import reflect.ReflectConstructor;
import reflect.ReflectField;
import reflect.ReflectLoader;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CdmaSignalStrengthReflect {
    /**
     * Passes this holder and the target class, evaluated once at class initialization.
     */
    public static Class<?> TYPE = ReflectLoader.load(CdmaSignalStrengthReflect.class,
            CellSignalStrengthCdma.class);

    public static ReflectField mCdmaDbm;

    public static ReflectField mCdmaEcio;

    public static ReflectField mEvdoDbm;

    public static ReflectField mEvdoEcio;

    public static ReflectField mEvdoSnr;

    public static ReflectConstructor<CellSignalStrengthCdma> ctor;
}
