/*
 * Fills one card from a BravimexCommentEntity: the game's icon, name, score, tags and subtitle,
 * the commenter's avatar, auth icon, name and rating, and the comment text. Every bind also
 * reapplies the backgrounds and text colours, resolving them against the card's own context.
 */
package com.gh.gamecenter.home.bravimex

import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toDrawable
import com.gh.gamecenter.databinding.HomeBravimexItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.common.util.ImageLoader
import j9.TagSpanHelper
import java.util.regex.Pattern
import l7.showTags

class HomeBravimexItemViewHolder(val binding: HomeBravimexItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bind(bravimex: BravimexCommentEntity) {

        // Converted once and used for both the icon and the subtitle.
        val game = bravimex.game.toGameEntity()

        binding.gameIcon.displayGameIcon(game)

        binding.gameName.text = bravimex.game.name
        binding.gameStar.text = bravimex.game.star.toString()
        binding.labelList.showTags(bravimex.game.tagStyle, 2)

        ImageLoader.display(binding.userIcon, bravimex.comment.user.icon)
        ImageLoader.display(binding.userAuthIcon, bravimex.comment.user.auth?.icon)
        binding.userName.text = bravimex.comment.user.name
        binding.ratingBar.setRating(bravimex.comment.star)

        // This runs after showTags and changes the entity's own tag objects.
        bravimex.game.tagStyle?.forEach {
            it.color = "999999"
        }

        // Tag spans are built only when a non-blank <tag>…</tag> is followed by at least one
        // character. "<tag>RPG</tag>fun" matches. "<tag>RPG</tag>" and "<tag>a b</tag>x" do not,
        // and show as plain text.
        if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(bravimex.comment.content).find()) {
            binding.content.text = TagSpanHelper.buildTagSpan(bravimex.comment.content, R.color.text_theme)
        } else {
            binding.content.text = bravimex.comment.content
        }

        // Backgrounds are set on every bind, so recycled views never keep drawables from an
        // earlier item.
        binding.commentContainer.background = R.drawable.home_bravimex_selector.toDrawable(binding.root.context)
        binding.ratingContainer.background = R.drawable.home_bravimex_rating_selector.toDrawable(binding.root.context)
        binding.all.background = R.drawable.home_bravimex_selector.toDrawable(binding.root.context)

        binding.gameName.setTextColor(R.color.text_primary.toColor(binding.root.context))
        binding.content.setTextColor(R.color.text_primary.toColor(binding.root.context))
        binding.userName.setTextColor(R.color.text_secondary.toColor(binding.root.context))
        binding.ratingLabel.setTextColor(R.color.text_tertiary.toColor(binding.root.context))
        binding.all.setTextColor(R.color.text_primary.toColor(binding.root.context))

        GameItemViewHolder.bindGameSubtitle(game, binding.gameSubtitleTv)
    }
}
