/*
 * Shows a game's tool-box entries in a RecyclerView, collapsing lists of more than three tools to
 * the first collapsedCount rows plus a "more" row. Tapping the more row sets expanded and notifies
 * the inserted rows, after which getItemCount and getItemViewType report the full list. Tapping a
 * tool opens an in-app news detail page for links on the article site, and a web page for every
 * other link.
 */
package com.gh.gamecenter.gamedetail.fuli.tools;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.adapter.viewholder.ToolBoxViewHolder;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ToolboxItemBinding;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

import viewholders.MoreViewHolder;

import app.utils.DensityUtils;

/**
* Package: com.gh.gamecenter.gamedetail.fuli.tools
*/
public class GameDetailToolsAdapter extends BaseRecyclerAdapter {

    /**
     * Positions of tool rows index straight into this list, so its size must not change without a
     * matching notify call.
     */
    public List<ToolBoxEntity> tools;

    /**
     * Values returned by getItemViewType; onCreateViewHolder treats any value other than
     * toolViewType as the more row.
     */
    public final int moreViewType = 0;
    public final int toolViewType = 1;

    public String entrance;

    /**
     * Colour resource applied as each tool row's background on every bind, so a change only
     * reaches rows bound afterwards.
     */
    public int backgroundRes = R.color.white;

    public GameDetailToolsAdapter(Context context, String entrance, List<ToolBoxEntity> tools) {
        super(context);
        this.tools = tools;
        this.entrance = entrance;
    }

    /**
     * Links that are null or lack the article prefix fall through to the web page; contains()
     * matches the prefix anywhere in the string, so both http and https forms match.
     */
    private void onToolClick(ToolBoxEntity tool, View view) {
        String link = tool.getUrl();
        if (link != null) {
            String prefix = "www.toolbox-site.example/article/";
            if (link.contains(prefix)) {
                // Article links open the news detail page with the id taken from the last path segment
                int startIndex = link.lastIndexOf("/") + 1;
                // Drops a trailing ".html" from the final segment, so
                // ".../article/abc123.html" yields "abc123".
                String articleId = link.substring(startIndex);
                if (articleId.endsWith(".html")) articleId = articleId.substring(0, articleId.length() - ".html".length());
                Intent intent = NewsDetailActivity.getIntentById(mContext, articleId, "游戏详情-工具箱");
                mContext.startActivity(intent);
                return;
            }
        }

        // Reached for every non-article link, including a null URL, and passes the whole entity to
        // the web intent.
        mContext.startActivity(WebActivity.getWebIntent(context, tool, false));
    }

    /**
     * Never reset in this adapter, so once expanded the list stays expanded for the adapter's
     * lifetime.
     */
    public boolean expanded = false;
    public int collapsedCount = 3;
    /**
     * With 5 tools and collapsedCount 3, the collapsed list has 4 rows (tools 0–2 and the more row
     * at 3); expanding changes row 3 into tool 3 and inserts 5−3−1 = 1 row at position 4, giving 5
     * rows.
     */
    private void expandList(View view) {
        expanded = true;
        notifyItemChanged(collapsedCount);
        notifyItemRangeInserted(collapsedCount + 1, tools.size() - collapsedCount - 1);
    }

    public void setBackgroundRes(@ColorRes int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    @Override
    public int getItemCount() {
        // Lists of three or fewer tools never collapse and show no more row.
        if (tools.size() > 3 && !expanded) {
            return collapsedCount + 1;
        }
        return tools.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (tools.size() > 3 && !expanded && position == collapsedCount) {
            return moreViewType;
        }

        return toolViewType;
    }

    public final void bindToolItem(ToolBoxViewHolder holder, ToolBoxEntity tool) {
        holder.itemView.setBackground(ContextCompat.getDrawable(mContext, backgroundRes));
        // Sets 10 dp of top and bottom padding, converted to pixels for the screen density.
        holder.itemView.setPadding(0, DensityUtils.dip2px(mContext, 10), 0, DensityUtils.dip2px(context, 10));
        holder.binding.toolboxItemTitle.setText(tool.getTitle());
        holder.binding.toolboxItemDes.setText(tool.getDescription());
        ImageUtils.display(holder.binding.toolboxItemGameThumb, tool.getIcon());
        holder.itemView.setOnClickListener(view -> onToolClick(tool, view));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolBoxViewHolder) {
            // Tool rows come before the more row, so the adapter position is also the list index.
            ToolBoxEntity tool = tools.get(position);
            bindToolItem((ToolBoxViewHolder) holder, tool);
        } else {
            // Only the more row reaches here, and its click expands the list.
            holder.itemView.setOnClickListener(this::expandList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == toolViewType) {
            View v = mLayoutInflater.inflate(com.gh.gamecenter.R.layout.toolbox_item, parent, false);
            return new ToolBoxViewHolder(ToolboxItemBinding.bind(v));
        } else { // viewType == moreViewType
            return new MoreViewHolder(LayoutInflater.from(context).inflate(com.gh.gamecenter.R.layout.item_game_detail_more, parent, false));
        }
    }
}
