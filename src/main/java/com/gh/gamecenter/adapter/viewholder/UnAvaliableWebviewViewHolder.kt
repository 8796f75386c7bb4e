/*
 * Fills a RecyclerView row with an empty-state message saying the device's browser engine is too
 * old to show the page. It also shows a button that leads to an update page. bind() is
 * bindWithHeight with zero, which leaves the root height as it is, while a positive height in dp
 * fixes the row size.
 */
package com.gh.gamecenter.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.FragmentWebWarningBinding
import settings.AppSettings
import app.analytics.GameRouter
import com.gh.common.util.DisplayUtils

class UnAvaliableWebviewViewHolder(val binding: FragmentWebWarningBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind() {
        bindWithHeight(0f)
    }

    fun bindWithHeight(minHeight: Float) {
        binding.reuseNoneData.root.visibility = View.VISIBLE
        if (minHeight > 0f) {
            val rootLp = binding.root.layoutParams
            rootLp.height = minHeight.dpToPx()
            binding.root.layoutParams = rootLp
        }
        val lp = binding.reuseNoneData.btnRefresh.layoutParams
        lp.width = DisplayUtils.dip2px(160f)
        binding.reuseNoneData.btnRefresh.layoutParams = lp
        binding.reuseNoneData.tvEmptyData.text = "暂时无法显示网页内容"
        binding.reuseNoneData.tvHint.text = "当前设备浏览器内核版本较低，无法展示内容，可前往更新版本或联系客服"
        binding.reuseNoneData.btnRefresh.text = "前往更新版本"
        binding.reuseNoneData.btnRefresh.visibility = View.VISIBLE
        binding.reuseNoneData.btnRefresh.setOnClickListener {
            // The URL is read at click time, so a settings change made after binding is picked up.
            // A null settings object or an empty URL makes the click do nothing.
            val url = AppSettings.getSettings()?.webviewDownloadUrl
            if (!url.isNullOrEmpty()) {
                GameRouter.openWebPage(binding.root.context, url)
            }
        }
    }
}
