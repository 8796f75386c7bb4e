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
public class SuperResolutionManager {
    public static Class<?> TYPE;

    public static class SuperResolutionManagerStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = ReflectLoader.load(SuperResolutionManagerStub.class,
                    "vivo.app.superresolution.ISuperResolutionManager$Stub");
        }
    }

    static {
        TYPE = ReflectLoader.load(SuperResolutionManager.class,
                "vivo.app.superresolution.ISuperResolutionManager");
    }
}
