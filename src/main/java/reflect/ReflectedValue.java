package reflect;

import java.lang.reflect.Field;

/** An instance field of a mirrored class, bound by {@link ReflectLoader}. */
public class ReflectedValue<T> {

    private final Field field;

    public ReflectedValue(Class<?> type, Field mirrorField) throws NoSuchFieldException {
        field = ReflectLoader.findField(type, mirrorField);
    }
}
