/*
 * Shows a paged, searchable list of games that can be added to a game collection, built on
 * GameFragment. Each page comes from fetchObservable, which builds a search URL from the current
 * input keyword and the page number. The rows are drawn by an AddSearchAndPlayedGameAdapter that
 * shares this fragment's ChooseGamesViewModel. The first keyword is read from the "searchKey"
 * argument in onCreate, and later keywords arrive through updateSearchKey, which reloads only when
 * the keyword changes. The view model's selected-game LiveData triggers refreshes of the matching
 * rows, so a game's state updates in place without reloading the list.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.FragmentNewSearchGameBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.qa.editor.GameAdapter;
import com.gh.gamecenter.qa.editor.GameFragment;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import io.reactivex.Observable;

import app.tracking.EnvHelper;

import suggest.SuggestRouter;

public final class NewAddSearchGameFragment extends GameFragment {
    /**
     * Inflated on the first getBinding call; createContentView, onNightModeChanged and the
     * empty-state listener all use this single instance.
     */
    @NotNull
    public final Lazy binding;
    /**
     * Created on the first getViewModel call and scoped to this fragment through
     * ChooseGamesViewModelFactory; the adapter is given this same instance.
     */
    @NotNull
    public final Lazy chooseGamesViewModel;

    public NewAddSearchGameFragment() {
        final class BindingInitializer extends Lambda<FragmentNewSearchGameBinding> implements Function0<FragmentNewSearchGameBinding> {
            public BindingInitializer() {
                super(0);
            }

            @Override
            @NotNull
            public final FragmentNewSearchGameBinding invoke() {
                // Inflated with no parent and not attached (null, false), so the root is returned
                // standalone for createContentView to hand over.
                return FragmentNewSearchGameBinding.inflate(NewAddSearchGameFragment.this.getLayoutInflater(), null, false);
            }
        }

        this.binding = LazyKt.lazy(new BindingInitializer());
        final class ViewModelInitializer extends Lambda<ChooseGamesViewModel> implements Function0<ChooseGamesViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            @NotNull
            public final ChooseGamesViewModel invoke() {
                return ViewModelProviders.of(NewAddSearchGameFragment.this, new ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel.class);
            }
        }

        this.chooseGamesViewModel = LazyKt.lazy(new ViewModelInitializer());
    }

    public final FragmentNewSearchGameBinding getBinding() {
        return (FragmentNewSearchGameBinding) this.binding.getValue();
    }

    public final ChooseGamesViewModel getViewModel() {
        return (ChooseGamesViewModel) this.chooseGamesViewModel.getValue();
    }

    @Override
    @NotNull
    public View createContentView() {
        SwipeRefreshLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    /**
     * No layout resource id is given; the content view comes from the binding in
     * createContentView.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> fetchObservable(int page) {
        // The keyword is URI-encoded, so an input of "a b" is sent as keyword=a%20b; page is the
        // number passed in, and the channel is read from the app instance on every call.
        return RetrofitManager.getInstance().getApi()
                .getGamesByUrl(EnvHelper.getAndApiBaseUrl() + "games:search?keyword=" + Uri.encode(getInputKeyword()) + "&view=digest&from=game_list&page=" + page + "&channel=" + HaloApp.getInstance().getChannel() + "&version=5.42.4");
    }

    @Override
    @Nullable
    public GameAdapter getAdapter() {
        // Built once, on the first call, and cached through setAdapter2; requireContext throws if
        // the fragment is not attached at that moment.
        if (getAdapter2() == null) {
            Context context = requireContext();
            ChooseGamesViewModel model = getViewModel();
            setAdapter2(new AddSearchAndPlayedGameAdapter(context, model));
        }
        return getAdapter2();
    }

    @Override
    public boolean isAutoLoadMoreEnabled() {
        return true;
    }

    @Override
    public boolean shouldLoadOnCreate() {
        return true;
    }

    @Override
    public boolean isSearchDelayed() {
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String searchKey;
        Bundle arguments = getArguments();
        // A missing bundle and a missing key both give an empty keyword, so setInputKeyword never
        // receives null.
        if (arguments == null || (searchKey = arguments.getString("searchKey", "")) == null) {
            searchKey = "";
        }
        // The keyword is set before super.onCreate so that it is already in place when the base
        // class runs its creation steps.
        setInputKeyword(searchKey);
        super.onCreate(bundle);
        // Refresh every list row that shows the game whose state changed
        getViewModel().getSelectedGame().observe(this, changed -> {
            GameEntity changedGame = (GameEntity) changed;
            ListAdapter adapter = getAdapter2();
            if (adapter != null) {
                Iterable<?> items = adapter.getItems();
                if (items != null) {
                    int index = 0;
                    // Every row whose id matches is refreshed, not just the first one; rows are
                    // cast to GameEntity, so any other item type would throw here.
                    for (Object item : items) {
                        int next = index + 1;
                        // Guards against the int index wrapping past Integer.MAX_VALUE, which
                        // would otherwise produce negative positions.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                        }
                        if (Intrinsics.areEqual(((GameEntity) item).getId(), changedGame.getId())) {
                            RecyclerView.Adapter<?> gameAdapter = getAdapter2();
                            if (gameAdapter != null) {
                                gameAdapter.notifyItemChanged(index);
                            }
                        }
                        index = next;
                    }
                }
            }
        });
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        GameAdapter adapter2 = getAdapter2();
        if (adapter2 != null) {
            // Rebinds every row so the item views pick up the colors of the new mode.
            adapter2.notifyItemRangeChanged(0, adapter2.getItemCount());
        }
        ViewGroup viewGroup = getBinding().refreshLayout;
        Context requireContext = requireContext();
        // Reapplies the list background from a color resource resolved against the current
        // context, so the color follows the new mode.
        viewGroup.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100675, requireContext));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        TextView noneDataTextView = getNoneDataTextView();
        if (noneDataTextView != null) {
            noneDataTextView.setText("没有找到相关游戏，换个搜索词试试？");
        }
        // The skip link in the empty-state layout opens the suggestion flow with type UPDATE and
        // the add-game-to-collection label.
        getBinding().reuseNoneData.skipGameTv.setOnClickListener(it ->
                SuggestRouter.submitSuggest(requireContext(), SuggestType.UPDATE, "【游戏单添加游戏】"));
    }

    @Override
    public boolean shouldRequestFocus() {
        return false;
    }

    /**
     * Called with each new search term. The input keyword is always stored, but old results are
     * cleared and reloaded only when it differs from the active keyword, so sending "abc" twice
     * reloads only once.
     */
    public final void updateSearchKey(@NotNull String searchKey) {
        setInputKeyword(searchKey);
        if (!Intrinsics.areEqual(getKeyword(), getInputKeyword())) {
            setKeyword(getInputKeyword());
            clearSearchResult();
            refreshData();
        }
    }
}
