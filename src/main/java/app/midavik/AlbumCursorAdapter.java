/*
 * Binds each row of an album cursor to an album list item, filling the album_name and
 * album_media_count text views and the album_cover image from an Album built for that row. It
 * starts without a cursor, so rows appear only once one is set on it.
 */
package app.midavik;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.zhihu.matisse.internal.entity.Album;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 《相簿》Adapter
 */
public final class AlbumCursorAdapter extends CursorAdapter {

    @NotNull
    @Override
    public View newView(@Nullable Context context, @Nullable Cursor cursor, @Nullable ViewGroup parent) {
        // Inflated with attachToRoot false because the list view adds the row to its parent
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.photo_poster_albums_item, parent, false);
        return inflate;
    }


    @Override
    public void bindView(@NotNull final View view, @NotNull Context context, @Nullable Cursor cursor) {
        // A new Album is made from the cursor's current row on every bind; nothing is cached
        // between rows.
        final Album album = Album.h(cursor);
        ((TextView) view.findViewById(R.id.album_name)).setText(album.d(context));
        ((TextView) view.findViewById(R.id.album_media_count)).setText(String.valueOf(album.b()));
        ((SimpleDraweeView) view.findViewById(R.id.album_cover)).setImageURI(album.c());
    }

    public AlbumCursorAdapter(@NotNull Context context) {
        // A null cursor gives the adapter zero rows until one is swapped in.
        super(context, null);
    }
}
