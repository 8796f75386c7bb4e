/*
 * Builds the search start page, which shows the search history and the recently played games on a
 * custom layout from a lazily inflated binding. loadSearchData points the base class binding at
 * the nested search content, fills the history headers and observes the history LiveData.
 * onViewCreated observes the recently played list from an activity-scoped view model. Each history
 * or game update re-runs updateLayoutVisibility and updateHistoryVisibility, which keep the empty
 * hint in step with both sources. updateHistoryVisibility reads viewModel2, so onCreate must run
 * before it.
 */
package com.gh.gamecenter.bravimex.search;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentBravimexSearchDefaultBinding;
import com.gh.gamecenter.databinding.LayoutSubjectHeadBinding;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.search.SearchDefaultFragment;
import com.gh.gamecenter.search.SearchDefaultViewModel;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import app.analytics.DialogHelper;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import keyboard.KeyboardUtils;

public final class BravimexSearchDefaultFragment extends SearchDefaultFragment {
    /**
     * Set in onCreate and null before that, so any method that reads it, such as
     * updateHistoryVisibility or the view observer, must run after onCreate.
     */
    public BravimexSearchViewModel viewModel2;
    /**
     * Inflated on first access through getLayoutInflater, so nothing may read it before the
     * fragment can supply an inflater.
     */
    @NotNull
    public final Lazy<FragmentBravimexSearchDefaultBinding> bravimexBinding$delegate =
            LazyKt.lazy(() -> FragmentBravimexSearchDefaultBinding.inflate(getLayoutInflater()));

    public BravimexSearchDefaultFragment() {
        super();
    }

    @Override
    @NotNull
    public ConstraintLayout createCustomView() {
        return getBravimexBinding().getRoot();
    }

    public final FragmentBravimexSearchDefaultBinding getBravimexBinding() {
        return bravimexBinding$delegate.getValue();
    }

    @Override
    public int getLayoutId() {
        // Returns 0 rather than a resource id, because createCustomView supplies the view as the
        // binding root.
        return 0;
    }

    // The empty hint is shown only when there is neither search history nor a recently played game
    public final void updateHistoryVisibility() {
        // Example: history is an empty list and recent games are null before the first load, so
        // neither early return fires and the hint is shown.
        SearchDefaultViewModel model = getSearchViewModel();
        LiveData<List<String>> data = model != null ? model.getHistoryLiveData() : null;
        List<String> history = data != null ? data.getValue() : null;
        if (history != null && !history.isEmpty()) {
            getBravimexBinding().noDataContainer.setVisibility(View.GONE);
            return;
        }
        // A null value means the games have not been delivered yet, so it counts the same as an
        // empty list.
        if (viewModel2.getRecentGames().getValue() != null) {
            List<GameEntity> games = viewModel2.getRecentGames().getValue();
            if (games == null || games.size() != 0) {
                getBravimexBinding().noDataContainer.setVisibility(View.GONE);
                return;
            }
        }
        getBravimexBinding().noDataContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void initHeaders() {
        LayoutSubjectHeadBinding headBinding = getBinding().historyHead;
        headBinding.headTitleTv.setText(getString(R.string.search_history));
        headBinding.headTitleTv.setTextSize(16.0F);
        headBinding.headActionTv.setText("\u6e05\u7a7a");
        TextView actionView = headBinding.headActionTv;
        actionView.setTextColor(ExtensionsKt.toColor(2131100642, requireContext()));
        ExtensionsKt.setTextDrawables(headBinding.headActionTv,
                AppCompatResources.getDrawable(requireContext(), R.drawable.search_history_delete),
                null, null, 6, null);
        // The dialog only asks for confirmation, and history is cleared only in its confirm
        // callback; the history LiveData observer then refreshes the view.
        headBinding.headActionTv.setOnClickListener(view ->
                DialogHelper.showConfirmDialog(requireContext(), "\u6e05\u7a7a\u8bb0\u5f55",
                        "\u786e\u5b9a\u6e05\u7a7a\u5386\u53f2\u641c\u7d22\u8bb0\u5f55\uff1f", () -> {
                            SearchDefaultViewModel model = getSearchViewModel();
                            if (model != null) {
                                model.clearHistory();
                            }
                        }));
    }

    @Override
    public void loadSearchData() {
        // This must come first, because every later getBinding() call, including those in
        // initHeaders, reads the nested search content binding set here.
        setBinding(getBravimexBinding().searchContent);
        getBinding().recentPlayedHead.headTitle.setText("\u6700\u8fd1\u73a9\u8fc7");
        getBinding().historyFlexContainer.setLimitHeight(getMaxHistoryHeight());
        // Called with null so the history flags and the empty hint are set before the LiveData
        // delivers its first value; the flex layout is not touched yet.
        updateHistory(null);
        SearchDefaultViewModel model = getSearchViewModel();
        if (model != null) {
            LiveData<List<String>> data = model.getHistoryLiveData();
            if (data != null) {
                // Observes with the fragment itself as owner, not its view lifecycle.
                data.observe(this, list -> updateHistory(list));
            }
        }
        initHeaders();
    }

    @Override
    public void updateHistory(@Nullable List<String> list) {
        SearchDefaultViewModel model = getSearchViewModel();
        if (model != null) {
            // The has-history flag must be set before updateLayoutVisibility, so the layout reads
            // the current state.
            model.setHasHistory(list != null && !list.isEmpty());
        }
        updateLayoutVisibility();
        updateHistoryVisibility();
        if (list != null) {
            // A tapped tag moves its keyword back into history, posts a search event tagged
            // "history" and hides the keyboard. The lambda returns Unit because the callback is a
            // Kotlin function type.
            initFlexLayout(getBinding().historyFlex, list, position -> {
                String keyword = list.get(position);
                SearchDefaultViewModel searchViewModel = getSearchViewModel();
                if (searchViewModel != null) {
                    searchViewModel.addHistory(keyword);
                }
                EventBus.getDefault().post(new EBSearch("history", keyword));
                KeyboardUtils.hideKeyboard(getContext(), getBinding().historyFlex.getWindowToken());
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity as scope, so both search fragments share one BravimexSearchViewModel. It
        // must exist before onViewCreated observes it.
        viewModel2 = ViewModelProviders.of(requireActivity(), null).get(BravimexSearchViewModel.class);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each emission builds a new layout manager and adapter, so the list is rebuilt rather
        // than updated in place. updateHistoryVisibility runs last, so the hint sees the new
        // games.
        ExtensionsKt.observeNonNull(viewModel2.getRecentGames(), getViewLifecycleOwner(), games -> {
            SearchDefaultViewModel model = getSearchViewModel();
            if (model != null) {
                model.setHasPlayedGames(!games.isEmpty());
            }
            updateLayoutVisibility();
            RecyclerView recyclerView = getBinding().recentPlayedRv;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            BravimexSearchAdapter adapter = new BravimexSearchAdapter(recyclerView.getContext(), viewModel2,
                    "\u5b89\u5229\u5899\u641c\u7d22-\u6700\u8fd1\u73a9\u8fc7");
            adapter.setGameList(games);
            recyclerView.setAdapter(adapter);
            updateHistoryVisibility();
            return Unit.INSTANCE;
        });
    }
}
