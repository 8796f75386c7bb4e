package app.tracker;

import androidx.annotation.NonNull;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

/**
 * Optional interface that Activities implement to expose business context.
 */
public interface BusinessProvider {
    /**
     * First is sent as the primary business id. Second is sent only when it is non-empty.
     */
    @NotNull
    @NonNull
    Pair<String, String> getBusinessIds();
}
