package app.bridge2;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The game-list service handed out by the service locator: it filters the games of a response
 * (region filter, download state, launch mark, hidden APKs) before a list shows them.
 */
public interface GameResponseProvider {
    /**
     * Keeps each item whose game (as getGame extracts it) passes the filters; items without a
     * game stay.
     */
    @NonNull
    <T> List<T> filterGameResponses(@NonNull List<? extends T> response, @NonNull String entrance, @NonNull Function1<? super T, ? extends Object> getGame);

    /**
     * Filters a list whose first item is a game; any other list comes back unchanged.
     */
    @NonNull
    List<Object> handleGameResponses(@NonNull List<? extends Object> response, @NonNull String entrance);
}
