package reflect;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import mirror.MethodParams;

/**
 * Binds a mirror class to the class it mirrors: each static reference field of the mirror
 * (MethodRef, InstanceMethodRef, ReflectConstructor, ReflectedValue, ReflectedField, ReflectField)
 * is set to the member of the same name in the mirrored class. A member that the class does not
 * have leaves its field null.
 */
public final class ReflectLoader {

    private ReflectLoader() {
    }

    /** Loads the class named {@code className}; null when this system has no such class. */
    public static Class<?> load(Class<?> mirror, String className) {
        try {
            return load(mirror, Class.forName(className));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Class<?> load(Class<?> mirror, Class<?> type) {
        for (Field field : mirror.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (!Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            try {
                Object value = resolve(type, field);
                if (value != null) {
                    field.setAccessible(true);
                    field.set(null, value);
                }
            } catch (ReflectiveOperationException | LinkageError e) {
                // the mirrored class has no such member: the reference stays null
            }
        }
        return type;
    }

    private static Object resolve(Class<?> type, Field field) throws ReflectiveOperationException {
        Class<?> kind = field.getType();
        if (kind == Class.class) {
            return field.get(null) == null ? type : null;
        } else if (kind == MethodRef.class) {
            return new MethodRef<>(type, field);
        } else if (kind == InstanceMethodRef.class) {
            return new InstanceMethodRef<>(type, field);
        } else if (kind == ReflectConstructor.class) {
            return new ReflectConstructor<>(type, field);
        } else if (kind == ReflectedValue.class) {
            return new ReflectedValue<>(type, field);
        } else if (kind == ReflectedField.class) {
            return new ReflectedField<>(type, field);
        } else if (kind == ReflectField.class) {
            return new ReflectField(type, field);
        }
        return null;
    }

    /**
     * The method of {@code type} named as the mirror field: the one taking the field's
     * {@link MethodParams}, or without them the first one of that name.
     */
    static java.lang.reflect.Method findMethod(Class<?> type, Field field) throws NoSuchMethodException {
        MethodParams params = field.getAnnotation(MethodParams.class);
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (java.lang.reflect.Method method : c.getDeclaredMethods()) {
                if (method.getName().equals(field.getName())
                        && (params == null || java.util.Arrays.equals(params.value(), method.getParameterTypes()))) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        throw new NoSuchMethodException(type.getName() + "." + field.getName());
    }

    /** The field of {@code type} named as the mirror field. */
    static Field findField(Class<?> type, Field field) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field found = c.getDeclaredField(field.getName());
                found.setAccessible(true);
                return found;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + field.getName());
    }
}
