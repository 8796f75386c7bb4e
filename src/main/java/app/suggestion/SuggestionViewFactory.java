/*
 * Declares one factory call that builds the suggestion View for a host fragment from its
 * container, an empty view and two ViewStubs.
 */
package app.suggestion;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface SuggestionViewFactory {
    @NotNull View createSuggestionView(@NotNull Fragment hostFragment, @NotNull ViewGroup container, @NotNull View emptyView, @NotNull ViewStub suggestViewStub, @NotNull ViewStub suggestMessageViewStub);
}
