/*
 * Shows a list of type labels as tab-like TextViews, each centered in a 35dp-high RelativeLayout,
 * and tracks one selection by its string value. onBindViewHolder compares each label with
 * selectedType to set the selected state and a white or title-colored text. A click reports the
 * label to TypeSelectListener, stores it as the new selection and rebinds every row, so only
 * matching labels stay highlighted.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import java.util.List;

import app.utils.DensityUtils;

public class SubjectTypeAdapter extends BaseRecyclerAdapter<SubjectTypeAdapter.GameTypeViewHolder> {

    /**
     * Labels shown one per item in list order; the list is held by reference, so getItemCount
     * reads its current size directly.
     */
    public List<String> gameTypes;
    /**
     * Selection is matched by string equality, so duplicate labels in gameTypes all show as
     * selected at once; null or empty means no row is selected.
     */
    public String selectedType;

    public TypeSelectListener listener;

    public SubjectTypeAdapter(Context context, TypeSelectListener listener, List<String> gameType) {
        super(context);
        this.listener = listener;
        this.gameTypes = gameType;
        // Starts with a fixed default label selected; it highlights a row only if gameTypes
        // contains that exact string.
        selectedType = "全部";
    }
    public SubjectTypeAdapter(Context context, TypeSelectListener listener, List<String> gameType, String title) {
        super(context);
        this.listener = listener;
        this.gameTypes = gameType;
        // The title becomes the initial selection; null or an empty string leaves every row
        // unselected until a click.
        selectedType = title;
    }

    @Override
    public int getItemCount() {
        return gameTypes.size();
    }

    @Override
    public void onBindViewHolder(final GameTypeViewHolder holder, int position) {
        holder.textView.setText(gameTypes.get(position));
        if (!TextUtils.isEmpty(selectedType) && selectedType.equals(gameTypes.get(position))) {
            holder.textView.setSelected(true);
            // Opaque white (alpha FF, RGB FFFFFF) marks the selected row, paired with the selected
            // state set just above.
            holder.textView.setTextColor(0xFFFFFFFF);
        } else {
            holder.textView.setSelected(false);
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.title));
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.textView.setSelected(true);
                // The listener is called before selectedType changes, so reading the public field
                // inside the callback still gives the previous value.
                listener.onTypeSelected(gameTypes.get(holder.getAdapterPosition()));
                selectedType = gameTypes.get(holder.getAdapterPosition());
                // Rebinding the whole range is what clears the old highlight: every row re-runs
                // the comparison in onBindViewHolder against the new selectedType.
                notifyItemRangeChanged(0, getItemCount());
            }
        });
    }

    @Override
    public SubjectTypeAdapter.GameTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code rather than inflated, and GameTypeViewHolder depends on the
        // TextView being this layout's first and only child.
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 35F)));
        layout.setGravity(Gravity.CENTER);
        TextView tv = new TextView(context);
        tv.setTextSize(14F);
        tv.setBackgroundResource(R.drawable.subject_tab_style);
        tv.setTextColor(ContextCompat.getColor(context, R.color.title));
        tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 25F)));
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(DensityUtils.dip2px(context, 10F), 0, DensityUtils.dip2px(context, 10F), 0);
        layout.addView(tv);
        return new GameTypeViewHolder(layout);
    }

    public class GameTypeViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public GameTypeViewHolder(View itemView) {
            super(itemView);
            RelativeLayout layout = (RelativeLayout) itemView;
            // Relies on onCreateViewHolder having added the TextView as child 0 of a
            // RelativeLayout; any other item view fails this cast or lookup.
            this.textView = ((TextView) layout.getChildAt(0));
        }
    }

    public interface TypeSelectListener {
        void onTypeSelected(String type);
    }
}
