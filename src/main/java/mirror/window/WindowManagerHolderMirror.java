package mirror.window;

import android.os.IInterface;

import reflection.ReflectLoader;
import reflection.ReflectedStatic;

public class WindowManagerHolderMirror {

  public static Class<?> TYPE = ReflectLoader.load(
          WindowManagerHolderMirror.class, "com.android.internal.policy.impl.PhoneWindow$WindowManagerHolder");
  static {
    // The second package path is tried only when the first load yields null; TYPE stays null if
    // both loads fail.
    if (TYPE == null) {
      TYPE = ReflectLoader.load(
              WindowManagerHolderMirror.class, "com.android.internal.policy.PhoneWindow$WindowManagerHolder");
    }
  }
  public static ReflectedStatic<IInterface> sWindowManager;

}
