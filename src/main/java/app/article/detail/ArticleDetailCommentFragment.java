/*
 * Shows an article's comment list as a paged list fragment nested inside a parent fragment, and
 * keeps it in step with the parent's ArticleDetailViewModel. That parent view model is reached
 * lazily through the parent's view model store. It supplies the article, community and top comment
 * ids from which createViewModel builds this fragment's own list view model. In onCreate two
 * observers link the pair: each total count the list reports is pushed up to the parent, and each
 * sort type the parent emits is pushed down into the list.
 */
package app.article.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.fenrovio.assistant.HaloApp;

import app.paging.BaseListAdapter;
import app.article.detail2.BaseCommentAdapter;
import app.article.detail2.BaseCommentViewModel;
import app.ui.widget.DividerDecoration;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nArticleDetailCommentListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ArticleDetailCommentListFragment.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListFragment\n+ 2 FragmentViewModelLazy.kt\nandroidx/fragment/app/FragmentViewModelLazyKt\n+ 3 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,93:1\n57#2,2:94\n134#3:96\n*S KotlinDebug\n*F\n+ 1 ArticleDetailCommentListFragment.kt\ncom/gh/gamecenter/qa/article/detail/ArticleDetailCommentListFragment\n*L\n22#1:94,2\n56#1:96\n*E\n")
public final class ArticleDetailCommentFragment extends BaseListFragment<DetailPayload, ArticleDetailCommentViewModel> {

    /**
     * Cached by getAdapter and null until that method first runs; createAdapter returns whatever
     * is held here.
     */
    @Nullable
    public ArticleDetailCommentAdapter adapter;
    /**
     * Resolves the parent fragment's ArticleDetailViewModel on first getValue, not at
     * construction, because a freshly built fragment has no parent yet and requireParentFragment
     * would throw.
     */
    @NonNull
    public final Lazy parentViewModelLazy;

