/*
 * Shows a list of picture URLs as a grid of image views, loading each URL into its row's view and,
 * on tap, opening the image viewer with the full URL list, the tapped position and the views
 * currently on screen. A sparse map from position to bound view is maintained during binding so
 * the viewer gets those views. A key of picture count plus concatenated URLs is built at
 * construction and again on every updatePictures call, and the comparison of old and new key
 * decides which refresh is sent.
 */
package app.comment2

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemCommentPictureBinding
import app.tracking.layoutInflaterOf
import com.fenvifen.adapter.BaseRecyclerAdapter

class CommentPictureAdapter(val context: Context, var pictureList: ArrayList<String>, val entrance: String) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Maps adapter position to the view of the holder currently bound there; pruned on rebind and
     * when the list shrinks, so it may hold fewer entries than pictureList.
     */
    private val imageViews = SparseArray<SimpleDraweeView>()

    // Picture count and concatenated URLs of the current list, used to detect changes
    private var pictureKey: Pair<Int, String>? = null

    init {
        var pictureUrl = ""
        pictureList.forEach { item ->
            pictureUrl += item
        }

        // An empty list leaves the key null, which makes the first updatePictures take the
        // full-refresh branch.
        if (pictureUrl.isNotEmpty()) {
            pictureKey = Pair(pictureList.size, pictureUrl)
        }
    }

    class PictureHolder(val binding: ItemCommentPictureBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return pictureList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PictureHolder(ItemCommentPictureBinding.inflate(parent.layoutInflaterOf(), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PictureHolder) {
            val picture = pictureList[position]
            ImageUtils.loadImage(holder.binding.commentPicture, picture)
            holder.binding.root.setOnClickListener {
                val picList = ArrayList<SimpleDraweeView>()
                // SparseArray iterates in ascending key order, so the views reach the viewer
                // sorted by position.
                imageViews.forEach { _, value ->
                    picList.add(value)
                }

                val intent = ImageViewerActivity.createIntentFromViews(context, pictureList, position, picList, entrance)
                context.startActivity(intent)
            }
            // A recycled holder is still registered under its previous position; removing that
            // entry first keeps each view under one key, e.g. a view moved from position 0 to 5
            // leaves key 0 and is stored at 5.
            val oldIndex = imageViews.indexOfValue(holder.binding.commentPicture)
            if (oldIndex >= 0) imageViews.removeAt(oldIndex)
            imageViews.put(position, holder.binding.commentPicture)
        }
    }

    fun updatePictures(update: ArrayList<String>) {
        var pictureUrl = ""
        update.forEach { item ->
            pictureUrl += item
        }

        this.pictureList = update
        // Keys are sorted, so trimming from the end drops exactly the positions past the new size,
        // e.g. keys 0..4 with a new size of 3 removes 4 then 3.
        while (imageViews.size() > 0 && imageViews.keyAt(imageViews.size() - 1) >= update.size) {
            imageViews.removeAt(imageViews.size() - 1)
        }
        // Same count but different pictures: refresh the rows; different count: full refresh
        if (pictureKey != null && pictureKey?.first == update.size && pictureKey?.second != pictureUrl) {
            z(0, itemCount)
        } else if (pictureKey?.first != update.size) {
            u()
        }
        // Stored even for an empty list, unlike the constructor.
        pictureKey = Pair(update.size, pictureUrl)
    }
}
