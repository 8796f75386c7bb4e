/*
 * Shows a game search list backed by a BravimexSearchViewModel that is shared at activity scope.
 * onViewCreated builds the adapter from the view model and attaches it to the RecyclerView. It
 * then sets the texts and buttons of the empty and error panels and observes two LiveData streams.
 * Search results go straight to the adapter, while each load state makes exactly one of four
 * panels visible: loading, empty, failed or list. The empty panel's button files a game suggestion
 * for the current search key, and the error panel's button asks the view model to retry.
 */
package bravimex.search;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.databinding.FragmentBravimexSearchBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.List;

import app.fragment.tabs.ToolbarHostFragment;

import app.paging.LoadState;

import suggest.SuggestRouter;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nBravimexSearchListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BravimexSearchListFragment.kt\ncom/gh/gamecenter/bravimex/search/BravimexSearchListFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,121:1\n111#2,8:122\n*S KotlinDebug\n*F\n+ 1 BravimexSearchListFragment.kt\ncom/gh/gamecenter/bravimex/search/BravimexSearchListFragment\n*L\n28#1:122,8\n*E\n")
public final class BravimexSearchListFragment extends ToolbarHostFragment {

    /**
     * Assigned in onViewCreated; every read through the guarded locals before then throws an
     * uninitialized-property exception.
     */
    public BravimexSearchViewModel viewModel;

    /**
     * Created in onViewCreated after viewModel because the adapter is built from it; the results
     * observer feeds it each new list.
     */
    public BravimexSearchAdapter adapter;

    /**
     * Inflates the view binding once, on the first getBinding call, with the fragment's layout
     * inflater; every later call returns that same binding object.
     */
    @NotNull
    public final Lazy binding$delegate = LazyKt.lazy(new kotlin.jvm.functions.Function0<FragmentBravimexSearchBinding>() {
        @Override
        @NotNull
        public final FragmentBravimexSearchBinding invoke() {
            return FragmentBravimexSearchBinding.inflate(getLayoutInflater());
        }
    });

    /**
     * No layout id is given here; the view comes from createContentView, which returns the binding
     * root instead.
     */
    @Override
    public int getLayoutRes() {
        return 0;
    }

    /**
     * Returning the binding root means the first call here triggers the lazy inflation, and the
     * show and hide helpers later work on these same views.
     */
    @Override
    @NotNull
    public RelativeLayout createContentView() {
        RelativeLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        String intentGameId = "";
        // Scoped to the host activity rather than to this fragment, so anything else that takes
        // the view model from the same activity shares its key, state and results.
        viewModel = (BravimexSearchViewModel) (intentGameId.length() == 0 ?
                ViewModelProviders.of(requireActivity(), null).get(BravimexSearchViewModel.class) :
                ViewModelProviders.of(requireActivity(), null).get(intentGameId, BravimexSearchViewModel.class));

        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        BravimexSearchViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        adapter = new BravimexSearchAdapter(context, viewModel, "\u5b89\u5229\u5899\u641c\u7d22-\u641c\u7d22\u5217\u8868");

        RecyclerView recyclerView = getBinding().recyclerView;
        BravimexSearchAdapter adapter = this.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
        // A layout manager is required for the RecyclerView to lay out any rows;
        // LinearLayoutManager gives a vertical list by default.
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The no-data panel's refresh button is relabelled and forced visible because it is wired
        // below to onSuggestClick rather than to a reload.
        getBinding().noDataContainer.btnRefresh.setText("\u6c42\u6e38\u620f");
        getBinding().noDataContainer.tvEmptyData.setText("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u6e38\u620f");
        getBinding().noDataContainer.tvHint.setText("\u6362\u4e2a\u641c\u7d22\u8bcd\u8bd5\u8bd5~");
        getBinding().noDataContainer.btnRefresh.setVisibility(View.VISIBLE);

        getBinding().noDataContainer.btnRefresh.setOnClickListener((View v) -> onSuggestClick(v));
        // Only the error panel's button retries; it calls retrySearch, which reissues the pending
        // search.
        getBinding().errorContainer.btnRefresh.setOnClickListener((View v) -> onRetryClick(v));

        BravimexSearchViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel2 = null;
        }

