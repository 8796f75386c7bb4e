/*
 * Adapter for a game detail's plugin hints: a header row when the tips carry non-empty content,
 * then one row per tag showing its icon, name, color and optionally its description. It uses the
 * same item layout and holder as the basic-info adapter. Like that adapter, it returns the
 * position as the view type, so the alignment set at creation stays tied to one position. Here,
 * though, the header depends on the tips content and not on whether a title is present.
 */
package com.gh.gamecenter.gamedetail.desc;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.common.util.ImageUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.entity.TipsEntity;
import com.gh.gamecenter.entity.TitleEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class GameDetailPluginAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private ArrayList<TagEntity> tags;
    private TipsEntity tips;
    private boolean showContent;

    public GameDetailPluginAdapter(ArrayList<TagEntity> tags, TipsEntity tips, boolean showContent, Context context) {
        super(context);
        this.tags = tags;
        this.tips = tips;
        this.showContent = showContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.gamedetail_plugin_item, parent, false);

        LinearLayout hintLl = (LinearLayout) view.findViewById(R.id.gamedetail_ll_hint);

        if (!TextUtils.isEmpty(tips.getContent())) {
            // This is the same offset that onBindViewHolder uses: the header takes type -1, which
            // no case below matches, and tag rows start again at 0.
            viewType--;
        }

        if (!showContent) {
            //按位置将内容的 gravity 依次设为居左、居中、居右
            switch (viewType % 3) {
                case 0:
                    hintLl.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    break;
                case 1:
                    hintLl.setGravity(Gravity.CENTER);
                    break;
                case 2:
                    hintLl.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    break;
            }
        }

        return new GameDetailPluginRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameDetailPluginRvViewHolder) {
            GameDetailPluginRvViewHolder viewHolder = (GameDetailPluginRvViewHolder) holder;

            int index = !TextUtils.isEmpty(tips.getContent()) ? 1 : 0;
            if (!TextUtils.isEmpty(tips.getContent()) && position == 0) {
                // The header expects the tips to carry a title as well; its value fills hintTv and
                // its color applies only when non-empty.
                TitleEntity title = tips.getTitle();

                if (!TextUtils.isEmpty(tips.getIcon())) {
                    viewHolder.hintDv.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewHolder.hintDv, tips.getIcon());
                } else {
                    viewHolder.hintDv.setVisibility(View.GONE);
                }

                viewHolder.hintContentTv.setText(tips.getContent());
                viewHolder.hintTv.setText(title.getValue());

                if (!TextUtils.isEmpty(title.getColor()))
                    viewHolder.hintTv.setTextColor(Color.parseColor(title.getColor()));

            } else {
                // Subtracting the header offset from the position indexes the tag list, so with
                // content present, position 2 reads tags[1].
                TagEntity tagEntity = tags.get(position - index);

                if (!TextUtils.isEmpty(tagEntity.getIcon())) {
                    viewHolder.hintDv.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewHolder.hintDv, tagEntity.getIcon());
                } else {
                    viewHolder.hintDv.setVisibility(View.GONE);
                }

                viewHolder.hintTv.setText(tagEntity.getName());
                // The tag color must be a string that Color.parseColor accepts, or this call
                // throws.
                viewHolder.hintTv.setTextColor(Color.parseColor(tagEntity.getColor()));

                if (showContent) {
                    viewHolder.hintContentTv.setVisibility(View.VISIBLE);
                    viewHolder.hintContentTv.setText(tagEntity.getDes());
                } else {
                    viewHolder.hintContentTv.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header row is counted only when the tips content is non-empty, and tags must be
        // non-null here.
        if (!TextUtils.isEmpty(tips.getContent())) {
            return tags.size() + 1;
        }

        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
