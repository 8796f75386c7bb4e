/*
 * Lists up to eight games in a dialog, showing each one's icon and name and opening its detail
 * screen when tapped. As an IExposable it gives an exposure listener each position's event.
 * Binding attaches a newly created event, labelled with the dialog's source string, to the entity,
 * and both getExposureEvent and the click path read the entity's exposureEvent.
 */
package com.gh.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.DialogReserveItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.common.exposure.IExposable
import helper.AnalyticsTracker

class ReserveDialogAdapter(context: Context, private val games: List<GameEntity>) : BaseRecyclerAdapter<ReserveDialogItemViewHolder>(context), IExposable {
    override fun getExtraExposureEvents(position: Int): List<ExposureEvent>? = null

    /**
     * getOrNull turns an out-of-range position, such as -1 from an empty list, into null rather
     * than an exception.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? = games.getOrNull(position)?.exposureEvent

    // The dialog lists at most 8 games
    override fun getItemCount(): Int = if (games.size > 8) 8 else games.size

    override fun onBindViewHolder(holder: ReserveDialogItemViewHolder, position: Int) {
        val model = games[position]
        holder.binding.gameIcon.setData(model)
        holder.binding.gameName.text = model.name
        // The listener is set on each bind and replaces the one from the holder's previous item,
        // so a recycled row opens the game it now shows.
        holder.itemView.setOnClickListener {
            openGameDetail(model, this, it)
        }
        model.attachExposure(ExposureEvent.create(model, listOf(ExposureSource("预约上线弹窗", ""))))
    }

    companion object {
        private fun openGameDetail(entity: GameEntity, adapter: ReserveDialogAdapter, v: View) {
            // The tap is tracked before the detail screen opens, and a null name is sent as an
            // empty string.
            AnalyticsTracker.trackGameEvent("游戏", entity.gameId, entity.name ?: "", entity.position)
            GameDetailActivity.open(adapter.mContext, entity.gameId, "(预约弹窗)", entity.exposureEvent)
        }
    }

    /**
     * invoke gets null as its receiver because inflate is static, and false leaves attaching the
     * row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReserveDialogItemViewHolder {
        // The binding is inflated through its static inflate method looked up by reflection
        val binding = DialogReserveItemBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.getLayoutInflater(), parent, false) as DialogReserveItemBinding
        return ReserveDialogItemViewHolder(binding)
    }
}
