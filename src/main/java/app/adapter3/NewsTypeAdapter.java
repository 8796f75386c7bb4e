/*
 * Renders news type labels as rounded, selectable pills in the type grid. The label equal to
 * selectedType is drawn selected, with white text, and all others use the hint colour. A tap posts
 * an EBTypeChange carrying the label and its position on the event bus, and setSelectedType stores
 * a new selection and rebinds every label. Each created view gets its own state-list background
 * from createBackground.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameNewsTypeListItemBinding;
import com.gh.gamecenter.eventbus.EBTypeChange;

import java.util.List;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import eventbus.EventHub;
import viewholder.GameNewsTypeListHolder;

public class NewsTypeAdapter extends BaseRecyclerAdapter<GameNewsTypeListHolder> {
    public List<String> types;
    public String selectedType;

    public NewsTypeAdapter(Context context, List<String> types, String type) {
        super(context);
        this.types = types;
        selectedType = type;
    }

    @Override
    public void onBindViewHolder(final GameNewsTypeListHolder holder, int position) {
        String type = types.get(position);
        holder.binding.typeTextView.setText(type);
        if (type.equals(selectedType)) {
            holder.binding.typeTextView.setSelected(true);
            holder.binding.typeTextView.setTextColor(Color.WHITE);
        } else {
            holder.binding.typeTextView.setSelected(false);
            holder.binding.typeTextView.setTextColor(ContextCompat.getColor(context, R.color.hint));
        }
        holder.binding.typeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time; a
                // negative value means the holder has no current position, and the click is
                // ignored.
                int clickedPosition = holder.getAdapterPosition();
                if (clickedPosition < 0) {
                    return;
                }
                EventHub.getDefault().post(new EBTypeChange(types.get(clickedPosition), clickedPosition));
            }
        });
    }

    @Override
    public GameNewsTypeListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameNewsTypeListItemBinding binding = GameNewsTypeListItemBinding.inflate(inflater, parent, false);
        binding.typeTextView.setBackgroundDrawable(createBackground());
        return new GameNewsTypeListHolder(binding);
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    // 创建背景颜色
    public StateListDrawable createBackground() {
        // The normal state has a 2-pixel outline in the hint colour on white; the selected and
        // pressed states have no outline and a solid fill.
        GradientDrawable normalColor = createShape(2, 50, ContextCompat.getColor(context, R.color.hint), Color.WHITE);
        GradientDrawable selectedColor = createShape(0, 50, 0, ContextCompat.getColor(context, R.color.type_gonglue));
        GradientDrawable pressedColor = createShape(0, 50, 0, ContextCompat.getColor(context, R.color.news_type_pressed));
        StateListDrawable statelist = new StateListDrawable();
        // A StateListDrawable uses the first entry that matches, so pressed wins over selected,
        // and the empty state set must come last as the fallback.
        statelist.addState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled}, pressedColor);
        statelist.addState(new int[]{android.R.attr.state_selected, android.R.attr.state_enabled}, selectedColor);
        statelist.addState(new int[]{}, normalColor);
        return statelist;
    }

    // 创建形状
    public GradientDrawable createShape(int storkeWidth, int round, int strokeColor, int bgColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(round);
        drawable.setStroke(storkeWidth, strokeColor);
        return drawable;
    }

    /**
     * Only the type is stored, and every label is rebound so the old and new selections both
     * redraw.
     */
    public void setSelectedType(String type, int position) {
        this.selectedType = type;
        notifyDataSetChanged();
    }
}
