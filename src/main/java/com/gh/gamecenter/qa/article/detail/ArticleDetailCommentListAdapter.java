/*
 * Loads more comments as the user scrolls. The adapter builds on BaseCommentAdapter and keeps one
 * scroll listener. When the list comes to rest on its last row, that listener asks the shared
 * comment view model for the next page. The listener is added when the adapter is attached to a
 * RecyclerView and removed when it is detached, so it never fires for a view the adapter no longer
 * serves.
 */
package com.gh.gamecenter.qa.article.detail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter;
import com.gh.gamecenter.qa.comment.base.BaseCommentViewModel;

import org.jetbrains.annotations.NotNull;

import app.paging.LoadType;

public final class ArticleDetailCommentListAdapter extends BaseCommentAdapter {

    @NotNull
    public final RecyclerView.OnScrollListener scrollListener;

    @NotNull
    public final BaseCommentViewModel viewModel;

    public ArticleDetailCommentListAdapter(@NotNull Context context, @NotNull BaseCommentViewModel viewModel,
                                           @NotNull BaseCommentAdapter.CommentType type, @NotNull String entrance) {
        super(context, viewModel, type, entrance, null);
        this.viewModel = viewModel;
        // Created once per adapter so that the same object can be removed later. Only a
        // LinearLayoutManager is checked, so any other layout manager never triggers loading.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // Both conditions must hold. For example, with 20 rows a load starts only when
                    // row 19 is the last visible one and scrolling has just become idle, not on
                    // every scroll frame.
                    if (lastVisibleItemPosition == (getItemCount() - 1) &&
                            newState == RecyclerView.SCROLL_STATE_IDLE) {
                        ArticleDetailCommentListAdapter.this.viewModel.loadData(LoadType.NORMAL);
                    }
                }
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        recyclerView.removeOnScrollListener(this.scrollListener);
    }
}
