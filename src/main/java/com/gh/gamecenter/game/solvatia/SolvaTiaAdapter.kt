/*
 * Binds each content item of a subject to a card in a horizontal list. The subject's style string
 * sets the image size and which text views show. onCreateViewHolder inflates the binding and
 * records the mask's layout height, so onBindViewHolder can restore that height for styles other
 * than "1-1". Binding reports exposure for game links and sets a click handler, both through
 * callbacks from setClosures. updateSubject swaps in a new subject and picks either a full refresh
 * or a range change.
 */
package com.gh.gamecenter.game.solvatia

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.adapter.viewholder.SolvaTiaItemViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.SolvaTiaItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.entity.ExposureLinkEntity
import com.gh.gamecenter.entity.SubjectEntity
import com.fenvifen.adapter.BaseRecyclerAdapter

/**
 * The subject's contentItems must be non-null whenever the count or a bind is requested, since
 * both read it with !!.
 */
class SolvaTiaAdapter(context: Context, private var mSubjectEntity: SubjectEntity) : BaseRecyclerAdapter<SolvaTiaItemViewHolder>(context) {

    companion object {
        const val SPAN_COUNT = 2
    }

    private var clickClosure: ((position: Int, entity: SolvaTiaContentEntity) -> Unit)? = null
    private var exposureClosure: ((position: Int, entity: ExposureLinkEntity) -> Unit)? = null
    /**
     * Set from the inflated layout in onCreateViewHolder and stays 0 until the first holder is
     * created.
     */
    private var mDefaultMaskHeight = 0

    override fun getItemCount(): Int {
        return mSubjectEntity.contentItems!!.size
    }

    override fun onBindViewHolder(holder: SolvaTiaItemViewHolder, position: Int) {
        val style = mSubjectEntity.style

        val contentList = mSubjectEntity.contentItems!!

        val entity = contentList[position]

        val link = entity.link

        // Width and height in pixels; a style other than the three handled ones leaves both at 0,
        // so the image and the card get zero size.
        var w = 0
        var h = 0

        when (style) {
            "img-list" -> {
                w = 160F.dpToPx()
                h = 80F.dpToPx()
            }

            "1-1" -> {
                w = 244F.dpToPx()
                h = 122F.dpToPx()
            }

            "1-2" -> {
                w = 160F.dpToPx()
                h = 213F.dpToPx()
            }
        }

        // Exposure fires on every bind of a game link, so a rebind from scrolling back or from a
        // range refresh reports the item again.
        if (link.blockType == "game") {
            exposureClosure?.invoke(position, link)
        }

        with(holder.binding) {
            ImageUtils.display(image, entity.imageUrl)

            maskView.setViewGoneOrVisible(
                    // 1-1和1-2只在没有标题和描述时显示遮罩
                    style == "img-list" || (entity.title.isEmpty() && entity.description.isNullOrEmpty()))

            // Titles and descriptions have two sets of views: titleTv serves img-list, desTv
            // serves img-list and 1-1, and the link views serve 1-1 and 1-2.
            titleTv.setViewGoneOrVisible(style != "1-1" && style != "1-2")
            titleTv.text = entity.title

            desTv.setViewGoneOrVisible(style != "1-2")
            desTv.text = entity.description

            linkTitleTv.setViewGoneOrVisible(style != "img-list")
            linkTitleTv.text = entity.title

            linkDes1.setViewGoneOrVisible(style != "img-list")
            linkDes1.text = entity.description
            linkDes1.setTextColor(getColorByIdWithContext(com.gh.gamecenter.R.color.title, root.context))

            linkDes2.setViewGoneOrVisible(style != "img-list")
            linkDes2.text = entity.linkLabel
            linkDes2.setTextColor(getColorByIdWithContext(com.gh.gamecenter.R.color.theme_font, root.context))

            // 1-1 uses a 38dp mask. Other styles restore the height from the inflated layout.
            (maskView.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = if (style == "1-1") 38F.dpToPx() else mDefaultMaskHeight
            }.also {
                maskView.layoutParams = it
            }

            (image.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.width = w
                this.height = h
            }.also {
                image.layoutParams = it
            }

            (root.layoutParams as RecyclerView.LayoutParams).apply {
                this.width = w
                this.leftMargin = if (position == 0) 16F.dpToPx() else 0
                this.rightMargin = if (position == itemCount - 1) 16F.dpToPx() else 0
            }.also {
                root.layoutParams = it
            }

            // The click reports the position captured at this bind, not one looked up at click
            // time.
            root.setOnClickListener {
                clickClosure?.invoke(position, entity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): SolvaTiaItemViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection
        // with attachToRoot false, leaving the attach to RecyclerView.
        val binding = SolvaTiaItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as SolvaTiaItemBinding
        // Each inflation reads the same layout value, so overwriting it per holder keeps it
        // constant.
        mDefaultMaskHeight = binding.maskView.layoutParams.height

        return SolvaTiaItemViewHolder(binding)
    }

    // 更新数据
    fun updateSubject(updateDate: SubjectEntity) {
        val oldSubjectId = this.mSubjectEntity.id
        val oldCollectionCount = this.mSubjectEntity.contentItems?.size

        val newSubjectId = updateDate.id
        val newCollectionCount = updateDate.contentItems?.size

        this.mSubjectEntity = updateDate

        // A new id or a different item count, including null versus non-null lists, triggers a
        // full refresh; otherwise every item is rebound in place, e.g. the same id with 5 items
        // before and after gives notifyItemRangeChanged(0, 5).
        if (newSubjectId != oldSubjectId || oldCollectionCount != newCollectionCount) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * Replaces both callbacks; a click on an already-bound item uses the new one, because the
     * listener reads the field at click time.
     */
    fun setClosures(
        clickClosure: (position: Int, entity: SolvaTiaContentEntity) -> Unit,
        exposureClosure: (position: Int, entity: ExposureLinkEntity) -> Unit
    ) {
        this.clickClosure = clickClosure
        this.exposureClosure = exposureClosure
    }
}
