/*
 * Toggles the like on one collection row once the login check passes. It asks the adapter's view
 * model to like or unlike by id. Then, in the lambda handed to likeCollection, it updates the
 * row's icon, text colour, the entity's liked flag and its vote count together.
 */
package collection

import androidx.core.view.isVisible
import app.analytics.LoginChecker
import app.tracking.formatCount
import extensions.getColorRes
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GameCollectionItemBinding
import com.gh.gamecenter.entity.GamesCollectionEntity

// 点赞
class LikeClickAction(
    private val adapter: GamesCollectionAdapter,
    private val itemEntity: GamesCollectionEntity,
    private val binding: GameCollectionItemBinding
) : () -> Unit {
    override fun invoke() {
        LoginChecker.requireLoginWithoutCallback(adapter.context, "个人主页-游戏单-点赞") {
            // The requested state is the opposite of what the icon shows at click time. It is
            // captured before the request so the callback can compare it with the icon later.
            val like = !binding.voteIcon.isChecked
            adapter.viewModel.likeCollection(itemEntity.id, like) {
                val entity = itemEntity
                // The state requested at click time picks the branch; nothing changes if the
                // icon already shows it.
                if (like && !binding.voteIcon.isChecked) {
                    binding.voteCount.setTextColor(getColorRes(R.color.text_white))
                    binding.voteIcon.isChecked = true
                    // Only the like branch forces the icon visible. The unlike branch leaves
                    // visibility as it is.
                    binding.voteIcon.isVisible = true
                    // If me is null, the liked flag is skipped but the icon and count still
                    // change.
                    entity.me?.isLiked = true
                    val count = entity.count
                    if (count != null) {
                        count.vote = count.vote + 1
                        // For example, a vote count of 4 becomes 5 and shows 5.formatCount(). "赞同"
                        // appears only when the count ends at 0.
                        binding.voteCount.text = if (count.vote != 0) count.vote.formatCount() else "赞同"
                    }
                } else if (!like && binding.voteIcon.isChecked) {
                    binding.voteIcon.isChecked = false
                    entity.me?.isLiked = false
                    val count = entity.count
                    if (count != null) {
                        count.vote = count.vote - 1
                        // Clamped so the count never goes negative. For example, 0 - 1 = -1 is
                        // reset to 0, and the text then shows "赞同".
                        if (count.vote < 0) count.vote = 0
                        binding.voteCount.setTextColor(getColorRes(R.color.white))
                        binding.voteCount.text = if (count.vote != 0) count.vote.formatCount() else "赞同"
                    }
                }
            }
        }
    }
}
