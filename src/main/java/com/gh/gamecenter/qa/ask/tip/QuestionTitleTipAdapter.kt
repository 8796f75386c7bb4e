/*
 * Supplies title suggestions for an AutoCompleteTextView: its filter sends the typed text as a
 * keyword search scoped to gameId, and the matching questions become the dropdown rows. Each row
 * shows the question title with the searched keyword wrapped in a font tag and rendered through
 * Html.fromHtml, and a tap opens that question's detail screen. searchKeyword is written by the
 * filter's response callback and read by getView, so highlighting follows the last keyword that
 * got a response. publishResults swaps the entity list and sets the dropdown height from the row
 * count.
 */
package com.gh.gamecenter.qa.ask.tip

import android.content.Context
import android.databinding.DataBindingUtil
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.gh.common.util.DisplayUtils
import com.gh.common.util.UrlFilterUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.QuestionEditTitleSearchItemBinding
import com.gh.gamecenter.qa.entity.QuestionsIndexEntity
import com.gh.gamecenter.QuestionsDetailActivity
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager

class QuestionTitleTipAdapter(private val context: Context,
                              val title: AutoCompleteTextView,
                              val gameId: String?) : BaseAdapter(), Filterable {
    /**
     * Replaced outright by publishResults on a hit, and cleared on an empty result.
     */
    var entities : MutableList<QuestionsIndexEntity> = mutableListOf()
    /**
     * Null until the first response. While it is null or empty, titles show without highlighting.
     */
    var searchKeyword: String? = null

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: QuestionEditTitleSearchItemBinding
        val resView: View

        // Rows are recycled: the binding is stored in the view's tag on inflate and read back from
        // it on reuse.
        if (convertView == null) {
            binding = DataBindingUtil.bind(LayoutInflater.from(context).
                    inflate(R.layout.question_edit_title_search_item, null, false))
            resView = binding.root
            resView.tag = binding
        } else {
            resView = convertView
            binding = resView.tag as QuestionEditTitleSearchItemBinding
        }

        val currEntity = entities[position]
        binding.setEntity(currEntity)
        binding.indexTitle.text = Html.fromHtml(highlightMatch(currEntity.title))
        // The listener is set again on each bind, so a recycled row opens the question it now
        // shows.
        resView.setOnClickListener {
            context.startActivity(QuestionsDetailActivity.getIntent(context, currEntity.id,
                    "(问题编辑)+(标题自动搜索)"))
        }
        return resView
    }

    private fun highlightMatch(text: String): String {
        // Escaping makes characters such as '.' or '?' match literally instead of acting as regex
        // syntax.
        val escapedKeyword = escapeRegex(searchKeyword)
        return if (escapedKeyword != null && !TextUtils.isEmpty(escapedKeyword)) {
            // Each case-sensitive match is replaced with the tag holding the raw keyword, and
            // escapeReplacement keeps any '$' or '\' in it literal. Example: keyword "a.b" in "x
            // a.b y" gives "x <font ...>a.b</font> y".
            text.replace(escapedKeyword.toRegex(), Regex.escapeReplacement(buildHighlightTag()))
        } else text
    }

    private fun escapeRegex(str: String?): String? {
        // Null and empty strings pass through unchanged, and highlightMatch treats both as no
        // keyword.
        if (str.isNullOrEmpty()) return str
        var escapeStr = str
        val specialStr = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
        // Backslash comes first in the list, so the backslashes added for later characters are not
        // escaped again. Example: "a+b" becomes "a\+b".
        for (key in specialStr) {
            if (escapeStr!!.contains(key)) {
                escapeStr = escapeStr.replace(key, "\\$key")
            }
        }
        return escapeStr
    }

    private fun buildHighlightTag(): String {
        // Uses the unescaped keyword, since this text is a replacement, not a pattern.
        return "<font color=\"#ff4147\">$searchKeyword</font>"
    }

    override fun getItem(position: Int): Any = entities[position]

    /**
     * The position serves as the id, so a question gets a different id when its row moves.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = entities.size

    override fun getFilter(): Filter {
        // A new filter instance is returned on each call.
        return QuestionTitleFilter()
    }

    inner class QuestionTitleFilter : Filter() {
        override fun performFiltering(c: CharSequence?): FilterResults {
            val filterResults: FilterResults = FilterResults()
            // Blank input returns empty results with count 0 and sends no request, which
            // publishResults turns into a cleared list.
            if (c.isNullOrBlank()) return filterResults
            // The search is scoped to gameId, which may be null, and sends the typed text through
            // UrlFilterUtils as the "keyword" filter.
            RetrofitManager.getInstance(context)
                    .api
                    .getAskSearchByTitle(
                            gameId, UrlFilterUtils.getFilterUrl("keyword", c.toString()), 1)
                    .b(object : Response<List<QuestionsIndexEntity>>() {
                        override fun onResponse(response: List<QuestionsIndexEntity>?) {
                            // On a response, values and count are filled in and the typed text
                            // becomes the keyword that getView highlights.
                            filterResults.values = response
                            filterResults.count = response!!.size
                            searchKeyword = c.toString()
                        }
                    })
            return filterResults
        }

        override fun publishResults(c: CharSequence?, filterResults: FilterResults?) {
            if (filterResults != null && filterResults.count > 0) {
                // The response list becomes entities itself, without a copy.
                this@QuestionTitleTipAdapter.entities = filterResults.values as ArrayList<QuestionsIndexEntity>
            } else {
                this@QuestionTitleTipAdapter.entities.clear()
            }
            // Three or more rows get a fixed 200dp dropdown converted to pixels; up to two rows
            // wrap their content.
            if (this@QuestionTitleTipAdapter.entities.size > 2) {
                title.dropDownHeight = DisplayUtils.dip2px(context, 200f)
            } else {
                title.dropDownHeight = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Runs after both branches, so the dropdown also reflects an emptied list.
            notifyDataSetChanged()
        }
    }
}
