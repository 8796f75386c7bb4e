// Stand-in for Matisse's AlbumsAdapter (com.zhihu.matisse, not served): the rows of the album
// list, one an AlbumCollection cursor row, showing the album's name and media count.
package com.zhihu.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.zhihu.matisse.internal.entity.Album;

public class AlbumsAdapter extends CursorAdapter {

    public AlbumsAdapter(Context context) {
        super(context, null, false);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.valueOf(cursor);
        ((TextView) view.findViewById(android.R.id.text1)).setText(album.getDisplayName(context));
        ((TextView) view.findViewById(android.R.id.text2)).setText(String.valueOf(album.getCount()));
    }
}
