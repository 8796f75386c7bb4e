/*
 * Static reflection holder for CellInfoGsm: TYPE, two ReflectedValue handles typed to the GSM
 * identity and signal-strength classes, and a constructor handle; only TYPE is initialized here.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellInfoGsm;
import android.telephony.CellSignalStrengthGsm;

import reflect.ReflectConstructor;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GsmCellInfoReflect {
    /**
     * Evaluated once at class initialization.
     */
    public static Class<?> TYPE = ReflectLoader.load(GsmCellInfoReflect.class, CellInfoGsm.class);

    public static ReflectedValue<CellIdentityGsm> mCellIdentityGsm;

    public static ReflectedValue<CellSignalStrengthGsm> mCellSignalStrengthGsm;

    public static ReflectConstructor<CellInfoGsm> ctor;

}
