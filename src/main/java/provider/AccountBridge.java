package provider;

import androidx.annotation.NonNull;

/**
 * Third-party account bindings, looked up through TheRouter.
 */
public interface AccountBridge {

    /** Drops this device's binding to the given third-party platform (e.g. "qq"). */
    void unbind(@NonNull String platform);
}
