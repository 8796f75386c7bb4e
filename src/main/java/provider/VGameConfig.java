package provider;

/**
 * The switch for games run in the virtual space, looked up through TheRouter.
 */
public interface VGameConfig {

    boolean isEnabled();
}
