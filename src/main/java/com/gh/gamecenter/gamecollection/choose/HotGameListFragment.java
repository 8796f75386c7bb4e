/*
 * Shows a paged list of hot games for one subject, using BaseListFragment's machinery.
 * HotGameListViewModel loads the rows from the SubjectData passed in the "subject_data" argument.
 * The rows are drawn by AddSearchAndPlayedGameAdapter, which also gets the chooser view model, so
 * picking a game here works on the same games LiveData as ChooseGamesFragment. The base class must
 * call createViewModel before anything reads viewModel, because that method sets subjectData.
 */
package com.gh.gamecenter.gamecollection.choose;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import app.gamecollection.choose.AddSearchAndPlayedGameAdapter;
import app.paging.BaseListAdapter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Objects;

import kotlin.LazyKt;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nHotGameListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HotGameListFragment.kt\ncom/gh/gamecenter/gamecollection/choose/HotGameListFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,45:1\n1#2:46\n*E\n"})
public final class HotGameListFragment extends BaseListFragment<GameEntity, HotGameListViewModel> {
    // Scoped to this fragment, but through its factory it wraps the repository's shared LiveData,
    // so its games list matches the one on other chooser screens.
    @NotNull
    public final kotlin.Lazy chooseGamesViewModel$delegate = LazyKt.lazy(() ->
            ViewModelProviders.of(this, new ChooseGamesViewModel.ChooseGamesViewModelFactory()).get(ChooseGamesViewModel.class));
    // Lazy because it needs requireContext; the first access must happen after the fragment is
    // attached.
    @NotNull
    public final kotlin.Lazy gamesAdapter$delegate = LazyKt.lazy(() -> {
        Context requireContext = requireContext();
        return new AddSearchAndPlayedGameAdapter(requireContext, getChooseGamesViewModel());
    });
    @Nullable
    public SubjectData subjectData;
    // Objects.requireNonNull throws a NullPointerException if the first access happens before
    // createViewModel has set subjectData, or if no "subject_data" argument was supplied.
    @NotNull
    public final kotlin.Lazy viewModel$delegate = LazyKt.lazy(() -> {
        HotGameListFragment hotGameListFragment = this;
        SubjectData data = Objects.requireNonNull(hotGameListFragment.subjectData);
        return ViewModelProviders.of(hotGameListFragment, new HotGameListViewModel.Factory(data)).get(HotGameListViewModel.class);
    });

    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        return getGamesAdapter();
    }

    // Returning null leaves the rows without item decorations.
    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_add_user_played_game;
    }

    public final AddSearchAndPlayedGameAdapter getGamesAdapter() {
        return (AddSearchAndPlayedGameAdapter) this.gamesAdapter$delegate.getValue();
    }

    public final ChooseGamesViewModel getChooseGamesViewModel() {
        return (ChooseGamesViewModel) this.chooseGamesViewModel$delegate.getValue();
    }

    public final HotGameListViewModel getViewModel() {
        return (HotGameListViewModel) this.viewModel$delegate.getValue();
    }

    // Reads the subject from the arguments first, then resolves the lazy viewModel, whose
    // initializer depends on subjectData. Calling getViewModel before this method runs would fail.
    @Override
    @NotNull
    public HotGameListViewModel createViewModel() {
        Bundle arguments = getArguments();
        this.subjectData = arguments == null ? null : (SubjectData) arguments.getParcelable("subject_data");
        return getViewModel();
    }

    // The contentView and divider lookups are null-checked because the view may not exist yet. The
    // final notify rebinds every row so the adapter can recolour its items.
    @Override
    public void onNightModeChanged() {
        HotGameListFragment.super.onNightModeChanged();
        View view = this.contentView;
        if (view != null) {
            com.gh.gamecenter.common.utils.ExtensionsKt.setBackgroundColorRes(view, R.color.ui_surface);
        }
        View view2 = this.contentView;
        View findViewById = view2 == null ? null : view2.findViewById(R.id.divider);
        if (findViewById != null) {
            Context requireContext = requireContext();
            findViewById.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_divider, requireContext));
        }
        AddSearchAndPlayedGameAdapter gamesAdapter = getGamesAdapter();
        gamesAdapter.notifyItemRangeChanged(0, gamesAdapter.getItemCount());
    }

    // Applies the same surface colour that onNightModeChanged uses, so the first render matches
    // the current theme.
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        HotGameListFragment.super.onViewCreated(view, bundle);
        View view2 = this.contentView;
        Context requireContext = requireContext();
        view2.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_surface, requireContext));
    }
}
