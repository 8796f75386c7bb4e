/*
 * Resolves the internal IInputMethodManager class into TYPE through ReflectLoader.
 */
package view.inputmethod;

import reflect.ReflectLoader;

public class InputMethodManagerRef {
    public static Class<?> TYPE = ReflectLoader.load(InputMethodManagerRef.class,"com.android.internal.view.IInputMethodManager");

}
