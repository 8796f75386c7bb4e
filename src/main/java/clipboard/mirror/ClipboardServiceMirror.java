/*
 * Holds reflective handles for a vendor clipboard service interface and its Stub. Each TYPE is
 * whatever ReflectLoader.load returns for the named class, and asInterface is declared to take an
 * IBinder and return an IInterface.
 */
package clipboard.mirror;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.ReflectLoader;
import reflect.MethodRef;

public class ClipboardServiceMirror {

    public static Class<?> TYPE = ReflectLoader.load(ClipboardServiceMirror.class, "android.sec.clipboard.IClipboardService");

    public static class ClipboardServiceStubMirror {

        public static Class<?> TYPE = ReflectLoader.load(ClipboardServiceStubMirror.class, "android.sec.clipboard.IClipboardService$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }
}
