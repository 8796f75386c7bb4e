/*
 * Shows forum sections in a RecyclerView and tracks one selected section, compared only by id. The
 * owner fills the list through updateSections and passes in the starting selection. Each bind
 * colors the row's name by whether its id matches the selection. A row tap stores that row's
 * section as selectedSection, rebinds every row and then calls onClick, so the owner reads the new
 * choice from selectedSection.
 */
package app.forum2

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemChooseSectionDialogBinding
import com.gh.gamecenter.entity.ForumDetailEntity

class ChooseSectionAdapter(
    context: Context,
    var selectedSection: ForumDetailEntity.Section = ForumDetailEntity.Section(),
    val onClick: () -> Unit
) : BaseRecyclerAdapter<ChooseSectionAdapter.SectionViewHolder>(context) {
    private var sectionList: List<ForumDetailEntity.Section> = listOf()

    class SectionViewHolder(val binding: ItemChooseSectionDialogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        return SectionViewHolder(ItemChooseSectionDialogBinding.inflate(layoutInflaterOf(parent), parent, false))
    }

    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val section = sectionList[position]
        holder.binding.selectedIv.setVisible(section.id != this.selectedSection.id)
        holder.binding.sectionName.text = section.name

        // Example: with selected id "3", the row with id "3" gets text_primary and all other rows
        // get text_tertiary.
        val colorId = if (section.id == this.selectedSection.id) R.color.text_primary else R.color.text_tertiary
        holder.binding.sectionName.setTextColor(getColorWithContext(colorId, mContext))

        // selectedSection is set before onClick runs, so the callback always sees the tapped
        // section; rebinding all rows moves the highlight off the old row.
        holder.binding.root.setOnClickListener {
            selectedSection = section
            notifyItemRangeChanged(0, itemCount)
            onClick.invoke()
        }
    }

    /**
     * The list is replaced, and the range notified uses the new list's size, because itemCount is
     * read after the assignment.
     */
    fun updateSections(sectionList: List<ForumDetailEntity.Section>) {
        this.sectionList = sectionList
        notifyItemRangeChanged(0, itemCount)
    }
}
