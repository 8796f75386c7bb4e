package module;

/**
 * Module type that HaloApp registers with registry.ModuleRegistry after privacy consent.
 */
public interface ModuleContract {
}
