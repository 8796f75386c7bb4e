/*
 * A no-argument function that shows the captured list of selected tags in the fragment's
 * horizontal tag RecyclerView. On first use it attaches a layout manager and the fragment's
 * selected-tags adapter, then submits the list it was built with.
 */
package com.gh.gamecenter.category2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.databinding.FragmentCategoryListBinding;

import java.util.List;

public final class TagListUpdater extends Lambda implements Function0<Unit> {

    public final FragmentCategoryListBinding binding;

    public final CategoryV2ListFragment fragment;

    public final List<CategoryV2ViewModel.SelectedTags> selectedTags;

    public TagListUpdater(FragmentCategoryListBinding binding,
            CategoryV2ListFragment fragment, List<CategoryV2ViewModel.SelectedTags> selectedTags) {
        // Arity 0 matches the parameterless invoke.
        super(0);
        this.binding = binding;
        this.fragment = fragment;
        this.selectedTags = selectedTags;
    }

    @Override
    public Unit invoke() {
        this.updateTags();
        return Unit.INSTANCE;
    }

    public final void updateTags() {
        // A missing adapter marks the first run, so setup happens once; later calls skip it and
        // only resubmit the list.
        if (binding.tagsRv.getAdapter() == null) {
            binding.tagsRv.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), RecyclerView.HORIZONTAL, false));
            binding.tagsRv.setAdapter(fragment.getSelectedTagsAdapter());
        }

        // This runs on every call, including the first, so the shown tags follow the list captured
        // at construction.
        fragment.getSelectedTagsAdapter().submitList(this.selectedTags);
    }
}
