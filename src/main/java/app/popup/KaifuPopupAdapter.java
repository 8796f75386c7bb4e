/*
 * Lists plain strings in a popup, one row per entry, and reports a tapped row's string to the
 * callback given at construction. onCreateViewHolder inflates one item layout into a
 * KaifuPopupViewHolder. onBindViewHolder writes the string into hintText, wires the click and
 * shows the divider on every row except the last. The items list is shared state: the count, the
 * bound text and the click lookup all read it, and setItems or updateData replace it.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.LayoutAddKaifuPopupItemBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.fenvifen.adapter.BaseRecyclerAdapter;

public final class KaifuPopupAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Function1<String, Unit> callback;

    @NotNull
    public ArrayList<String> items;

    /**
     * The wildcard type accepts a callback taking any supertype of String, and the cast only
     * narrows the declared type for the field. Each check throws if its argument is null.
     */
    public KaifuPopupAdapter(@NotNull Context context, @NotNull ArrayList<String> items, @NotNull Function1<? super String, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");

        this.items = items;
        this.callback = (Function1<String, Unit>) callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // onCreateViewHolder only returns KaifuPopupViewHolder, so every row passes this check.
        if (holder instanceof KaifuPopupViewHolder) {
            ((KaifuPopupViewHolder) holder).getBinding().hintText.setText(items.get(pos));
            ((KaifuPopupViewHolder) holder).getBinding().hintText.setOnClickListener(view -> KaifuPopupAdapter.onItemClick(this, pos, view));
            // With 3 items, rows 0 and 1 show the divider and row 2 hides it; the else branch is
            // needed because recycled holders may carry a hidden divider.
            if (pos == items.size() - 1) {
                ((KaifuPopupViewHolder) holder).getBinding().divider.setVisibility(View.GONE);
            } else {
                ((KaifuPopupViewHolder) holder).getBinding().divider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        LayoutAddKaifuPopupItemBinding binding = LayoutAddKaifuPopupItemBinding.bind(mLayoutInflater.inflate(R.layout.layout_add_kaifu_popup_item, parent, false));
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return new KaifuPopupViewHolder(binding);
    }

    /**
     * Looks the string up in items when the tap happens, using the position captured at bind time.
     */
    public static final void onItemClick(KaifuPopupAdapter this$0, int pos, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1 callback = this$0.callback;
        Object item = this$0.items.get(pos);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        callback.invoke(item);
    }

    /**
     * Replaces the list reference only; the rows shown change when the adapter is next notified.
     */
    public final void setItems(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.items = arrayList;
    }

    @NotNull
    public final ArrayList<String> getItems() {
        return this.items;
    }

    @NotNull
    public final Function1<String, Unit> getCallback() {
        return this.callback;
    }

    /**
     * Does the same as setItems, with the null check reported under the name data.
     */
    public final void updateData(@NotNull ArrayList<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");

        items = data;
    }

    public final static class KaifuPopupViewHolder extends ItemViewHolder<String> {
        @NotNull
        public final LayoutAddKaifuPopupItemBinding binding;

        @NotNull
        public final LayoutAddKaifuPopupItemBinding getBinding() {
            return this.binding;
        }

        /**
         * super runs before the null check, so a null binding fails in getRoot first.
         */
        public KaifuPopupViewHolder(@NotNull LayoutAddKaifuPopupItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}
