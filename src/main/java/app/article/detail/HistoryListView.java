package app.article.detail;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.paging.LoadType;

import app.article.detail2.BaseCommentAdapter;
import app.article.detail2.BaseCommentViewModel;

public final class HistoryListView extends BaseCommentAdapter {
    public final BaseCommentViewModel viewModel;
    public final RecyclerView.OnScrollListener scrollListener;

    public HistoryListView(Context context, BaseCommentViewModel viewModel, BaseCommentAdapter.CommentType type, String entrance) {
        // Passes the caller's context, view model, type and entrance to BaseCommentAdapter,
        // together with the extra arguments null, 16 and null.
        super(context, viewModel, type, entrance, null, 16, null);
        this.viewModel = viewModel;
        this.scrollListener = new RecyclerView.OnScrollListener() {
            // Loads more once scrolling stops on the last item
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // All three conditions must hold: a LinearLayoutManager, the last visible position
                // equal to o() - 1, and newState 0, the idle scroll state.
                if (layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == HistoryListView.this.o() - 1
                        && newState == 0) {
                    // Each qualifying stop triggers one NORMAL load on the view model.
                    HistoryListView.this.viewModel.load(LoadType.NORMAL);
                }
            }
        };
    }

    @Override
    public void E(RecyclerView recyclerView) {
        recyclerView.u(this.scrollListener);
    }

    @Override
    public void I(RecyclerView recyclerView) {
        recyclerView.B1(this.scrollListener);
    }
}
