/*
 * Backs the reason grid. Each list entry is bound to a selectable text cell, and the single choice
 * is kept as an index. A tap records the index, reports the tapped label to the callback supplied
 * by the dialog, and redraws every cell, so only the selected one shows the checked background and
 * the theme text colour. getSelectedReason turns the index back into a label, or into an empty
 * string when nothing has been picked.
 */
package com.gh.gamecenter.feedback.view.qa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feedback.databinding.ItemQaFeedbackReasonBinding;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public final class QaFeedbackReasonAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public final Function1<String, Unit> callback;
    @NotNull
    public final ArrayList<String> reasonList;
    /**
     * -1 means no selection; any other value is an index into reasonList.
     */
    public int selectedIndex;

    public QaFeedbackReasonAdapter(@NotNull Context context, @NotNull ArrayList<String> arrayList, @NotNull Function1<? super String, Unit> function1) {
        super(context);
        this.reasonList = arrayList;
        this.callback = (Function1<String, Unit>) function1;
        this.selectedIndex = -1;
    }

    /**
     * The label passed on is read from the cell's TextView, which onBindViewHolder filled from
     * reasonList, so it matches getSelectedReason. notifyDataSetChanged rebinds all cells, which
     * clears the previously checked one.
     */
    public static final void onReasonClick(QaFeedbackReasonAdapter adapter, int position, RecyclerView.ViewHolder viewHolder, View view) {
        adapter.selectedIndex = position;
        adapter.callback.invoke(((QaFeedbackReasonViewHolder) viewHolder).getBinding().reasonTv.getText().toString());
        adapter.notifyDataSetChanged();
    }

    @NotNull
    public final Function1<String, Unit> getCallback() {
        return this.callback;
    }

    @NotNull
    public final ArrayList<String> getReasonList() {
        return this.reasonList;
    }

    @NotNull
    public final String getSelectedReason() {
        String reason;
        int index = this.selectedIndex;
        // A negative index yields the empty string, which the dialog treats as no choice.
        if (index >= 0) {
            reason = this.reasonList.get(index);
        } else {
            reason = "";
        }
        return reason;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.reasonList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        Drawable drawable;
        String reason = this.reasonList.get(position);
        int textColor = 0;
        if (viewHolder instanceof QaFeedbackReasonViewHolder) {
            QaFeedbackReasonViewHolder qaFeedbackReasonViewHolder = (QaFeedbackReasonViewHolder) viewHolder;
            TextView textView = qaFeedbackReasonViewHolder.getBinding().reasonTv;
            textView.setText(reason);
            int selected = this.selectedIndex;
            // Example: after a tap on position 1, selectedIndex is 1, so cell 1 gets the checked
            // drawable and theme text colour, and cells 0, 2 and 3 get the normal ones.
            if (selected == position) {
                drawable = ExtensionsKt.toDrawable(R.drawable.qa_feedback_rg_button_checked, this.mContext);
            } else {
                drawable = ExtensionsKt.toDrawable(R.drawable.qa_feedback_rg_button_normal, this.mContext);
            }
            textView.setBackground(drawable);
            if (selected == position) {
                textColor = ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_theme, this.mContext);
            } else {
                textColor = ExtensionsKt.toColor(com.gh.gamecenter.common.R.color.text_primary, this.mContext);
            }
            textView.setTextColor(textColor);
            // The listener captures the position of this bind; every selection change rebinds all
            // cells, so the captured position stays current.
            qaFeedbackReasonViewHolder.getBinding().reasonTv.setOnClickListener(view -> onReasonClick(QaFeedbackReasonAdapter.this, position, viewHolder, view));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout parameters; RecyclerView attaches the item view
        // itself.
        ItemQaFeedbackReasonBinding inflate = ItemQaFeedbackReasonBinding.inflate(LayoutInflater.from(this.mContext), viewGroup, false);
        return new QaFeedbackReasonViewHolder(inflate);
    }
}
