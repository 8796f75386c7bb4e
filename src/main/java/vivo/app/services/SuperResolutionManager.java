package vivo.app.services;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import pd0.b_2;
import pd0.k_2;

/**
 * TYPE is set from b_2.load with the interface's binary name; the nested class uses the matching
 * "$Stub" nested-class name.
 */
public class SuperResolutionManager {
    public static Class<?> TYPE;

    public static class SuperResolutionManagerStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static k_2<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = b_2.load(SuperResolutionManagerStub.class,
                    "vivo.app.superresolution.ISuperResolutionManager$Stub");
        }
    }

    static {
        TYPE = b_2.load(SuperResolutionManager.class,
                "vivo.app.superresolution.ISuperResolutionManager");
    }
}
