/*
 * Binds answer rows for RecyclerView lists in three layouts: bindData for a regular answer list,
 * bindCollectedAnswer for collection, history and insert-answer lists, and bindSimpleAnswer for a
 * compact row without the author. Each binder stores the entity with setItem, fills the text views
 * and calls bindImages, which shows the first video's poster and duration, else the first non-GIF
 * image, else hides the preview. A tap on the badge icon opens a badge dialog whose callback opens
 * the user's badge wall. A tap on the badge name is forwarded by performClick to whatever listener
 * the icon currently has. In bindData and bindCollectedAnswer, the author avatar and name open the
 * author's home page.
 */
package com.gh.gamecenter.qa.editor;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.collection.AnswerFragment;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.AskAnswerItemBinding;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.CommunityVideoEntity;
import com.gh.gamecenter.feature.entity.UserEntity;

import app.analytics.GameRouter;
import app.analytics.ArticleUiUtils;
import com.gh.common.util.DialogUtils;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.List;

import app.utils.NumberFormatter;

import com.gh.common.view.DrawableView;

@Deprecated
public class AnswerViewHolder extends BaseRecyclerViewHolder<AnswerEntity> {
    /**
     * Set in both constructors; every binder writes to views through it.
     */
    public AskAnswerItemBinding binding;

    /**
     * Registers this holder as the click listener for the whole row and for the title; the
     * binding-only constructor below does not register these clicks.
     */
    public AnswerViewHolder(View view, ItemClickListener itemClickListener) {
        super(view, itemClickListener);
        this.binding = AskAnswerItemBinding.bind(view);
        view.setOnClickListener(this);
        this.binding.askAnswerItemTitle.setOnClickListener(this);
    }

