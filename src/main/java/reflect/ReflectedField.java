package reflect;

import java.lang.reflect.Field;

/** A static field of a mirrored class, bound by {@link ReflectLoader}. */
public class ReflectedField<T> {

    private final Field field;

    public ReflectedField(Class<?> type, Field mirrorField) throws NoSuchFieldException {
        field = ReflectLoader.findField(type, mirrorField);
    }
}
