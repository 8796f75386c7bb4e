/*
 * Grid adapter for the tag-order screen. Each tag group becomes one cell showing its name and
 * icon, and the cell's background is chosen by position.
 */
package com.gh.gamecenter.ask;

import android.content.Context;
import android.graphics.Color;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.AskTabItemViewHolder;
import com.gh.gamecenter.ask.entity.AskTagGroupsEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AskTabOrderAdapter  extends BaseRecyclerAdapter {
    /**
     * Stored as the caller's own list object, so swaps AskTabOrderFragment makes on that list are
     * what later binds and getItemCount see.
     */
    private List<AskTagGroupsEntity> tagGroups;
    public AskTabOrderAdapter(Context context,List<AskTagGroupsEntity> tagGroups) {
        super(context);
        this.tagGroups = tagGroups;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new AskTabItemViewHolder(mLayoutInflater.inflate(R.layout.ask_order_tab_item,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof AskTabItemViewHolder){
            AskTagGroupsEntity item = tagGroups.get(position);
            AskTabItemViewHolder askTabItemViewHolder = (AskTabItemViewHolder)holder;
            askTabItemViewHolder.mTabItemType.setText(item.getName());
            // Position 0 ignores the group's own icon and shows a fixed resource URI instead.
            if(position==0){
                ImageUtils.INSTANCE.display(askTabItemViewHolder.mTabItemIcon,"res:///2130837596");
            }else{
                ImageUtils.INSTANCE.display(askTabItemViewHolder.mTabItemIcon,item.getIcon());
            }
            //第一个标签背景颜色灰色
            if(position==0){
                // The background depends only on position: 0 gets text_f5f5f5, 1 and 3 get white,
                // and 2 and 4 get text_fbfbfb. After a move the cells must be rebound for the
                // colours to follow.
                askTabItemViewHolder.mTabItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_f5f5f5));
                //奇数位置为白色背景
            }else if(position%2!=0){
                askTabItemViewHolder.mTabItem.setBackgroundColor(Color.WHITE);
            }else {
                //其他偶数位置为浅灰色
                askTabItemViewHolder.mTabItem.setBackgroundColor(ContextCompat.getColor(mContext,R.color.text_fbfbfb));
            }

        }
    }

    @Override
    public int getItemCount() {
        // Size of the shared list; the fragment only reorders it, so the count stays the same
        // during drags.
        return tagGroups.size();
    }

}
