/*
 * Adapts a list of HelpEntity items for a RecyclerView. Entries whose type is "recommend" are
 * shown as recommendation cards, and all others as plain help rows. When isOthersSearching is
 * true, a fixed header row sits at adapter position 0, so getItemViewType, onBindViewHolder and
 * getDataPosition all subtract one before reading mEntityList. updateData recounts the
 * recommendation entries before passing the list on, and getDataPosition uses that count to number
 * plain rows. Tapping a card opens its link or a help page through WebRouter, while plain rows
 * hand an AnalyticsTracker callback to their holder.
 */
package com.gh.gamecenter.feedback.view.qa

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.HelpItemBinding
import com.gh.gamecenter.feedback.databinding.ItemHelpRecommendBinding
import com.gh.gamecenter.feedback.entity.HelpEntity
import com.gh.gamecenter.feedback.view.help.HelpAndFeedbackViewModel
import env.isDevEnv
import html.HtmlFilter
import router.WebRouter
import com.therouter.TheRouter
import helper.AnalyticsTracker

/**
 * viewModel is optional. Without it, and with isOthersSearching false, the category label given to
 * rows and help pages is an empty string.
 */
class HelpQaDefaultAdapter(context: Context, private val isOthersSearching : Boolean = false, private val viewModel: HelpAndFeedbackViewModel? = null) : ListAdapter<HelpEntity>(context) {

    /**
     * Number of "recommend" entries in the list last passed to updateData. It stays 0 until
     * updateData runs.
     */
    private var recommendCount = 0

    companion object {
        const val TYPE_RECOMMEND = 103
        const val TYPE_ITEM = 104
    }

