package app.bridge2;

import org.jetbrains.annotations.Nullable;

/**
 * The customer service contact that the host registers with TheRouter.
 */
public interface CustomerServiceProvider {
    /**
     * The customer service QQ number, or null when none is set.
     */
    @Nullable
    String getQq();
}
