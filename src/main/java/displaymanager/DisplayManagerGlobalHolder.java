/*
 * TYPE resolves android.hardware.display.DisplayManagerGlobal by name through ReflectLoader, keyed
 * by this holder class; getInstance and mDm are typed reflection handles declared alongside it.
 */
package displaymanager;

import android.os.IInterface;

import reflect.MethodRef;
import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class DisplayManagerGlobalHolder {

    public static Class<?> TYPE = ReflectLoader.load(DisplayManagerGlobalHolder.class, "android.hardware.display.DisplayManagerGlobal");

    public static MethodRef<Object> getInstance;

    public static ReflectedValue<IInterface> mDm;
}
