/*
 * Binds a user's history list in a RecyclerView, mixing game rating items, other history items and
 * one trailing footer row. getItemViewType picks the row kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches by holder class to the rating, item or footer
 * bind. Rating rows keep their expanded state in expandedPositions. They send vote taps through
 * ToggleLikeAction, which reaches the shared view model via getViewModel. A null or empty list
 * shows no rows at all, not even the footer.
 */
package com.gh.gamecenter.personalhome.home;

import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.PersonalHomeRatingViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import app.tracking.TextHelper;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding;
import com.gh.gamecenter.databinding.PersonalHomeRatingBinding;
import com.gh.gamecenter.entity.PersonalHistoryEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.UserEntity;
import com.gh.gamecenter.personalhome.PersonalItemViewHolder;

import org.jetbrains.annotations.NotNull;

import java.util.regex.Pattern;

import app.utils.NumberFormatter;

public final class UserHistoryAdapter extends ListAdapter<PersonalHistoryEntity> {

    @NotNull
    public final UserHistoryViewModel viewModel;
    @NotNull
    public final String entrance;
    /**
     * Called with the item and its bound position when a rating row is tapped; also handed to
     * PersonalItemViewHolder for the other rows.
     */
    @NotNull
    public final Function2<PersonalHistoryEntity, Integer, Unit> itemClickCallback;
    /**
     * Marks adapter positions whose rating text the user expanded. It is set only by the expand
     * callback and read on bind, and no entry is removed here, so a flag stays with a position
     * number rather than with its item.
     */
    @NotNull
    public SparseBooleanArray expandedPositions;

