/*
 * Lists a game's plugin tags, optionally preceded by one tips row at position 0 when the tips
 * content is non-empty. Each position is its own view type, so onCreateViewHolder knows the
 * position. When descriptions are hidden, it aligns tag rows left, centre or right in a repeating
 * cycle of three. onBindViewHolder fills row 0 from tips and the other rows from tags, shifted by
 * one when the tips row is present.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.entity.TipsEntity;
import com.gh.gamecenter.entity.TitleEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GameDetailPluginAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private ArrayList<TagEntity> tags;
    /**
     * Must be non-null, because every callback reads its content to decide whether row 0 is the
     * tips row.
     */
    private TipsEntity tips;
    private boolean showDescription;

    GameDetailPluginAdapter(ArrayList<TagEntity> tags, TipsEntity tips,
                            boolean showDescription, Context context) {
        super(context);
        this.tags = tags;
        this.tips = tips;
        this.showDescription = showDescription;
    }

    @SuppressWarnings("ResourceType")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.gamedetail_plugin_item, parent, false);
        LinearLayout ll = (LinearLayout) view.findViewById(R.id.gamedetail_ll_hint);
        // viewType equals the position, so tipsIndex becomes the tag index. Example: with tips
        // present, position 4 gives tipsIndex 3, and 3 % 3 = 0, so the row is left-aligned. The
        // tips row gets -1, and -1 % 3 is -1 in Java, so no case matches and its gravity stays as
        // inflated.
        int tipsIndex = viewType;

        if (!TextUtils.isEmpty(tips.getContent())) {
            tipsIndex--;
        }

        if (!showDescription) {
            switch (tipsIndex % 3) {
                case 0:
                    ll.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    break;
                case 1:
                    ll.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    ll.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    break;
            }
        }

        return new GameDetailPluginRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof GameDetailPluginRvViewHolder) {
            GameDetailPluginRvViewHolder holder = (GameDetailPluginRvViewHolder) viewHolder;
            boolean isTipsEmpty = TextUtils.isEmpty(tips.getContent());
            int index = isTipsEmpty ? 0 : 1;

            if (!TextUtils.isEmpty(tips.getContent()) && position == 0) {
                TitleEntity tipsTitle = tips.getTitle();

                holder.hintDv.setImageURI(tips.getIcon());
                holder.hintContentTv.setText(tips.getContent());
                holder.hintTv.setText(tipsTitle.getValue());
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
                holder.hintTv.setTextColor(Color.parseColor(tipsTitle.getColor()));

            } else {
                // index removes the tips row's offset, so position 1 maps to tags[0] when tips are
                // present.
                TagEntity tagEntity = tags.get(position - index);

                holder.hintDv.setImageURI(tagEntity.getIcon());
                holder.hintTv.setText(tagEntity.getName());
                holder.hintTv.setTextColor(Color.parseColor(tagEntity.getColor()));

                if (showDescription) {
                    holder.hintContentTv.setVisibility(View.VISIBLE);
                    holder.hintContentTv.setText(tagEntity.getDes());
                } else {
                    holder.hintContentTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(tips.getContent())) {
            return tags.size() + 1;
        }
        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own type, so holders are never reused across
        // positions.
        return position;
    }
}
