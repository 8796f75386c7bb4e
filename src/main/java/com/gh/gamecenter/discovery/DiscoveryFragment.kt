package com.gh.gamecenter.discovery

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.download4.DownloadManager
import app.exposure.ExposureListener
import app.paging.LoadType
import app.route.ReportConstants
import app.tracking.dpToPxFloat
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableWithContext
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.databinding.LayoutPopupDiscoveryDislikeBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.android.flexbox.FlexboxLayout
import discovery.DiscoveryAdapter
import discovery.DiscoveryViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The discovery page (a home tab, and the page of DiscoveryActivity): the recommended games with
 * the cards DiscoveryViewModel puts between them, their download states, and the dislike popup a
 * long press on a game opens. Arguments: entrance, position (the tab index) and the optional
 * exposure_source_list.
 */
class DiscoveryFragment : ListFragment<DiscoveryItemData, DiscoveryViewModel>() {

    var listAdapter: DiscoveryAdapter? = null

    private val downloadWatcher = object : DataWatcher() {
        override fun onDataChanged(entity: DownloadEntity) {
            listAdapter?.addDownload(entity)
        }
    }

    override fun getAdapter(): DiscoveryAdapter {
        return listAdapter ?: DiscoveryAdapter(
            requireContext(),
            this,
            viewModel,
            arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list") ?: arrayListOf(),
            arguments?.getInt("position", -1) ?: -1,
            entrance
        ) { view, data -> data.gameEntity?.let { showDislikePopup(view, it) } }.also { listAdapter = it }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        recyclerView?.addOnScrollListener(ExposureListener(this, getAdapter()))
    }

    override fun onRefresh() {
        // Row positions are recorded again as the new pages arrive.
        listAdapter?.clearHistory()
        super.onRefresh()
    }

    override fun onResume() {
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadWatcher)
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadWatcher)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if ("delete" == status.status) {
            listAdapter?.removeDownload(status)
        }
    }

    /**
     * The interest picker the footer opens (request 100) reports RESULT_OK once the tags are
     * saved; the page then starts again from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            viewModel?.loadData(LoadType.REFRESH)
        }
    }

    /**
     * Shows the reasons above or below the pressed row, over the whole window; a reason sends the
     * feedback, and on success DiscoveryDislikeAction drops the row. A tap outside closes it.
     */
    private fun showDislikePopup(anchor: View, gameEntity: GameEntity) {
        val decorView = requireActivity().window.decorView as? FrameLayout
        val popupView = LayoutPopupDiscoveryDislikeBinding.inflate(layoutInflater, decorView, true)
        popupView.reasonFlex.removeAllViews()
        ReportConstants.FEEDBACK_REASON_LIST.forEach { reason ->
            val reasonView = createReasonView(reason)
            popupView.reasonFlex.addView(reasonView, FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            reasonView.setOnClickListener {
                val index = listAdapter?.items?.indexOfFirst { it.gameEntity == gameEntity } ?: -1
                if (index < 0) return@setOnClickListener
                viewModel.submitFeedback(gameEntity.id, reason, gameEntity.type ?: "",
                    DiscoveryDislikeAction(gameEntity, this, index, decorView, popupView))
            }
        }
        popupView.root.setOnClickListener { decorView?.removeView(it) }
        popupView.contentView.visibility = View.INVISIBLE
        popupView.contentView.post {
            val anchorLocation = IntArray(2)
            anchor.getLocationInWindow(anchorLocation)
            val contentHeight = popupView.contentView.height
            val threshold = 36F.dpToPxFloat()
            // Above the row when the space below it is too small for the reasons.
            val above = resources.displayMetrics.heightPixels - anchorLocation[1] - anchor.height < contentHeight
            val layoutParams = popupView.contentView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = if (above) anchorLocation[1] - contentHeight + threshold else anchorLocation[1] + anchor.height - threshold
            popupView.contentView.layoutParams = layoutParams
            popupView.anchorUpIv.visibleIf(above)
            popupView.anchorDownIv.visibleIf(!above)
            popupView.contentView.visibility = View.VISIBLE
        }
    }

    private fun createReasonView(reason: String): TextView {
        return TextView(requireContext()).apply {
            height = 32F.dpToPxFloat()
            text = reason
            textSize = 12f
            includeFontPadding = false
            setTextColor(R.color.text_secondary.getColorWithContext(requireContext()))
            gravity = Gravity.CENTER
            setPadding(12F.dpToPxFloat(), 0, 12F.dpToPxFloat(), 0)
            background = R.drawable.bg_shape_space_radius_8.getDrawableWithContext(requireContext())
        }
    }
}
