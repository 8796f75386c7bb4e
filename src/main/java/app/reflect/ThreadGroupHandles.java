/*
 * Static handles for ThreadGroup's parent and groups, with groups typed as a List; the initializer
 * calls ReflectLoader.load.
 */
package app.reflect;

import java.util.List;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ThreadGroupHandles {
    public static Class<?> TYPE = ReflectLoader.load(ThreadGroupHandles.class, ThreadGroup.class);

    public static ReflectedValue<ThreadGroup> parent;
    public static ReflectedValue<List<ThreadGroup>> groups;
}
