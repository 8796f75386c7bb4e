package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/** The no-argument constructor of a mirrored class, bound by {@link ReflectLoader}. */
public class ReflectConstructor<T> {

    private final Constructor<?> constructor;

    public ReflectConstructor(Class<?> type, Field field) throws NoSuchMethodException {
        constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
    }
}
