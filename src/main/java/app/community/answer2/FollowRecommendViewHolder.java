/*
 * Row that shows a horizontal list of recommended users. The nested adapter is built lazily on
 * first use and attached to the RecyclerView on the first bind. After that it is reused, so later
 * binds and follow-change events only push data into that one instance.
 */
package app.community.answer2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.RecyclerFollowRecommendListBinding;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.UserEntity;

import java.util.List;

import follow.adapter.FollowRecommendListAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class FollowRecommendViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    private final RecyclerFollowRecommendListBinding binding;

    @NotNull
    private final Lazy adapterLazy;

    public FollowRecommendViewHolder(@NotNull RecyclerFollowRecommendListBinding binding, @NotNull FollowRecommendListAdapter.OnItemActionListener listener) {
        super(binding.getRoot());

        this.binding = binding;

        // The lazy holder builds the adapter once per row, on the first getAdapter() call, so
        // bindUsers and onUserFollow always share the same instance.
        adapterLazy = LazyKt.lazy(new Function0<>() {
            @NotNull
            @Override
            public FollowRecommendListAdapter invoke() {
                Context context = itemView.getContext();
                return new FollowRecommendListAdapter(context, listener);
            }
        });
    }

    public void bindUsers(@NotNull List<UserEntity> data) {
        // The layout manager and adapter are set only while no adapter is attached, so rebinding a
        // recycled row keeps them and just calls updateData.
        if (binding.rvRecommends.getAdapter() == null) {
            binding.rvRecommends.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            binding.rvRecommends.setAdapter(getAdapter());
        }
        getAdapter().updateData(data);
    }

    private FollowRecommendListAdapter getAdapter() {
        return (FollowRecommendListAdapter) adapterLazy.getValue();
    }

    @NotNull
    public RecyclerFollowRecommendListBinding getBinding() {
        return binding;
    }

    /**
     * If this runs before any bind, getAdapter() creates the adapter here, but it is not yet
     * attached to rvRecommends.
     */
    public void onUserFollow(@NotNull EBUserFollow change) {
        getAdapter().onUserFollowChanged(change);
    }
}
