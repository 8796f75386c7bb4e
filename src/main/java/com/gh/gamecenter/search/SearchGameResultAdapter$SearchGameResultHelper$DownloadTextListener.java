package com.gh.gamecenter.search;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.databinding.SearchGameItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;

/**
 * Download-button text listener for one search result row. When a text is selected, it runs a
 * search with that text for the row's game.
 */
public final class SearchGameResultAdapter$SearchGameResultHelper$DownloadTextListener implements DownloadButton.TextCallback {

    public final GameEntity gameEntity;
    public final SearchGameResultAdapter adapter;
    public final SearchGameItemBinding binding;

    public SearchGameResultAdapter$SearchGameResultHelper$DownloadTextListener(GameEntity gameEntity, SearchGameResultAdapter searchGameResultAdapter, SearchGameItemBinding searchGameItemBinding) {
        this.gameEntity = gameEntity;
        this.adapter = searchGameResultAdapter;
        this.binding = searchGameItemBinding;
    }

    @Override // com.gh.gamecenter.feature.view.DownloadButton.TextCallback
    public void onText(@NotNull String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // The view model is read from the adapter on every selection rather than captured at
        // construction, so whatever getViewModel returns at click time is used.
        SearchGameResultAdapter.helper.bindAcceleratorButton(text, this.gameEntity, this.adapter.viewModel, this.binding);
    }
}
