/*
 * Fills rows from a cursor of media albums with each album's name, item count and cover. newView
 * inflates an empty row, and bindView fills it from the current cursor row. The adapter starts
 * with a null cursor.
 */
package com.gh.gamecenter.qa.editor

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CursorAdapter
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.zhihu.matisse.internal.entity.Album

import java.io.File

class VideoAlbumsAdapter(context: Context) : CursorAdapter(context, null) {
    override fun newView(context: Context?, cursor: Cursor?, group: ViewGroup?): View {
        // The row is not attached to group, which is passed only for its layout params.
        return LayoutInflater.from(context).inflate(2131493559, group, false)
    }

    override fun bindView(view: View, context: Context, cursor: Cursor?) {
        // CursorAdapter moves the cursor to the row's position before bindView, so valueOf reads
        // that album.
        val album = Album.valueOf(cursor)
        view.findViewById<TextView>(R.id.album_name).text = album.getDisplayName(context)
        view.findViewById<TextView>(R.id.album_media_count).text = album.getCount().toString()

        val simpleDraweeView = view.findViewById<SimpleDraweeView>(R.id.album_cover)
        // The album's cover image.
        simpleDraweeView.setImageURI(album.getCoverUri())
    }
}
