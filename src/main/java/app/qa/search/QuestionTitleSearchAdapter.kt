/*
 * Supplies the drop-down rows for an AutoCompleteTextView used while editing a question title,
 * listing matching questions with their answer counts. When the view's text changes, TitleFilter
 * sends the typed text to the question search API along with sourceId. It stores the response list
 * and remembers the query as highlightText. publishResults then swaps in the new list and sizes
 * the drop-down. getView renders each title with every occurrence of highlightText wrapped in a
 * coloured font tag, and tapping a row opens that question's detail screen.
 */
package app.qa.search

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.databinding.QuestionEditTitleSearchItemBinding
import com.gh.gamecenter.qa.entity.QuestionsIndexEntity
import com.gh.gamecenter.qa.questions.newdetail.NewQuestionDetailActivity
import com.gh.gamecenter.retrofit.RetrofitManager
import app.utils.DensityUtils

class QuestionTitleSearchAdapter(private val context: Context,
                                 var titleView: AutoCompleteTextView,
                                 var sourceId: String?
) : BaseAdapter(), Filterable {

    /**
     * Replaced wholesale by publishResults on a non-empty result; cleared in place when a result
     * is empty.
     */
    var entities: MutableList<QuestionsIndexEntity> = ArrayList()
    var highlightText: String? = null

    override fun getCount(): Int {
        return entities.size
    }

    override fun getFilter(): Filter {
        return TitleFilter()
    }

    override fun getItem(position: Int): Any {
        return entities[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so they change whenever the list is replaced.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: QuestionEditTitleSearchItemBinding
        val view: View
        // A new row stores its binding as the view tag, and a recycled row reads it back, so any
        // convertView passed in must have come from this method.
        if (convertView == null) {
            binding = QuestionEditTitleSearchItemBinding.inflate(LayoutInflater.from(context), null, false)
            view = binding.root
            view.tag = binding
        } else {
            binding = convertView.tag as QuestionEditTitleSearchItemBinding
            view = convertView
        }

        val indexEntity = entities[position]
        binding.answerCount.text = indexEntity.answerCount.toString() + " 回答"
        binding.indexTitle.text = Html.fromHtml(highlight(indexEntity.title))
        view.setOnClickListener {
            context.startActivity(NewQuestionDetailActivity.getIntent(context, indexEntity.id, "", "问题编辑-标题自动搜索"))
        }
        return view
    }

    fun wrapHighlight(): String {
        return "<font color=\"#ff4147\">$highlightText</font>"
    }

    // Escapes regex metacharacters so the keyword is matched literally
    fun escapeRegex(origin: String?): String? {
        if (origin == null || origin.isEmpty()) {
            return origin
        }
        var result: String = origin
        // The backslash is escaped first so that the backslashes added for later characters are
        // not escaped again; for example "a.b" becomes "a\.b".
        val regexes = arrayOf("\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|")
        for (subStr in regexes) {
            if (result.contains(subStr)) {
                result = result.replace(subStr, "\\$subStr", false)
            }
        }
        return result
    }

    fun highlight(text: String): String {
        val regexText = escapeRegex(highlightText)
        return if (TextUtils.isEmpty(regexText)) {
            text
        } else regexText!!.toRegex().replace(text, Regex.escapeReplacement(wrapHighlight()))
    }

    inner class TitleFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A null or blank constraint leaves the results at count 0, which makes publishResults
            // clear the list.
            if (constraint != null && !constraint.isBlank()) {
                RetrofitManager.getInstance().api.searchQuestions(sourceId, constraint.toString(), 1)
                    .subscribe(object : Response<List<QuestionsIndexEntity>>() {
                        override fun onResponse(response: List<QuestionsIndexEntity>?) {
                            results.values = response
                            results.count = response!!.size

                            // highlightText is updated only when a response arrives, so the
                            // highlight follows the query that produced the current results.
                            highlightText = constraint.toString()
                        }
                    })
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.count > 0) {
                entities = results.values as ArrayList<QuestionsIndexEntity>
            } else {
                entities.clear()
            }
            // With three or more entries the drop-down is capped at 200dp; otherwise -2, the
            // WRAP_CONTENT value, lets it fit its rows.
            if (entities.size > 2) {
                titleView.dropDownHeight = DensityUtils.dp2px(context, 200F)
            }else{
                titleView.dropDownHeight = -2
            }
            notifyDataSetChanged()
        }
    }
}
