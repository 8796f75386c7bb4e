/*
 * Static handles for ThreadGroup's parent, groups and ngroups; the initializer passes this class
 * and ThreadGroup to ReflectLoader.load.
 */
package app.reflect;

import reflect.ReflectLoader;
import reflect.ReflectedValue;

public class ThreadGroupAccess {
    public static Class<?> Class = ReflectLoader.load(ThreadGroupAccess.class, ThreadGroup.class);

    public static ReflectedValue<ThreadGroup> parent;
    public static ReflectedValue<ThreadGroup[]> groups;
    public static ReflectedValue<Integer> ngroups;
}
