/*
 * Shows the results of a search in one of four exclusive states: loading, list, empty hint or
 * connection error. It gets the activity-scoped view model in onViewCreated and fills the adapter
 * from its search result. It switches panels on each load status and wires the empty-state button
 * to a game suggestion for the current key, and the error button to retry.
 */
package com.gh.gamecenter.bravimex.search;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentBravimexSearchBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import app.paging.LoadState;
import suggest.SuggestionHelper;

/**
 * Result list for a search. It shares the activity-scoped BravimexSearchViewModel with the start
 * page, so results and load status set there appear here.
 */
public final class BravimexSearchListFragment extends ToolbarFragment {
    public BravimexSearchViewModel viewModel;
    @NotNull
    public final Lazy<FragmentBravimexSearchBinding> binding$delegate =
            LazyKt.lazy(() -> FragmentBravimexSearchBinding.inflate(getLayoutInflater()));
    /**
     * Created once in onViewCreated and reused for every search result update.
     */
    public BravimexSearchAdapter adapter;

    public BravimexSearchListFragment() {
        super();
    }

    @Override
    @NotNull
    public RelativeLayout createCustomView() {
        return getBinding().getRoot();
    }

    public final FragmentBravimexSearchBinding getBinding() {
        return binding$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onViewCreated(@NotNull View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Reads requireActivity(), so it only works while the fragment is attached to its
        // activity.
        viewModel = ViewModelProviders.of(requireActivity(), null).get(BravimexSearchViewModel.class);
        adapter = new BravimexSearchAdapter(requireContext(), viewModel,
                "\u5b89\u5229\u5899\u641c\u7d22-\u641c\u7d22\u5217\u8868");
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        getBinding().noDataContainer.btnRefresh.setText("\u6c42\u6e38\u620f");
        getBinding().noDataContainer.tvEmptyData.setText("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u6e38\u620f");
        getBinding().noDataContainer.tvHint.setText("\u6362\u4e2a\u641c\u7d22\u8bcd\u8bd5\u8bd5~");
        getBinding().noDataContainer.btnRefresh.setVisibility(View.VISIBLE);
        // Passes the current search key as the game name in a SimpleGameEntity, so the suggestion
        // form starts from what the user typed.
        getBinding().noDataContainer.btnRefresh.setOnClickListener(view ->
                SuggestionHelper.startSuggestion(requireContext(), SuggestType.UPDATE, null, null,
                        new SimpleGameEntity(null, viewModel.getSearchKey(), null, null, 13, null)));
        getBinding().errorContainer.btnRefresh.setOnClickListener(view -> viewModel.retry());
        // Both observers use the fragment as lifecycle owner rather than its view lifecycle owner.
        ExtensionsKt.observeNonNull(viewModel.getSearchResult(), this, games -> {
            adapter.setGameList(games);
            return Unit.INSTANCE;
        });
        ExtensionsKt.observeNonNull(viewModel.getLoadStatus(), this, (LoadState status) -> {
            // Each handled state sets all four panels, so only one shows. For example, INIT_EMPTY
            // leaves only the empty tip visible. Any other status leaves the panels as they were.
            switch (status) {
                case INIT_LOADING:
                    hideNoConnection();
                    hideResultList();
                    showLoading();
                    hideEmptyTip();
                    break;
                case INIT_LOADED:
                    hideNoConnection();
                    hideLoading();
                    hideEmptyTip();
                    showResultList();
                    break;
                case INIT_FAILED:
                    hideLoading();
                    hideEmptyTip();
                    showNoConnection();
                    hideResultList();
                    break;
                case INIT_EMPTY:
                    showEmptyTip();
                    hideNoConnection();
                    hideLoading();
                    hideResultList();
                    break;
                default:
                    break;
            }
            return Unit.INSTANCE;
        });
    }

    public final void hideNoConnection() {
        // Uses GONE, not INVISIBLE, so the hidden panel takes no space in the layout; the other
        // hide helpers below do the same.
        getBinding().errorContainer.layoutNoConnectGame.setVisibility(View.GONE);
    }

    public final void hideLoading() {
        getBinding().loadingContainer.setVisibility(View.GONE);
    }

    public final void hideEmptyTip() {
        getBinding().noDataContainer.layoutNoneMessage.setVisibility(View.GONE);
    }

    public final void hideResultList() {
        getBinding().recyclerView.setVisibility(View.GONE);
    }

    public final void showNoConnection() {
        getBinding().errorContainer.layoutNoConnectGame.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        getBinding().loadingContainer.setVisibility(View.VISIBLE);
    }

    public final void showEmptyTip() {
        getBinding().noDataContainer.layoutNoneMessage.setVisibility(View.VISIBLE);
    }

    public final void showResultList() {
        getBinding().recyclerView.setVisibility(View.VISIBLE);
    }
}
