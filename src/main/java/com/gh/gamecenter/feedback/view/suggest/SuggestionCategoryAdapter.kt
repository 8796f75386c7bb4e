/*
 * Shows a list of feedback categories and, when a row is tapped, opens the matching feedback form
 * fragment in the hosting activity. Rows come from the inherited mEntityList. onCreateViewHolder
 * inflates one binding per row, and onBindViewHolder fills it and attaches a click listener. That
 * listener builds a fragment through createFragment from the row's type string and reports the
 * click to AnalyticsTracker. The Bundle given at construction is attached to every fragment
 * created here.
 */
package com.gh.gamecenter.feedback.view.suggest

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.ToolBarActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.SuggestType
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.feedback.databinding.ItemSuggestionBinding
import com.gh.gamecenter.feedback.entity.SuggestionItem
import helper.AnalyticsTracker

class SuggestionCategoryAdapter(
        context: Context,
        private val arguments: Bundle?
) : ListAdapter<SuggestionItem>(context) {

    override fun getItemCount(): Int = mEntityList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only SuggestionItemViewHolder rows are bound; any other holder is left untouched.
        if (holder !is SuggestionItemViewHolder) return

        // When getListItemSafely yields null for this position, binding is skipped and the row
        // keeps its previous content.
        val entity = mEntityList.getListItemSafely(position)?: return

        with(holder.binding) {
            // Colors are resolved through mContext and reapplied on every bind rather than cached.
            divider.setBackgroundColor(getColorByIdWithContext(R.color.ui_divider, mContext))
            typeView.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext))
            descView.setTextColor(getColorByIdWithContext(R.color.text_tertiary, mContext))

            typeView.text = entity.type
            descView.text = entity.desc
            ImageUtils.loadImage(iconIv, entity.iconUrl)

            // The fragment is switched only when mContext is a ToolBarActivity; in any other
            // context nothing opens, but the click is still tracked.
            root.setOnClickListener {
                (mContext as? ToolBarActivity)?.switchFragment(createFragment(entity.type))
                AnalyticsTracker.trackEvent("FeedBackTypeClick", "feedback_type", entity.type)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemSuggestionBinding.inflate(parent.layoutInflater, parent, false)
        return SuggestionItemViewHolder(binding)
    }

    fun createFragment(type: String): Fragment {
        return when (type) {
            SuggestType.APP.type -> SuggestAppFragment().withArguments(arguments)
            SuggestType.GAME.type -> SuggestGameFragment().withArguments(arguments)
            SuggestType.UPDATE.type -> SuggestUpdateFragment().withArguments(arguments)
            SuggestType.FUNCTION.type -> SuggestFunctionFragment().withArguments(arguments)
            else -> SuggestCopyrightFragment().withArguments(arguments)
        }
    }

    /**
     * Exposes the generated binding so onBindViewHolder can reach the row's views directly.
     */
    class SuggestionItemViewHolder(
            val binding: ItemSuggestionBinding
    ) : BaseRecyclerViewHolder<Any>(binding.root)
}
