/*
 * Shows a list of type labels as rounded buttons and highlights the label equal to selectedType
 * with white text and the selected background. Tapping a label does not change the highlight
 * itself; it posts an EBTypeChange on the default EventBus with the label and its position. The
 * highlight moves only when setSelectedType stores a new value and rebinds every row. Each view
 * holder gets its own state-list background, built in onCreateViewHolder from rounded drawables
 * made by createRoundDrawable.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.gh.gamecenter.adapter.viewholder.GameNewsTypeViewHolder;
import com.gh.gamecenter.common.R;
import com.gh.gamecenter.databinding.GameNewsTypeListItemBinding;
import com.gh.gamecenter.eventbus.EBTypeChange;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GameNewsTypeListAdapter extends BaseRecyclerAdapter<GameNewsTypeViewHolder> {

    public List<String> types;
    public String selectedType;

    public GameNewsTypeListAdapter(Context context, List<String> types, String selectedType) {
        super(context);
        this.types = types;
        this.selectedType = selectedType;
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    /**
     * Builds a filled rounded rectangle with an outline; callers pair stroke width 0 with a
     * transparent stroke color, so those shapes show only the fill.
     */
    public GradientDrawable createRoundDrawable(int strokeWidth, int cornerRadius, int strokeColor, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    @Override
    public void onBindViewHolder(GameNewsTypeViewHolder holder, int position) {
        String tempType = types.get(position);
        holder.binding.gameNewsTypeListTvType.setText(tempType);
        // Matching uses equals, so a null selectedType highlights nothing and duplicate labels are
        // all highlighted.
        if (tempType.equals(selectedType)) {
            // The selected flag is what triggers the state_selected entry of the background
            // selector built below.
            holder.binding.gameNewsTypeListTvType.setSelected(true);
            holder.binding.gameNewsTypeListTvType.setTextColor(Color.WHITE);
        } else {
            holder.binding.gameNewsTypeListTvType.setSelected(false);
            holder.binding.gameNewsTypeListTvType.setTextColor(ContextCompat.getColor(context, 2131099907));
        }
        // The click reads holder.getPosition() when the tap happens, not the position captured at
        // bind time, so it reports the row's current position.
        holder.binding.gameNewsTypeListTvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 通过事件总线通知类型切换
                EventBus.getDefault().post(
                        new EBTypeChange(types.get(holder.getPosition()), holder.getPosition()));
            }
        });
    }

    @Override
    public GameNewsTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GameNewsTypeListItemBinding binding = GameNewsTypeListItemBinding.inflate(inflater, parent, false);
        // A new selector is built for every created holder, so rows do not share drawable state.
        binding.gameNewsTypeListTvType.setBackgroundDrawable(createBackgroundSelector());
        return new GameNewsTypeViewHolder(binding);
    }


    /**
     * StateListDrawable uses the first entry that matches. Pressed and enabled shows the
     * news_type_pressed fill, selected and enabled shows the type_gonglue fill, and any other
     * state shows a white fill with a 2px outline. All three use a 50px corner radius.
     */
    public StateListDrawable createBackgroundSelector() {
        GradientDrawable normal_Drawable = createRoundDrawable(2, 50, ContextCompat.getColor(context, 2131099907), Color.WHITE);
        GradientDrawable press_Drawable = createRoundDrawable(0, 50, Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.type_gonglue));
        GradientDrawable select_Drawable = createRoundDrawable(0, 50, Color.TRANSPARENT,
                ContextCompat.getColor(context, R.color.news_type_pressed));
        StateListDrawable bg = new StateListDrawable();

        // Pressed is added before selected, so a selected label shows the pressed fill while it is
        // being touched.
        bg.addState(new int[]{android.R.attr.state_pressed,
                android.R.attr.state_enabled}, select_Drawable);
        bg.addState(new int[]{android.R.attr.state_selected,
                android.R.attr.state_enabled}, press_Drawable);
        // The empty state array matches every state, so it must come last as the fallback.
        bg.addState(new int[0], normal_Drawable);
        return bg;
    }

    /**
     * Stores the new type and rebinds every row, which clears the old highlight and applies the
     * new one in a single pass.
     */
    public void setSelectedType(String selectType, int index) {
        this.selectedType = selectType;
        this.notifyDataSetChanged();
    }

}
