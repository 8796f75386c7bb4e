package holder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The hook types registered at start-up, in the order they were registered.
 */
public final class ModuleHolder {
    private static final Set<Class<?>> hooks = new LinkedHashSet<>();

    public static synchronized void register(Class<?> type) {
        hooks.add(type);
    }
}
