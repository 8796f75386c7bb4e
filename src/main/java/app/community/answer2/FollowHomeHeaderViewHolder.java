/*
 * Drives the header of the follow list. bind chooses one of three layouts from the login flag and
 * the list: a login prompt, no-data tips, or a horizontal list of followed users. It keeps
 * followedList so that item taps can report both the position and the list behind it. The
 * FollowedHeaderAdapter is created lazily on first use, with a FollowHomeItemListener that relays
 * taps back to this holder's FollowHomeListener. refreshFollowStatus rewrites matching entries and
 * resubmits them, keeping followedList in step with what the adapter shows.
 */
package app.community.answer2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import follow.adapter.FollowedHeaderAdapter;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.databinding.RecyclerFollowHomeHeaderBinding;
import com.gh.gamecenter.entity.FollowUserEntity;

import app.tracking.ExtensionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nFollowHomeHeaderViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 FollowHomeHeaderViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/FollowHomeHeaderViewHolder\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,85:1\n1864#2,3:86\n*S KotlinDebug\n*F\n+ 1 FollowHomeHeaderViewHolder.kt\ncom/gh/gamecenter/forum/home/follow/viewholder/FollowHomeHeaderViewHolder\n*L\n67#1:86,3\n*E\n")
public final class FollowHomeHeaderViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerFollowHomeHeaderBinding binding;
    /**
     * Created on the first getAdapter call and reused afterwards, so the RecyclerView and the item
     * listener share one adapter for the holder's lifetime.
     */
    public final Lazy<FollowedHeaderAdapter> adapterLazy;
    /**
     * Starts empty and is replaced only by the list branch of bind and by refreshFollowStatus. The
     * logged-out and empty branches leave the previous value in place.
     */
    public List<FollowUserEntity> followedList;
    public final FollowHomeListener listener;

    public FollowHomeHeaderViewHolder(RecyclerFollowHomeHeaderBinding binding, FollowHomeListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        this.followedList = CollectionsKt.emptyList();
        this.adapterLazy = LazyKt.lazy(new Function0<FollowedHeaderAdapter>() {
            @Override
            public final FollowedHeaderAdapter invoke() {
                Context context = FollowHomeHeaderViewHolder.this.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                FollowHomeItemListener itemListener = new FollowHomeItemListener(FollowHomeHeaderViewHolder.this);
                return new FollowedHeaderAdapter(context, itemListener);
            }
        });
    }

    /**
     * Static accessor that FollowHomeItemListener uses to read the current list at tap time.
     */
    public static final List getFollowedList(FollowHomeHeaderViewHolder holder) {
        return holder.followedList;
    }

    public final RecyclerFollowHomeHeaderBinding getBinding() {
        return this.binding;
    }

    public final FollowedHeaderAdapter getAdapter() {
        return this.adapterLazy.getValue();
    }

    public final FollowHomeListener getListener() {
        return this.listener;
    }

    public final void bind(boolean isLogin, List<FollowUserEntity> followedList) {
        Intrinsics.checkNotNullParameter(followedList, "followedList");
        // Not logged in: tips and list hidden, login group shown. Logged in with an empty list:
        // only the tips shown. Otherwise only the list shown.
        if (!isLogin) {
            updateVisibility(this, true, true, false);
            // Only the login text gets a click listener here, and it calls onLogin.
            this.binding.tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FollowHomeHeaderViewHolder.this.listener.onLogin();
                }
            });
        } else if (followedList.isEmpty()) {
            updateVisibility(this, false, true, true);
        } else {
            updateVisibility(this, true, false, true);
            // The layout manager and adapter are attached only while the RecyclerView has no
            // adapter; later binds just submit the new list to the same adapter. Orientation 0 is
            // horizontal, and the layout is not reversed.
            if (this.binding.rvFollowed.getAdapter() == null) {
                this.binding.rvFollowed.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
                this.binding.rvFollowed.setAdapter(getAdapter());
            }
            // Stored before submitting, so a tap handled right after bind sees the same list the
            // adapter was given.
            this.followedList = followedList;
            getAdapter().submitList(followedList, -1);
        }
    }

    /**
     * Routes a tap to onRefresh on the holder's listener; the holder must not be null.
     */
    public static final void onRefreshClick(FollowHomeHeaderViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        holder.listener.onRefresh();
    }

    /**
     * Each flag goes to goneIf for one view, in this order: tips, followed list, login group.
     */
    public static final void updateVisibility(FollowHomeHeaderViewHolder followHomeHeaderViewHolder, boolean hideTips, boolean hideList, boolean hideLogin) {
        TextView textView = followHomeHeaderViewHolder.binding.tvNoDataTips;
        Intrinsics.checkNotNullExpressionValue(textView, "tvNoDataTips");
        ExtensionsKt.goneIf(textView, hideTips);
        RecyclerView recyclerView = followHomeHeaderViewHolder.binding.rvFollowed;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "rvFollowed");
        ExtensionsKt.goneIf(recyclerView, hideList);
        Group group = followHomeHeaderViewHolder.binding.gLogin;
        Intrinsics.checkNotNullExpressionValue(group, "gLogin");
        ExtensionsKt.goneIf(group, hideLogin);
    }

    /**
     * For every adapter entry whose id is in ids, a copy is stored that keeps the first five
     * properties and sets the sixth (hasUpdate) to false. An empty ids list still resubmits an unchanged
     * copy.
     */
    public final void refreshFollowStatus(List<String> ids) {
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Works from the adapter's current items, not from followedList. It edits a mutable copy,
        // so the list the adapter holds is not changed in place.
        List<FollowUserEntity> items = getAdapter().getItems();
        List updatedItems = kotlin.collections.CollectionsKt.toMutableList(items);
        int index = 0;
        for (Object item : items) {
            int nextIndex = index + 1;
            // Guards against the int index wrapping past Integer.MAX_VALUE.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            FollowUserEntity followUserEntity = (FollowUserEntity) item;
            // Example: with ids ["7"] and items whose ids are "7" and "9", only the entry at index
            // 0 is replaced by its copy, and index 1 keeps the original object. List.contains
            // compares the id strings by equality.
            if (ids.contains(followUserEntity.getId())) {
                updatedItems.set(index, followUserEntity.copy(followUserEntity.getId(), followUserEntity.getType(), followUserEntity.getIcon(), followUserEntity.getUser(), followUserEntity.getBbs(), false, followUserEntity.getGame(), followUserEntity.isTop()));
            }
            index = nextIndex;
        }
        // followedList is updated as well, so later onUserClick calls report the refreshed
        // entries.
        this.followedList = updatedItems;
        getAdapter().submitList(updatedItems, -1);
    }

    /**
     * onUserClick receives the tapped position and the holder's followedList as it is at the time
     * of the tap.
     */
    public interface FollowHomeListener {
        void onLogin();

        void onRefresh();

        void onUserClick(int position, List<FollowUserEntity> followedList);
    }
}
