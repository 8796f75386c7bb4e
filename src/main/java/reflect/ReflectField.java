package reflect;

import java.lang.reflect.Field;

/** An int instance field of a mirrored class, bound by {@link ReflectLoader}. */
public class ReflectField {

    private final Field field;

    public ReflectField(Class<?> type, Field mirrorField) throws NoSuchFieldException {
        field = ReflectLoader.findField(type, mirrorField);
    }
}
