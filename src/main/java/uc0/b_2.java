/*
 * Handles an exception for a context by passing it to the thread pre-handler on Android API 26 and
 * 27. i0 finds Thread.getUncaughtExceptionPreHandler by reflection once and caches either the
 * method or null in _preHandler. h0 invokes that method, and if it returns an
 * UncaughtExceptionHandler, hands it the exception along with the current thread.
 */
package uc0;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import annotations3.l_2;
import annotations3.m_2;

import tc0.o0_2;

public final class b_2 extends jb0.a_2 implements o0_2 {
    // Holds `this` until the reflective lookup has run, then the found method or null
    @m_2
    private volatile Object _preHandler = this;

    public b_2() {
        super(o0_2.g2);
    }

    @Override
    public void h0(@l_2 jb0.g_2 context, @l_2 Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        // Only API levels 26 and 27 take this path. On level 28, for example, the exception is not
        // forwarded at all.
        if (26 <= sdkInt && sdkInt < 28) {
            Method method = i0();
            Object result = null;
            if (method != null) {
                result = method.invoke(null);
            }
            Thread.UncaughtExceptionHandler handler = null;
            // A null result, or one that is not an UncaughtExceptionHandler, means nothing is
            // called.
            if (result instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) result;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }

    public final Method i0() {
        Object current = _preHandler;
        // A value other than this means the lookup already ran. The cached result may be null, and
        // it is returned without retrying.
        if (current != this) {
            return (Method) current;
        }
        Method method = null;
        try {
            // Any failure, including the method being absent on this device, leaves method null.
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // Only a public static method is kept, because h0 invokes it with a null receiver.
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {
        }
        _preHandler = method;
        return method;
    }
}
