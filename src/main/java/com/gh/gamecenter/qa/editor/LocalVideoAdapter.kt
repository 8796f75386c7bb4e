/*
 * Binds rows of a media cursor to video thumbnails with their durations and opens
 * UploadVideoActivity for the tapped video. Each row is read through Item.valueOf, every position
 * uses the same single view type, and a tap resolves the item's content URI to a file path before
 * starting the upload screen for a result.
 */
package com.gh.gamecenter.qa.editor

import android.database.Cursor
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LocalVideoItemBinding
import com.gh.gamecenter.video.upload.view.UploadVideoActivity
import com.fenrovio.assistant.HaloApp
import com.zhihu.matisse.internal.entity.Item
import com.zhihu.matisse.internal.entity.SelectionSpec
import com.zhihu.matisse.internal.ui.adapter.RecyclerViewCursorAdapter
import com.zhihu.matisse.internal.utils.PathUtils

class LocalVideoAdapter : RecyclerViewCursorAdapter<RecyclerView.ViewHolder>(null) {

    /**
     * One third of the screen width, e.g. 360 px on a display 1080 px wide.
     */
    private val thumbnailSize: Int = HaloApp.getInstance().application.resources.displayMetrics.widthPixels / 3
    override fun l(holder: RecyclerView.ViewHolder?, cursor: Cursor, i: Int) {
        bindPreviewViewHolder(holder as LocalVideoPreviewViewHolder, cursor, i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createPreviewViewHolder(parent!!, viewType)
    }

    /**
     * Returns 0 for every row, so onCreateViewHolder always builds a LocalVideoPreviewViewHolder
     * and the cast in l holds.
     */
    override fun j(position: Int, cursor: Cursor?): Int {
        return 0
    }

    fun createPreviewViewHolder(parent: ViewGroup, type: Int): LocalVideoPreviewViewHolder {
        val binding = LocalVideoItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.local_video_item, parent, false))
        return LocalVideoPreviewViewHolder(binding)
    }

    protected fun bindPreviewViewHolder(holder: LocalVideoPreviewViewHolder, cursor: Cursor, position: Int) {

        val item = Item.valueOf(cursor)

        SelectionSpec.a().imageEngine.a(HaloApp.getInstance().application, thumbnailSize, null, holder.binding.preview, item.contentUri)
        // The duration is divided by 1000 before formatting, e.g. 65000 becomes 65.
        holder.binding.durationTv.text =  TimeUtils.formatDuration(item.duration / 1000)

        // The cast below requires the item view's context to be an AppCompatActivity, otherwise it
        // throws; 414 is the request code the result returns with.
        holder.itemView.setOnClickListener {
            val path = PathUtils.getPath(holder.itemView.context, item.contentUri)
            val intent = UploadVideoActivity.COMPANION.buildPathIntent(holder.itemView.context, path, "本地视频", "", "")
            (holder.itemView.context as AppCompatActivity).startActivityForResult(intent, 414)
        }
    }
}
