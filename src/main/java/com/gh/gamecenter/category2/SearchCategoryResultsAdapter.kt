/*
 * Lists category search results and colours each character of a result's name that appears
 * anywhere in the current keyword. updateResults replaces the results and the keyword together and
 * redraws every row, and tapping a row passes its SelectedTags to clickListener.
 */
package com.gh.gamecenter.category2

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerSearchCategoryResultBinding
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.toColor

class SearchCategoryResultsAdapter(val clickListener: (CategoryV2ViewModel.SelectedTags) -> Unit) :
    RecyclerView.Adapter<SearchCategoryResultsAdapter.SearchCategoryResultViewHolder>() {
    private val results = ArrayList<CategoryV2ViewModel.SelectedTags>()
    /**
     * Starts empty, so nothing is highlighted until updateResults supplies a keyword.
     */
    private var keyword: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchCategoryResultViewHolder {
        return SearchCategoryResultViewHolder(
            RecyclerSearchCategoryResultBinding.inflate(
                parent.layoutInflater, parent, false))
    }

    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: SearchCategoryResultViewHolder, position: Int) {
        val item = results[position]
        // A null name shows as empty text with no spans.
        val text = item.category.name ?: ""
        val spanText = SpannableString(text)
        val highlightColor = R.color.text_theme.toColor(holder.itemView.context)
        var start = 0
        // highlight every character that also appears in the search key
        text.forEach {
            // The match is per character, not per substring: with keyword "RPG", every "R", "P" or
            // "G" in the name is coloured, wherever it stands.
            if (keyword.contains(it)) {
                spanText.setSpan(ForegroundColorSpan(highlightColor), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // start tracks the index of the current char, so each span covers exactly that one
            // UTF-16 unit.
            start += 1
        }

        holder.binding.root.text = spanText
        holder.itemView.setOnClickListener { clickListener(item) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateResults(data: List<CategoryV2ViewModel.SelectedTags>, newKey: String) {
        // The keyword is stored before notifying so the rebinding rows highlight against the new
        // key.
        this.keyword = newKey
        this.results.clear()
        this.results.addAll(data)
        notifyDataSetChanged()
    }

    class SearchCategoryResultViewHolder(val binding: RecyclerSearchCategoryResultBinding) :
        RecyclerView.ViewHolder(binding.root)
}
