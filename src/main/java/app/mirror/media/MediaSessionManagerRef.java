/*
 * Reflective handles for the platform's session manager Binder interface and its Stub, both loaded
 * by name through ReflectLoader, where asInterface turns an IBinder into the interface.
 */
package app.mirror.media;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class MediaSessionManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(MediaSessionManagerRef.class, "android.media.session.ISessionManager");

    public static class SessionManagerStubRef {
        public static Class<?> TYPE = ReflectLoader.load(SessionManagerStubRef.class, "android.media.session.ISessionManager$Stub");

        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;

    }

}
