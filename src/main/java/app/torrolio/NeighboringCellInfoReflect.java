/*
 * Static reflection holder for NeighboringCellInfo: TYPE and three field handles, with no
 * constructor handle and no @TargetApi, unlike the cell-info holders.
 */
package app.torrolio;

import android.telephony.NeighboringCellInfo;

import reflect.ReflectField;
import reflect.ReflectLoader;

public class NeighboringCellInfoReflect {

    public static Class<?> TYPE = ReflectLoader.load(NeighboringCellInfoReflect.class,
            NeighboringCellInfo.class);

    public static ReflectField mRssi;

    public static ReflectField mLac;

    public static ReflectField mCid;

}
