/*
 * Binds one row of a two-column collection card. bind reads the collection's list and binds the
 * item at position to the left cell and the item at position + 1 to the right cell through
 * bindItem, then sets the row's bottom padding. Both cells use one image width taken from the
 * screen width and one height chosen by collection.layout. bindItem loads the image, shows or
 * hides text views by layout style, sizes the mask and image, and sends clicks to Listener.
 * position must be a valid index of the list, or contentList[position] throws.
 */
package app.home.custom

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import app.utils.DensityUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.databinding.SolvaTiaItemCustomBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.home.custom.viewholder.CollectionTitleBinder
import home.custom.CustomPageModel

/**
 * 自定义页合集两列卡片的数据绑定
 */
class CollectionViewHolder(
    val binding: SolvaTia12ItemCustomBinding,
    private val listener: Listener
) {

    private val context: Context
        get() = binding.root.context

    fun bind(collection: CustomPageModel.CollectionData, position: Int) {
        val contentList = collection.data
        val isFirstItem = position == 0

        /*设置标题的visibility*/
        binding.layoutTitle.root.setVisibleOrHide(!isFirstItem) {
            binding.layoutTitle.titleTv.setTextColor(
                getColorWithContext(
                    R.color.text_primary,
                    context
                )
            )
        }

        // The more-action passes the whole collection to the listener, not a single item.
        CollectionTitleBinder.bind(collection, binding.layoutTitle) {
            listener.onMoreClick(collection)
        }

        val screenWidth = DensityUtils.getScreenWidth()
        val padding = 16F.dpToPxFloat()
        val gap = 8F.dpToPxFloat()
        // Worked case: screen 1080px at density 3 gives padding 48 and gap 24, so (1080 - 96 - 24)
        // / 2 = 480. Layout 6 then gives height 640; any other layout gives 240.
        val imageWidth = (screenWidth - 2 * padding - gap) / 2
        val imageHeight = if (collection.layout == 6) {
            //3:4
            imageWidth * 4 / 3
        } else {
            //2:1
            imageWidth / 2
        }
        val leftContent = contentList[position]
        bindItem(leftContent, binding.leftView, collection.layout, imageWidth, imageHeight, position)

        // The right cell is bound only if a next item exists. With 5 items, the row at position 4
        // leaves it empty.
        if (position + 1 < contentList.size) {
            binding.rightView.root.visibility = View.VISIBLE
            val rightContent = contentList[position + 1]
            bindItem(rightContent, binding.rightView, collection.layout, imageWidth, imageHeight, position + 1)
        } else {
            // 右侧无内容时隐藏，但保留占位宽度
            binding.rightView.root.visibility = View.INVISIBLE
            // INVISIBLE still takes part in layout. Sizing the image to the column width with a
            // height of 1 keeps the column's width while the cell adds almost no height.
            val params1 = binding.rightView.image.layoutParams as ConstraintLayout.LayoutParams
            params1.width = imageWidth
            params1.height = 1
            binding.rightView.image.layoutParams = params1
        }

        // lastRow is true once no item is left after this pair. With 5 items, position 2 gives 4
        // >= 5, which is false; position 4 gives true.
        val lastRow = position + 2 >= contentList.size
        val itemBottom = if (lastRow || collection.layout == 7) 16F.dpToPxFloat() else gap
        binding.root.setPadding(binding.root.paddingLeft, binding.root.paddingTop, binding.root.paddingRight, itemBottom)
    }

    interface Listener {
        fun onContentClick(position: Int, data: SolvaTiaContentEntity)
        fun onMoreClick(data: CustomPageModel.CollectionData)
    }

    /**
     * style is the collection's layout value. dataPosition is the item's index in the whole list,
     * not in the row, and it is what onContentClick receives.
     */
    fun bindItem(
        data: SolvaTiaContentEntity,
        itemBinding: SolvaTiaItemCustomBinding,
        style: Int,
        itemWidth: Int,
        itemHeight: Int,
        dataPosition: Int
    ) {
        itemBinding.run {
            ImageUtils.loadImage(image, data.imageUrl)

            /*设置底部渐变区是否显示*/
            maskView.setVisible(
                if (style == 7) {
                    true
                } else {
                    // Outside style 7, the gradient shows only when both the title and the first
                    // added content are empty.
                    data.titleText.isEmpty() && data.addedContent1Value.isNullOrEmpty()
                }
            )

            /*设置标题*/
            titleTv.setVisibleOrHide(style == 7) {
                titleTv.text = data.titleText
            }

            /*设置描述*/
            desTv.setVisibleOrHide(style != 6) {
                desTv.text = data.addedContent1Value
            }

            /*设置link的标题*/
            linkTitleTv.setVisibleOrHide(style != 7) {
                linkTitleTv.text = data.titleText
            }

            /*设置link描述1*/
            linkDes1.setVisibleOrHide(style != 7) {
                linkDes1.text = data.addedContent1Value
                linkDes1.setTextColor(getColorWithContext(R.color.text_secondary, root.context))
            }

            /*设置link描述2*/
            linkDes2.setVisibleOrHide(style != 7) {
                linkDes2.text = data.addedContent2Value
                linkDes2.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
            }

            // The mask is 60dp tall for style 6 and 38dp tall otherwise.
            val height = if (style == 6) {
                60F.dpToPxFloat()
            } else {
                //渐变区高度为38
                38F.dpToPxFloat()
            }

            val maskViewParams = maskView.layoutParams as ConstraintLayout.LayoutParams
            maskViewParams.height = height
            maskView.layoutParams = maskViewParams

            val imageViewParams = image.layoutParams as ConstraintLayout.LayoutParams
            imageViewParams.width = itemWidth
            imageViewParams.height = itemHeight
            image.layoutParams = imageViewParams

            // The click listener is set again on every bind, so a reused view reports the item it
            // currently shows.
            root.setOnClickListener { listener.onContentClick(dataPosition, data) }
        }
    }
}
