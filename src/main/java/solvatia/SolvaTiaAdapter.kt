/*
 * Feeds one subject's content list to a RecyclerView, one card per entry, sized by a fixed dp
 * width and height chosen from the subject's style. updateSubject swaps in a new subject and picks
 * between a range refresh and a full refresh. onCreateViewHolder records the mask height from the
 * inflated layout, and onBindViewHolder later uses it to undo the 38dp mask that "1-1" sets. Click
 * and exposure closures come from setListeners and stay null until it is called.
 */
package solvatia

import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.SolvaTiaItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.ExposureLinkEntity
import com.gh.gamecenter.entity.SubjectEntity
import viewholder.SolvaTiaViewHolder

class SolvaTiaAdapter(
    context: Context,
    var mSubjectEntity: SubjectEntity
) : BaseRecyclerAdapter<SolvaTiaViewHolder>(context) {
    /**
     * Called from onBindViewHolder, so an entry can be reported again each time it is rebound.
     */
    private var exposureClosure: ((Int, ExposureLinkEntity) -> Unit)? = null
    /**
     * Read when a card is clicked, not when it is bound, so cards bound before setListeners still
     * report clicks once it has run.
     */
    private var clickClosure: ((Int, SolvaTiaContentEntity) -> Unit)? = null
    /**
     * Zero until the first holder is inflated; every inflation writes the value from the same
     * layout.
     */
    private var defaultMaskHeight = 0

    companion object {
        const val ITEM_VIEW_TYPE = 2
    }


    /**
     * The subject is replaced before either notify call, so the rebinds that follow read the new
     * data.
     */
    fun updateSubject(updateDate: SubjectEntity) {
        // 如果 id 和 count 这两个都相同，就替换数据
        val newId = updateDate.id
        val oldId = mSubjectEntity.id
        val oldCount = mSubjectEntity.solvaTiaList?.size
        val newCount = updateDate.solvaTiaList?.size

        mSubjectEntity = updateDate
        // Two null lists count as the same size, so the same id with null lists on both sides
        // takes the range-change path.
        if (newId == oldId && oldCount == newCount) {
            notifyItemRangeChanged(0, itemCount)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // solvaTiaList must be non-null whenever the RecyclerView asks for the count, or this
        // throws.
        return mSubjectEntity.solvaTiaList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolvaTiaViewHolder {
        val binding = SolvaTiaItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        // Captured before onBindViewHolder can change the height, so it holds the layout's own
        // value.
        defaultMaskHeight = binding.maskView.layoutParams.height
        return SolvaTiaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SolvaTiaViewHolder, position: Int) {
        val style = mSubjectEntity.style
        val entity = mSubjectEntity.solvaTiaList!![position]
        val linkEntity = entity.exposureLink

        // 拿一下图片的宽和高
        val width: Int
        val height: Int
        // Fixed dp sizes per style, for example 244×122dp for "1-1"; a null or unknown style gives
        // 0×0.
        when (style) {
            "1-1" -> {
                width = 244F.dpToPxFloat()
                height = 122F.dpToPxFloat()
            }
            "1-2" -> {
                width = 160F.dpToPxFloat()
                height = 213F.dpToPxFloat()
            }
            "img-list" -> {
                width = 160F.dpToPxFloat()
                height = 80F.dpToPxFloat()
            }
            else -> {
                width = 0
                height = 0
            }
        }

        // Only "game" links are reported, and only once setListeners has supplied the closure;
        // binds before that report nothing.
        if (linkEntity.type == "game") {
            exposureClosure?.invoke(position, linkEntity)
        }

        // bind 控件
        val binding = holder.binding
        ImageUtils.display(binding.image, entity.imageUrl)
        // For "img-list" the mask always shows; for any other style it shows only when both the
        // title and the first added content are empty.
        binding.maskView.setVisible(if (style != "img-list") entity.titleText.isEmpty() && entity.addedContent1Value.isNullOrEmpty() else true)
        binding.titleTv.setVisible(style != "1-1" && style != "1-2")
        binding.titleTv.text = entity.titleText
        binding.desTv.setVisible(style != "1-2")
        binding.desTv.text = entity.addedContent1Value
        binding.linkTitleTv.setVisible(style != "img-list")
        binding.linkTitleTv.text = entity.titleText
        binding.linkDes1.setVisible(style != "img-list")
        binding.linkDes1.text = entity.addedContent1Value
        binding.linkDes1.setTextColor(R.color.text_secondary.getColorWithContext(binding.root.context))
        binding.linkDes2.setVisible(style != "img-list")
        binding.linkDes2.text = entity.addedContent2Value
        binding.linkDes2.setTextColor(R.color.text_tertiary.getColorWithContext(binding.root.context))


        // 1-1 uses a 38dp mask. Other styles restore the height from the inflated layout.
        val layoutParams = binding.maskView.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.height = if (style == "1-1") 38F.dpToPxFloat() else defaultMaskHeight
        binding.maskView.layoutParams = layoutParams

        val itemLayoutParams = binding.image.layoutParams as ConstraintLayout.LayoutParams
        itemLayoutParams.width = width
        itemLayoutParams.height = height
        binding.image.layoutParams = itemLayoutParams

        // The root takes the image width, so the card is exactly as wide as its picture.
        val rootLayoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        rootLayoutParams.width = width
        // Only the first card gets a 16dp left margin and only the last gets a 16dp right margin;
        // a one-item list gets both.
        rootLayoutParams.leftMargin  = if (position == 0) 16F.dpToPxFloat() else 0
        rootLayoutParams.rightMargin = if (position == itemCount - 1) 16F.dpToPxFloat() else 0
        binding.root.layoutParams = rootLayoutParams

        // position is captured at bind time; both notify paths in updateSubject rebind items,
        // which refreshes it.
        binding.root.setOnClickListener { clickClosure?.invoke(position, entity) }
    }

    /**
     * Both closures are stored together; one already set is overwritten by the next call.
     */
    fun setListeners(
        clickClosure: (Int, SolvaTiaContentEntity) -> Unit,
        exposureClosure: (Int, ExposureLinkEntity) -> Unit
    ) {
        this.clickClosure = clickClosure
        this.exposureClosure = exposureClosure
    }
}
