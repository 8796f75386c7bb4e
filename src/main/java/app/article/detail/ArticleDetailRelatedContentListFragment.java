/*
 * Shows the related-content list of an article detail page inside a toolbar host. The view comes
 * from createContentView, which sets the binding that onViewCreated and onNightModeChanged both
 * read, so it must run before either of them. onViewCreated builds the adapter from the "entrance"
 * argument, adds the divider decoration and feeds the adapter from the view model. The view model
 * lives in the parent fragment's store, so lists loaded there appear here. onNightModeChanged
 * swaps the decoration for a new one built with the current theme.
 */
package app.article.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.FragmentArticleDetailRelatedContentListBinding;
import com.gh.gamecenter.qa.article.detail.ArticleDetailRelatedContentListAdapter;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.ToolbarHostFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

public final class ArticleDetailRelatedContentListFragment extends ToolbarHostFragment {
    /**
     * Assigned only in createContentView; reading it earlier throws a NullPointerException.
     */
    public FragmentArticleDetailRelatedContentListBinding binding;
    /**
     * Holds the one decoration on the list so onNightModeChanged can remove exactly that instance;
     * stays null until onViewCreated runs.
     */
    @Nullable
    public VerticalItemDecoration itemDecoration;
    // The view model is shared with the parent fragment
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), () -> {
                // requireParentFragment throws if this fragment is not nested in another fragment,
                // so it has to be added as a child fragment.
                ViewModelStoreOwner owner = requireParentFragment();
                return owner.getViewModelStore();
            }, null);

    public ArticleDetailRelatedContentListFragment() {
        super();
    }

    /**
     * The lazy delegate looks the view model up on first access and returns the same instance on
     * later calls.
     */
    public final ArticleDetailViewModel getViewModel() {
        return (ArticleDetailViewModel) viewModel$delegate.getValue();
    }

    @NotNull
    @Override
    public View createContentView() {
        binding = FragmentArticleDetailRelatedContentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        VerticalItemDecoration decoration = itemDecoration;
        // With no decoration yet, as before onViewCreated, the theme change leaves the list alone.
        if (decoration != null) {
            // Recreate the decoration so that it picks up the current theme colour
            binding.recyclerView.removeItemDecoration(decoration);
            VerticalItemDecoration newDecoration = new VerticalItemDecoration(getContext(), 24.0F, false,
                    com.gh.gamecenter.R.color.ui_surface);
            binding.recyclerView.addItemDecoration(newDecoration);
            // Keep the new instance so the next theme change removes it rather than the one
            // already gone.
            itemDecoration = newDecoration;
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        String entrance;
        // A missing arguments bundle and a missing "entrance" key both end as an empty string, so
        // the adapter never gets null.
        if (arguments == null || (entrance = arguments.getString("entrance")) == null) {
            entrance = "";
        }
        Context context = requireContext();
        ArticleDetailRelatedContentListAdapter adapter = new ArticleDetailRelatedContentListAdapter(context, entrance);
        binding.recyclerView.setAdapter(adapter);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        new VerticalItemDecoration(getContext(), 24.0F, false, com.gh.gamecenter.R.color.ui_surface);
        VerticalItemDecoration decoration = new VerticalItemDecoration(getContext(), 24.0F, false,
                com.gh.gamecenter.R.color.ui_surface);
        binding.recyclerView.addItemDecoration(decoration);
        itemDecoration = decoration;
        // Tied to the view lifecycle, so updates stop when the view is destroyed; a null list
        // emitted by the LiveData throws a NullPointerException.
        getViewModel().getRelatedContentLiveData().observe(getViewLifecycleOwner(),
                list -> adapter.submitList(Objects.requireNonNull(list)));
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }
}
