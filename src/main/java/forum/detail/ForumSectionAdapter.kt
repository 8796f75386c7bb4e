/*
 * Shows a horizontal row of forum section tabs and keeps the highlighted tab in step with the
 * section stored in ForumDetailViewModel. setSections supplies the list. Each bind compares the
 * row's section id with viewModel.section to choose the text colour and background. A tap writes
 * the new section into the view model, rebinds every row so the old and new highlights swap, then
 * passes the tapped position to onClick.
 */
package forum.detail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrGone
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.entity.ForumDetailEntity

class ForumSectionAdapter(context: Context, val viewModel: ForumDetailViewModel, val onClick: (Int) -> Unit) :
        BaseRecyclerAdapter<ForumSectionAdapter.SectionViewHolder>(context) {

    /**
     * Empty until setSections is called, so the adapter reports zero rows before that.
     */
    private var sections = listOf<ForumDetailEntity.Section>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(ItemIconTabBinding.inflate(layoutInflaterOf(parent), parent, false))
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sections[position]
        with(holder.binding) {
            iconIv.setVisibleOrGone(section.iconType().isEmpty() || section.iconType() == "none")
            // Only the "url", "new" and "hot" icon types load an image, and a "url" type with an
            // empty URL loads nothing.
            if (section.iconType() == "url" && section.iconUrl().isNotEmpty()) { // 带icon
                ImageUtils.setImageUrl(iconIv, section.iconUrl())
            } else if (section.iconType() == "new") { // 最新
                ImageUtils.setImageRes(iconIv, R.drawable.icon_section_newest)
            } else if (section.iconType() == "hot") { // 热度
                ImageUtils.setImageRes(iconIv, R.drawable.icon_section_heat)
            }

            title.text = section.name()
            // Selection is matched by id, so a section object from a fresh list still counts as
            // selected when its id equals the view model's section id.
            if (section.id() == viewModel.section.id()) {
                title.setTextColor(R.color.text_theme.getColorWithContext(mContext))
            } else {
                title.setTextColor(R.color.text_secondary.getColorWithContext(mContext))
            }
            title.setOnClickListener {
                // The view model must change before the rebind below, because every row reads
                // viewModel.section to pick its colours. For example, with three tabs and index 1
                // tapped, all three rows rebind and only row 1 gets the theme colour.
                viewModel.setSection(section)
                notifyItemRangeChanged(0, itemCount)
                // position is the value captured when this row was last bound.
                onClick.invoke(position)
            }
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            // The first tab gets 16dp of leading margin and every later tab gets 6dp.
            params.leftMargin = (if (position == 0) 16f else 6f).dpToPxFloat()
            root.layoutParams = params
            root.background = if (section.id() == viewModel.section.id()) {
                R.drawable.button_round_theme_alpha_10.getDrawableWithContext(mContext)
            } else {
                R.drawable.button_round_gray_light.getDrawableWithContext(mContext)
            }
        }
    }

    fun setSections(sectionList: List<ForumDetailEntity.Section>) {
        // Rows from 0 up to the new list's size are rebound.
        this.sections = sectionList
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    class SectionViewHolder(val binding: ItemIconTabBinding) : RecyclerView.ViewHolder(binding.root)
}
