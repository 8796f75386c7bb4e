/*
 * Adapts help entries to a RecyclerView list that ends in one footer row showing loading, retry or
 * end-of-list state. Item rows get a tracking callback that sends the search or help-click events,
 * then a result-click event carrying the row position. `keyword`, set by the owning fragment,
 * decides which events are sent. `highlightKeyword` wraps each literal match of the fragment's
 * current `searchKey` in a coloured font tag, escaping regex metacharacters first.
 */
package feedback.qa

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core3.R2
import app.crash.GlobalActivityState
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.utils.HtmlUtils
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.feedback.databinding.HelpItemBinding
import com.gh.gamecenter.feedback.entity.HelpEntity
import helper.AnalyticsTracker
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class HelpContentAdapter(
    context: Context,
    val mFragment: HelpSearchFragment2,
    val mViewModel: NormalListViewModel<HelpEntity>,
    val helpFeedback: Boolean,
    val searchKey: String?,
    val mNavigationTitle: String,
    val searchType: String,
    val location: String
) : BaseListAdapter<HelpEntity>(context) {

    var keyword = ""

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HelpItemViewHolder) {
            val item = items[position]
            // The trailing lambda passed to bindItem runs the tracking calls, so `keyword` and
            // `position` are read when it runs rather than copied at bind time.
            holder.bindItem(mContext, item, mNavigationTitle, searchKey, -1, true) {

                if (keyword.isNotEmpty()) {
                    AnalyticsTracker.trackSearch(keyword, item.id, HtmlUtils.filterHtmlLabel(item.title), item.helpId)
                    AnalyticsTracker.trackHelpClick("搜索结果", item.id, HtmlUtils.filterHtmlLabel(item.title), item.helpId, mContext.javaClass.simpleName)
                } else {
                    // With no keyword, the click label depends only on `helpFeedback`, which the
                    // fragment sets when a category id is present.
                    val trackMessage = if (helpFeedback) {
                        "帮助与反馈"
                    } else {
                        "其他位置"
                    }
                    AnalyticsTracker.trackHelpClick(trackMessage, item.id, HtmlUtils.filterHtmlLabel(item.title), item.helpId, mContext.javaClass.simpleName)
                }
                SensorsBridge.trackQaSearchResultClick(
                    GlobalActivityState.getTopPage().pageName,
                    GlobalActivityState.getTopPage().pageId,
                    location,
                    keyword,
                    searchType,
                    item.id,
                    item.title,
                    position
                )
            }
        } else if (holder is ProgressStateView) {
            holder.bindWithRetry(mViewModel, isLoading, isNetworkError, isOver)
            // The end-of-list message is set only when the list is over and no load or error state
            // is shown.
            if (isOver && !isLoading && !isNetworkError) {
                holder.hintView.text = "没有更多了~"
            }
            // Colour and size are applied on every footer bind, whatever the load state.
            holder.hintView.setTextColor(getColorWithContext(R2.color.text_999999, mContext))
            holder.hintView.textSize = 12f
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 101 is the footer; any other type, including 100, inflates a help item row.
        return if (viewType != 101) {
            val binding = HelpItemBinding.inflate(layoutInflaterOf(parent), parent, false)
            HelpItemViewHolder(binding)
        } else {
            val view = inflater.inflate(R2.layout.footer_view, parent, false)
            (view.layoutParams as RecyclerView.LayoutParams).apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.layoutParams = this
            }
            // Adds 20dp of vertical padding above and below the footer.
            view.setPadding(0, 20F.dpToPxFloat(), 0, 20F.dpToPxFloat())
            ProgressStateView(view)
        }
    }

    override fun getItemCount(): Int {
        // An empty list gets no footer at all; for example 3 items give a count of 4, and position
        // 3 is the footer.
        return if (!items.isNullOrEmpty()) {
            items.size + 1
        } else {
            0
        }
    }

    // The last position is the footer progress view
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100
    }

    private fun escapeSpecialChars(input: String?): String? {
        var result = input
        if (result != null && result.isNotEmpty()) {
            // Backslash is listed first so that the backslashes inserted for later characters are
            // not escaped again; for example "a.b" becomes "a\.b".
            val specialChars = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
            for (char in specialChars) {
                if (result!!.contains(char)) {
                    result = result.replace(char, "\\$char")
                }
            }
        }
        return result
    }

    private fun buildHighlightTag(): String {
        return "<font color=\"#ff4147\">${mFragment.searchKey}</font>"
    }

    fun highlightKeyword(input: String?): String? {
        val escapedKeyword = escapeSpecialChars(mFragment.searchKey)
        // True when `searchKey` is null, or when it is empty so the escaped form is empty; the
        // input is then returned unchanged.
        val isFiltered = mFragment.searchKey?.let {
            escapedKeyword.isNullOrEmpty()
        } ?: true
        if (isFiltered) {
            return input
        }
        if (input == null) {
            return null
        }
        val highlightTag = buildHighlightTag()
        val regex = Regex(escapedKeyword.orEmpty())
        // The tag contains the raw search key, so `escapeReplacement` keeps any "$" or "\" in it
        // literal; for example key "1+1" is matched by the pattern "1\+1" and replaced by a tag
        // showing "1+1".
        val highlightedString = regex.replace(input, Regex.escapeReplacement(highlightTag))
        return highlightedString
    }
}
