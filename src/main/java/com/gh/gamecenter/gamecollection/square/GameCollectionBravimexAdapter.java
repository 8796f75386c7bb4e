/*
 * Feeds a RecyclerView an endless carousel of comments: it reports Integer.MAX_VALUE items and
 * maps each adapter position back into the current list with a modulo. submitComments swaps the
 * list reference and posts a full refresh to the main executor. Binding shows the game icon and
 * tag-colorized text of the wrapped comment, and binds nothing while the list is empty.
 */
package com.gh.gamecenter.gamecollection.square;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.R;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.GameCollectionBravimexContentItemBinding;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import core.AppExecutors;

import java.util.List;

/**
 * Cycles bravimex comments endlessly, so positions beyond the list size repeat it from the start.
 */
public final class GameCollectionBravimexAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getDataSize returns 0 and binding is skipped until submitComments supplies
     * a list.
     */
    @NotNull
    public List<BravimexCommentEntity> comments = CollectionsKt.emptyList();

    public static final class GameCollectionBravimexContentItemViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public GameCollectionBravimexContentItemBinding binding;

        public GameCollectionBravimexContentItemViewHolder(@NotNull GameCollectionBravimexContentItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        @NotNull
        public final GameCollectionBravimexContentItemBinding getBinding() {
            return binding;
        }

        public final void setBinding(@NotNull GameCollectionBravimexContentItemBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "<set-?>");
            this.binding = binding;
        }
    }

    public GameCollectionBravimexAdapter(@NotNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void submitComments(@NotNull List<BravimexCommentEntity> bravimexList) {
        Intrinsics.checkNotNullParameter(bravimexList, "bravimexList");
        this.comments = bravimexList;
        // The list is replaced at once on the caller's thread, while notifyDataSetChanged runs
        // later on the main executor.
        AppExecutors.mainExecutor().execute(() -> notifyAdapterChanged(this));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The size check must come first, because getWrappedPosition divides by the list size and
        // would throw on an empty list.
        if (holder instanceof GameCollectionBravimexContentItemViewHolder && getDataSize() != 0) {
            BravimexCommentEntity comment = this.comments.get(getWrappedPosition(position));
            GameCollectionBravimexContentItemViewHolder holder1 = (GameCollectionBravimexContentItemViewHolder) holder;
            holder1.getBinding().gameIconView.displayGameIcon(comment.getGame().toGameEntity());
            holder1.getBinding().contentTv.setText(TextHelper.colorizeTags(comment.getComment().getContent(), R.color.white_alpha_80));
        }
    }

    private static void notifyAdapterChanged(GameCollectionBravimexAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        adapter.notifyDataSetChanged();
    }

    /**
     * @param position starts at 0
     */
    public final int getWrappedPosition(int position) {
        // For example, with 3 comments, position 7 gives 7 % 3 = 1, the second comment; with no
        // comments this throws ArithmeticException.
        return position % getDataSize();
    }

    public final int getDataSize() {
        return comments.size();
    }

    @Override
    @NotNull
    public GameCollectionBravimexContentItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because the RecyclerView attaches the item view itself.
        final GameCollectionBravimexContentItemBinding binding = GameCollectionBravimexContentItemBinding.inflate(mLayoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        return new GameCollectionBravimexContentItemViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A near-unlimited count keeps scrolling from reaching an end; the shown content repeats
        // through getWrappedPosition.
        return Integer.MAX_VALUE;
    }
}
