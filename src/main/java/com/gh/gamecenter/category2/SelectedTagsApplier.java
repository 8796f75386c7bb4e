/*
 * Fills the selected-tag row for CategoryV2ListFragment when it is invoked as a Function0. It
 * holds the binding, the fragment and the tag list captured when updateTagFilter built it, and on
 * each run it hands that list to the fragment's single lazy tag adapter.
 */
package com.gh.gamecenter.category2;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.databinding.FragmentCategoryListBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectedTagsApplier extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        applyTags();
        return Unit.INSTANCE;
    }

    public final void applyTags() {
        // The first run gives the row a horizontal layout manager (orientation 0) and attaches the
        // tag adapter; later runs see an adapter and only submit the new list.
        if (binding.rvTags.getAdapter() == null) {
            binding.rvTags.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 0, false));
            binding.rvTags.setAdapter(CategoryV2ListFragment.tagAdapterOf(fragment));
        }
        CategoryV2ListFragment.tagAdapterOf(fragment).submitList(selectedTags);
    }

    public final FragmentCategoryListBinding binding;
    public final CategoryV2ListFragment fragment;
    public final List<CategoryV2ViewModel.SelectedTags> selectedTags;

    public SelectedTagsApplier(FragmentCategoryListBinding binding, CategoryV2ListFragment fragment, List<CategoryV2ViewModel.SelectedTags> list) {
        super(0);
        this.binding = binding;
        this.fragment = fragment;
        this.selectedTags = list;
    }
}
