/*
 * RecyclerView adapter for toolbox entries that appends a single footer row after the items. Item
 * rows show the title, description and icon of a ToolBoxEntity and get the listener passed at
 * construction; the footer shows the hasMore, isLoading and hasError flags kept by ListAdapter.
 */
package com.gh.gamecenter.collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.ToolBoxViewHolder;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.ToolboxItemBinding;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ToolsAdapter extends ListAdapter<ToolBoxEntity> {
    public ItemClickListener listener;

    public ToolsAdapter(Context context, ItemClickListener clickListener) {
        super(context);
        this.listener = clickListener;
        // Starts with an empty list so getItemCount returns 0 before any data arrives.
        this.items = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // A null or empty list shows no rows at all, not even the footer; otherwise three items
        // give a count of four.
        if (this.items == null || this.items.isEmpty()) {
            return 0;
        }
        return this.items.size() + 1;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        // Only the last position is the footer (type 101) and every other one is an item (type
        // 100), so with a count of four, position 3 is the footer.
        if (position == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolBoxViewHolder) {
            // Item positions index items directly because the footer always comes after them.
            bindToolBox((ToolBoxViewHolder) holder, this.items.get(position));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder fh = (FooterViewHolder) holder;
            fh.resetPadding();
            fh.showState(this.hasMore, this.isLoading, this.hasError);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 101) {
            return new FooterViewHolder(this.inflater.inflate(2131559630, parent, false));
        }
        View view = this.inflater.inflate(R.layout.toolbox_item, parent, false);
        return new ToolBoxViewHolder(ToolboxItemBinding.bind(view), this.listener);
    }

    @Override // com.gh.gamecenter.common.baselist.ListAdapter
    public void setData(List<ToolBoxEntity> data) {
        super.setData(data);
    }

    /**
     * Stores the entity on the holder through setItem, then fills the title, subtitle and icon
     * views from it.
     */
    public final void bindToolBox(ToolBoxViewHolder holder, ToolBoxEntity entity) {
        holder.setItem(entity);
        holder.binding.title.setText(entity.getTitle());
        holder.binding.subtitle.setText(entity.getDesc());
        ImageUtils.setImage(holder.binding.icon, entity.getIcon());
    }
}
