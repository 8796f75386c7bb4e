package module;

/**
 * Hook type that HaloApp registers with holder.ModuleHolder after privacy consent.
 */
public interface ServiceHook {
}
