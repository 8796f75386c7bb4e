package media;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

/**
 * The album rows of the media picker's drop-down (Matisse's AlbumsAdapter) that also remember
 * which album is chosen: that row's view is marked selected.
 */
public class AlbumsAdapter extends com.zhihu.matisse.internal.ui.adapter.AlbumsAdapter {

    private int selectedPosition;

    public AlbumsAdapter(Context context) {
        super(context);
    }

    /** Marks the row at position (a cursor position) as the chosen album and redraws the rows. */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        super.bindView(view, context, cursor);
        view.setSelected(cursor.getPosition() == selectedPosition);
    }
}