    public ArticleDetailCommentFragment() {
        // The shared view model is owned by the parent fragment
        final class ParentOwnerProducer extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
            @Override
            @NonNull
            public final ViewModelStoreOwner invoke() {
                // Throws IllegalStateException when this fragment is not a child of another
                // fragment, so this list can only be hosted as a nested fragment.
                Fragment fragment = ArticleDetailCommentFragment.this.requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(fragment, "requireParentFragment(...)");
                return fragment;
            }

            ParentOwnerProducer() {
                super(0);
            }
        }
        ParentOwnerProducer ownerProducer = new ParentOwnerProducer();
        // The owner producer is wrapped so the store is looked up only when the lazy is first
        // read; with no factory producer given, the fragment's default factory is used if the
        // parent's store has no ArticleDetailViewModel yet.
        parentViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class), new ViewModelStoreProducer(ownerProducer), null);
    }

    /**
     * Returns the parent's detail view model, not this fragment's own list view model; the first
     * call triggers the parent lookup.
     */
    public final ArticleDetailViewModel getCommentViewModel() {
        return (ArticleDetailViewModel) this.parentViewModelLazy.getValue();
    }

    public static final void onTotalCountChanged(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    public static final void onSortTypeChanged(Function1 block, Object value) {
        Intrinsics.checkNotNullParameter(block, "$tmp0");
        block.invoke(value);
    }

    @Override
    @NonNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_article_detail_comment);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DividerItemDecoration decoration = new DividerDecoration(context, false, true, true, false, false, false, 114, null);
        // Throws if the drawable could not be loaded, before any decoration is configured.
        Intrinsics.checkNotNull(drawable);
        decoration.setDrawable(drawable);
        // Kept in itemDecoration so onNightModeChanged can remove this exact instance before
        // adding a fresh one.
        this.itemDecoration = decoration;
        return decoration;
    }

    @Override
    @NonNull
    public BaseListAdapter<?> getAdapter() {
        // The adapter is created once and reused. It needs viewModel and entrance, so this
        // must not run before onCreate has set entrance.
        ArticleDetailCommentAdapter commentAdapter = this.adapter;
        // Only the first call builds the adapter; later calls return the same instance, so the
        // adapter keeps the viewModel and entrance seen at that first call.
        if (commentAdapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            BaseCommentViewModel listViewModel = (BaseCommentViewModel) this.viewModel;
            Intrinsics.checkNotNullExpressionValue(listViewModel, "mListViewModel");
            String entrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(entrance, "mEntrance");
            commentAdapter = new ArticleDetailCommentAdapter(context, listViewModel, BaseCommentAdapter.CommentType.COMMENT, entrance);
            this.adapter = commentAdapter;
        }
        return commentAdapter;
    }

    @Override
    @Nullable
    public ArticleDetailCommentAdapter createAdapter() {
        // Hands back the cached adapter without creating one, so it returns null if getAdapter has
        // not run yet.
        return this.adapter;
    }

    @Override
    @NonNull
    public ArticleDetailCommentViewModel createViewModel() {
        // The three ids are read from the parent's detail view model, so the parent must already
        // hold them when this runs.
        ArticleDetailCommentViewModel.Factory factory = new ArticleDetailCommentViewModel.Factory(HaloApp.getInstance().getApplication(), getCommentViewModel().getArticleId(), getCommentViewModel().getCommunityId(), getCommentViewModel().getTopCommentId());
        // Scoped to this fragment: the factory is used only when the fragment's store has no
        // instance yet; otherwise the existing list view model comes back and the factory's ids
        // are not applied.
        ArticleDetailCommentViewModel articleDetailCommentViewModel = (ArticleDetailCommentViewModel) ViewModelProviders.of(this, factory).get(ArticleDetailCommentViewModel.class);
        // Runs on every call, so even a reused list view model receives the parent's current
        // header item.
        articleDetailCommentViewModel.setHeaderItem(getCommentViewModel().getHeaderItem());
        return articleDetailCommentViewModel;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_list_article_detail_comment;
    }

    @Override
    public boolean shouldSubscribeSync() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Missing arguments and a missing "entrance" key both end as an empty string, so entrance
        // is never null when getAdapter reads it.
        String entrance = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            entrance = arguments.getString("entrance");
        }
        if (entrance == null) {
            entrance = "";
        }
        this.entrance = entrance;
        // this.viewModel is read right after super.onCreate, so it must be set by then or this
        // call throws.
        LiveData<Integer> totalCount = ((ArticleDetailCommentViewModel) this.viewModel).getTotalCountLiveData();
        final class CommentCountCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object count) {
                invoke((Integer) count);
                return Unit.INSTANCE;
            }

            /**
             * Each total count emitted by the list view model is pushed to the parent, whose comment
             * pager row shows it.
             */
            public final void invoke(Integer count) {
                ArticleDetailViewModel detailViewModel = getCommentViewModel();
                Intrinsics.checkNotNull(count);
                detailViewModel.reloadComments(count);
            }

            CommentCountCallback() {
                super(1);
            }
        }
        Function1 countCallback = new CommentCountCallback();
        // Observed with the fragment as lifecycle owner, so counts flow from creation until the
        // fragment is destroyed, not only while its view exists.
        totalCount.observe(this, count -> onTotalCountChanged(countCallback, count));
        LiveData<BaseCommentViewModel.SortType> sortTypeLiveData = getCommentViewModel().getSortTypeLiveData();
        final class SortTypeCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object sortType) {
                invoke((BaseCommentViewModel.SortType) sortType);
                return Unit.INSTANCE;
            }

            /**
             * Pushes the parent's chosen sort type into this list's view model; a null emission
             * fails the null check below and throws.
             */
            public final void invoke(BaseCommentViewModel.SortType sortType) {
                BaseCommentViewModel listViewModel = (ArticleDetailCommentViewModel) viewModel;
                Intrinsics.checkNotNull(sortType);
                listViewModel.changeSortType(sortType);
            }

            SortTypeCallback() {
                super(1);
            }
        }
        Function1 sortCallback = new SortTypeCallback();
        // Together with the count observer this forms a two-way link: the count flows up to the
        // parent, the sort order flows down from it.
        sortTypeLiveData.observe(this, sortType -> onSortTypeChanged(sortCallback, sortType));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Null when no view exists; the decoration swap is then skipped.
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Removing the old instance first keeps dividers from being drawn twice once the new
            // one is added.
            recyclerView.removeItemDecoration(this.itemDecoration);
            recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is turned off for this list, so a swipe gesture never triggers a
            // reload here.
            swipeRefreshLayout.setEnabled(false);
        }
    }
}
