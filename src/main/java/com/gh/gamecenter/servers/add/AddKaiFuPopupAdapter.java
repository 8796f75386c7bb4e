/*
 * Shows a list of strings as tappable rows in a RecyclerView, and tapping a row passes that row's
 * string to the onItemClick callback. onCreateViewHolder inflates the row layout and wraps its
 * binding in AddKaiFuPopupViewHolder. onBindViewHolder then fills the text, wires the click and
 * hides the divider on the last row. The items list is shared by getItemCount, binding and click
 * dispatch. updateItems and setItems only swap the reference and do not redraw the list
 * themselves.
 */
package com.gh.gamecenter.servers.add;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.databinding.LayoutAddKaifuPopupItemBinding;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class AddKaiFuPopupAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Function1<String, Unit> onItemClick;

    @NotNull
    public ArrayList<String> items;

    public AddKaiFuPopupAdapter(@NotNull Context context, @NotNull ArrayList<String> data, @NotNull Function1<? super String, Unit> callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.items = data;
        this.onItemClick = (Function1<String, Unit>) callback;
    }

    /**
     * Keeps the generated binding for one row so onBindViewHolder can reach hintText and divider
     * directly.
     */
    public static final class AddKaiFuPopupViewHolder extends BaseRecyclerViewHolder<String> {
        @NotNull
        public final LayoutAddKaifuPopupItemBinding binding;

        public AddKaiFuPopupViewHolder(@NotNull LayoutAddKaifuPopupItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final LayoutAddKaifuPopupItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final Function1<String, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @NotNull
    public final ArrayList<String> getItems() {
        return this.items;
    }

    public final void updateItems(@NotNull ArrayList<String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.items = data;
    }

    public final void setItems(@NotNull ArrayList<String> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
        this.items = arrayList;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Only holders made by onCreateViewHolder are filled; a holder of any other type is left
        // untouched.
        if (holder instanceof AddKaiFuPopupViewHolder) {
            AddKaiFuPopupViewHolder boldHolder = (AddKaiFuPopupViewHolder) holder;
            boldHolder.getBinding().hintText.setText(this.items.get(position));
            // The listener keeps the bound position and looks the string up again only when
            // tapped, through dispatchItemClick.
            boldHolder.getBinding().hintText.setOnClickListener(view -> {
                dispatchItemClick(this, position, view);
            });

            // The last item has no divider below it
            if (position == this.items.size() - 1) {
                boldHolder.getBinding().divider.setVisibility(View.GONE);
            } else {
                // Rows are recycled, so a holder that earlier showed the last row must have its
                // divider made visible again here.
                boldHolder.getBinding().divider.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Reads items at tap time, so the callback gets the string now at that position; with three
     * items, tapping row 1 passes items.get(1).
     */
    public static final void dispatchItemClick(AddKaiFuPopupAdapter this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1<String, Unit> function1 = this$0.onItemClick;
        String item = this$0.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "get(...)");
        function1.invoke(item);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false so RecyclerView adds the row itself, while the layout params still
        // come from parent.
        View itemView = this.inflater.inflate(R.layout.layout_add_kaifu_popup_item, parent, false);
        LayoutAddKaifuPopupItemBinding binding = LayoutAddKaifuPopupItemBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        return new AddKaiFuPopupViewHolder(binding);
    }
}
