/*
 * Binds one bravimex comment card: the game header (icon, title, like count, tags, subtitle), the
 * commenter (avatar, badge, nickname, rating) and the comment body with link handling.
 * bindBravimex also stores the bound game, which getExposureEvent reads later. Backgrounds and
 * text colors are set again on every bind from the root view's context.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.HomeBravimexItemCustomBinding;
import com.gh.gamecenter.entity.BravimexCommentEntity;
import com.gh.gamecenter.feature.entity.Auth;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import tags.TagUtils;

import exposure.ExposureHolder;

/**
 * Card for one BravimexCommentEntity: the game header, the commenter, the rating and the comment
 * text. It also supplies the exposure event of the game it was last bound to.
 */
public final class CustomHomeBravimexItemViewHolder extends BaseRecyclerViewHolder<Object> implements ExposureHolder {
    @NotNull
    public final HomeBravimexItemCustomBinding binding;

    /**
     * The game from the most recent bindBravimex call; it stays null until the first bind.
     */
    @Nullable
    public BravimexCommentEntity.Game game;

    @Override // exposure.ExposureHolder
    @Nullable
    public ExposureEvent getExposureEvent() {
        ExposureEvent exposureEvent;
        BravimexCommentEntity.Game currentGame = this.game;
        // Returns null when no card has been bound yet or the bound game has no exposure event
        // set. Otherwise it returns the result of getFreshExposureEvent, not the stored event
        // itself.
        if (currentGame == null || (exposureEvent = currentGame.getExposureEvent()) == null) {
            return null;
        }
        return exposureEvent.getFreshExposureEvent();
    }

    public CustomHomeBravimexItemViewHolder(@NotNull HomeBravimexItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NotNull
    public final HomeBravimexItemCustomBinding getBinding() {
        return this.binding;
    }

    /**
     * The entity must carry a game and a comment with user info, because each is dereferenced
     * without a null check. The only nullable steps handled here are the auth badge and the tag
     * list.
     */
    public final void bindBravimex(@NotNull BravimexCommentEntity bravimex) {
        GameEntity gameEntity = bravimex.getGame().getGameEntity();
        this.game = bravimex.getGame();
        this.binding.gameIcon.bindGame(gameEntity);
        this.binding.gameName.setText(bravimex.getGame().getTitle());
        this.binding.likeCount.setText(String.valueOf(bravimex.getGame().getLikeCount()));
        TagUtils.bindTags(this.binding.tagContainer, bravimex.getGame().getTags(), 2);
        ImageUtils.display(this.binding.userIcon, bravimex.getComment().getUserInfo().getIcon());
        SimpleDraweeView simpleDraweeView = this.binding.userBadge;
        Auth auth = bravimex.getComment().getUserInfo().getAuth();
        // Users without auth data get the badge image loaded with a null URL instead of the
        // previous user's badge.
        ImageUtils.display(simpleDraweeView, auth != null ? auth.getIconUrl() : null);
        this.binding.userName.setText(bravimex.getComment().getUserInfo().getNickname());
        this.binding.ratingBar.setRating(bravimex.getComment().getRating());
        // The recoloring changes the TagStyleEntity objects in the game's own list, so every other
        // reader of that list sees the new color too. A null or empty tag list skips it.
        List<TagStyleEntity> tags = bravimex.getGame().getTags();
        // Tags on this card use a fixed grey text color
        if (tags != null && !tags.isEmpty()) {
            Iterator<TagStyleEntity> iterator = tags.iterator();
            while (iterator.hasNext()) {
                iterator.next().setTextColor("999999");
            }
        }
        // Content with a tag pair followed by more text, such as "<tag>RPG</tag> great game", is
        // turned into a colorized spannable first. Text like "great game" with no tag pair is
        // passed as is. Both branches use the same link action and source label, so link clicks
        // are reported the same way.
        if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(bravimex.getComment().getContent()).find()) {
            SpannableStringBuilder buildSpannable = TextHelper.colorizeTags(bravimex.getComment().getContent(), 2131100643);
            TextView contentView = this.binding.content;
            TextHelper.LinkAction linkClickListener = new TextHelper.LinkAction(this.binding.getRoot().getContext(), "自定义页-热门评论");
            ExtensionsKt.setTextWithLinks$default(contentView, buildSpannable, null, 0, linkClickListener, 6, null);
        } else {
            TextView contentView = this.binding.content;
            ExtensionsKt.setTextWithLinks$default(contentView, bravimex.getComment().getContent(), null, 0, new TextHelper.LinkAction(this.binding.getRoot().getContext(), "自定义页-热门评论"), 6, null);
        }
        // Each drawable and color is looked up through the root view's current context on every
        // bind, not cached in fields.
        View container = this.binding.container;
        Context containerContext = this.binding.getRoot().getContext();
        container.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_selector, containerContext));
        ViewGroup ratingBlock = this.binding.ratingBlock;
        Context ratingBlockContext = this.binding.getRoot().getContext();
        ratingBlock.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_rating_selector, ratingBlockContext));
        TextView bravimexLabel = this.binding.bravimexLabel;
        Context bravimexLabelContext = this.binding.getRoot().getContext();
        bravimexLabel.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.home_bravimex_selector, bravimexLabelContext));
        TextView gameNameView = this.binding.gameName;
        Context gameNameContext = this.binding.getRoot().getContext();
        gameNameView.setTextColor(ExtensionsKt.getColorWithContext(2131100636, gameNameContext));
        TextView contentView = this.binding.content;
        Context contentContext = this.binding.getRoot().getContext();
        contentView.setTextColor(ExtensionsKt.getColorWithContext(2131100636, contentContext));
        TextView userNameView = this.binding.userName;
        Context userNameContext = this.binding.getRoot().getContext();
        userNameView.setTextColor(ExtensionsKt.getColorWithContext(2131100638, userNameContext));
        TextView descTextView = this.binding.descText;
        Context descTextContext = this.binding.getRoot().getContext();
        descTextView.setTextColor(ExtensionsKt.getColorWithContext(2131100642, descTextContext));
        TextView bravimexLabelView = this.binding.bravimexLabel;
        Context bravimexLabelTextContext = this.binding.getRoot().getContext();
        bravimexLabelView.setTextColor(ExtensionsKt.getColorWithContext(2131100636, bravimexLabelTextContext));
        GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
        TextView gameSubtitleTv = this.binding.gameSubtitleTv;
        // The subtitle comes from the GameEntity, not from the bravimex game fields used above.
        GameItemViewHolder.Companion.applyGameSubtitle$default(companion, gameEntity, gameSubtitleTv, null, null, false, null, false, null, 252, null);
    }
}
