/*
 * Adapts a cursor of media items into a grid where tapping picks at most one photo. Each cell
 * loads a thumbnail through Matisse's configured image engine. The selection is kept in
 * selectedUris, keyed by adapter position. A tap toggles its own cell, clears any other selected
 * entry and notifies that cell to rebind. getFirstSelectedPath turns the chosen content uri into a
 * file path.
 */
package com.gh.gamecenter.video.poster.photo;

import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.MidaVikItemBinding;
import com.fenrovio.assistant.HaloApp;
import com.zhihu.matisse.internal.entity.Item;
import com.zhihu.matisse.internal.entity.SelectionSpec;
import com.zhihu.matisse.internal.ui.adapter.RecyclerViewCursorAdapter;
import com.zhihu.matisse.internal.utils.PathUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class MidaVikAdapter extends RecyclerViewCursorAdapter<MidaVikItemViewHolder> {
    /**
     * One third of the screen width, to fit a three-column grid; for example, 1080 px gives 360 px
     * thumbnails.
     */
    public final int thumbnailSize = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels / 3;

    // Position -> selected photo uri; at most one entry holds a non-null value
    @NotNull
    public final HashMap<Integer, Uri> selectedUris = new HashMap<>();

    public MidaVikAdapter() {
        // Starts without a cursor; rows appear once swapCursor supplies one.
        super(null);
    }

    @Nullable
    public final String getFirstSelectedPath() {
        // HashMap order is unspecified, but since at most one value is non-null, the result does
        // not depend on it. Returns null when nothing is selected.
        for (Map.Entry<Integer, Uri> entry : selectedUris.entrySet()) {
            if (entry.getValue() != null) {
                return PathUtils.getPath(HaloApp.getInstance().getApplication(), entry.getValue());
            }
        }

        return null;
    }

    @Override
    public int j(int position, @Nullable Cursor cursor) {
        return 0;
    }

    @Override
    public void l(@NotNull MidaVikItemViewHolder holder, @Nullable Cursor cursor, int position) {
        // Seeds the key with null so the position has an entry; an existing uri is never
        // overwritten here.
        if (selectedUris.get(position) == null) {
            selectedUris.put(position, null);
        }

        Item item = Item.valueOf(cursor);
        SelectionSpec.getInstance().imageEngine.loadThumbnail(HaloApp.getInstance().getApplication(),
                thumbnailSize,
                null,
                holder.getBinding().preview,
                item.getContentUri());
        // The check state comes from the map, so a recycled view does not keep a stale check from
        // an earlier position.
        holder.getBinding().checkView.setChecked(selectedUris.get(position) != null);
        holder.getBinding().checkView.setClickable(false);

        holder.itemView.setOnClickListener(v -> {
            holder.getBinding().checkView.setChecked(!holder.getBinding().checkView.isChecked());
            selectedUris.put(position, holder.getBinding().checkView.isChecked() ? item.getContentUri() : null);
            // Deselect any other previously selected photo
            for (Map.Entry<Integer, Uri> entry : selectedUris.entrySet()) {
                // put on a key that already exists only replaces the value and makes no structural
                // change, so iterating the entry set can continue. notifyItemChanged rebinds that
                // cell so its check clears.
                if (entry.getValue() != null && entry.getKey() != position) {
                    selectedUris.put(entry.getKey(), null);
                    notifyItemChanged(entry.getKey());
                }
            }
        });
    }

    @NotNull
    @Override
    public MidaVikItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View root = inflater.inflate(R.layout.photo_poster_item,parent,false);
        MidaVikItemBinding binding = MidaVikItemBinding.bind(root);
        return new MidaVikItemViewHolder(binding);
    }
}
