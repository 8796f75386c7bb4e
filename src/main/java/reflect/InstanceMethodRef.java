package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** A method of a mirrored class called on one of its instances, bound by {@link ReflectLoader}. */
public class InstanceMethodRef<T> {

    private final Method method;

    public InstanceMethodRef(Class<?> type, Field field) throws NoSuchMethodException {
        method = ReflectLoader.findMethod(type, field);
    }

    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        return (T) MethodRef.invoke(method, receiver, args);
    }
}
