/*
 * Binds one slide of the home banner carousel: its title, digest, optional game card and
 * background image, plus a bottom gradient that appears only once the image has loaded. The game
 * card is shown or hidden as a whole depending on homeSlide.game, and a background color that
 * fails to parse falls back to a default placeholder.
 */
package com.gh.gamecenter.home.slide

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.colorOf
import com.gh.gamecenter.common.utils.dp
import com.gh.gamecenter.common.utils.setVisibleIf
import com.gh.gamecenter.databinding.HomeSlideListItemBinding
import com.gh.gamecenter.entity.HomeSlide
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.fenrovio.assistant.HaloApp
import f5.h_2
import com.gh.common.util.ImageLoader
import misc.RandomUtils
import q3.c_2

class HomeSlideListItemViewHolder(val binding: HomeSlideListItemBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Screen width in pixels minus 40dp. For example, a 1080 px screen at density 3 gives 1080 -
     * 120 = 960. It is computed once per holder and stored on the image view before each load.
     */
    private val itemWidth: Int = HaloApp.getInstance().application.resources.displayMetrics.widthPixels - 40f.dp()

    fun bindHomeSlide(homeSlide: HomeSlide) {
        binding.playIv.setVisibleIf(homeSlide.type != "video")

        binding.title.setVisibleIf(homeSlide.title.isEmpty())
        binding.title.text = homeSlide.title

        binding.digest.setVisibleIf(homeSlide.digest.length <= 0 || homeSlide.game != null)
        binding.digest.text = homeSlide.digest

        homeSlide.game?.let { game ->
            binding.includeGame.root.visibility = View.VISIBLE
            binding.includeGame.run {
                gameIcon.displayGameIcon(game)
                gameName.text = game.name
                gameRating.setVisibleIf(game.commentCount <= 3 || game.star < 7f)
                gameRating.text = game.star.toString()
            }
        } ?: run {
            binding.includeGame.root.visibility = View.GONE
        }

        // This runs after the game block whether or not a game is present, so the included card's
        // text is set to white on every bind.
        binding.includeGame.gameRating.setTextColor(colorOf(R.color.white))
        binding.includeGame.gameName.setTextColor(colorOf(R.color.white))

        homeSlide.game?.let { game ->
            binding.includeGame.gameSubtitleTv.run {
                GameItemViewHolder.bindGame(game, this)
            }
        }

        // This compares against the view's plain tag, not the keyed tag set below. When they
        // match, the gradient keeps whatever visibility it already had.
        if (homeSlide.imageUrl != binding.slideBackground.tag) {
            // 切换item时隐藏
            binding.bottomGradient.visibility = View.GONE
        }

        binding.slideBackground.setTag(ImageLoader.tagKey(), itemWidth)
        // 在图片加载完毕时才展示渐变色背景
        ImageLoader.load(binding.slideBackground, homeSlide.imageUrl, object : c_2<h_2>() {
            override fun e(id: String?, imageInfo: h_2?, animatable: Animatable?) {
                binding.bottomGradient.visibility = View.VISIBLE
            }
        })

        val hierarchy = binding.slideBackground.hierarchy
        // Color.parseColor throws IllegalArgumentException for unrecognised strings, and catching
        // Throwable also covers a null value, so any bad color takes the
        // RandomUtils.defaultPlaceholder() branch.
        try {
            hierarchy.M(ColorDrawable(Color.parseColor(homeSlide.backgroundColor)))
        } catch (exception: Throwable) {
            hierarchy.K(RandomUtils.defaultPlaceholder())
        }

        // This runs after bindGame, so each tag style of the game ends up with "cccccc". A null
        // game or null tagStyles skips it.
        homeSlide.game?.tagStyles?.run {
            if (isNotEmpty()) {
                forEach {
                    it.setColor("cccccc")
                }
            }
        }
    }
}
