/*
 * Supplies the game search results screen with a view model for mini-game search, built from this
 * fragment's search key and the entrance the hosting activity was opened from.
 */
package com.gh.gamecenter.minigame;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.ViewModelProviders;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.search.SearchGameResultFragment;
import com.gh.gamecenter.search.SearchGameResultViewModel;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import df.SearchFilter;

public final class MiniGameSearchResultFragment extends SearchGameResultFragment {

    @Override
    @NotNull
    public SearchGameResultViewModel createViewModel() {
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        String searchKey = this.getSearchKey();
        SearchFilter filter = new SearchFilter(null, null, null, 7, null);
        Activity activity = this.getActivity();
        Intent intent;
        String sourceEntrance;
        // Falls back to an empty string when the fragment has no activity, the activity has no
        // intent, or the intent has no source_entrance extra.
        if (activity == null || (intent = activity.getIntent()) == null
                || (sourceEntrance = intent.getStringExtra("source_entrance")) == null) {
            sourceEntrance = "";
        }

        // The view model is scoped to this fragment, so the provider returns the existing one on
        // later calls instead of building a new one from the factory.
        return ViewModelProviders.of(this,
                new SearchGameResultViewModel.Factory(application, searchKey, true, filter, "\u8f93\u5165\u641c\u7d22", sourceEntrance))
                .get(SearchGameResultViewModel.class);
    }
}
