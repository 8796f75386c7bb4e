/*
 * Shows a vertical list of related articles inside a parent fragment. The constructor sets up a
 * lazy ArticleDetailViewModel that is looked up in the parent fragment's ViewModelStore through
 * ViewModelStoreProvider, so this list shares its view model with the parent. createCustomView
 * inflates the binding. onViewCreated then builds the adapter, layout manager and spacing
 * decoration, and subscribes a ListObserver to the view model's related-articles LiveData.
 * onNightModeChanged swaps the decoration. The binding must be set by createCustomView before any
 * later method reads it.
 */
package com.gh.gamecenter.qa.article.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.databinding.FragmentArticleDetailRelatedContentListBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArticleDetailRelatedContentListFragment extends ToolbarFragment {
    @NotNull
    public final Lazy viewModelLazy;
    /**
     * Set only in createCustomView. The uninitialized-property checks in the other methods throw
     * if it is read before that.
     */
    public FragmentArticleDetailRelatedContentListBinding binding;
    @Nullable
    public VerticalItemDecoration itemDecoration;

    public ArticleDetailRelatedContentListFragment() {
        // The view model is taken from the parent fragment's store
        final Function0 ownerProducer = new Function0<ViewModelStoreOwner>() {
            @Override
            @NotNull
            public final ViewModelStoreOwner invoke() {
                // requireParentFragment throws if this fragment is not nested in another one, so
                // the view model can only be reached while the fragment is hosted as a child.
                Fragment requireParentFragment = requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            }
        };
        // The owner producer is called lazily, so requireParentFragment runs at the first view
        // model access and not in this constructor, where no parent is attached yet.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), new ViewModelStoreProvider(ownerProducer), (Function0) null);
    }

    /**
     * Forwards one LiveData value to a Kotlin function. onViewCreated uses it as the Observer
     * body.
     */
    public static final void invokeObserver(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    @NotNull
    public View createCustomView() {
        FragmentArticleDetailRelatedContentListBinding binding = FragmentArticleDetailRelatedContentListBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNull(binding);
        this.binding = binding;
        RecyclerView root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Only a decoration already added by onViewCreated is replaced; before that, a mode change
        // has no effect here.
        VerticalItemDecoration itemDecoration2 = this.itemDecoration;
        if (itemDecoration2 != null) {
            FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding = this.binding;
            FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding2 = null;
            if (fragmentArticleDetailRelatedContentListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                fragmentArticleDetailRelatedContentListBinding = null;
            }
            // The old instance is removed before a new one is built with the current context and
            // added, so only one spacing decoration is ever attached.
            fragmentArticleDetailRelatedContentListBinding.recyclerView.removeItemDecoration(itemDecoration2);
            VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration(getContext(), 24.0f, false, 2131100687);
            FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding3 = this.binding;
            if (fragmentArticleDetailRelatedContentListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                fragmentArticleDetailRelatedContentListBinding2 = fragmentArticleDetailRelatedContentListBinding3;
            }
            fragmentArticleDetailRelatedContentListBinding2.recyclerView.addItemDecoration(verticalItemDecoration);
            // Kept so that the next mode change can find and remove this instance.
            this.itemDecoration = verticalItemDecoration;
        }
    }

    public final ArticleDetailViewModel getViewModel() {
        return (ArticleDetailViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // A missing Bundle and a missing entrance key both yield an empty string for the adapter.
        String string = arguments != null ? arguments.getString("entrance") : null;
        if (string == null) {
            string = "";
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ArticleDetailRelatedContentListAdapter articleDetailRelatedContentListAdapter = new ArticleDetailRelatedContentListAdapter(requireContext, string);
        FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding = this.binding;
        FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding2 = null;
        if (fragmentArticleDetailRelatedContentListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentArticleDetailRelatedContentListBinding = null;
        }
        fragmentArticleDetailRelatedContentListBinding.recyclerView.setAdapter(articleDetailRelatedContentListAdapter);
        FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding3 = this.binding;
        if (fragmentArticleDetailRelatedContentListBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fragmentArticleDetailRelatedContentListBinding3 = null;
        }
        RecyclerView recyclerView = fragmentArticleDetailRelatedContentListBinding3.recyclerView;
        // Rows are stacked vertically, one item per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int i = 2131100687;
        VerticalItemDecoration verticalItemDecoration = new VerticalItemDecoration(getContext(), 24.0f, false, 2131100687);
        VerticalItemDecoration verticalItemDecoration2 = new VerticalItemDecoration(getContext(), 24.0f, false, i);
        FragmentArticleDetailRelatedContentListBinding fragmentArticleDetailRelatedContentListBinding4 = this.binding;
        if (fragmentArticleDetailRelatedContentListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            fragmentArticleDetailRelatedContentListBinding2 = fragmentArticleDetailRelatedContentListBinding4;
        }
        fragmentArticleDetailRelatedContentListBinding2.recyclerView.addItemDecoration(verticalItemDecoration2);
        // Recorded so onNightModeChanged can later remove and rebuild exactly this decoration.
        this.itemDecoration = verticalItemDecoration2;
        LiveData relatedArticlesLiveData = getViewModel().getRelatedArticlesLiveData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 listObserver = new ListObserver(articleDetailRelatedContentListAdapter);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed. Each
        // emitted list is submitted to the adapter through ListObserver.
        relatedArticlesLiveData.observe(viewLifecycleOwner, o -> invokeObserver(listObserver, o));
    }
}
