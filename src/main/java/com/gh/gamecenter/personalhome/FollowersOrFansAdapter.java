/*
 * Adapter for a list of user rows, either followers or fans, with one footer row after the data.
 * onBindViewHolder fills each row from a FollowersOrFansEntity and wires three clicks: the follow
 * button hands follow or unfollow to the view model with the row position, the row opens that
 * user's home page, and the badge opens a badge dialog. The footer row shows the load state held
 * by ListAdapter and retries through the view model. The view model and entrance are fixed at
 * construction, and the listener can be set later.
 */
package com.gh.gamecenter.personalhome;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.FollowersOrFansItemBinding;
import com.gh.gamecenter.entity.FollowersOrFansEntity;

import org.jetbrains.annotations.Nullable;
import org.jetbrains.annotations.NotNull;

import com.gh.common.util.DialogUtils;
import app.analytics.GameRouter;

import listener.RealNameConfirmListener;

import app.utils.NumberFormatter;

import user.UserManager;

import com.gh.common.util.DialogHelper;
import helper.AnalyticsTracker;

public final class FollowersOrFansAdapter extends ListAdapter<FollowersOrFansEntity> {
    public final FollowersOrFansViewModel viewModel;

    /**
     * Called with the row's entity when the badge dialog is confirmed, just before the badge wall
     * opens; it may be null, in which case it is skipped.
     */
    public Function1<? super FollowersOrFansEntity, Unit> listener;
    /**
     * Passed on as the entrance when a row opens a user's home page.
     */
    public final String entrance;

    public FollowersOrFansAdapter(@NotNull Context context, @NotNull FollowersOrFansViewModel viewModel, @NotNull String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.entrance = entrance;
    }

    @NotNull
    public String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public FollowersOrFansViewModel getViewModel() {
        return this.viewModel;
    }

    @Nullable
    public Function1<FollowersOrFansEntity, Unit> getListener() {
        // The cast narrows the stored wildcard type back to a plain FollowersOrFansEntity
        // function.
        return (Function1<FollowersOrFansEntity, Unit>) this.listener;
    }

    public void setListener(@Nullable Function1<? super FollowersOrFansEntity, Unit> function1) {
        this.listener = function1;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer only when there is data, e.g. 3 entities give 4 positions,
        // while an empty or null list gives 0, so no footer appears on its own.
        return mData != null && !mData.isEmpty() ? mData.size() + 1 : 0;
    }

    // The last position holds the footer (101), every other one an item (100)
    @Override
    public int getItemViewType(int position) {
        return (position == getItemCount() - 1) ? 101 : 100;
    }

