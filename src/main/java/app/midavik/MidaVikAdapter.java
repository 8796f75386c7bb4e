/*
 * Shows the items of a media cursor as a grid of previews a third of the screen wide and keeps at
 * most one of them selected. selectedUris maps each bound position to its item's Uri when
 * selected, or to null. toggleSelection keeps the single selection, and getFirstSelectedPath turns
 * the selected Uri into a String through f90.c_2.b.
 */
package app.midavik;

import android.database.Cursor;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.MidaVikItemBinding;
import com.fenrovio.assistant.HaloApp;
import com.zhihu.matisse.internal.entity.Item;

import d90.d_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MidaVikAdapter extends d_2<MidaVikViewHolder> {
    @NotNull
    public final HashMap<Integer, Uri> selectedUris = new HashMap<>();
    public final int itemWidth;

    @Nullable
    public final String getFirstSelectedPath() {
        // Entries with a null value are skipped, and null comes back when no position holds a Uri,
        // including before anything is bound; since toggling leaves at most one Uri, the first
        // non-null value is the only one.
        Iterator<Map.Entry<Integer, Uri>> iterator = this.selectedUris.entrySet().iterator();
        Uri uri;
        HaloApp app;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            Map.Entry<Integer, Uri> entry = iterator.next();
            uri = entry.getValue();
        } while (uri == null);

        app = HaloApp.getInstance();
        return f90.c_2.b(app.asApplication(), uri);
    }

    @Override
    public void U(@NotNull MidaVikViewHolder holder, @Nullable Cursor cursor, int position) {
        HaloApp app;
        // Each bound position gets a key, null until selected, so the map holds a key for every
        // position bound so far.
        if (selectedUris.get(position) == null) {
            Integer key = position;
            selectedUris.put(key, null);
        }

        Item item = Item.f(cursor);
        z80.c_2 spec = z80.c_2.b();
        app = HaloApp.getInstance();
        spec.q.c(app.asApplication(), this.itemWidth, null, holder.getBinding().preview, item.a());
        // The check state is read back from the map rather than kept on the view, so a reused
        // holder shows the state of its new position.
        holder.getBinding().checkView.setChecked(this.selectedUris.get(position) != null);
        // The check view ignores touches; taps reach the item view's listener, which toggles it.
        holder.getBinding().checkView.setClickable(false);
        holder.itemView.setOnClickListener(view -> {
            MidaVikAdapter.toggleSelection(holder, this, position, item, view);
        });
    }

    @NotNull
    @Override
    public MidaVikViewHolder H(@NotNull ViewGroup parent, int viewType) {
        MidaVikItemBinding binding = MidaVikItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_poster_item, parent, false));
        return new MidaVikViewHolder(binding);
    }

    public MidaVikAdapter() {
        super(null);
        HaloApp app = HaloApp.getInstance();
        // A third of the screen width, matching the three grid columns MidaVikFragment sets.
        this.itemWidth = app.asApplication().getResources().getDisplayMetrics().widthPixels / 3;
    }


    // Keeps a single selection: any other selected position is cleared and refreshed
    public static void toggleSelection(MidaVikViewHolder holder, MidaVikAdapter adapter, int position, Item item, View view) {
        // The new state flips whatever the check view shows. With item 4 selected, tapping it
        // again stores null for 4 and leaves nothing selected.
        holder.getBinding().checkView.setChecked(!holder.getBinding().checkView.isChecked());
        adapter.selectedUris.put(position, holder.getBinding().checkView.isChecked() ? item.a() : null);

        // Putting a new value under a key already in the HashMap is not a structural change, so
        // these updates do not break the iteration. Example: with 2 selected, tapping 4 stores 4's
        // Uri, then this loop nulls 2 and passes 2 to v.
        for (Map.Entry<Integer, Uri> entry : adapter.selectedUris.entrySet()) {
            if (entry.getValue() != null && entry.getKey() != position) {
                adapter.selectedUris.put(entry.getKey(), null);
                adapter.v(entry.getKey());
            }
        }

    }

    @Override
    public int S(int position, @Nullable Cursor cursor) {
        return 0;
    }
}
