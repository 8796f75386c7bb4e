/*
 * Renders a game's cloud-save archives in a RecyclerView with a loading footer after the last
 * item. The fragment's Type picks one row layout for the whole list: the share layout for
 * MY_SHARE_ARCHIVE, and the plain archive layout otherwise. Each row opens
 * MyArchiveOptionDialogFragment from its options icon and hands its action button to
 * ArchiveDownloadHelper together with the FenriRexViewModel. When the helper invokes the callback,
 * a FenriRexManagerActivity host is asked to refresh the other tabs. The footer's state and retry
 * come from MyArchiveViewModel.
 */
package com.gh.gamecenter.fenrirex

import android.content.Context
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.fenrirex.MyArchiveFragment.Type
import com.gh.gamecenter.databinding.ItemMyArchiveBinding
import com.gh.gamecenter.databinding.ItemMyShareArchiveBinding
import com.gh.gamecenter.entity.ArchiveEntity
import com.gh.gamecenter.feature.entity.GameEntity

import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import app.analytics.ArchiveDownloadHelper
import app.utils.TimeUtils
import app.tracking.layoutInflaterOf

/**
 * mType must match the fragment's list, because both the row layout and the page name given to the
 * download helper depend on it; when gameEntity is null, an empty game id is passed to the helper.
 */
class MyArchiveAdapter(context: Context,
                       private val mFragment: Fragment,
                       private val mViewModel: MyArchiveViewModel,
                       private val mFenriRexManagerViewModel: FenriRexViewModel,
                       private val mType: Type,
                       private val gameEntity: GameEntity?)
    : BaseListAdapter<ArchiveEntity>(context) {

    class MyArchiveViewHolder(val binding: ItemMyArchiveBinding) : ItemViewHolder<Any?>(binding.root)

    class MyShareArchiveViewHolder(val binding: ItemMyShareArchiveBinding) : ItemViewHolder<Any?>(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyArchiveViewHolder) {
            // position is always below items.size here, because getItemViewType gives the last
            // position to the footer.
            val archive = items[position]
            with(holder.binding) {
                titleTv.text = archive.name
                // Plain rows show the creation time, while share rows below show the update time
                // and a description.
                timeTv.text = TimeUtils.formatTime(archive.time.create, "yyyy-MM-dd HH:mm")
                versionTv.text = "版本：${archive.gameVersion}"

                optionsIv.setOnClickListener {
                    // The cast requires the adapter's Context to be an AppCompatActivity.
                    MyArchiveOptionDialogFragment.show(mContext as AppCompatActivity, mViewModel, mType, archive, gameEntity)
                }

                // Every type other than MY_ARCHIVE gets the download page name; share rows pass
                // their own name below.
                val pageName = if (mType == Type.MY_ARCHIVE) "云存档-我的存档" else "云存档-我的下载"

                // 绑定下载按钮
                ArchiveDownloadHelper.bindDownloadButton(mContext, pageName, mFragment, gameEntity?.id ?: "", mFenriRexManagerViewModel, archive, actionTv, gameEntity){
                    // The sibling tabs are refreshed only when the host is
                    // FenriRexManagerActivity. Here those are the share and download tabs.
                    with(mContext) {
                        if (this is FenriRexManagerActivity) {
                            this.refreshShareFragment()
                            this.refreshDownloadFragment()
                        }
                    }

                }

            }
        }
        if (holder is MyShareArchiveViewHolder) {
            val archive = items[position]
            with(holder.binding) {
                titleTv.text = archive.name
                timeTv.text = TimeUtils.formatTime(archive.time.updateTime, "yyyy-MM-dd HH:mm")
                versionTv.text = "版本：${archive.gameVersion}"
                descTv.text = archive.desc
                optionsIv.setOnClickListener {
                    MyArchiveOptionDialogFragment.show(mContext as AppCompatActivity, mViewModel, mType, archive, gameEntity)
                }

                // 绑定下载按钮
                ArchiveDownloadHelper.bindDownloadButton(mContext, "云存档-我的分享", mFragment, gameEntity?.id ?: "", mFenriRexManagerViewModel, archive, actionTv, gameEntity) {
                    // For share rows the archive and download tabs are refreshed, not the share
                    // tab itself.
                    with(mContext) {
                        if (this is FenriRexManagerActivity) {
                            this.refreshArchiveFragment()
                            this.refreshDownloadFragment()
                        }
                    }
                }
            }
        }
        /**
         * The footer shows loading, network-error or end-of-list state from the adapter's flags
         * and retries through mViewModel.
         */
        if (holder is ProgressStateView) {
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, isLoading, isNetworkError, isOver)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            // 101 is the footer type from getItemViewType; every other type gets an archive row
            // whose layout follows mType rather than the item.
            101 -> {
                val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
                holder = ProgressStateView(view)
            }
            else -> {
                if (mType == Type.MY_SHARE_ARCHIVE) {
                    val binding = ItemMyShareArchiveBinding.inflate(layoutInflaterOf(parent), parent, false)
                    holder = MyShareArchiveViewHolder(binding)
                } else {
                    val binding = ItemMyArchiveBinding.inflate(layoutInflaterOf(parent), parent, false)
                    holder = MyArchiveViewHolder(binding)
                }
            }
        }
        return holder
    }

    override fun getItemCount(): Int {
        // Covers both null and empty items, so with no archives the footer is not shown either.
        if (items?.isEmpty() != false) {
            return 0
        }
        // One extra slot for the footer: for example, 3 archives give 4 rows, with the footer at
        // position 3.
        return items.size + 1
    }


    override fun getItemViewType(position: Int): Int {
        // The last slot is the footer (101), and all others are archive rows (100).
        if (position == itemCount - 1) {
            return 101
        }
        return 100
    }



}
