/*
 * Reflective handle to SafetyCenterManager that exposes its mService field through a
 * ReflectedValue.
 */
package android.safetycenter;

import reflect.ReflectedValue;
import reflect.ReflectLoader;

public class SafetyCenterManagerReflect {
    public static Class<?> TYPE = ReflectLoader.load(SafetyCenterManagerReflect.class,"android.safetycenter.SafetyCenterManager");

    public static ReflectedValue<Object> mService;

}
