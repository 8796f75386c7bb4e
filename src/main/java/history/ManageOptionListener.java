/*
 * Implemented by tabs that react when refreshTabFragments changes the mode.
 */
package history;

import org.jetbrains.annotations.NotNull;

public interface ManageOptionListener {
    void onOptionChanged(@NotNull ManageOption option);
}
