/*
 * Shows the comment tab of an article detail page as a paged list. The fragment shares an
 * ArticleDetailViewModel with its parent fragment and seeds its own
 * ArticleDetailCommentListViewModel from it: the article, community and top comment ids, plus the
 * header item. Data flows both ways. Each total comment count posted by the list model goes to the
 * parent model's reloadCommentsWithSort, and each sort type set on the parent model goes back to
 * the list model's changeSortType. The adapter is built lazily and cached, and swipe-to-refresh is
 * turned off.
 */
package com.gh.gamecenter.qa.article.detail;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ArticleDetailCommentListFragment
        extends ListFragment<ArticleCommentEntity, ArticleDetailCommentListViewModel> {

    /**
     * Cached adapter. It stays null until getAdapter first runs, and getSyncAdapter returns it as
     * it is, null included.
     */
    @Nullable
    public ArticleDetailCommentListAdapter adapter;

    /**
     * Resolves the ViewModel from the parent fragment's ViewModelStore, so this fragment and its
     * parent work on the same ArticleDetailViewModel instance. requireParentFragment throws if the
     * fragment has no parent.
     */
    @NotNull
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(ArticleDetailViewModel.class),
            new ViewModelStoreProducer(new Function0<ViewModelStoreOwner>() {
                @Override
                @NotNull
                public final ViewModelStoreOwner invoke() {
                    Fragment requireParentFragment = requireParentFragment();
                    Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                    return requireParentFragment;
                }
            }), null);

    @Override
    @NotNull
    public ListAdapter<?> getAdapter() {
        // Built only on the first call and reused afterwards, so the scroll listener and list
        // state stay with one adapter. It takes the entrance set in onCreate and the list view
        // model as its paging source, so both must exist before the first call.
        ArticleDetailCommentListAdapter articleDetailCommentListAdapter = this.adapter;
        if (articleDetailCommentListAdapter == null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            Object mListViewModel = this.viewModel;
            Intrinsics.checkNotNullExpressionValue(mListViewModel, "mListViewModel");
            Object mEntrance = this.entrance;
            Intrinsics.checkNotNullExpressionValue(mEntrance, "mEntrance");
            articleDetailCommentListAdapter = new ArticleDetailCommentListAdapter(context, (BaseCommentViewModel) mListViewModel, BaseCommentAdapter.CommentType.COMMENT, (String) mEntrance);
            this.adapter = articleDetailCommentListAdapter;
        }
        return articleDetailCommentListAdapter;
    }

    public final ArticleDetailViewModel getArticleDetailViewModel() {
        return (ArticleDetailViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    @NotNull
    public ArticleDetailCommentListViewModel createViewModel() {
        // The factory reads the parent model's ids once, when the list model is created, so the
        // list stays tied to the article the parent held at that moment.
        Application application = HaloApp.getInstance().getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        ArticleDetailCommentListViewModel listViewModel = ViewModelProviders
                .of(this,
                        new ArticleDetailCommentListViewModel.Factory(application, getArticleDetailViewModel().getArticleId(),
                                getArticleDetailViewModel().getCommunityId(),
                                getArticleDetailViewModel().getTopCommentId()))
                .get(ArticleDetailCommentListViewModel.class);
        // Copies the parent's header item into the list model, so the same header object is used
        // by both.
        listViewModel.setHeaderItem(getArticleDetailViewModel().getHeaderItem());
        return listViewModel;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Swaps in a freshly built decoration so the divider drawable is reloaded for the new
        // mode. The old one is removed first so two dividers are not drawn. createItemDecoration
        // also stores the new decoration in itemDecoration, so the next swap removes the right
        // one.
        if (this.recyclerView != null) {
            this.recyclerView.removeItemDecoration(this.itemDecoration);
            this.recyclerView.addItemDecoration(createItemDecoration());
        }
    }

    @Override
    @Nullable
    public ArticleDetailCommentListAdapter getSyncAdapter() {
        return this.adapter;
    }

    @Override
    @NotNull
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The checkNotNull below throws if this divider drawable cannot be loaded.
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_article_detail_comment);
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(context, false, true, true, false, false, false, 114, null);
        Intrinsics.checkNotNull(drawable);
        itemDecoration.setDrawable(drawable);
        this.itemDecoration = itemDecoration;
        return itemDecoration;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle and a missing entrance key both fall back to an empty string,
        // so entrance is never null when getAdapter reads it.
        Bundle arguments = getArguments();
        String string = null;
        if (arguments != null) {
            string = arguments.getString("entrance");
        }
        if (string == null) {
            string = "";
        }
        this.entrance = string;
        // Each total count posted by the list model is passed to the parent model's
        // reloadCommentsWithSort. checkNotNull throws if a null count is posted.
        LiveData<Integer> totalCount = ((ArticleDetailCommentListViewModel) this.viewModel).getTotalCountData();
        Function1 observer = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((Integer) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Integer num) {
                ArticleDetailViewModel articleDetailViewModel = getArticleDetailViewModel();
                Intrinsics.checkNotNull(num);
                articleDetailViewModel.reloadCommentsWithSort(num);
            }
        };
        totalCount.observe(this, (Observer<? super Integer>) new Observer() {
            @Override
            public void onChanged(Object value) {
                observePageCount(observer, value);
            }
        });
        // The reverse path: a sort type set on the parent model is applied to this fragment's list
        // model through changeSortType.
        LiveData<BaseCommentViewModel.SortType> sortType = getArticleDetailViewModel().getSortTypeLiveData();
        Function1 observer2 = new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((BaseCommentViewModel.SortType) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(BaseCommentViewModel.SortType sortType2) {
                BaseCommentViewModel articleDetailCommentListViewModel = (ArticleDetailCommentListViewModel) viewModel;
                Intrinsics.checkNotNull(sortType2);
                articleDetailCommentListViewModel.changeSortType(sortType2);
            }
        };
        sortType.observe(this, (Observer<? super BaseCommentViewModel.SortType>) new Observer() {
            @Override
            public void onChanged(Object value) {
                observeCommentAction(observer2, value);
            }
        });
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Pull-to-refresh is disabled, so further pages come from the adapter's scroll listener
        // and updates come from the observers set in onCreate.
        SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    @Override
    public int getRealLayoutId2() {
        return R.layout.fragment_list_article_detail_comment;
    }

    /**
     * Forwards an observed value unchanged to the given function. observeCommentAction below does
     * the same for the sort-type observer.
     */
    public static final void observePageCount(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }

    public static final void observeCommentAction(Function1 function1, Object obj) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
