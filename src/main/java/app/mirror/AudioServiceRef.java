/*
 * Holds reflective handles for the internal android.media.IAudioService interface and its nested
 * Stub class, each found by binary name through ReflectLoader. The Stub's asInterface handle is
 * declared with a single IBinder parameter via MethodParams.
 */
package app.mirror;

import android.os.IBinder;
import android.os.IInterface;

import mirror.MethodParams;

import reflect.MethodRef;
import reflect.ReflectLoader;

public class AudioServiceRef {
    public static Class<?> TYPE = ReflectLoader.load(AudioServiceRef.class, "android.media.IAudioService");

    public static class AudioServiceStub {
        public static Class<?> TYPE = ReflectLoader.load(AudioServiceStub.class, "android.media.IAudioService$Stub");
        @MethodParams({IBinder.class})
        public static MethodRef<IInterface> asInterface;
    }

}
