/*
 * Lists users who can be invited to answer a question, mixing header rows, invitee rows and one
 * trailing footer that shows the loading, error or end state. View type 100 is an invitee row, 102
 * is a header chosen by the entity's isHeader flag, and 101 is the footer at the last position.
 * Tapping an invitee row opens that user's home with the adapter's entrance and path. markInvited
 * later switches one invitee to the invited state.
 */
package com.gh.gamecenter.qa.questions.invite;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.QuestioninviteHeaderItemBinding;
import com.gh.gamecenter.databinding.QuestionsinviteItemBinding;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.qa.entity.InviteEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class QuestionsInviteAdapter extends ListAdapter<InviteEntity> {
    /**
     * Passed with path to GameRouter.openUserHome when a row is tapped.
     */
    @NotNull
    public final String entrance;
    @NotNull
    public final ItemClickListener listClickListener;
    /**
     * Also handed to each invitee row's bind, which passes it on to the auth-badge click.
     */
    @NotNull
    public final String path;

    /**
     * Holder for header rows; onBindViewHolder sets only its title text.
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        @NotNull
        public QuestioninviteHeaderItemBinding binding;

        public HeaderHolder(@NotNull QuestioninviteHeaderItemBinding questioninviteHeaderItemBinding) {
            super(questioninviteHeaderItemBinding.getRoot());
            this.binding = questioninviteHeaderItemBinding;
        }

        @NotNull
        public final QuestioninviteHeaderItemBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NotNull QuestioninviteHeaderItemBinding questioninviteHeaderItemBinding) {
            Intrinsics.checkNotNullParameter(questioninviteHeaderItemBinding, "<set-?>");
            this.binding = questioninviteHeaderItemBinding;
        }
    }

    public QuestionsInviteAdapter(@NotNull Context context, @NotNull ItemClickListener listener, @NotNull String str, @NotNull String str2) {
        super(context);
        this.listClickListener = listener;
        this.entrance = str;
        this.path = str2;
    }

    public static final void onItemClick(QuestionsInviteAdapter questionsInviteAdapter, InviteEntity inviteEntity, View view) {
        Context context = questionsInviteAdapter.mContext;
        GameRouter.openUserHome(context, inviteEntity.getId(), questionsInviteAdapter.entrance, questionsInviteAdapter.path);
    }

    /**
     * An empty or null list yields 0, so not even the footer shows; otherwise one extra slot is
     * added for the footer. For example, 3 entities give 4 items with the footer at position 3.
     */
    @Override
    public int getItemCount() {
        List<InviteEntity> list = this.mEntityList;
        if (list == null || list.size() == 0) {
            return 0;
        }
        return this.mEntityList.size() + 1;
    }

    @Override
    public int getItemViewType(int i11) {
        // The footer check comes first because the last position has no entity behind it.
        if (i11 == getItemCount() - 1) {
            return 101;
        }
        return this.mEntityList.get(i11).isHeader().booleanValue() ? 102 : 100;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int i11) {
        switch (getItemViewType(i11)) {
            case 100:
                InviteEntity inviteEntity = this.mEntityList.get(i11);
                ((QuestionsInviteViewHolder) viewHolder).bind(this.mContext, inviteEntity, this.path);
                // Set on each bind so the listener captures the entity now at this position.
                viewHolder.itemView.setOnClickListener(view -> onItemClick(this, inviteEntity, view));
                return;
            case 101:
                ((FooterViewHolder) viewHolder).showFooterState(this.mIsLoading, this.mIsNetworkError, this.mIsOver, R.string.invite_more_players);
                return;
            case 102:
                ((HeaderHolder) viewHolder).getBinding().title.setText(this.mEntityList.get(i11).getTitle());
                return;
            default:
                return;
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i11) {
        switch (i11) {
            case 100:
                return new QuestionsInviteViewHolder(QuestionsinviteItemBinding.bind(this.mLayoutInflater.inflate(R.layout.questionsinvite_item, viewGroup, false)), this.listClickListener);
            case 101:
                return new FooterViewHolder(this.mLayoutInflater.inflate(R.layout.dialog_login_item, viewGroup, false), this.listClickListener);
            case 102:
                return new HeaderHolder(QuestioninviteHeaderItemBinding.inflate(this.mLayoutInflater, viewGroup, false));
            default:
                // Unknown view types fall back to an invitee row.
                return new QuestionsInviteViewHolder(QuestionsinviteItemBinding.bind(this.mLayoutInflater.inflate(R.layout.questionsinvite_item, viewGroup, false)), this.listClickListener);
        }
    }

    @Override
    public void setData(@Nullable List<InviteEntity> list) {
        // Null or empty input is ignored and the previous list stays shown. Otherwise the list is
        // copied, so later changes to the caller's list do not reach the adapter.
        if (list == null || list.isEmpty()) {
            return;
        }
        this.mEntityList = new ArrayList(list);
        notifyDataSetChanged();
    }

    /**
     * Marks only the first entity with a matching id, creating a new MeEntity if the entity has
     * none, then redraws every row. With no match, nothing changes.
     */
    public final void markInvited(@NotNull String str) {
        for (InviteEntity inviteEntity : this.mEntityList) {
            if (str.equals(inviteEntity.getId())) {
                MeEntity meEntity = inviteEntity.getMe();
                if (meEntity == null) {
                    meEntity = new MeEntity(false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, null, false, null, null, false, false, -1, 15, null);
                }
                meEntity.setInvited(true);
                inviteEntity.setMe(meEntity);
                notifyDataSetChanged();
                return;
            }
        }
    }
}
