/*
 * Static reflection holder for CellIdentityGsm: TYPE, four field handles and a constructor handle;
 * only TYPE has an initializer in this class.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityGsm;

import reflect.ReflectConstructor;
import reflect.ReflectField;
import reflect.ReflectLoader;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class GsmCellIdentityReflect {

    /**
     * Evaluated once, during class initialization.
     */
    public static Class<?> TYPE = ReflectLoader.load(GsmCellIdentityReflect.class,
            CellIdentityGsm.class);

    public static ReflectField mMnc;

    public static ReflectField mMcc;

    public static ReflectField mLac;

    public static ReflectField mCid;

    public static ReflectConstructor<CellIdentityGsm> ctor;

}