    public AnswerViewHolder(AskAnswerItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Runs the listener that the last binder attached to sdvUserBadge, so a tap on the badge name
     * behaves like a tap on the badge icon.
     */
    private void forwardClickToAvatar(View view) {
        this.binding.sdvUserBadge.performClick();
    }

    private void openAnswerPage(AnswerEntity answerEntity, String entrance, String path, View view) {
        // Opens the answer author's home page, passing entrance and path through.
        GameRouter.openUserHome(this.itemView.getContext(), answerEntity.getUser().getId(), entrance, path);
    }

    /**
     * The badge icon and name are hidden when the user has no badge, so in these rows this is only
     * reached for users with a badge.
     */
    public static void onUserClick(Context context, final UserEntity userEntity, View view) {
        DialogUtils.showBadgeDialog(context, userEntity.getBadge(), () -> showUserInfo(userEntity, context));
    }

    /**
     * Identical to forwardClickToAvatar; bindData uses this one and bindCollectedAnswer the other.
     */
    private void forwardClickToAvatarCopy(View view) {
        this.binding.sdvUserBadge.performClick();
    }

    /**
     * Opens the badge wall with the user's id, name and icon.
     */
    public static void showUserInfo(UserEntity userEntity, Context context) {
        new StringBuilder().append(userEntity.getName()).append("（").append(userEntity.getId()).append("）");
        GameRouter.openBadgeWall(context, userEntity.getId(), userEntity.getName(), userEntity.getIcon());
    }

    public static void onUserClickWithTag(final Context context, final UserEntity userEntity, final String tag, View view) {
        // Same as onUserClick, except tag is handed through to showUserInfoWithTag.
        DialogUtils.showBadgeDialog(context, userEntity.getBadge(), () -> showUserInfoWithTag(tag, userEntity, context));
    }

    /**
     * Opens the same badge wall as showUserInfo, with the user's id, name and icon.
     */
    public static void showUserInfoWithTag(String tag, UserEntity userEntity, Context context) {
        new StringBuilder().append(userEntity.getName()).append("（").append(userEntity.getId()).append("）");
        GameRouter.openBadgeWall(context, userEntity.getId(), userEntity.getName(), userEntity.getIcon());
    }

    /**
     * Both lists must be non-null. A video takes priority over images, and only the first video is
     * used. Every branch sets the image, play icon and duration visibility, so a recycled row
     * never keeps another item's media.
     */
    public final void bindImages(List<String> images, List<CommunityVideoEntity> videos) {
        if (videos.size() > 0) {
            CommunityVideoEntity communityVideoEntity = videos.get(0);
            ImageUtils.display(this.binding.askAnswerItemImg, communityVideoEntity.getPoster());
            this.binding.askAnswerItemVideoDuration.setBackground(DrawableView.getOvalDrawable(R.color.black_alpha_50, 999.0f));
            this.binding.askAnswerItemVideoDuration.setText(communityVideoEntity.getDuration());
            this.binding.askAnswerItemVideoDuration.setVisibility(View.VISIBLE);
            this.binding.askAnswerItemVideoPlay.setVisibility(View.VISIBLE);
            this.binding.askAnswerItemImg.setVisibility(View.VISIBLE);
            return;
        }
        if (images.size() > 0) {
            for (int index = 0; index < images.size(); index++) {
                // A substring test, so "a.gif" and "a.gif?x=1" are both skipped; for ["a.gif",
                // "b.jpg"] the loop shows b.jpg and stops.
                if (!images.get(index).contains(".gif")) {
                    this.binding.askAnswerItemImg.setVisibility(View.VISIBLE);
                    ImageUtils.display(this.binding.askAnswerItemImg, images.get(index));
                    break;
                } else if (index == images.size() - 1) {
                    this.binding.askAnswerItemImg.setVisibility(View.GONE);
                }
            }
            // Clears video overlays that a recycled row bound to a video may have left visible.
            this.binding.askAnswerItemVideoPlay.setVisibility(View.GONE);
            this.binding.askAnswerItemVideoDuration.setVisibility(View.GONE);
            return;
        }
        this.binding.askAnswerItemImg.setVisibility(View.GONE);
        this.binding.askAnswerItemVideoPlay.setVisibility(View.GONE);
        this.binding.askAnswerItemVideoDuration.setVisibility(View.GONE);
    }

    /**
     * One listener is shared by the avatar and the name and captures this entity, so each bind
     * replaces the previous row's target.
     */
    public final void bindClickListeners(final AnswerEntity answerEntity, final String entrance, final String path) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnswerViewHolder.this.openAnswerPage(answerEntity, entrance, path, view);
            }
        };
        this.binding.askAnswerItemUsericon.setOnClickListener(onClickListener);
        this.binding.askAnswerItemUsername.setOnClickListener(onClickListener);
    }

    public void bindData(final Context context, final AnswerEntity answerEntity, String entrance, String path) {
        setItem(answerEntity);
        this.binding.askAnswerItemContent.setText(answerEntity.getBrief());
        this.binding.askAnswerItemCommentCount.setText(String.format("%s 评论", NumberFormatter.formatCountWan(answerEntity.getCommentCount())));
        this.binding.askAnswerItemVotecount.setText(context.getString(com.gh.gamecenter.R.string.ask_vote_count, NumberFormatter.formatCountWan(answerEntity.getVote())));
        final UserEntity userEntityM = answerEntity.getUser();
        this.binding.askAnswerItemUsername.setText(userEntityM.getName());
        ImageUtils.display(this.binding.askAnswerItemUsericon, userEntityM.getIcon());
        if (userEntityM.getAuth() != null) {
            ImageUtils.display(this.binding.askAnswerItemUserBadge, userEntityM.getAuth().getIcon());
        } else {
            ImageUtils.display(this.binding.askAnswerItemUserBadge, "");
        }
        // Both branches set visibility, because a recycled row may come from a user with a
        // different badge state.
        if (userEntityM.getBadge() != null) {
            this.binding.sdvUserBadge.setVisibility(View.VISIBLE);
            this.binding.tvBadgeName.setVisibility(View.VISIBLE);
            ImageUtils.display(this.binding.sdvUserBadge, userEntityM.getBadge().getIcon());
            this.binding.tvBadgeName.setText(userEntityM.getBadge().getName());
        } else {
            this.binding.sdvUserBadge.setVisibility(View.GONE);
            this.binding.tvBadgeName.setVisibility(View.GONE);
        }
        // The badge name gets no listener of its own; it forwards to this one.
        this.binding.sdvUserBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnswerViewHolder.onUserClick(context, userEntityM, view);
            }
        });
        this.binding.tvBadgeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnswerViewHolder.this.forwardClickToAvatarCopy(view);
            }
        });
        bindImages(answerEntity.getImages(), answerEntity.getVideos());
        // timeTv is only written when the time is non-null and non-zero; otherwise its text is
        // left as it was.
        if (answerEntity.getTime() != null && answerEntity.getTime().longValue() != 0) {
            this.binding.timeTv.setText(ArticleUiUtils.formatRelativeTime(answerEntity.getTime().longValue()));
        }
        bindClickListeners(answerEntity, entrance, path);
    }

    /**
     * The question must be non-null because its title fills the title view. type only chooses the
     * tag passed on from the badge dialog.
     */
    public void bindCollectedAnswer(final Context context, final AnswerEntity answerEntity, String type, String entrance) {
        String label;
        setItem(answerEntity);
        if (answerEntity.isActive()) {
            // setFlags replaces all paint flags. ANTI_ALIAS_FLAG alone clears a strike-through left by
            // a recycled inactive row. STRIKE_THRU_TEXT_FLAG strikes through inactive answers.
            this.binding.askAnswerItemContent.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            this.binding.askAnswerItemContent.setTextColor(ContextCompat.getColor(this.binding.askAnswerItemTitle.getContext(), R.color.text_secondary));
        } else {
            this.binding.askAnswerItemContent.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            this.binding.askAnswerItemContent.setTextColor(ContextCompat.getColor(this.binding.askAnswerItemTitle.getContext(), R.color.text_subtitle));
        }
        this.binding.askAnswerItemContent.setText(answerEntity.getBrief());
        this.binding.askAnswerItemTitle.setVisibility(View.VISIBLE);
        this.binding.askAnswerItemTitle.setText(answerEntity.getQuestion().getTitle());
        // Comment count, vote count and relative time go into one line, for example "12评论 · 3点赞 ·
        // " plus the time, or an empty time part when time is null; the separate comment-count
        // view is hidden.
        this.binding.askAnswerItemVotecount.setText(String.format("%s评论 · %s点赞 · %s", NumberFormatter.formatCountWan(answerEntity.getCommentCount()), NumberFormatter.formatCountWan(answerEntity.getVote()), answerEntity.getTime() != null ? ArticleUiUtils.formatRelativeTime(answerEntity.getTime().longValue()) : ""));
        this.binding.contentTv.setVisibility(View.VISIBLE);
        this.binding.contentTv.setText(answerEntity.getDescription());
        this.binding.askAnswerItemCommentCount.setVisibility(View.GONE);
        final UserEntity userEntityM = answerEntity.getUser();
        this.binding.askAnswerItemUsername.setText(userEntityM.getName());
        if (userEntityM.getBadge() != null) {
            this.binding.sdvUserBadge.setVisibility(View.VISIBLE);
            this.binding.tvBadgeName.setVisibility(View.VISIBLE);
            ImageUtils.display(this.binding.sdvUserBadge, userEntityM.getBadge().getIcon());
            this.binding.tvBadgeName.setText(userEntityM.getBadge().getName());
        } else {
            this.binding.sdvUserBadge.setVisibility(View.GONE);
            this.binding.tvBadgeName.setVisibility(View.GONE);
        }
        // Any type other than the collection and history constants, including null, gets the third
        // label.
        if (AnswerFragment.TYPE_COLLECTION.equals(type)) {
            label = "我的收藏-回答列表";
        } else if (AnswerFragment.TYPE_HISTORY.equals(type)) {
            label = "浏览记录-回答列表";
        } else {
            label = "插入回答-收藏回答列表";
        }
        // A final copy, so the listener below captures the label chosen for this bind.
        final String badgeLabel = label;
        this.binding.sdvUserBadge.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnswerViewHolder.onUserClickWithTag(context, userEntityM, badgeLabel, view);
            }
        });
        this.binding.tvBadgeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnswerViewHolder.this.forwardClickToAvatar(view);
            }
        });
        ImageUtils.display(this.binding.askAnswerItemUsericon, userEntityM.getIcon());
        if (userEntityM.getAuth() != null) {
            ImageUtils.display(this.binding.askAnswerItemUserBadge, userEntityM.getAuth().getIcon());
        } else {
            ImageUtils.display(this.binding.askAnswerItemUserBadge, "");
        }
        bindImages(answerEntity.getImages(), answerEntity.getVideos());
        // entrance and a fixed path go to the author home page. type only selects the badge label
        // above.
        bindClickListeners(answerEntity, entrance, "我的收藏-回答");
    }

    /**
     * Hides the author name and the avatar container and attaches no author or badge listeners, so
     * only the row-level clicks from the constructor apply. The question must be non-null for the
     * title.
     */
    public void bindSimpleAnswer(AnswerEntity answerEntity) {
        setItem(answerEntity);
        this.binding.askAnswerItemUsername.setVisibility(View.GONE);
        this.binding.askAnswerItemUsericonContainer.setVisibility(View.GONE);
        this.binding.askAnswerItemTitle.setVisibility(View.VISIBLE);
        this.binding.askAnswerItemTitle.setText(answerEntity.getQuestion().getTitle());
        this.binding.askAnswerItemContent.setText(answerEntity.getBrief());
        this.binding.contentTv.setVisibility(View.VISIBLE);
        this.binding.contentTv.setText(answerEntity.getDescription());
        this.binding.askAnswerItemCommentCount.setText(String.format("%s 评论", NumberFormatter.formatCountWan(answerEntity.getCommentCount())));
        this.binding.askAnswerItemVotecount.setText(this.itemView.getContext().getString(com.gh.gamecenter.R.string.ask_vote_count, NumberFormatter.formatCountWan(answerEntity.getVote())));
        bindImages(answerEntity.getImages(), answerEntity.getVideos());
    }
}
