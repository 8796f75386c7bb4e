/*
 * Holds reflective handles for the internal android.media.IMediaRouterService interface and its
 * nested Stub class, both loaded by binary name. The Stub's asInterface handle is declared to take
 * one IBinder, the signature marked by MethodParams.
 */
package app.mirror;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class MediaRouterServiceRef {

    public static Class<?> TYPE = ReflectLoader.load(MediaRouterServiceRef.class, "android.media.IMediaRouterService");

    public static class MediaRouterServiceStub {
        public static Class<?> TYPE = ReflectLoader.load(MediaRouterServiceStub.class, "android.media.IMediaRouterService$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }

}
