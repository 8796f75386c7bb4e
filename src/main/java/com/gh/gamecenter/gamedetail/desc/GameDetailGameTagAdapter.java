/*
 * Shows a game's tags as pill-shaped chips in a RecyclerView, styling each one from its
 * TagStyleEntity and opening TagsActivity when a chip is tapped. The list and the game name are
 * fixed at construction. Each bind builds a new background drawable whose look depends on the
 * tag's style and color.
 */
package com.gh.gamecenter.gamedetail.desc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameDetailGameTagTypeViewHolder;
import com.gh.gamecenter.entity.TagStyleEntity;
import com.gh.gamecenter.tag.TagsActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.List;

public class GameDetailGameTagAdapter extends BaseRecyclerAdapter {
    /**
     * Held by reference from the constructor; its size drives getItemCount.
     */
    private List<TagStyleEntity> tagStyles;
    /**
     * Forwarded to TagsActivity with every tag tap.
     */
    private String gameName;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createTag(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createTag is the only factory and it always builds this holder
        // type.
        bindTag((GameDetailGameTagTypeViewHolder) holder, position);
    }

    public GameDetailGameTagAdapter(Context context, List<TagStyleEntity> tagStyles, String gameName) {
        super(context);
        this.tagStyles = tagStyles;
        this.gameName = gameName;
    }

    /**
     * Every viewType inflates the same gamedetail_item_tag layout without attaching it to the
     * parent.
     */
    public GameDetailGameTagTypeViewHolder createTag(ViewGroup parent, int viewType) {
        return new GameDetailGameTagTypeViewHolder(mLayoutInflater.inflate(R.layout.gamedetail_item_tag, parent, false));
    }

    public void bindTag(GameDetailGameTagTypeViewHolder gameDetailGameTagTypeViewHolder, int position) {
        GradientDrawable drawable = new GradientDrawable();
        TagStyleEntity tagStyleEntity = tagStyles.get(position);
        // The stored color has no leading "#", so one is prepended; Color.parseColor throws
        // IllegalArgumentException if the result is not a valid color string.
        String color = "#" + tagStyleEntity.getColor();
        // A "border" style gives a transparent chip with a 0.6dp outline and text in the tag
        // color; any other style, including null, gives a filled chip with white text.
        if ("border".equals(tagStyleEntity.getStyle())) {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(DisplayUtils.dip2px(mContext, 0.6f), Color.parseColor(color));
            gameDetailGameTagTypeViewHolder.type.setTextColor(Color.parseColor(color));
        } else {
            drawable.setColor(Color.parseColor(color));
            drawable.setShape(GradientDrawable.RECTANGLE);
            gameDetailGameTagTypeViewHolder.type.setTextColor(Color.WHITE);
        }
        // A 999dp radius exceeds half the height of any chip, so the ends are fully rounded.
        drawable.setCornerRadius(DisplayUtils.dp2px(999.0f));
        gameDetailGameTagTypeViewHolder.type.setText(tagStyleEntity.getName());
        gameDetailGameTagTypeViewHolder.type.setBackground(drawable);
        // The listener captures this position's entity, so a tap opens the tag that was bound, not
        // one looked up later.
        gameDetailGameTagTypeViewHolder.type.setOnClickListener((view) -> {
            startTagsActivity(tagStyleEntity, view);
        });
    }

    private void startTagsActivity(TagStyleEntity tagStyleEntity, View view) {
        // Passes the tag name, the game name and a fixed source label.
        view.getContext().startActivity(TagsActivity.newIntent(view.getContext(), tagStyleEntity.getName(), gameName, "游戏介绍"));
    }

    @Override
    public int getItemCount() {
        // Throws if the list passed to the constructor was null.
        return tagStyles.size();
    }
}
