/*
 * Shows an entry's HTML instruction text in a WebView row of the download dialog. Links tapped
 * inside it are sent through UrlRouter with the given entrance. The row's top margin is set from
 * the entry before it.
 */
package com.gh.download.dialog

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.DownloadDialogInstructionItemBinding
import model.DownloadDialogData
import web.UrlRouter

class DownloadDialogInstructionItemViewHolder(val binding: DownloadDialogInstructionItemBinding) :
    BaseRecyclerViewHolder<Any>(binding.root) {

    fun bindInstruction(listData: List<DownloadDialogData>, position: Int, entrance: String) {
        val instruction = listData[position].instruction
        // The text is wrapped in a body with zero margin and fixed grey 12px styling, so it
        // matches the surrounding list text.
        binding.webView.loadDataWithBaseURL(null, "<body style='margin:0;padding:0;color:#666666;font-size:12px;line-height:18px;'>" + instruction + "</body>", "text/html", "utf-8", null)
        binding.webView.settings
        // A transparent background lets the row's own background show through.
        binding.webView.setBackgroundColor(0)
        binding.webView.webViewClient = object : WebViewClient() {
            // The WebView loads the URL itself only when UrlRouter.openUrl returns false.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val context = binding.root.context
                return UrlRouter.openUrl(context, url ?: "", entrance)
            }
        }
        // Spacing only follows a versioned entry that has no related recommendation
        (binding.root.layoutParams as RecyclerView.LayoutParams).apply {
            // At position 0 the index is -1, so the first row gets 12dp.
            topMargin = (position - 1).let { index ->
                if (index >= 0) {
                    val preItemData = listData[index].otherApk
                    if (preItemData?.versionName.isNullOrEmpty() || preItemData?.relatedRecommend != null) 0 else 12f.dpToPx()
                } else 12f.dpToPx()
            }
        }.run { binding.root.layoutParams = this }
    }
}
