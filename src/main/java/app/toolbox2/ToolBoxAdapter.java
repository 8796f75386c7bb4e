/*
 * Lists toolbox entries, showing only the first collapsedCount of them plus a footer row until the
 * footer is tapped. getItemCount and getItemViewType apply the same test, items.size() >
 * collapsedCount and !isCollapsed, so the footer always sits at position collapsedCount. Tapping
 * the footer sets isCollapsed to true and notifies the changed row and the inserted rows, so the
 * full list appears. An item row opens an in-app article page when its URL contains the article
 * host, and a web page otherwise.
 */
package app.toolbox2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.DensityUtils;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ToolboxItemBinding;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import java.util.List;

import viewholder.ToolboxViewHolder;

public class ToolBoxAdapter extends BaseRecyclerAdapter {

    /**
     * Set to true by expand. Once it is true the whole list shows and no footer row is produced;
     * nothing in this class sets it back to false.
     */
    public boolean isCollapsed = false;
    /**
     * Rows shown before expanding. With 3 and five items, getItemCount returns 4, and the fourth
     * row is the footer.
     */
    public int collapsedCount = 3;
    public final int viewTypeFooter = 0;
    public final int viewTypeItem = 1;

    public List<ToolBoxEntity> items;
    public String sourceName;

    /**
     * Read on every bindItem call, so a new value from setItemBackgroundRes applies only to rows
     * bound after the change.
     */
    public int itemBackgroundRes = R.color.white;

    public ToolBoxAdapter(Context context, String sourceName, List<ToolBoxEntity> items) {
        super(context);
        this.items = items;
        this.sourceName = sourceName;
    }

    private void openEntity(ToolBoxEntity entity, View view) {
        String url = entity.getUrl();
        // For an article link the id is the text after the last '/' minus a trailing ".html",
        // e.g. ".../article/abc123.html" gives "abc123".
        String newsHost = "www.articles.example/article/";
        // A null URL takes the web branch.
        if (url != null && url.contains(newsHost)) {
            int index = url.lastIndexOf("/");
            String id = url.substring(index + 1);
            if (id.endsWith(".html")) id = id.substring(0, id.length() - ".html".length());
            Intent newsIntent = NewsDetailActivity.newIntent(mContext, id, "游戏详情-工具箱");
            mContext.startActivity(newsIntent);
        } else {
            mContext.startActivity(WebActivity.buildToolBoxIntent(mContext, entity, false));
        }
    }

    private void expand(View v) {
        isCollapsed = true;
        // The footer slot now shows an item; with collapsedCount 3 and 10 items, rows 4 to 9 are new.
        notifyItemChanged(collapsedCount);
        notifyItemRangeInserted(collapsedCount + 1, items.size() - collapsedCount - 1);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == viewTypeItem) {
            View view = mLayoutInflater.inflate(R.layout.toolbox_item, parent, false);
            return new ToolboxViewHolder(ToolboxItemBinding.bind(view));
        } else {
            return new ToolBoxFooterHolder(LayoutInflater
                    .from(mContext).inflate(R.layout.item_game_detail_more, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(
            @NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolboxViewHolder) {
            // The footer position never reaches items.get, because only the item view type creates
            // a ToolboxViewHolder.
            final ToolBoxEntity entity = items.get(position);
            bindItem(((ToolboxViewHolder) holder), entity);
        } else {
            // The expand listener is attached again each time the footer is bound.
            holder.itemView.setOnClickListener(this::expand);
        }
    }

    public final void bindItem(ToolboxViewHolder holder, ToolBoxEntity entity) {
        holder.itemView.setBackground(ContextCompat.getDrawable(mContext, itemBackgroundRes));
        // Each bind sets 10dp of top and bottom padding and zero side padding, whatever the row
        // had before.
        holder.itemView.setPadding(0, DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(mContext, 10));
        holder.binding.toolboxItemDes.setText(entity.getDes());
        holder.binding.toolboxItemTitle.setText(entity.getName());
        ImageUtils.display(holder.binding.toolboxItemGameThumb, entity.getIcon());

        holder.itemView.setOnClickListener((view) -> openEntity(entity, view));
    }

    public void setItemBackgroundRes(@ColorRes int itemBackgroundRes) {
        this.itemBackgroundRes = itemBackgroundRes;
    }

    @Override
    public int getItemCount() {
        // With collapsedCount 3, two items give 2 rows and no footer; five items give 4 rows until
        // expand runs, then 5.
        return items.size() > collapsedCount && !isCollapsed
                ? collapsedCount + 1 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.size() > collapsedCount
                && !isCollapsed && position == collapsedCount) {
            return viewTypeFooter;
        }
        return viewTypeItem;
    }
}