    @Override
    public boolean areContentsTheSame(@Nullable FollowersOrFansEntity oldItem, @Nullable FollowersOrFansEntity newItem) {
        // Null-safe full equality of the two entities decides whether a row needs rebinding.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean areItemsTheSame(@Nullable FollowersOrFansEntity oldItem, @Nullable FollowersOrFansEntity newItem) {
        // Rows count as the same item when their user ids match, so a changed follow state rebinds
        // the row in place rather than replacing it.
        return Intrinsics.areEqual(oldItem != null ? oldItem.getUserId() : null, newItem != null ? newItem.getUserId() : null);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FollowersOrFansViewHolder) {
            FollowersOrFansViewHolder viewholder = (FollowersOrFansViewHolder) holder;
            // Only item-type holders reach here, and the footer sits at the last position, so the
            // position is always within mData.
            FollowersOrFansEntity entity = mData.get(position);
            ExtensionsKt.goneIf(viewholder.getBinding().countRl, entity.getCount().getAnswerCount() <= 0 || entity.getCount().getVoteCount() <= 0);
            ExtensionsKt.goneIf(viewholder.getBinding().answerCount, entity.getCount().getAnswerCount() <= 0);
            String answerCount = NumberFormatter.format(entity.getCount().getAnswerCount()) + "回答";
            viewholder.getBinding().answerCount.setText(answerCount);
            ExtensionsKt.goneIf(viewholder.getBinding().voteCount, entity.getCount().getVoteCount() <= 0);
            String voteCount = NumberFormatter.format(entity.getCount().getVoteCount()) + "赞同";
            viewholder.getBinding().voteCount.setText(voteCount);
            viewholder.getBinding().introduce.setText(TextUtils.isEmpty(entity.getIntroduce()) ? "这是一个很神秘的崽~" : entity.getIntroduce());
            viewholder.getBinding().userName.setText(entity.getName());
            // The first row hides its divider, so no line is drawn above the top of the list.
            viewholder.getBinding().divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            viewholder.getBinding().userIcon.display(entity.getIconBorder(), entity.getIcon(), entity.getAuth().getIcon());
            TextView followBtn = viewholder.getBinding().followBtn;
            // Three button states are checked in order: the signed-in user's own row, a user
            // already followed, and anyone else. The first two share the secondary style and the
            // last uses the primary style.
            if (Intrinsics.areEqual(entity.getUserId(), UserManager.getInstance().getUserId())) {
                followBtn.setText(R.string.myself);
                followBtn.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.button_round_secondary, mContext));
                followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
            } else if (entity.getMe().isFollower()) {
                followBtn.setText(R.string.concerned);
                followBtn.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.button_round_secondary, mContext));
                followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
            } else {
                followBtn.setText(R.string.concern);
                followBtn.setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.button_round_primary_light, mContext));
                followBtn.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.theme_font, mContext));
            }

            viewholder.getBinding().followBtn.setOnClickListener(v -> {
                // Logs the button text as it was at click time, so the event records which state
                // was tapped.
                AnalyticsTracker.INSTANCE.logFollowClick(entity.getUserId(), entity.getName(), viewholder.getBinding().followBtn.getText().toString());
                ExtensionsKt.openEntrance(
                    mContext,
                    "个人主页-粉丝-[关注]",
                    () -> {
                        // Tapping one's own row does nothing beyond the log and the entrance step.
                        if (Intrinsics.areEqual(entity.getUserId(), UserManager.getInstance().getUserId())) {
                            return Unit.INSTANCE;
                        }
                        // Unfollowing asks for confirmation first, while following goes through at
                        // once.
                        if (entity.getMe().isFollower()) {
                            DialogHelper.INSTANCE.showDialog(
                                mContext,
                                "取消关注",
                                "确定要取消关注 " + entity.getName() + " 吗？",
                                "确定取消",
                                "暂不取消",
                                () -> {
                                    // The negation is read when the dialog is confirmed, so for a
                                    // followed user it passes false, meaning unfollow. The
                                    // position lets the view model report which row to refresh.
                                    this.getViewModel().followOrUnfollow(!entity.getMe().isFollower(), entity.getUserId(), position);
                                    return Unit.INSTANCE;
                                },
                                null, false, "", ""
                            );
                        } else {
                            getViewModel().followOrUnfollow(!entity.getMe().isFollower(), entity.getUserId(), position);
                        }
                        return Unit.INSTANCE;
                    }
                );
            });

            holder.itemView.setOnClickListener(v -> {
                // Opens the tapped user's home page with the entrance given to this adapter plus a
                // fixed source label.
                GameRouter.openUserHome(mContext, entity.getUserId(), entrance, "个人主页-粉丝及关注页面");
            });

            // A row without a badge hides the icon, and a recycled view is reset because both
            // branches set visibility.
            if (entity.getBadge() != null) {
                viewholder.getBinding().badgeIcon.setVisibility(View.VISIBLE);
                ImageUtils.display(viewholder.getBinding().badgeIcon, entity.getBadge().getIcon());
            } else {
                viewholder.getBinding().badgeIcon.setVisibility(View.GONE);
            }

            viewholder.getBinding().badgeIcon.setOnClickListener(v ->
                DialogUtils.showBadgeDialog(mContext, entity.getBadge(), new RealNameConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The listener is called before the badge wall opens, so anything it does
                        // happens first.
                        if (getListener() != null) {
                            getListener().invoke(entity);
                        }
                        GameRouter.openBadgeWall(mContext, entity.getUserId(), entity.getName(), entity.getIcon());
                    }
                })
            );
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(viewModel, mIsOver, mIsNetworkError, mIsLoading);
        }
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        BaseRecyclerViewHolder holder;
        // Type 101 from getItemViewType gets the footer layout, and any other type gets a user row
        // bound through view binding.
        if (viewType == 101) {
            holder = new FooterViewHolder(mLayoutInflater.inflate(R.layout.layout_footer, parent, false));
        } else {
            holder = new FollowersOrFansViewHolder(FollowersOrFansItemBinding.bind(mLayoutInflater.inflate(R.layout.followers_or_fans_item, parent, false)));
        }
        return holder;
    }
}
