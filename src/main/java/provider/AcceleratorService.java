package provider;

/**
 * The download accelerator, looked up through TheRouter.
 */
public interface AcceleratorService {

    boolean isEnabled();
}
