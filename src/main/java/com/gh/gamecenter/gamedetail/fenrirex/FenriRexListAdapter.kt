/*
 * Lists archive entries in a RecyclerView followed by a single footer row. The last position takes
 * view type 101 and shows a footer bound to the view model's loading, network-error and finished
 * flags, and every other position is type 100 and shows an archive card. Each card's download
 * button is wired through ArchiveDownloadHelper with the package name, fragment, view model and
 * game given at construction.
 */
package com.gh.gamecenter.gamedetail.fenrirex

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import app.utils.TimeUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.FenriRexItemBinding
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity
import app.analytics.ArchiveDownloadHelper

class FenriRexListAdapter(context: Context, private val mPackageName: String, private val mFragment: Fragment, private val mViewModel: FenriRexListViewModel, private val gameEntity: GameEntity?) : ListAdapter<ArchiveEntity>(context) {

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so no footer shows either; three entries give four
        // rows.
        return if (mEntityList.isNullOrEmpty()) 0 else mEntityList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With three entries, position 3 is the footer (101) and positions 0 to 2 are items (100).
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FenriRexItemViewHolder -> {
                // Here position is below mEntityList.size, because the footer takes the last slot.
                val item = mEntityList[position]
                holder.binding.titleTv.text = item.getName()
                holder.binding.timeTv.text = TimeUtils.formatTime(item.getTime().getCreate(), "yyyy-MM-dd HH:mm")
                holder.binding.versionTv.text = "版本：" + item.getGameVersion()
                holder.binding.contentTv.text = item.getDesc()
                holder.binding.userIcon.setImages("", item.getUser().getIcon(), item.getUser().getAuth()?.getIcon())
                holder.binding.userName.text = item.getUser().getName()
                holder.binding.usageTv.text = "${item.getCount().getUsage()} 次使用"

                // The source label joins a fixed prefix with the view model's current sort title.
                ArchiveDownloadHelper.bindDownloadButton(mContext, "游戏详情${mViewModel.getSortTitle()}", mFragment, mPackageName, mViewModel, item, holder.binding.downloadBtn, gameEntity)
            }
            is FooterViewHolder -> {
                holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Any type other than 100 inflates the footer layout.
            100 -> FenriRexItemViewHolder(FenriRexItemBinding.inflate(parent.getLayoutInflater(), parent, false))
            else -> FooterViewHolder(mLayoutInflater.inflate(R.layout.cloud_archive_list_footer_item, parent, false))
        }
    }

    inner class FenriRexItemViewHolder(val binding: FenriRexItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
