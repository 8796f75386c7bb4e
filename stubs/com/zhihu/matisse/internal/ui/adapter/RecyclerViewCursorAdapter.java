// Stand-in for Matisse's RecyclerViewCursorAdapter (com.zhihu.matisse, not served): a RecyclerView
// adapter over a cursor. Subclasses bind a row in l(holder, cursor, position) and may give a view
// type in j(position, cursor) (the callers' obfuscated names for onBindViewHolder and
// getItemViewType).
package com.zhihu.matisse.internal.ui.adapter;

import android.database.Cursor;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCursorAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Cursor cursor;
    private int rowIdColumn = -1;

    protected RecyclerViewCursorAdapter(Cursor cursor) {
        setHasStableIds(true);
        swapCursor(cursor);
    }

    protected abstract void l(VH holder, Cursor cursor, int position);

    protected int j(int position, Cursor cursor) {
        return 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!cursor.moveToPosition(position)) throw new IllegalStateException("Could not move cursor to position " + position);
        l(holder, cursor, position);
    }

    @Override
    public int getItemViewType(int position) {
        if (!cursor.moveToPosition(position)) throw new IllegalStateException("Could not move cursor to position " + position);
        return j(position, cursor);
    }

    @Override
    public int getItemCount() {
        return isValid(cursor) ? cursor.getCount() : 0;
    }

    @Override
    public long getItemId(int position) {
        // A closed or missing cursor, or a position it cannot reach, gives NO_ID in this stub,
        // unlike Matisse, which throws IllegalStateException.
        if (!isValid(cursor) || !cursor.moveToPosition(position)) return RecyclerView.NO_ID;
        return cursor.getLong(rowIdColumn);
    }

    public Cursor getCursor() {
        return cursor;
    }

    public void swapCursor(Cursor newCursor) {
        if (newCursor == cursor) return;
        cursor = newCursor;
        rowIdColumn = newCursor == null ? -1 : newCursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID);
        notifyDataSetChanged();
    }

    private static boolean isValid(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }
}
