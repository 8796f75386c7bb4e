package provider;

import androidx.annotation.Nullable;

/**
 * The download accelerator, looked up through TheRouter.
 */
public interface AcceleratorService {

    boolean isEnabled();

    /** Stops the running acceleration: of packageName, or whatever runs when it is null. */
    void stopSpeed(@Nullable String packageName);
}
