/*
 * Binds a game's related games into rows sized for groups of three, where every row before the
 * last group is narrower than the screen and the last group spans the width. Each row shows the
 * game's name, tags, icon and subtitle. A tap opens that game's detail page with an entrance path
 * that includes the game's 1-based position and the exposure event stored at the same index. It
 * also reports the click with the module tracking data and the game status read at that moment.
 */
package app.gamedetail.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.bindTestTags
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailRelatedVersionBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import common.getItemOrNull
import app.tracking.layoutInflaterOf
import app.install.GameItemViewHolder
import com.gh.common.util.StringUtils
import app.gamedetail.viewholder.GameDetailViewHolder

class RelatedGameAdapter(
    val context: Context, val gameEntity: GameEntity?,
    val relatedGameList: ArrayList<GameEntity>,
    val entrance: String,
    private val trackData: GameDetailViewHolder.GameDetailModuleTrackData,
    private val getGameStatus: () -> String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Indexed like `relatedGameList`; a click on a position with no stored event passes null.
     */
    var exposureEvents = ArrayList<ExposureEvent>()
    private val screenWidth = context.resources.displayMetrics.widthPixels

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = relatedGameList.getOrNull(position) ?: return

        if (holder is RelatedVersionViewHolder) {
            // A value in dp; it is converted to pixels before use as left padding and as right
            // padding for the last group.
            val hashPadding = 16f
            val leftPadding = hashPadding.dpToPxFloat

            // 最后一组（每组3个）第一个item的位置
            val mod = itemCount % 3
            // Example: seven items give mod 1, so the last group starts at index 6; six items give
            // mod 0, so it starts at index 3.
            val lastLineItemIndex = if (mod == 0) itemCount - 3 else itemCount - mod
            var rightPadding = (if (position >= lastLineItemIndex) hashPadding else 0f).dpToPxFloat

            // Rows before the last group are 56dp narrower than the screen, so the next group
            // shows at the edge. Their right padding, zero otherwise, is raised by one.
            val layoutParams = if (position < lastLineItemIndex) {
                rightPadding++
                ViewGroup.LayoutParams((screenWidth - 56f.dpToPxFloat).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                // Last-group rows span one pixel less than the screen width.
                ViewGroup.LayoutParams(screenWidth - 1, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            holder.itemView.layoutParams = layoutParams

            holder.binding.root.setPadding(
                leftPadding.toInt(),
                8f.dpToPxFloat.toInt(),
                rightPadding.toInt(),
                8f.dpToPxFloat.toInt()
            )

            holder.binding.gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(context))
            holder.binding.gameNameTv.text = data.name
            holder.binding.gameLabelLl.bindTestTags(data, "")
            holder.binding.gameIconView.bind(data)
            holder.binding.gameIconView.setBorderColor(R.color.resource_border)

            holder.itemView.setOnClickListener { view ->

                GameDetailActivity.startGameDetailActivity(
                    context,
                    data.id,
                    StringUtils.buildString(
                        entrance,
                        "+(",
                        "游戏详情",
                        "[",
                        data.name,
                        "]:相关游戏[",
                        (position + 1).toString(),
                        "])"
                    ),
                    exposureEvents.getItemOrNull(position)
                )

                // The position is reported 1-based, matching the one written into the entrance
                // path above.
                SensorsBridge.reportGameListCollectionClick(
                    trackData.gameId,
                    trackData.gameName,
                    trackData.gameType,
                    "组件内容",
                    trackData.moduleType,
                    "相关游戏",
                    trackData.sequence,
                    position = position + 1,
                    gameStatus = getGameStatus(),
                )
            }

            GameItemViewHolder.bindSubtitleFull(data, holder.binding.gameSubtitleTv)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemGameDetailRelatedVersionBinding.inflate(
            parent.layoutInflaterOf,
            parent,
            false
        )
        return RelatedVersionViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return relatedGameList.size
    }

    class RelatedVersionViewHolder(var binding: ItemGameDetailRelatedVersionBinding) :
        RecyclerView.ViewHolder(binding.root)
}
