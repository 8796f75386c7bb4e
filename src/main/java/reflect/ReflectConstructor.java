package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import mirror.MethodParams;

/**
 * The constructor of a mirrored class taking the field's {@link MethodParams} (none without them),
 * bound by {@link ReflectLoader}.
 */
public class ReflectConstructor<T> {

    private final Constructor<?> constructor;

    public ReflectConstructor(Class<?> type, Field mirrorField) throws NoSuchMethodException {
        MethodParams params = mirrorField.getAnnotation(MethodParams.class);
        constructor = type.getDeclaredConstructor(params == null ? new Class<?>[0] : params.value());
        constructor.setAccessible(true);
    }
}
