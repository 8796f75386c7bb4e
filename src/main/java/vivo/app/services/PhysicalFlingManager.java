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
public class PhysicalFlingManager {
    public static Class<?> TYPE;

    public static class PhysicalFlingManagerStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static k_2<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = b_2.load(PhysicalFlingManagerStub.class,
                    "vivo.app.physicalfling.IPhysicalFlingManager$Stub");
        }
    }

    static {
        TYPE = b_2.load(PhysicalFlingManager.class,
                "vivo.app.physicalfling.IPhysicalFlingManager");
    }
}