    override fun getItemViewType(position: Int): Int {
        // With the header on, position 0 always uses the plain row layout. Later positions read
        // one entity back, so position 3 reads entity 2.
        if (isOthersSearching && position == 0) return TYPE_ITEM
        val pos = if (isOthersSearching) position - 1 else position
        // If the safe lookup yields null, the type is null and the when falls through to
        // TYPE_ITEM.
        return when (mEntityList.getListItemSafely(pos)?.type) {
            "recommend" -> TYPE_RECOMMEND
            else -> TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return when {
            // An empty list shows nothing, not even the header, so the header only ever appears
            // alongside data.
            mEntityList.isEmpty() -> 0
            // One extra slot holds the header, so 5 entities give 6 items.
            isOthersSearching -> mEntityList.size + 1
            else -> mEntityList.size
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ITEM -> {
                // The binding is built by reflectively calling its static inflate(LayoutInflater,
                // ViewGroup, boolean). Passing false leaves attaching the view to RecyclerView.
                val binding: HelpItemBinding =
                    HelpItemBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(
                        null,
                        parent.getLayoutInflater(),
                        parent,
                        false
                    ) as HelpItemBinding
                HelpItemViewHolder(binding)
            }
            else -> {
                val binding: ItemHelpRecommendBinding =
                    ItemHelpRecommendBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(
                        null,
                        parent.getLayoutInflater(),
                        parent,
                        false
                    ) as ItemHelpRecommendBinding
                HelpRecommendItemViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header reuses the plain row layout, so it sets text style, hides the icon, divider
        // and arrow, and clears the click listener so tapping it does nothing.
        if(isOthersSearching && position == 0 && holder is HelpItemViewHolder) {
            with(holder.getBinding()) {
                content.setTextColor(com.gh.gamecenter.common.R.color.text_primary.getColorByIdWithContext(mContext))
                content.textSize = 16f
                content.typeface = Typeface.DEFAULT_BOLD
                content.text = "别人在搜"
                content.clearCompoundDrawables()
                icon.visibility = View.GONE
                divider.visibility = View.GONE
                arrow.visibility = View.GONE
                root.setOnClickListener(null)
            }
            return
        }

        // Step back past the header before reading data. A null entity leaves the holder as it
        // was.
        val index = if(isOthersSearching) position - 1 else position
        val data = mEntityList.getListItemSafely(index) ?: return

        if (holder is HelpRecommendItemViewHolder) {
            holder.getBinding().apply {
                root.setBackgroundColor(com.gh.gamecenter.common.R.color.ui_surface.getColorByIdWithContext(mContext))
                container.background = com.gh.gamecenter.common.R.drawable.bg_shape_space_radius_8.getDrawableByIdWithContext(mContext)
                titleTv.setTextColor(com.gh.gamecenter.common.R.color.text_secondary.getColorByIdWithContext(mContext))

                // Only the first entity in the list gets 8dp of top padding. Every card gets 8dp
                // of bottom padding, which is the only gap between consecutive cards.
                holder.getBinding().root.setPadding(
                    16F.dpToPx(),
                    if(index == 0) 8F.dpToPx() else 0,
                    16F.dpToPx(),
                    8F.dpToPx()
                )
                titleTv.text = data.title

                // -------------- 图标相关 --------------
                labelIv.setVisibilityWithCallback (data.label.isEmpty() || data.label == "none") {
                    // 显示 ICON
                    labelIv.setImageResource(
                        when (data.label) {
                            "activity" -> R.drawable.label_activity
                            "notice" -> R.drawable.label_announcement
                            "hot" -> R.drawable.label_hot
                            "new" -> R.drawable.label_new
                            else -> return@setVisibilityWithCallback
                        }
                    )
                }
                root.setOnClickListener {
                    data.onItemClick(it)
                }
            }
        }

        if (holder is HelpItemViewHolder) {
            // Arguments are the context, the entity, a source label, an empty string, the
            // plain-row number and whether this is not the last adapter row. The source label is
            // the fixed header text in search mode, otherwise the current category name or empty.
            holder.bind(
                mContext,
                data,
                if(isOthersSearching) "别人在搜" else viewModel?.getCurrentCategory()?.name ?: "",
                "",
                getDataPosition(position),
                position != lastItemIndex
            ) {
                // Reports the source, the content, the title with HTML tags filtered out, the id
                // and the hosting context's class name.
                AnalyticsTracker.trackHelpQaClick(
                    if(isOthersSearching) "别人在搜" else "帮助中心",
                    data.content,
                    HtmlFilter.filterHtmlLabel(data.title),
                    data.id,
                    mContext.javaClass.simpleName
                )
            }
        }
    }

    override fun updateData(updateData: List<HelpEntity>) {
        // Counted before the list is replaced, so getDataPosition works with a count that matches
        // the new list.
        recommendCount = updateData.count { it.type == "recommend" }
        super.updateData(updateData)
    }

    /**
     * Returns 0 for an empty list, otherwise the last adapter position, header included.
     */
    private val lastItemIndex : Int
        get() = if (mEntityList.isEmpty()) 0 else itemCount - 1

    /**
     * 索引回退到数据真实的 Index
     */
    private fun getDataPosition(position: Int): Int {
        // Example: with the header on and 2 recommend entries, position 3 gives 3 - 2 - 1 = 0. The
        // result counts plain rows from zero only when all recommendation entries come before
        // them.
        return when {
            mEntityList.isEmpty() -> 0
            isOthersSearching -> position - recommendCount - 1
            else -> position - recommendCount
        }
    }

    private fun HelpEntity.onItemClick(v: View) {
        val router = TheRouter.get(WebRouter::class.java)
        var intent: Intent? = null
        // A link starting with "http" is opened as is. Anything else is treated as help content,
        // and isDevEnv() picks the base URL.
        if (this.link.startsWith("http")) {
            intent = router?.createIntent(mContext, this.link, false)
            mContext.startActivity(intent)
        } else {
            val url = if (isDevEnv()) {
                "https://dev-static.helpcenter.example/web/help/help.html?content="
            } else {
                "https://static.helpcenter.example/web/help/help.html?content="
            }
            intent = router?.createHelpIntent(
                mContext,
                "$url${this.content}&help_id=${this.id}",
                if (isOthersSearching) "别人在搜" else viewModel?.getCurrentCategory()?.name ?: "",
                false,
                1
            )
            mContext.startActivity(intent)
        }
    }

    /**
     * Holds a recommendation card and exposes its binding so onBindViewHolder can fill the views
     * directly.
     */
    class HelpRecommendItemViewHolder(private val binding: ItemHelpRecommendBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

        fun getBinding() = binding
    }
}
