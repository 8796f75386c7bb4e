/*
 * Renders each TagEntity as one line of text: a colored name, optionally followed by its tip, with
 * the tag's icon drawn into the leading padding. The text is shown at once, then shown again after
 * the icon bitmap arrives, with an image span added. setTags only swaps the list and flag, so rows
 * change only after the adapter is refreshed.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.Spannable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.GamedetailItemCustomColumnItemBinding
import com.gh.gamecenter.entity.TagEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.common.util.ImageLoader
import links.ClickableSpanMovementMethod
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.utils.CenteredImageSpan
import spans.SpanTextBuilder
import vx.v_2

class GameDetailCustomColumnAdapter(context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Replaced as a whole by setTags; the caller's list is kept as given, so later edits to it
     * appear at the next bind.
     */
    private var tags = ArrayList<TagEntity>()

    /**
     * When true, each row also shows the tag's tip after its name.
     */
    private var withSubtitle = false

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameDetailCustomViewHolderViewHolder) {
            val tag = tags[position]
            val tagName = tag.name
            val tagIcon = tag.icon
            val tagTip = tag.tip
            val tagColor = tag.color

            // Example: name "Co-op" and tip "2P" give "  Co-op  2P"; a null name or tip appears as
            // the text "null". Index 0 later holds the icon and index 1 stays a gap.
            val tagNameSt: String = if (withSubtitle) {
                // 给图标留出位置
                "  $tagName  $tagTip"
            } else {
                // 给图标留出位置
                "  $tagName"
            }

            // The end index is name length + 2, so for "Co-op" the color covers indices 2 to 7,
            // exactly the name, and leaves the tip in the default color; tags with no color use
            // black.
            val tagNameIconSpan = SpanTextBuilder(tagNameSt)
                .foregroundColor(if (withSubtitle) 2 else 2, if (tagName == null) 1 else tagName.length + 2, tagColor ?: "#000000")
                .build()

            // contentTv text is assigned before loading, then again in the success callback once
            // the icon has loaded.
            holder.binding.contentTv.text = tagNameIconSpan
            try {
                // 图标在后台线程加载，加载完成后在主线程替换前两个空格处的位置
                Single.just(tagIcon)
                    .s0 { ImageLoader.getBitmapLoader().t(Uri.parse(it)).y(v_2.f.HIGH).j() }
                    .c1(Schedulers.io())
                    .H0(AndroidSchedulers.mainThread())
                    .a1({ resource ->
                        val image = BitmapDrawable(mContext.resources, resource)
                        // A fixed 16dp square, so the icon has the same size whatever the bitmap's
                        // size.
                        image.setBounds(0, 0, 16F.dpToPx(), 16F.dpToPx())
                        // The span replaces only the first padding space, and the second space
                        // stays as the gap before the name.
                        tagNameIconSpan.setSpan(CenteredImageSpan(image), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        (holder as GameDetailCustomViewHolderViewHolder).binding.contentTv.movementMethod = ClickableSpanMovementMethod.getInstance()
                        // Setting the text again makes the view show the image span added after
                        // the first assignment.
                        holder.binding.contentTv.text = tagNameIconSpan
                    }, {

                    })
            } catch (ignore: Throwable) {
            }
        }
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = GamedetailItemCustomColumnItemBinding.inflate(parent.layoutInflater(), parent, false)
        return GameDetailCustomViewHolderViewHolder(binding)
    }

    class GameDetailCustomViewHolderViewHolder(val binding: GamedetailItemCustomColumnItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    fun setTags(tags: ArrayList<TagEntity>, withSubtitle: Boolean) {
        this.tags = tags
        this.withSubtitle = withSubtitle
    }
}
