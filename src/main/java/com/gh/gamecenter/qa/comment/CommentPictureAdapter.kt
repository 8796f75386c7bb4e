/*
 * Shows a grid or list of picture URLs, loading each into an image view, and opens an image viewer
 * when one is tapped. While binding, the adapter records each bound image view under its adapter
 * position, so a tap can pass the URL list, the tapped position and the matching views to the
 * viewer. `updatePictures` compares the new list with a saved snapshot of its size and joined
 * URLs. It then fires a range change, a full refresh or no notification at all.
 */
package com.gh.gamecenter.qa.comment

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemCommentPictureBinding
import com.fenvifen.adapter.BaseRecyclerAdapter

/**
 * 评论详情中的图片列表Adapter
 */
class CommentPictureAdapter(val context: Context,
                            var pictureList: ArrayList<String>,
                            val entrance: String) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Position-to-view map filled only in `onBindViewHolder`, so it holds just the positions bound
     * so far and may have fewer entries than `pictureList`.
     */
    private val mImageViews = SparseArray<SimpleDraweeView>()
    /**
     * Size and concatenated URLs of the last list seen; stays null until a list whose joined
     * string is non-empty arrives.
     */
    private var mOldData: Pair<Int, String>? = null

    init {
        // With an empty starting list the snapshot stays null, so any later update compares null
        // with a size and takes the full-refresh branch.
        val pictureString = pictureList.joinToString("")
        if (pictureString.isNotEmpty()) {
            mOldData = pictureList.size to pictureString
        }
    }

    override fun getItemCount(): Int {
        return pictureList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommentPictureBinding.inflate(parent.getLayoutInflater(), parent, false)
        return CommentPictureViewHolder(binding)
    }

    /**
     * Example: the snapshot is (3, "abc"). A new 3-item list joining to "abd" triggers a range
     * change; one joining to "abc" triggers no notification; a 4-item list triggers
     * `notifyDataSetChanged`.
     */
    fun updatePictures(update: ArrayList<String>) {
        val pictureString = update.joinToString("")
        pictureList = update
        // 数量不变时只刷新内容，数量变化时整体刷新
        if (mOldData?.first == update.size && mOldData?.second != pictureString) {
            // `pictureList` was reassigned above, so `itemCount` already reports the new size
            // here.
            notifyItemRangeChanged(0, itemCount)
        } else if (mOldData?.first != update.size) {
            notifyDataSetChanged()
        }
        // Saved in every branch, including when nothing was notified, so the next call compares
        // against this list.
        mOldData = update.size to pictureString
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentPictureViewHolder) {
            ImageUtils.display(holder.binding.commentPicture, pictureList[position])
            // The listener captures `position` at bind time, so it stays correct only as long as
            // the item is re-bound after any change.
            holder.binding.root.setOnClickListener {
                onImageClick(it, position)
            }
            // Entries are keyed by adapter position; a recycled view is moved from its old key to
            // its new one.
            val oldIndex = mImageViews.indexOfValue(holder.binding.commentPicture)
            if (oldIndex >= 0) mImageViews.removeAt(oldIndex)
            mImageViews.put(position, holder.binding.commentPicture)
        }
    }

    /**
     * Iterates keys in ascending order, so views reach the viewer in position order. Keys at or
     * beyond the current list size are skipped because stale entries remain after the list
     * shrinks; for example, after going from 5 to 3 pictures, keys 3 and 4 are dropped.
     */
    private fun onImageClick(view: View, position: Int) {
        val images = ArrayList<SimpleDraweeView>().apply {
            mImageViews.forEach { key, value ->
                if (key < pictureList.size) add(value)
            }
        }
        context.startActivity(ImageViewerActivity.createIntentFromViews(context, pictureList, position, images, entrance))
    }

    class CommentPictureViewHolder(val binding: ItemCommentPictureBinding) : RecyclerView.ViewHolder(binding.root)
}
