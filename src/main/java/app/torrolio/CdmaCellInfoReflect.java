/*
 * Static reflection holder for CellInfoCdma: TYPE, two ReflectedValue handles whose type arguments
 * are the CDMA identity and signal-strength classes, and a constructor handle.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellSignalStrengthCdma;

import reflect.ReflectConstructor;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

/**
 * Lint target API 17, where CellInfoCdma and its parts first appear.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CdmaCellInfoReflect {
    public static Class<?> TYPE = ReflectLoader.load(CdmaCellInfoReflect.class, CellInfoCdma.class);

    public static ReflectedValue<CellIdentityCdma> mCellIdentityCdma;

    public static ReflectedValue<CellSignalStrengthCdma> mCellSignalStrengthCdma;

    public static ReflectConstructor<CellInfoCdma> ctor;

}
