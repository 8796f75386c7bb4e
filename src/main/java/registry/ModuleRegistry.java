package registry;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The module types registered at start-up, in the order they were registered.
 */
public final class ModuleRegistry {
    private static final Set<Class<?>> modules = new LinkedHashSet<>();

    public static synchronized void register(Class<?> type) {
        modules.add(type);
    }
}
