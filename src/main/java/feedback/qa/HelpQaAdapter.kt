/*
 * Feeds help-center entries into a RecyclerView with two row layouts: entries whose type is
 * "recommend" use the recommend layout, and everything else uses the normal help item layout. When
 * isOthersSearching is true, an extra title row sits at adapter position 0, so item count, view
 * type and binding all shift by one to reach items. setData caches how many entries are recommends
 * so getDataPosition can number normal rows separately. Tapping a recommend row opens its content
 * link or a help web page built from its id and helpId, while normal rows hand bindItem a callback
 * that reports the click to AnalyticsTracker.
 */
package feedback.qa

import com.gh.gamecenter.R
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bridge2.ShareIntentProvider
import app.core3.R2
import app.crash.ItemViewHolder
import com.gh.gamecenter.R.drawable as LabelIcons
import app.paging.BaseListAdapter
import com.therouter.TheRouter
import app.tracking.EnvHelper
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import app.utils.HtmlUtils
import com.gh.gamecenter.feedback.databinding.HelpItemBinding
import com.gh.gamecenter.feedback.databinding.ItemHelpRecommendBinding
import com.gh.gamecenter.feedback.entity.HelpEntity
import com.gh.gamecenter.feedback.view.help.HelpAndFeedbackViewModel
import helper.AnalyticsTracker

