/*
 * Lists help entries, followed by a single footer row that shows the loading, error or end state
 * and offers a retry through the list view model. A tap on an entry reports analytics: when query
 * is non-empty it is reported as a search result, otherwise the location label is chosen by
 * fromFeedback. Every tap also sends a QA search-click event with the top page's id and name and
 * the row position. Private helpers turn the fragment's search key into a regex, with
 * metacharacters escaped, and wrap each match in a coloured font tag.
 */
package com.gh.gamecenter.feedback.view.qa

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.feedback.databinding.HelpItemBinding
import com.gh.gamecenter.feedback.entity.HelpEntity
import app.utils.HtmlUtils as HtmlFilter
import app.tracking.SensorsBridge
import app.crash.GlobalActivityState
import helper.AnalyticsTracker

class HelpContentAdapter(context: Context,
                         private val mFragment: HelpContentFragment,
                         private val mViewModel: NormalListViewModel<HelpEntity>,
                         private val fromFeedback: Boolean,
                         private val highlightText: String?,
                         private val mNavigationTitle: String,
                         private val searchType: String,
                         private val location: String) : ListAdapter<HelpEntity>(context) {

    companion object {
        private const val TYPE_ITEM = 100
        private const val TYPE_FOOTER = 101
    }

    /**
     * Set from outside the adapter; an empty value means the list is not showing search results.
     */
    var query = ""

    /**
     * The footer row exists only when there is at least one entry. For example, 5 entries give 6
     * rows, and index 5 is the footer; an empty or null list gives 0 rows and no footer.
     */
    override fun getItemCount() = if (mEntityList.isNullOrEmpty()) 0 else mEntityList.size + 1

    /**
     * The last position is always the footer, so item positions 0 until size map directly onto
     * mEntityList.
     */
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HelpItemViewHolder) {
            val item = mEntityList[position]
            holder.bind(mContext, item!!, mNavigationTitle, highlightText, -1, true) {
                if (query.isNotEmpty()) {
                    AnalyticsTracker.trackSearch(query, item.title, HtmlFilter.filterHtmlLabel(item.content), item.id)
                    AnalyticsTracker.trackClick("搜索结果", item.title, HtmlFilter.filterHtmlLabel(item.content), item.id, mContext.javaClass.simpleName)
                } else {
                    AnalyticsTracker.trackClick(if (fromFeedback) "帮助与反馈" else "其他位置", item.title, HtmlFilter.filterHtmlLabel(item.content), item.id, mContext.javaClass.simpleName)
                }
                SensorsBridge.trackQaSearchResultClick(GlobalActivityState.getTopPage().pageId, GlobalActivityState.getTopPage().pageName,
                        location, query, searchType, item.title, item.content, position)
            }
        } else if (holder is FooterViewHolder) {
            // The footer's load flags come from ListAdapter's state; the hint text and its style
            // are then set on top of whatever bindWithRetry shows.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.text = "没有更多了~"
            holder.hintView.setTextColor(getColorByIdWithContext(R.color.text_secondary, mContext))
            holder.hintView.textSize = 12F
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false).apply {
                // The cast works because the view is inflated with parent and attachToRoot false,
                // so it gets RecyclerView layout params. Height is forced to wrap content, and
                // 20dp of vertical padding is added.
                layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                setPadding(0, dpToPx(20F), 0, dpToPx(20F))
            })
        } else {
            HelpItemViewHolder(HelpItemBinding.inflate(parent.getLayoutInflater(), parent, false))
        }
    }

    /**
     * Uses the raw search key, not the escaped one, so the text shown inside the tag is the key as
     * typed.
     */
    private fun buildHighlightTag() = "<font color=\"#ff4147\">${mFragment.searchKey}</font>"

    /**
     * Backslash is first in the list, so the backslashes added by later replacements are not
     * escaped again. For example, "a.b" becomes a\.b, which matches a literal dot. Null or empty
     * input is returned unchanged.
     */
    private fun escapeRegexChars(text: String?): String? {
        if (text.isNullOrEmpty()) return text
        val list = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
        var mText: String = text
        list.forEach {
            if (mText.contains(it)) {
                mText = mText.replace(it, "\\$it")
            }
        }
        return mText
    }

    private fun highlightSearchWord(originText: String?): String? {
        // An empty or null key returns the text unchanged; otherwise every regex match of the
        // escaped key is replaced with the font tag.
        val highlight = escapeRegexChars(mFragment.searchKey)
        return if (TextUtils.isEmpty(highlight)) {
            originText
        } else {
            originText?.replace(highlight!!.toRegex(), buildHighlightTag())
        }
    }
}
