/*
 * Static reflection holder for CellIdentityCdma: TYPE, three field handles and one constructor
 * handle, all public static and shared by every caller.
 */
package app.torrolio;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.CellIdentityCdma;

import reflect.ReflectConstructor;
import reflect.ReflectField;
import reflect.ReflectLoader;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class CdmaCellIdentityReflect {

    /**
     * Evaluated during class initialization, before outside code can read any field here.
     */
    public static Class<?> TYPE = ReflectLoader.load(CdmaCellIdentityReflect.class,
            CellIdentityCdma.class);

    public static ReflectField mNetworkId;

    public static ReflectField mSystemId;

    public static ReflectField mBasestationId;

    public static ReflectConstructor<CellIdentityCdma> ctor;

}
