/*
 * Adapts the shared search default screen to show search history chips and a list of played games
 * inside its own layout. The fragment inflates its binding lazily, and loadData hands the nested
 * default-search binding to the base class as mBinding before binding history and headers.
 * onViewCreated observes played games from an activity-scoped view model and rebuilds the hot list
 * adapter on each emission. History titles from the base view model drive bindHistory. Both
 * sources feed updateVisibility2, which shows noDataContainer when neither has entries.
 */
package bravimex.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.FragmentBravimexSearchDefaultBinding;
import com.gh.gamecenter.databinding.FragmentSearchDefaultBinding;
import com.gh.gamecenter.databinding.LayoutSubjectHeadBinding;
import com.gh.gamecenter.eventbus.EBSearch;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import keyboard.KeyboardUtils;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.functions.Function1;

import search.SearchDefaultFragment;
import search.SearchDefaultViewModel;

import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class BravimexSearchDefaultFragment extends SearchDefaultFragment {
    @NonNull
    public final Lazy<FragmentBravimexSearchDefaultBinding> binding$delegate;
    /**
     * Activity-scoped view model holding played games; assigned in onCreate, so it is null before
     * then and must not be read earlier.
     */
    public BravimexSearchViewModel viewModel2;

    public BravimexSearchDefaultFragment() {
        super();
        this.binding$delegate = LazyKt.lazy(() -> FragmentBravimexSearchDefaultBinding.inflate(getLayoutInflater()));
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel2 = (BravimexSearchViewModel) ("".length() == 0
                ? ViewModelProviders.of(requireActivity(), null).get(BravimexSearchViewModel.class)
                : ViewModelProviders.of(requireActivity(), null).get("", BravimexSearchViewModel.class));
    }

    @Override
    @NonNull
    public ConstraintLayout createContentView() {
        // Returns the root of the lazily inflated binding; loadData later takes searchContent from
        // this same binding, so both refer to one view tree.
        ConstraintLayout root = getBravimexBinding().getRoot();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BravimexSearchViewModel viewModel = this.viewModel2;

        // Observed against the view lifecycle owner, so the observer ends with the view and a
        // recreated view registers a fresh one.
        MutableLiveData playedGames = viewModel.getPlayedGames();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Function1<List<GameEntity>, Unit> onPlayedGames = it -> {
            SearchDefaultViewModel sdvm = BravimexSearchDefaultFragment.this.getViewModel();
            if (sdvm != null) {
                // Rank counts as loaded only when at least one played game arrived; the flag is
                // set before updateVisibility is called.
                sdvm.setRankLoaded(!it.isEmpty());
            }

            BravimexSearchDefaultFragment.this.updateVisibility();
            RecyclerView listView = BravimexSearchDefaultFragment.getDefaultBinding(BravimexSearchDefaultFragment.this).hotList;
            BravimexSearchDefaultFragment fragment = BravimexSearchDefaultFragment.this;
            Context context = listView.getContext();
            // A new layout manager and adapter are built on every emission, so each emitted list
            // fully replaces what the hot list showed before.
            listView.setLayoutManager(new LinearLayoutManager(context));
            Context adapterContext = listView.getContext();
            BravimexSearchViewModel adapterViewModel = BravimexSearchDefaultFragment.getViewModel(fragment);

            BravimexSearchAdapter adapter = new BravimexSearchAdapter(adapterContext, adapterViewModel, "安利墙搜索-最近玩过");
            adapter.updateData(it);
            listView.setAdapter(adapter);
            // Runs after the adapter is set so the placeholder matches this emission; an empty
            // list here can bring noDataContainer back if history is empty too.
            BravimexSearchDefaultFragment.refreshEmptyState(BravimexSearchDefaultFragment.this);
            return Unit.INSTANCE;
        };
        com.gh.gamecenter.common.utils.ExtensionsKt.observeNonNull(playedGames, viewLifecycleOwner, onPlayedGames);
    }

    @Override
    public void bindHeaders() {
        // Reads getMBinding, so it only works after loadData has assigned the nested binding;
        // loadData calls it as its last step.
        LayoutSubjectHeadBinding historyBinding = getMBinding().historyHeadBinding;
        historyBinding.headTitleTv.setText(this.getString(R.string.search_history));
        historyBinding.headTitleTv.setTextSize(16F);
        historyBinding.headActionTv.setText("清空");
        TextView actionView = historyBinding.headActionTv;
        Context context = this.requireContext();
        actionView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        TextView drawableView = historyBinding.headActionTv;
        ExtensionsKt.setDrawableStart(drawableView, R.drawable.search_history_delete);
        BravimexSearchDefaultFragment fragment = this;
        // Tapping clear only opens a confirmation dialog; history is cleared in onClearConfirmed.
        historyBinding.headActionTv.setOnClickListener((arg) -> onClearClick(fragment, arg));
    }

    @Override
    public void loadData() {
        FragmentSearchDefaultBinding searchContent = getBravimexBinding().searchContent;
        // Must come first: bindHistory, bindHeaders and the header and flex lines below all read
        // getMBinding, which is the searchContent binding from here on.
        this.setMBinding(searchContent);
        getMBinding().hotHeadBinding.headTitleTv.setText("最近玩过");
        getMBinding().historyFlexContainer.setLimitHeight(this.getMinHeightPx());
        // Called with null to set initial state before any titles arrive: refreshing becomes false
        // and visibility is updated, but no chips are laid out.
        this.bindHistory(null);
        SearchDefaultViewModel vm = this.getViewModel();
        if (vm != null) {
            LiveData titles = vm.getHistoryTitles();
            if (titles != null) {
                Function1<List<String>, Unit> onTitles = list -> {
                    BravimexSearchDefaultFragment.this.bindHistory(list);
                    return Unit.INSTANCE;
                };
                titles.observe(this, (arg) -> forwardTitles(onTitles, arg));
            }
        }

        this.bindHeaders();
    }

    @Override
    public void bindHistory(@Nullable List<String> titles) {
        SearchDefaultViewModel vm = this.getViewModel();
        if (vm != null) {
            // True only for a non-empty list; null and an empty list both set it false.
            vm.setRefreshing(titles != null && !titles.isEmpty());
        }

        this.updateVisibility();
        this.updateVisibility2();
        // A null list, as in loadData's first call, skips layoutHistory and leaves the chips as
        // they were.
        if (titles != null) {
            FlexboxLayout historyFlex = getMBinding().historyFlex;
            // index refers to titles, the same list passed to layoutHistory. A tap first calls
            // removeHistoryItem, then posts the search and hides the keyboard.
            Function1<Integer, Unit> onItemClick = index -> {
                String gameName = titles.get(index);
                SearchDefaultViewModel searchViewModel = this.getViewModel();
                if (searchViewModel != null) {
                    searchViewModel.removeHistoryItem(gameName);
                }

                EventBus.getDefault().post(new EBSearch("history", gameName));
                KeyboardUtils.hideKeyboard(this.getContext(), getDefaultBinding(this).historyFlex.getWindowToken());
                return Unit.INSTANCE;
            };
            this.layoutHistory(historyFlex, titles, onItemClick);
        }
    }

    public final FragmentBravimexSearchDefaultBinding getBravimexBinding() {
        return (FragmentBravimexSearchDefaultBinding) this.binding$delegate.getValue();
    }

    public static final BravimexSearchViewModel getViewModel(BravimexSearchDefaultFragment $tmp0) {
        return $tmp0.viewModel2;
    }

    /**
     * Returns the base mBinding, which after loadData is the searchContent binding nested in this
     * fragment's layout.
     */
    public static final FragmentSearchDefaultBinding getDefaultBinding(BravimexSearchDefaultFragment $tmp0) {
        return $tmp0.getMBinding();
    }

    // Hides the placeholder as soon as there is search history or recently played games to show.
    public final void updateVisibility2() {
        SearchDefaultViewModel it = this.getViewModel();
        LiveData<List<String>> titles;
        Collection collection;
        // Reads the LiveData's current value without observing it; a missing view model or
        // LiveData counts as no history.
        if (it != null && (titles = it.getHistoryTitles()) != null) {
            collection = titles.getValue();
        } else {
            collection = null;
        }

        if (collection != null && !collection.isEmpty()) {
            this.getBravimexBinding().noDataContainer.setVisibility(View.GONE);
            return;
        }

        // A played-games value that is still null falls through to the visible placeholder, like
        // an empty list; with no history, an empty list shows it and a list of one game hides it.
        if (this.viewModel2.getPlayedGames().getValue() != null) {
            List<GameEntity> games = (List<GameEntity>) this.viewModel2.getPlayedGames().getValue();
            if (games == null || games.size() != 0) {
                this.getBravimexBinding().noDataContainer.setVisibility(View.GONE);
                return;
            }
        }

        // Used when there is neither history nor any played games.
        this.getBravimexBinding().noDataContainer.setVisibility(View.VISIBLE);
    }

    public static final void refreshEmptyState(BravimexSearchDefaultFragment this$0) {
        this$0.updateVisibility2();
    }

    public static final void onClearClick(BravimexSearchDefaultFragment this$0, View view) {
        Context context = this$0.requireContext();
        DialogHelper.showSingleButtonDialog(context, "清空记录", "确定清空历史搜索记录？",
                () -> onClearConfirmed(this$0));
    }

    public static final void onClearConfirmed(BravimexSearchDefaultFragment this$0) {
        SearchDefaultViewModel vm = this$0.getViewModel();
        if (vm != null) {
            vm.clearHistory();
        }
    }

    /**
     * Adapts the Observer callback to the Kotlin function type; the Unit it returns is dropped.
     */
    public static final void forwardTitles(Function1 handler, Object value) {
        handler.invoke(value);
    }
}
