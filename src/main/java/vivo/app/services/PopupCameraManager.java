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
public class PopupCameraManager {
    public static Class<?> TYPE;

    public static class PopupCameraManagerStub {
        /**
         * The annotation records that asInterface takes a single IBinder parameter.
         */
        @MethodParams(IBinder.class)
        public static MethodRef<IInterface> asInterface;
        public static Class<?> TYPE;

        static {
            TYPE = ReflectLoader.load(PopupCameraManagerStub.class,
                    "vivo.app.popupcamera.IPopupCameraManager$Stub");
        }
    }

    static {
        TYPE = ReflectLoader.load(PopupCameraManager.class,
                "vivo.app.popupcamera.IPopupCameraManager");
    }
}
