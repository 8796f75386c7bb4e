/*
 * Adapter for a game detail's basic info: an optional header row built from the tips title, icon
 * and content, followed by one row per tag showing its icon, name, color and optionally its
 * description. Every row uses the same layout and holder. getItemViewType returns the position, so
 * each position has its own view type, and the alignment chosen in onCreateViewHolder stays tied
 * to that position when holders are recycled. Creating, binding and counting all apply the same
 * one-row header offset.
 */
package com.gh.gamecenter.gamedetail.desc;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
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

public class GameDetailBasicInfoAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private ArrayList<TagEntity> tags;
    private TipsEntity tips;
    /**
     * When true, each tag row shows its description and alignment is left alone; when false,
     * descriptions are hidden and rows are aligned by column.
     */
    private boolean showContent;

    public GameDetailBasicInfoAdapter(ArrayList<TagEntity> tags, TipsEntity tips, boolean showContent, Context context) {
        super(context);
        this.tags = tags;
        this.tips = tips;
        this.showContent = showContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.gamedetail_plugin_item, parent, false);
        LinearLayout hintLl = (LinearLayout) view.findViewById(R.id.gamedetail_ll_hint);

        //有标题时，标题占第一个位置
        if (tips.getTitle() != null) {
            // Tag rows now count from zero. The header's type becomes -1, and since -1 % 3 is -1
            // in Java, no case matches and the header keeps the layout's gravity.
            viewType--;
        }

        if (!showContent) {
            //按位置将内容的 gravity 依次设为居左、居中、居右
            switch (viewType % 3) {
                // 19, 17 and 21 are the Gravity values for center-vertical left, center and
                // center-vertical right. With a header, position 3 becomes 2 and is right-aligned;
                // without one, it gives 0 and is left-aligned.
                case 0:
                    hintLl.setGravity(19);
                    break;
                case 1:
                    hintLl.setGravity(17);
                    break;
                case 2:
                    hintLl.setGravity(21);
                    break;
            }
        }

        return new GameDetailPluginRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameDetailPluginRvViewHolder) {
            GameDetailPluginRvViewHolder viewHolder = (GameDetailPluginRvViewHolder) holder;

            int index = tips.getTitle() != null ? 1 : 0;
            if (tips.getTitle() != null && position == 0) {
                TitleEntity title = tips.getTitle();

                // An empty title value hides the whole hint row, and the icon and the content are
                // each shown only when non-empty.
                if (TextUtils.isEmpty(title.getValue())) {
                    viewHolder.hintLl.setVisibility(View.GONE);
                } else {
                    viewHolder.hintLl.setVisibility(View.VISIBLE);
                }

                if (!TextUtils.isEmpty(tips.getIcon())) {
                    viewHolder.hintDv.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewHolder.hintDv, tips.getIcon());
                } else {
                    viewHolder.hintDv.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(tips.getContent())) {
                    viewHolder.hintContentTv.setVisibility(View.VISIBLE);
                    viewHolder.hintContentTv.setText(tips.getContent());
                } else {
                    viewHolder.hintContentTv.setVisibility(View.GONE);
                }

                viewHolder.hintTv.setText(title.getValue());

                // Without a color string, the text color is left as it is.
                if (!TextUtils.isEmpty(title.getColor())) {
                    viewHolder.hintTv.setTextColor(Color.parseColor(title.getColor()));
                }
            } else {
                // index removes the header slot, so with a header, position 1 reads tags[0].
                TagEntity tagEntity = tags.get(position - index);
                viewHolder.hintLl.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(tagEntity.getIcon())) {
                    viewHolder.hintDv.setVisibility(View.VISIBLE);
                    ImageUtils.display(viewHolder.hintDv, tagEntity.getIcon());
                } else {
                    viewHolder.hintDv.setVisibility(View.GONE);
                }

                viewHolder.hintTv.setText(tagEntity.getName());
                // Any exception from parsing, such as one for an unknown color string, is
                // swallowed and the text keeps its current color.
                try {
                    viewHolder.hintTv.setTextColor(Color.parseColor(tagEntity.getColor()));
                } catch (Exception ignored) {

                }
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
        // A null tag list gives no rows, not even the header; otherwise four tags and a title give
        // five rows.
        if (tags == null) {
            return 0;
        }

        if (tips.getTitle() != null) {
            return tags.size() + 1;
        }

        return tags.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
