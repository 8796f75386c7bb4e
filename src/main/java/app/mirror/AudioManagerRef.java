/*
 * Declares reflective handles for AudioManager, loaded through ReflectLoader with this holder
 * class. The getService and sService fields are named after members of that target.
 */
package app.mirror;

import android.media.AudioManager;
import android.os.IInterface;

import reflect.MethodRef;
import reflect.ReflectLoader;
import reflect.ReflectedField;

public class AudioManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(AudioManagerRef.class, AudioManager.class);
    public static MethodRef getService;
    public static ReflectedField<IInterface> sService;
}