        // Every posted list replaces the adapter's data; setSearchKey posts an empty list first,
        // so old results disappear as a new search starts.
        ExtensionsKt.observeLiveData(viewModel2.getSearchResults(), this, new kotlin.jvm.functions.Function1<List<GameEntity>, Unit>() {
            @Override
            public final Unit invoke(@NotNull List<GameEntity> list) {
                Intrinsics.checkNotNullParameter(list, "it");
                BravimexSearchAdapter adapter = BravimexSearchListFragment.this.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    adapter = null;
                }
                adapter.updateData(list);
                return Unit.INSTANCE;
            }
        });

        BravimexSearchViewModel viewModel3 = this.viewModel;
        if (viewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel3 = null;
        }

        // Each known state shows one panel and hides the other three, leaving exactly one of
        // loading, empty, failed and list visible; for example, INIT_EMPTY shows the no-data panel
        // with its suggestion button and hides the list. Any other LoadState falls to default and
        // leaves the panels as they were.
        ExtensionsKt.observeLiveData(viewModel3.getLoadState(), this, new kotlin.jvm.functions.Function1<LoadState, Unit>() {
            @Override
            public final Unit invoke(@NotNull LoadState loadState) {
                Intrinsics.checkNotNullParameter(loadState, "it");
                switch (loadState) {
                    case INIT_FAILED:
                        BravimexSearchListFragment.this.hideLoadingView();
                        BravimexSearchListFragment.this.hideEmptyView();
                        BravimexSearchListFragment.this.showFailedView();
                        BravimexSearchListFragment.this.hideResultList();
                        break;
                    case INIT_EMPTY:
                        BravimexSearchListFragment.this.showEmptyView();
                        BravimexSearchListFragment.this.hideFailedView();
                        BravimexSearchListFragment.this.hideLoadingView();
                        BravimexSearchListFragment.this.hideResultList();
                        break;
                    case INIT_LOADING:
                        BravimexSearchListFragment.this.hideFailedView();
                        BravimexSearchListFragment.this.hideEmptyView();
                        BravimexSearchListFragment.this.showLoadingView();
                        BravimexSearchListFragment.this.hideResultList();
                        break;
                    case INIT_LOADED:
                        BravimexSearchListFragment.this.hideFailedView();
                        BravimexSearchListFragment.this.hideLoadingView();
                        BravimexSearchListFragment.this.hideEmptyView();
                        BravimexSearchListFragment.this.showResultList();
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Files an UPDATE-type game suggestion whose entity carries the view model's searchKey as it
     * stands at click time; updateSearchKey may have changed that key without running a new
     * search.
     */
    private final void onSuggestClick(View v) {
        Context context = requireContext();
        SuggestType type = SuggestType.UPDATE;
        BravimexSearchViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        SuggestRouter.reportGameSuggest(context, type, null, null, new SimpleGameEntity(null, viewModel.getSearchKey(), null, null, 13, null));
    }

    /**
     * retrySearch does nothing once a response for the pending key has arrived, so this only
     * reissues a search that failed or is still outstanding.
     */
    private final void onRetryClick(View v) {
        BravimexSearchViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            viewModel = null;
        }
        viewModel.retrySearch();
    }

    /**
     * Casts the lazily created value; the first call performs the inflation.
     */
    public final FragmentBravimexSearchBinding getBinding() {
        return (FragmentBravimexSearchBinding) this.binding$delegate.getValue();
    }


    /**
     * These eight helpers only toggle visibility, and the load-state observer uses them in show
     * and hide sets; hiding uses GONE, so hidden panels take no layout space.
     */
    public final void hideFailedView() {
        getBinding().errorContainer.layoutNoConnectGame.setVisibility(View.GONE);
    }

    public final void hideLoadingView() {
        getBinding().loadingContainer.setVisibility(View.GONE);
    }

    public final void hideEmptyView() {
        getBinding().noDataContainer.layoutNoneMessage.setVisibility(View.GONE);
    }

    public final void hideResultList() {
        getBinding().recyclerView.setVisibility(View.GONE);
    }

    public final void showFailedView() {
        getBinding().errorContainer.layoutNoConnectGame.setVisibility(View.VISIBLE);
    }

    public final void showLoadingView() {
        getBinding().loadingContainer.setVisibility(View.VISIBLE);
    }

    public final void showEmptyView() {
        getBinding().noDataContainer.layoutNoneMessage.setVisibility(View.VISIBLE);
    }

    public final void showResultList() {
        getBinding().recyclerView.setVisibility(View.VISIBLE);
    }
}
