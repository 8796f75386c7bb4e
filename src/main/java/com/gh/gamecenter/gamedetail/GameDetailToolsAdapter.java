/*
 * Shows a game's tool entries in a RecyclerView, either all of them or only the first three, and
 * opens a tool when its row is tapped. onCreateViewHolder inflates a toolbox row, onBindViewHolder
 * takes the entity at the position, and bindItem fills in the title, description and icon.
 * bindItem also sets a click listener that sends news-article links to the news detail screen and
 * every other link to a web screen.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.adapter.viewholder.ToolBoxViewHolder;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GameDetailToolsAdapter extends BaseRecyclerAdapter {

    /**
     * When false, getItemCount caps the rows at three, while the list itself is kept whole.
     */
    private boolean showAll;
    private List<ToolBoxEntity> tools;

    public GameDetailToolsAdapter(Context context, List<ToolBoxEntity> tools, boolean showAll) {
        super(context);
        this.showAll = showAll;
        this.tools = tools;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolBoxViewHolder(mLayoutInflater.inflate(R.layout.toolbox_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ToolBoxViewHolder) {
            // Safe against the cap, because getItemCount never reports more rows than the list
            // holds.
            final ToolBoxEntity entity = tools.get(position);
            bindItem((ToolBoxViewHolder) holder, entity);
        }
    }

    @Override
    public int getItemCount() {
        if (showAll) {
            return tools.size();
        } else {
            // For example, five tools give three rows and two tools give two rows.
            return (tools.size() > 3) ? 3 : tools.size();
        }
    }

    private void bindItem(final ToolBoxViewHolder holder, final ToolBoxEntity entity) {

        // Ten dip of top and bottom padding, converted to pixels for this context on every bind.
        holder.itemView.setPadding(0, DisplayUtils.dip2px(mContext, 10.0F), 0, DisplayUtils.dip2px(mContext, 10.0F));

        holder.mDes.setText(entity.getDes());
        holder.mTitle.setText(entity.getName());
        ImageUtils.INSTANCE.display(holder.mGameThumb, entity.getIcon());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = entity.getUrl();
                // A null url skips this branch, and the web screen is given the whole entity
                // rather than the url.
                if(url != null && url.contains("http://www.news-site.example/article/")) {
                    // The id is the text after the last slash minus a trailing ".html", so
                    // ".../article/123.html" gives "123".
                    String newsId = url.substring(url.lastIndexOf("/")+1);
                    if (newsId.endsWith(".html")) newsId = newsId.substring(0, newsId.length() - ".html".length());
                    Intent intent = NewsDetailActivity.getIntentById(mContext, newsId, "游戏详情-工具箱");
                    mContext.startActivity(intent);
                } else {
                    mContext.startActivity(WebActivity.getIntentForTool(mContext, entity, false));
                }

            }
        });
    }
}
