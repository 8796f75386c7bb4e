/*
 * Holds the rows behind a RecyclerView adapter and picks a notification when the list is replaced.
 * reset refills buffer, which items also refers to. It then compares the new size and concatenated
 * keys, plus the isSystemDarkMode flag, with what the previous non-empty reset stored.
 */
package feed.items;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.tracking.DarkModeManager;

public final class ResetDataChangeHelper<T> {
    @NotNull
    public final ArrayList<T> buffer;
    @NotNull
    public final List<T> items;
    @NotNull
    public final RecyclerView.Adapter<?> adapter;
    @NotNull
    public final Context context;
    /**
     * Read at construction and after each non-empty reset; a change alone forces a refresh when
     * size and keys match.
     */
    public boolean lastFlag;
    // Size and concatenated keys of the previously applied list
    @Nullable
    public Pair<Integer, String> lastState;

    public ResetDataChangeHelper(@NotNull Context context, @NotNull RecyclerView.Adapter<?> adapter) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.context = context;
        this.adapter = adapter;
        this.lastFlag = DarkModeManager.INSTANCE.isSystemDarkMode(context);
        this.buffer = new ArrayList<>();
        // Same list object as buffer, so getItem and getItemCount see the rows from reset
        // immediately.
        this.items = buffer;
    }

    public final int getItemCount() {
        return items.size();
    }

    @NotNull
    public final List<T> getItems() {
        return items;
    }

    public final T getItem(int position) {
        return items.get(position);
    }

    public final void reset(@Nullable List<? extends T> newItems, @NotNull Function1<? super T, String> getKey) {
        Intrinsics.checkNotNullParameter(getKey, "getKey");
        buffer.clear();
        if (newItems != null) {
            buffer.addAll(newItems);
        }
        // Null or empty input clears lastState, so the next non-empty reset compares against size
        // 0 and always takes notifyDataSetChanged.
        if (newItems == null || newItems.isEmpty()) {
            lastState = null;
            adapter.notifyDataSetChanged();
            return;
        }
        Pair<Integer, String> state = lastState;
        if (state == null) {
            state = new Pair<>(0, "");
        }
        int lastSize = state.component1().intValue();
        String lastKeys = state.component2();
        int size = newItems.size();
        String keys = "";
        for (T item : newItems) {
            // Example: three items keyed a, b and c give keys abc, and the stored state becomes
            // (3, abc).
            keys = keys + getKey.invoke(item);
        }
        if (lastSize == size) {
            // Same size: refresh in place when the keys or the night mode state changed
            if (!Intrinsics.areEqual(lastKeys, keys) || lastFlag != DarkModeManager.INSTANCE.isSystemDarkMode(context)) {
                // The empty-string payload reaches the payload overload of onBindViewHolder; the
                // range spans adapter.getItemCount, not this helper's list size.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "");
            }
        } else {
            adapter.notifyDataSetChanged();
        }
        // Stored after notifying, so the next reset compares against this call's size, keys and
        // flag.
        lastFlag = DarkModeManager.INSTANCE.isSystemDarkMode(context);
        lastState = new Pair<>(size, keys);
    }
}
