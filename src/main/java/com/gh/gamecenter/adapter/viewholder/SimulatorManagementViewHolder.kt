/*
 * Holds one row of simulator download management: its container, name label, selection icon and
 * install button, each found by id in the item view through kotterknife on first access.
 */
package com.gh.gamecenter.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.gh.base.BaseRecyclerViewHolder
import com.gh.gamecenter.R
import kotterknife.bindView

class SimulatorManagementViewHolder(view: View) : BaseRecyclerViewHolder<Any>(view) {
    val container: RelativeLayout by bindView(R.id.item_container)
    val simulatorName: TextView by bindView(R.id.dialog_download_manage_simulator_name)
    val selectIv: ImageView by bindView(R.id.dialog_download_manage_select_iv)
    val simulatorInstallBtn: TextView by bindView(R.id.dialog_download_manage_simulator_install_btn)
}