    public UserHistoryAdapter(@NotNull Context context, @NotNull UserHistoryViewModel mListViewModel, @NotNull String mEntrance, @NotNull Function2<? super PersonalHistoryEntity, ? super Integer, Unit> itemClickCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mListViewModel, "mListViewModel");
        Intrinsics.checkNotNullParameter(mEntrance, "mEntrance");
        Intrinsics.checkNotNullParameter(itemClickCallback, "itemClickCallback");
        this.viewModel = mListViewModel;
        this.entrance = mEntrance;
        this.itemClickCallback = (Function2<PersonalHistoryEntity, Integer, Unit>) itemClickCallback;
        this.expandedPositions = new SparseBooleanArray();
    }

    /**
     * Static accessor so that ToggleLikeAction can call like and cancelLike on the same view model
     * that drives this list.
     */
    public static final UserHistoryViewModel getViewModel(UserHistoryAdapter adapter) {
        return adapter.viewModel;
    }

    public final void bindRatingViewHolder(final PersonalHomeRatingViewHolder holder, final int position) {
        // The item is read at the position argument given to this bind, which the click callback
        // also reports.
        final PersonalHistoryEntity historyEntity = (PersonalHistoryEntity) mEntityList.get(position);
        // Comment and vote counts show blank when not above zero, otherwise the count formatted by
        // NumberFormatter with the "#" argument. The vote button's checked state comes from the
        // entity's voted flag.
        holder.getBinding().comment.setText(historyEntity.getCount().getComment() > 0 ? NumberFormatter.formatCount(historyEntity.getCount().getComment(), "#") : "");
        holder.getBinding().vote.setChecked(historyEntity.getMe().isVoted());
        holder.getBinding().vote.setText(historyEntity.getCount().getVote() > 0 ? NumberFormatter.formatCount(historyEntity.getCount().getVote(), "#") : "");
        holder.getBinding().ratingStart.setRating(historyEntity.getComment().getStar());
        AvatarBorderView avatarBorderView = holder.getBinding().userIcon;
        UserEntity user = historyEntity.getUser();
        // User and auth are optional. A missing user leaves border, icon and auth icon all null,
        // and a user without auth leaves only the auth icon null, before all three go to the
        // avatar view.
        String authIcon = null;
        String border = user != null ? user.getBorder() : null;
        UserEntity user2 = historyEntity.getUser();
        String icon = user2 != null ? user2.getIcon() : null;
        UserEntity user3 = historyEntity.getUser();
        if (user3 != null) {
            Auth auth = user3.getAuth();
            if (auth != null) {
                authIcon = auth.getIcon();
            }
        }
        avatarBorderView.display(border, icon, authIcon);
        // Expanded rows get no line limit and others collapse to 3 lines. The expanded flag is
        // derived from the same value, so the view agrees with the limit.
        int maxline = this.expandedPositions.get(holder.getAdapterPosition()) ? Integer.MAX_VALUE : 3;
        holder.getBinding().content.setExpandMaxLines(maxline);
        holder.getBinding().content.setIsExpanded(Integer.MAX_VALUE == maxline);
        CharSequence comment = historyEntity.getComment().getContent();
        // Content counts as tagged when it holds <tag>, a run of non-space characters, </tag> and
        // at least one more character. Only then are the tags colored by TextHelper before the
        // text is set.
        boolean isSpannable = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(comment).find();
        if (isSpannable) {
            SpannableStringBuilder commentText = TextHelper.colorizeTags(historyEntity.getComment().getContent(), 2131100643);
            ExpandTextView content = holder.getBinding().content;
            Intrinsics.checkNotNullExpressionValue(content, "content");
            Context mContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            com.gh.gamecenter.common.utils.CommentTextExtensionsKt.setTextWithWrapper(content, commentText, new TextHelper.LinkAction(mContext, this.entrance));
        } else {
            ExpandTextView content2 = holder.getBinding().content;
            Intrinsics.checkNotNullExpressionValue(content2, "content");
            String historyEntity2 = historyEntity.getComment().getContent();
            Context mContext2 = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext2, "mContext");
            com.gh.gamecenter.common.utils.CommentTextExtensionsKt.setTextWithWrapper(content2, historyEntity2, new TextHelper.LinkAction(mContext2, this.entrance));
        }
        // Records the expansion under the holder's current adapter position, so a later bind of
        // that position restores the full text.
        holder.getBinding().content.setExpandCallback(() -> UserHistoryAdapter.this.expandedPositions.put(holder.getAdapterPosition(), true));
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                UserHistoryAdapter.this.itemClickCallback.invoke(historyEntity, position);
            }
        });
        // Vote taps pass a ToggleLikeAction for this holder and item to openEntrance, together
        // with the entrance string; the request and the later button update come from that action.
        holder.getBinding().vote.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                Context mContext = UserHistoryAdapter.this.mContext;
                Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
                ExtensionsKt.openEntrance(mContext, UserHistoryAdapter.this.entrance, new ToggleLikeAction(holder, UserHistoryAdapter.this, historyEntity));
            }
        });
    }

    public int getItemCount() {
        // Adds one extra row for the footer whenever the list has items. 5 entries give 6 rows,
        // with the footer at position 5; a null or empty list gives 0.
        return this.mEntityList != null && !this.mEntityList.isEmpty() ? this.mEntityList.size() + 1 : 0;
    }

    public int getItemViewType(int position) {
        // The last row is always the footer, type 101. It is checked first because mEntityList has
        // no entry at that position.
        if (position == getItemCount() - 1) {
            return 101;
        }
        // Entries of type "game_comment" become rating rows, type 22; any other type gets 100.
        return Intrinsics.areEqual(super.mEntityList.get(position).getType(), "game_comment") ? 22 : 100;
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Dispatch goes by holder class, not by view type, so each holder from onCreateViewHolder
        // reaches its own bind.
        if (holder instanceof PersonalItemViewHolder) {
            bindItemViewHolder((PersonalItemViewHolder) holder, position);
        } else if (holder instanceof PersonalHomeRatingViewHolder) {
            bindRatingViewHolder((PersonalHomeRatingViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            ((FooterViewHolder) holder).resetPadding();
            // The footer shows paging state from the loading, network-error and over flags, and retries
            // through the view model.
            footerHolder.bindWithRetry(this.viewModel, this.mIsLoading, this.mIsNetworkError, this.mIsOver);
        }
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 22 builds a rating holder and 101 a footer. Every other type, including 100, falls
        // to the community answer layout with PersonalItemViewHolder, which receives the item
        // click callback.
        if (viewType == 22) {
            View view = this.mLayoutInflater.inflate(R.layout.personal_home_rating, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
            PersonalHomeRatingBinding binding = PersonalHomeRatingBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
            viewHolder = new PersonalHomeRatingViewHolder(binding);
        } else if (viewType != 101) {
            View view2 = this.mLayoutInflater.inflate(R.layout.community_answer_item, parent, false);
            Intrinsics.checkNotNullExpressionValue(view2, "inflate(...)");
            Context mContext = this.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            CommunityAnswerItemBinding binding2 = CommunityAnswerItemBinding.bind(view2);
            Intrinsics.checkNotNullExpressionValue(binding2, "bind(...)");
            Function2<PersonalHistoryEntity, Integer, Unit> function2 = this.itemClickCallback;
            viewHolder = new PersonalItemViewHolder(mContext, binding2, function2);
        } else {
            View view3 = this.mLayoutInflater.inflate(2131559630, parent, false);
            Intrinsics.checkNotNullExpressionValue(view3, "inflate(...)");
            viewHolder = new FooterViewHolder(view3);
        }
        return viewHolder;
    }

    /**
     * Passes the item, the entrance and the position to the holder, which does the binding itself.
     */
    public final void bindItemViewHolder(PersonalItemViewHolder holder, int position) {
        holder.bind((PersonalHistoryEntity) this.mEntityList.get(position), this.entrance, position);
    }
}