class HelpQaAdapter(
    context: Context,
    private val isOthersSearching: Boolean = false,
    private val categoryProvider: HelpAndFeedbackViewModel? = null
) : BaseListAdapter<HelpEntity>(context) {

    companion object {
        /**
         * View type for recommend rows; onCreateViewHolder inflates the recommend layout for any
         * type other than TYPE_NORMAL.
         */
        const val TYPE_RECOMMEND = 103
        const val TYPE_NORMAL = 104
    }

    /**
     * Number of entries typed "recommend" in the current list, used only by getDataPosition.
     */
    private var recommendCount = 0

    class RecommendViewHolder(val binding: ItemHelpRecommendBinding) :
        ItemViewHolder<Any>(binding.root)

    override fun setData(updateData: List<HelpEntity>) {
        /**
         * Recomputed on every new list, so an empty list resets it to zero.
         */
        recommendCount = updateData.count { it.type == "recommend" }
        super.setData(updateData)
    }

    /** 最后一项的位置 */
    fun getLastItemPosition(): Int {
        // Adapter position of the final row, counting the title row when present; with no items it
        // returns 0.
        return if (items.isEmpty()) 0 else itemCount - 1
    }

    /** 正常数据位置 */
    fun getDataPosition(position: Int): Int {
        return when {
            items.isEmpty() -> 0
            // Example: with the title row and 2 recommends, position 4 maps to 4 - 2 - 1 = 1.
            isOthersSearching -> position - recommendCount - 1   // 减去标题
            else -> position - recommendCount
        }
    }

    override fun getItemCount(): Int {
        // The title row is added only when there is data, so an empty search never shows the title
        // by itself.
        return if (items.isEmpty()) 0
        else if (isOthersSearching) items.size + 1
        else items.size
    }

    override fun getItemViewType(position: Int): Int {
        // 标题
        if (isOthersSearching && position == 0) {
            // The title row reuses the normal layout and is restyled in onBindViewHolder.
            return TYPE_NORMAL
        }

        // 修正 position
        val realPos = when {
            // Example: with the title row, position 3 reads items[2].
            isOthersSearching -> position - 1
            else -> position
        }

        // 推荐
        if (realPos >= 0 && realPos < items.size) {
            val entity = items[realPos]
            if (entity.type == "recommend") {
                return TYPE_RECOMMEND
            }
        }

        // Positions outside items and entries that are not recommends fall back to TYPE_NORMAL.
        return TYPE_NORMAL
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // 第一条为标题：「别人在搜」
        if (isOthersSearching && i == 0) {
            // Only the normal holder reaches here, since position 0 gets TYPE_NORMAL; its text
            // view becomes a bold 16sp header and the other views are hidden.
            if (holder is HelpItemViewHolder) {
                holder.binding.c.setTextColor(R2.color.text_secondary.getColorWithContext(mContext))
                holder.binding.c.textSize = 16f
                holder.binding.c.typeface = Typeface.DEFAULT_BOLD
                holder.binding.c.text = "别人在搜"
                holder.binding.c.clearCompoundDrawables()

                holder.binding.b.visibility = View.GONE
                holder.binding.e.visibility = View.GONE
                holder.binding.d.visibility = View.GONE
                // Clearing the listener stops the header from reacting to taps like an entry
                // would.
                holder.binding.root.setOnClickListener(null)
            }
            return
        }

        // 实际数据位置（减去标题）
        val dataPos = if (isOthersSearching) i - 1 else i
        // Returns without binding when the shifted position has no entity.
        val entity = items.getOrNull(dataPos) ?: return

        // ==================== 推荐布局 ====================
        if (holder is RecommendViewHolder) {
            holder.binding.root.setBackgroundColor(R2.color.text_9.getColorWithContext(mContext))
            holder.binding.c.background = R.drawable.ic_clound_green_outline.getDrawableWithContext(mContext)
            holder.binding.e.setTextColor(R2.color.text_subtitle.getColorWithContext(mContext))
            // Only the first data row gets 8dp top padding; every row gets 16dp sides and 8dp
            // bottom.
            holder.binding.root.setPadding(
                16f.dpToPxFloat(),
                if (dataPos == 0) 8f.dpToPxFloat() else 0,
                16f.dpToPxFloat(),
                8f.dpToPxFloat()
            )
            holder.binding.e.text = entity.title

            // 标签
            val b = holder.binding
            b.d.setVisibleOrHide(
                entity.recommendType.isEmpty() || entity.recommendType == "none"
            ) {
                // Unknown recommendType values return from the lambda without setting an image.
                b.d.setImageResource(
                    when (entity.recommendType) {
                        "activity" -> LabelIcons.ic_label_activity
                        "notice" -> LabelIcons.ic_label_notice
                        "hot" -> LabelIcons.ic_label_hot
                        "new" -> LabelIcons.ic_label_new
                        else -> return@setVisibleOrHide
                    }
                )
            }

            holder.binding.root.setOnClickListener {
                // Recommend rows open the entry directly through openHelpEntity.
                openHelpEntity(entity, this, it)
            }
        }

        // ==================== 普通布局
        if (holder is HelpItemViewHolder) {
            // The searching list labels every entry with the title text; otherwise it uses the
            // view model's current category name, or an empty string when the view model or
            // category is absent.
            val categoryName = if (isOthersSearching) "别人在搜"
            else categoryProvider?.currentCategory?.name.orEmpty()

            // The index passed comes from getDataPosition, and the final flag is false only for
            // the last adapter row.
            holder.bindItem(
                mContext,
                entity,
                categoryName,
                "",
                getDataPosition(i),
                i != getLastItemPosition()
            ) {
                // The analytics category is fixed text in both modes, unlike the display category,
                // which follows the view model outside searching.
                val category = if (isOthersSearching) "别人在搜" else "帮助中心"
                AnalyticsTracker.trackHelpClick(
                    category,
                    entity.id,
                    HtmlUtils.filterHtmlLabel(entity.title),
                    entity.helpId,
                    mContext.javaClass.simpleName
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // Any type other than TYPE_NORMAL gets the recommend layout.
        return when (i) {
            TYPE_NORMAL -> {
                val binding = HelpItemBinding.inflate(layoutInflaterOf(parent), parent, false)
                HelpItemViewHolder(binding)
            }
            else -> {
                val binding = ItemHelpRecommendBinding.inflate(layoutInflaterOf(parent), parent, false)
                RecommendViewHolder(binding)
            }
        }
    }

    /** 打开帮助详情 */
    private fun openHelpEntity(entity: HelpEntity, adapter: HelpQaAdapter, view: View) {
        val provider = TheRouter.get(ShareIntentProvider::class.java)
        // Content starting with "http" is treated as a link and opened through a URL intent.
        if (entity.content.startsWith("http")) {
            adapter.mContext.startActivity(
                provider?.getUrlIntent(adapter.mContext, entity.content, false)
            )
        } else {
            // Otherwise the help page address is built from the entry id and helpId, using a
            // separate host when test mode is enabled.
            val url = if (EnvHelper.isTestModeEnabled()) {
                "https://dev-static.helpcenter.example/web/help/help.html?content="
            } else {
                "https://static.helpcenter.example/web/help/help.html?content="
            }
            adapter.mContext.startActivity(
                provider?.getHelpWebIntent(
                    adapter.mContext,
                    url + entity.id + "&help_id=${entity.helpId}",
                    if (isOthersSearching) "别人在搜"
                    else categoryProvider?.currentCategory?.name.orEmpty(),
                    false,
                    1
                )
            )
        }
    }
}
