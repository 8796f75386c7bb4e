package vivo.app.services;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

/**
 * TYPE is set from ReflectLoader.load with the interface's binary name; the nested class uses the matching
 * "$Stub" nested-class name.
 */
public class PhysicalFlingManager {
    public static Class<?> TYPE;

    public static class PhysicalFlingManagerStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = ReflectLoader.load(PhysicalFlingManagerStub.class,
                    "vivo.app.physicalfling.IPhysicalFlingManager$Stub");
        }
    }

    static {
        TYPE = ReflectLoader.load(PhysicalFlingManager.class,
                "vivo.app.physicalfling.IPhysicalFlingManager");
    }
}
