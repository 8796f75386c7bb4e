/*
 * Displays a list of tag strings, one row per tag, each inflated from gamedetail_item_tag with its
 * text written into the holder's type view. The list is kept as given, so the row count and text
 * follow its current contents, and a null list makes getItemCount throw.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameDetailGameTagTypeViewHolder;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GameDetailGameTagAdapter extends BaseRecyclerAdapter {

    private List<String> tags;

    public GameDetailGameTagAdapter(Context context, List<String> tags) {
        super(context);
        this.tags = tags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        return createTagViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTagViewHolder((GameDetailGameTagTypeViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public GameDetailGameTagTypeViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new GameDetailGameTagTypeViewHolder(mLayoutInflater.inflate(R.layout.gamedetail_item_tag, parent, false));
    }

    public void bindTagViewHolder(GameDetailGameTagTypeViewHolder holder, int position) {
        holder.type.setText(tags.get(position));
    }

}
