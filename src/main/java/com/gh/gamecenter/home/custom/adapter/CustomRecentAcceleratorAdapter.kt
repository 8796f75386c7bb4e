/*
 * Lists recent accelerator records as game icons keyed by game id, with the mask, control text,
 * progress bar, dot and update hint hidden on every bind. Each holder binds one AcctRecord and
 * sends clicks to a shared handler, which first reports the click to SensorsBridge with the game,
 * the VIP label and the zone name. For a valid record, the default accelerator chain runs, and the
 * starting-accelerator dialog opens once the chain calls onDone. For an invalid record, the game
 * detail page opens instead. One AcceleratorDataHolder instance is fetched per adapter and passed
 * to each holder.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.accelerator.dialog.StartingAcceleratorDialogFragment
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.layoutInflater
import accelerator2.AcceleratorDataHolder
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.databinding.ItemHomeVgameBinding
import com.gh.gamecenter.feature.entity.AcctRecord
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorChain
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator

class CustomRecentAcceleratorAdapter(context: Context) :
    CustomBaseChildAdapter<AcctRecord, CustomRecentAcceleratorAdapter.AcceleratorViewHolder>(context) {

    /**
     * Obtained once and handed to every view holder this adapter creates.
     */
    private val dataHolder: AcceleratorDataHolder = AcceleratorDataHolder.getInstance()

    /**
     * The game id is the key, so two records for the same game get the same key.
     */
    override fun getItemKey(data: AcctRecord): String {
        return data.gameId
    }

    override fun onBindViewHolder(holder: AcceleratorViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceleratorViewHolder {
        val binding = ItemHomeVgameBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, parent.layoutInflater, parent, false) as ItemHomeVgameBinding
        return AcceleratorViewHolder(dataHolder, binding)
    }

    class AcceleratorViewHolder(private val acceleratorDataHolder: AcceleratorDataHolder, private var mBinding: ItemHomeVgameBinding) : RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Recycled holders may carry earlier state, so every indicator in the shared item layout
         * is set to GONE on each bind.
         */
        fun bind(acctRecord: AcctRecord) {
            val game = acctRecord.game
            mBinding.gameIconIv.setGame(game)
            mBinding.maskView.setVisibility(View.GONE)
            mBinding.controlTv.setVisibility(View.GONE)
            mBinding.progressBar.setVisibility(View.GONE)
            mBinding.dotView.setVisibility(View.GONE)
            mBinding.updateHintIv.setVisibility(View.GONE)

            mBinding.controlTv.setVisibility(View.GONE)
            mBinding.progressBar.setVisibility(View.GONE)


            // The context is read from the root view at bind time and captured by the click
            // listener.
            val context = mBinding.root.context
            mBinding.root.setOnClickListener {
                onItemClick(
                    game,
                    acctRecord,
                    context,
                    it
                )
            }
        }

        companion object {
            /**
             * All holders share this handler; it reads the VIP label from the singleton, not from
             * the holder's data holder field.
             */
            private fun onItemClick(game: GameEntity, acctRecord: AcctRecord, context: Context?, v: View?) {
                // The fixed strings mark the click as having no guide image ("无引导图") and as coming
                // from the recently played section ("最近在玩").
                SensorsBridge.reportNetworkAccelerationButtonClick(
                    game.packageName.orEmpty(), game.id, game.name.orEmpty(),
                    AcceleratorDataHolder.getInstance().vipLabel, acctRecord.zoneInfo.cnName.orEmpty(), "无引导图", "最近在玩"
                )

                val source = "最近在玩"
                // isValid alone decides between starting acceleration and opening the game detail
                // page.
                if (acctRecord.isValid) {
                    // The chain runs its validators on a request built from the game and source.
                    // The dialog appears only if they finish and call onDone, using the context
                    // passed back with the record's zone, true, hasMultiZone and the same source.
                    AcceleratorChain.companion.createDefault()
                        .proceed(
                            context!!,
                            AcceleratorValidator.Request(game, source),
                            object : AcceleratorValidator.Callback {
                                override fun onDone(context: Context) {
                                    StartingAcceleratorDialogFragment.show(
                                        context,
                                        acctRecord.zoneInfo,
                                        game,
                                        true,
                                        acctRecord.hasMultiZone,
                                        source
                                    )
                                }
                            })
                } else {
                    // Uses the same "最近在玩" source tag as the acceleration path.
                    GameDetailActivity.startGameDetailActivity(context!!, game.id, source)
                }
            }
        }
    }
}
