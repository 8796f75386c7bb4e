/*
 * Binds a list of FollowersOrFansEntity rows to a RecyclerView; the base adapter holds the items
 * and the isLoading, isNetworkError and isOver flags that the footer reads. Each row's follow
 * button goes through a login check and then calls FollowersViewModel.followUser with the row's id
 * and position, so the view model is expected to change the entity and refresh that row. The
 * button's text and colours are set by bindFollowButton at bind time. Tapping a row opens that
 * user's home page with the entrance this adapter was created with.
 */
package app.community.answer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import account.UserSession;

import app.analytics.GameRouter;
import app.analytics.LoginChecker;
import app.paging.BaseListAdapter;

import com.gh.common.util.DialogUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.FollowersOrFansItemBinding;
import com.gh.gamecenter.entity.FollowersOrFansEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The rows of a user's fans or follows (FollowersFragment), followed by one footer row that shows
 * the loading, end and retry states. The follow button follows or unfollows through the view
 * model; unfollowing asks first.
 */
public final class FollowersAdapter extends BaseListAdapter<FollowersOrFansEntity> {
    /**
     * Receives follow and unfollow requests and also serves as the footer's retry target.
     */
    private final FollowersViewModel viewModel;
    private final String entrance;
    /** Told the row's user when a badge dialog is confirmed, before the badge wall opens. */
    @Nullable
    private Function1<? super FollowersOrFansEntity, Unit> onItemClick;

    public FollowersAdapter(@NotNull Context context, @NotNull FollowersViewModel viewModel, @NotNull String entrance) {
        super(context);
        this.viewModel = viewModel;
        this.entrance = entrance;
    }

    public void setOnItemClick(@Nullable Function1<? super FollowersOrFansEntity, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; an empty list shows nothing, not even the footer.
        return items.isEmpty() ? 0 : items.size() + 1;
    }

    /**
     * The last slot is the footer (type 101) and every other slot is a user row (type 100). For
     * example, with 3 items getItemCount is 4, so position 3 is the footer and positions 0 to 2
     * are rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? 101 : 100;
    }

    /**
     * Rows count as the same user when their id texts match; a null entity compares as a null id,
     * so two nulls match.
     */
    @Override
    protected boolean areItemsTheSame(FollowersOrFansEntity oldItem, FollowersOrFansEntity newItem) {
        return TextUtils.equals(oldItem != null ? oldItem.getIdText() : null, newItem != null ? newItem.getIdText() : null);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new FooterViewHolder(inflater.inflate(R.layout.refresh_footerview, parent, false));
        }
        return new FollowersViewHolder(FollowersOrFansItemBinding.bind(inflater.inflate(R.layout.followers_or_fans_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // The footer has no item behind it, so binding returns before items.get, which would go
        // out of range at position items.size().
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindWithRetry(viewModel, isLoading, isNetworkError, isOver);
            return;
        }
        FollowersOrFansItemBinding binding = ((FollowersViewHolder) holder).getBinding();
        FollowersOrFansEntity entity = items.get(position);
        FollowersOrFansEntity.Count count = entity.getCountValue();
        // The count row shows only when both counts are positive.
        binding.countRl.setVisibility(count.getAnswer() > 0 && count.getVote() > 0 ? View.VISIBLE : View.GONE);
        // For example, counts 5 and 12 read 5回答 and 12赞同; the texts are set even when the count
        // row is hidden.
        binding.answerCount.setText(count.getAnswer() + "回答");
        binding.voteCount.setText(count.getVote() + "赞同");
        binding.userIntroduce.setText(TextUtils.isEmpty(entity.getIntroduceText()) ? "这是一个很神秘的崽~" : entity.getIntroduceText());
        binding.userName.setText(entity.getNameText());
        // No divider above the first row.
        binding.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.userIcon.display(entity.getBorderText(), entity.getIconText(), entity.getAuthValue().getIcon());
        bindFollowButton(binding.followerBtn, entity);

        // The self check runs inside the login callback, so it compares against the user id of the
        // logged-in session.
        binding.followerBtn.setOnClickListener(v -> LoginChecker.requireLoginWithoutCallback(mContext, "个人主页-粉丝-[关注]", () -> {
            // Your own row does nothing.
            if (TextUtils.equals(entity.getIdText(), UserSession.getInstance().getUserId())) {
                return;
            }
            // Unfollowing needs a confirmation, and only its confirm button sends
            // followUser(false); following is sent at once with true. The position bound here goes
            // with either request.
            if (entity.getMeValue().isFollower()) {
                DialogUtils.showAlertDialog(mContext, "取消关注", "确定要取消关注 " + entity.getNameText() + " 吗？", "确定取消", "暂不取消",
                        () -> viewModel.followUser(false, entity.getIdText(), position), null);
            } else {
                viewModel.followUser(true, entity.getIdText(), position);
            }
        }));

        holder.itemView.setOnClickListener(v -> GameRouter.openUserHome(mContext, entity.getIdText(), entrance, "个人主页-粉丝及关注页面"));

        // A row without a badge hides the icon; its click listener is still set, but a view that
        // is gone receives no taps.
        if (entity.getBadgeValue() != null) {
            binding.sdvUserBadge.setVisibility(View.VISIBLE);
            binding.sdvUserBadge.setImageURI(entity.getBadgeValue().getIcon());
        } else {
            binding.sdvUserBadge.setVisibility(View.GONE);
        }
        // The badge wall opens whether or not onItemClick is set, and it is given the row user's
        // id, name and icon.
        binding.sdvUserBadge.setOnClickListener(v -> DialogUtils.showBadgeDialog(mContext, entity.getBadgeValue(), () -> {
            if (onItemClick != null) {
                onItemClick.invoke(entity);
            }
            GameRouter.openBadgeWall(mContext, entity.getIdText(), entity.getNameText(), entity.getIconText());
        }));
    }

    /** Your own row reads "myself"; else followed or not, each in its own colours. */
    private void bindFollowButton(TextView followBtn, FollowersOrFansEntity entity) {
        // The own-row check comes first, so your own row never shows a follow state, even when
        // isFollower is set.
        if (TextUtils.equals(entity.getIdText(), UserSession.getInstance().getUserId())) {
            followBtn.setText(R.string.myself);
            followBtn.setBackgroundResource(R.drawable.button_round_secondary);
            followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        } else if (entity.getMeValue().isFollower()) {
            followBtn.setText(R.string.concerned);
            followBtn.setBackgroundResource(R.drawable.button_round_secondary);
            followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
        } else {
            followBtn.setText(R.string.concern);
            followBtn.setBackgroundResource(R.drawable.button_round_primary_light);
            followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.theme_font));
        }
    }
}
