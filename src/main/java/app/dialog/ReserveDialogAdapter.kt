/*
 * Binds up to eight reserved games into dialog rows with an icon and a name, creating each row's
 * binding through a reflective call to the binding's static inflate method. Binding a row also
 * gives the game an exposure event tagged with the dialog source. findEvent hands that event to
 * exposure tracking, and the click handler passes it on when it records the click and opens the
 * game detail screen.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.exposure.ExposureLookup
import app.tracking.SensorsBridge
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.DialogReserveItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter

class ReserveDialogAdapter(context: Context, private val games: List<GameEntity>) : BaseRecyclerAdapter<ReserveItemViewHolder>(context), ExposureLookup {

    override fun onBindViewHolder(holder: ReserveItemViewHolder, position: Int) {
        val gameInfo = games[position]
        holder.binding.icon.setGame(gameInfo)
        holder.binding.gameNameTv.text = gameInfo.name
        holder.itemView.setOnClickListener {
            openGameDetail(gameInfo, this@ReserveDialogAdapter,it)
        }
        // Binding is where this adapter sets the event, so findEvent serves rows that have already
        // been bound.
        gameInfo.exposureEvent = ExposureEvent.createEvent(gameInfo, listOf(ExposureSource("预约上线弹窗", "")))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveItemViewHolder {
        // 通过反射调用生成的 inflate(LayoutInflater, ViewGroup, boolean)
        val binding = DialogReserveItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, layoutInflaterOf(parent), parent, false) as DialogReserveItemBinding
        return ReserveItemViewHolder(binding)
    }

    /**
     * Records the click before navigating, sending an empty string for a missing name; the adapter
     * argument supplies the base class's stored context.
     */
    private fun openGameDetail(gameInfo: GameEntity, adapter: ReserveDialogAdapter, view : View) {
        SensorsBridge.trackReserveDialogClick(
            "游戏",
            gameInfo.id,
            gameInfo.name ?: "",
            gameInfo.getTrackId()
        )
        GameDetailActivity.startGameDetailActivity(adapter.mContext, gameInfo.id, "(预约弹窗)", gameInfo.exposureEvent)

    }

    override fun findEvent(position: Int): ExposureEvent? {
        return games.getOrNull(position)?.exposureEvent
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        // Rows carry no event lists; only findEvent supplies events.
        return null
    }

    /**
     * Caps the list at eight rows, so games after the eighth are never bound or exposed.
     */
    override fun getItemCount(): Int = if (games.size <= 8) games.size else 8
}
