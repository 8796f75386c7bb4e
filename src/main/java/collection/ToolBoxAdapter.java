/*
 * Binds toolbox entries into RecyclerView rows and adds one footer row after them that shows
 * loading, network-error or end-of-list state. View type 101 marks the footer and 100 an entry.
 * getItemViewType gives 101 to the last position, and onCreateViewHolder inflates the footer
 * layout for it and a toolbox row for the rest. Each toolbox row holder receives the listener.
 */
package collection;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ToolboxItemBinding;

import ui.events.ViewEventCallback;

import java.util.ArrayList;
import java.util.List;

import app.paging.BaseListAdapter;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import viewholder.ToolboxViewHolder;

public class ToolBoxAdapter extends BaseListAdapter<ToolBoxEntity> {
    public ViewEventCallback listener;

    public ToolBoxAdapter(Context context, ViewEventCallback listener) {
        super(context);
        this.listener = listener;
        // Starts empty, so getItemCount returns 0 and no footer appears until data arrives.
        this.items = new ArrayList<>();
    }

    @Override
    public void setData(List<ToolBoxEntity> items) {
        super.setData(items);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Only positions below items.size() get toolbox holders, so the footer position never
        // indexes items.
        if (holder instanceof ToolboxViewHolder) {
            bindItem((ToolboxViewHolder) holder, this.items.get(i));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder progressStateView = (FooterViewHolder) holder;
            progressStateView.resetPadding();
            progressStateView.showState(this.isLoading, this.isNetworkError, this.isOver);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Any other view type, including 100, yields a toolbox row.
        if (i == 101) {
            View inflate = this.inflater.inflate(R.layout.refresh_footerview, parent, false);
            return new FooterViewHolder(inflate);
        }
        return new ToolboxViewHolder(ToolboxItemBinding.bind(this.inflater.inflate(R.layout.toolbox_item, parent, false)), this.listener);
    }

    /**
     * Stores the entity on the holder, then fills in the description, title and icon.
     */
    public final void bindItem(ToolboxViewHolder toolboxViewHolder, ToolBoxEntity toolBoxEntity) {
        toolboxViewHolder.setItem(toolBoxEntity);
        toolboxViewHolder.binding.toolboxItemDes.setText(toolBoxEntity.getDes());
        toolboxViewHolder.binding.toolboxItemTitle.setText(toolBoxEntity.getName());
        ImageUtils.loadImage(toolboxViewHolder.binding.toolboxItemGameThumb, toolBoxEntity.getIcon());
    }

    // One extra row for the footer when there is data
    @Override
    public int getItemCount() {
        List<ToolBoxEntity> list = this.items;
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return this.items.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // With 3 items getItemCount is 4, so position 3 is the footer.
        if (i == getItemCount() - 1) {
            return 101;
        }
        return 100;
    }
}
