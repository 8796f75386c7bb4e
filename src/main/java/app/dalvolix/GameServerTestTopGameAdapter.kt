/*
 * Shows a row of top games for a server-test section, binding each entry's cover, icon,
 * description, date and game name from a fixed list passed in at construction. During binding, the
 * nested game is converted to a GameEntity, and an optional exposure event is built for it and
 * stored by position so the ExposureLookup methods can return it later. Tapping a card opens the
 * game's detail page with that same event and sends a column click event with the tab values from
 * pageLocation.
 */
package app.dalvolix

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import app.exposure.ExposureLookup
import app.install.GameItemViewHolder
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import extensions.setImageOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.SubItemGameServerTestTopGamesBinding
import com.gh.gamecenter.entity.GameServerTestTopGame
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent

class GameServerTestTopGameAdapter(
    context: Context,
    private val dataList: List<GameServerTestTopGame>,
    private val linkText: String,
    private val pageLocation: PageLocation,
    private val exposureCallback: ((GameEntity, Int) -> ExposureEvent)? = null
) : BaseRecyclerAdapter<GameServerTestTopGameAdapter.GameViewHolder>(context), ExposureLookup {

    /**
     * Keyed by adapter position and filled only as rows are bound, so findEvent returns null for
     * positions not bound yet; a null entry is stored when exposureCallback is absent.
     */
    private val exposureEvents: SparseArray<ExposureEvent?> = SparseArray()

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameViewHolder {
        val binding = SubItemGameServerTestTopGamesBinding.inflate(
            parent.layoutInflaterOf(), parent, false,
        )
        return GameViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GameViewHolder, position: Int) {
        // An out-of-range position returns early and leaves the holder's views unchanged.
        val game = dataList.getOrNull(position) ?: return
        val binding = holder.binding

        binding.root.setCardBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
        binding.gameNameTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
        // Treats the card's layout params as MarginLayoutParams; with three items, position 0 gets
        // left 16dp and right 0, position 1 gets left 8dp and right 0, and position 2 gets left
        // 8dp and right 16dp.
        binding.root.layoutParams = binding.root.layoutParams.apply {
            val params = this as ViewGroup.MarginLayoutParams
            params.leftMargin = if (position == 0) dpToPxFloat(16f) else dpToPxFloat(8f)
            params.rightMargin =
                if (position == itemCount - 1) dpToPxFloat(16f) else 0
        }

        binding.coverImage.setImageOrHide(game.game?.homeSettingImage)
        binding.iconIv.setImageOrHide(game.icon)
        binding.eventNameTv.text = game.description
        binding.contentTv.text = game.date

        // With no convertible game, name, subtitle and click listener are cleared so a recycled
        // card does not keep the previous item's text or tap action; no exposure event is stored
        // for this position.
        val entity = game.game?.toGameEntity() ?: run {
            binding.gameNameTv.text = ""
            binding.gameSubtitleTv.text = ""
            binding.root.setOnClickListener(null)
            return
        }
        // The same event instance is stored for lookup and passed to the detail route, so the
        // later click is tied to this exposure.
        val exposureEvent = exposureCallback?.invoke(entity, position)
        exposureEvents.put(position, exposureEvent)
        binding.gameNameTv.text = entity.name
        GameItemViewHolder.bindSubtitleFull(entity, binding.gameSubtitleTv, binding.gameNameContainer, binding.gameNameTv)
        binding.root.setOnClickListener {
            GameRouter.openGameDetail(mContext, entity.id, exposureEvent = exposureEvent)
            // apply lets the bottom-tab and several-tab values be read from pageLocation directly
            // as tracking arguments.
            pageLocation.apply {
                SensorsBridge.trackColumnTestClick(
                    "详情页", "", "置顶游戏", null, linkText, null, null,
                    null, null, null,
                    bottomTabValue, severalTabPageIdValue, severalTabPageNameValue,
                    entity.id, entity.name ?: "", ""
                )
            }
        }
    }

    override fun findEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    /**
     * Only single events are looked up per position; this adapter never supplies an event list.
     */
    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    class GameViewHolder(var binding: SubItemGameServerTestTopGamesBinding) :
        RecyclerView.ViewHolder(binding.root)
}
