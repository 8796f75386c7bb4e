/*
 * Reflection handle for PhoneWindow's WindowManagerHolder and its sWindowManager field. The static
 * block retries under the second package name only when the first lookup returns null.
 */
package mirror.window;

import android.os.IInterface;

import reflect.ReflectLoader;
import reflect.ReflectedField;

public class WindowManagerHolderMirror {

  public static Class<?> TYPE = ReflectLoader.load(
          WindowManagerHolderMirror.class, "com.android.internal.policy.impl.PhoneWindow$WindowManagerHolder");
  static {
    if (TYPE == null) {
      TYPE = ReflectLoader.load(
              WindowManagerHolderMirror.class, "com.android.internal.policy.PhoneWindow$WindowManagerHolder");
    }
  }
  public static ReflectedField<IInterface> sWindowManager;

}
