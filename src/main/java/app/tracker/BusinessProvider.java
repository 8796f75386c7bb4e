package app.tracker;

import androidx.annotation.NonNull;

import lang.HeaderPair;

import markers.MethodMarker;

/**
 * Optional interface that Activities implement to expose business context.
 */
public interface BusinessProvider {
    /**
     * First is sent as the primary business id. Second is sent only when it is non-empty.
     */
    @MethodMarker
    @NonNull
    HeaderPair<String, String> getBusinessIds();
}
