/*
 * Binds a user's post history entries to list rows, followed by one footer row that shows loading,
 * error, end or retry state. The item count adds the footer only when entries exist, and the view
 * type marks the last position as the footer. Item rows get a PersonalItemViewHolder wired to the
 * click callback, and the footer is bound against the history view model so a retry can reload it.
 */
package com.gh.gamecenter.mypost;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.personalhome.PersonalItemViewHolder;
import com.gh.gamecenter.personalhome.home.UserHistoryViewModel;

import org.jetbrains.annotations.NotNull;

public final class MyPostAdapter extends ListAdapter<PersonalHistoryEntity> {
    @NotNull
    public final UserHistoryViewModel historyViewModel;

    @NotNull
    public final String entrance;

    @NotNull
    public final Function2<PersonalHistoryEntity, Integer, Unit> itemClickCallback;
    @NotNull
    public SparseBooleanArray checkedStates;

    public MyPostAdapter(@NotNull Context context, @NotNull UserHistoryViewModel historyViewModel, @NotNull String entrance, @NotNull Function2<? super PersonalHistoryEntity, ? super Integer, Unit> itemClickCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(historyViewModel, "mListViewModel");
        Intrinsics.checkNotNullParameter(entrance, "mEntrance");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        this.historyViewModel = historyViewModel;
        this.entrance = entrance;
        this.itemClickCallback = (Function2<PersonalHistoryEntity, Integer, Unit>) itemClickCallback;
        this.checkedStates = new SparseBooleanArray();
    }

    @Override
    public int getItemCount() {
        // One extra position for the footer when there are entries
        return (this.mEntityList == null || this.mEntityList.isEmpty()) ? 0 : this.mEntityList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 101 marks the footer at the last position and 100 marks an item; with 3 entries,
        // position 3 gets 101.
        return position == this.getItemCount() + -1 ? 101 : 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof PersonalItemViewHolder) {
            this.bindItemViewHolder((PersonalItemViewHolder) holder, position);
        }
        else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder holder1 = (FooterViewHolder) holder;
            // Padding is reset first, then the footer state is bound from the loading,
            // network-error and end flags, with the view model passed for retry.
            holder1.resetPadding();
            holder1.bindWithRetry(this.historyViewModel, this.mIsLoading, this.mIsNetworkError, this.mIsOver);
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder viewHolder;
        // Any view type other than 101 gets an item holder.
        if (viewType == 101) {
            final View view = this.mLayoutInflater.inflate(R.layout.footerview_forum, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            viewHolder = new FooterViewHolder(view);
        } else {
            final View view = this.mLayoutInflater.inflate(R.layout.community_answer_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            viewHolder = new PersonalItemViewHolder(this.mContext, CommunityAnswerItemBinding.bind(view), this.itemClickCallback);
        }
        return viewHolder;
    }

    public final void bindItemViewHolder(PersonalItemViewHolder holder, int position) {
        // The position indexes the entry list directly; this holds because the footer is always
        // last, so item positions match list indexes.
        final PersonalHistoryEntity entity = this.mEntityList.get(position);
        Intrinsics.checkNotNull((Object) entity);
        holder.bindView(entity, this.entrance, position);
    }
}
