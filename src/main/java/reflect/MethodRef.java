package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** A static method of a mirrored class, bound by {@link ReflectLoader}. */
public class MethodRef<T> {

    private final Method method;

    public MethodRef(Class<?> type, Field field) throws NoSuchMethodException {
        method = ReflectLoader.findMethod(type, field);
    }

    @SuppressWarnings("unchecked")
    public T call(Object... args) {
        return (T) invoke(method, null, args);
    }

    static Object invoke(Method method, Object receiver, Object... args) {
        try {
            return method.invoke(receiver, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
