/*
 * Shows a single-choice list of reason strings in which at most one row is highlighted.
 * selectedIndex starts at -1, meaning nothing is chosen. Tapping a row stores its position, passes
 * the row's displayed text to the callback and rebinds every row, so the old highlight clears and
 * the new row draws with the selected background and text colour. getSelectedReason reads the
 * stored position back and gives an empty string while nothing is chosen.
 */
package feedback.qa;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feedback.databinding.ItemQaFeedbackReasonBinding;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import app.config3.ResourceIds;

import kotlin.jvm.functions.Function1;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import kotlin.Unit;

/**
 * QA 反馈原因列表适配器。
 */
public final class ReasonAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NotNull
    public final ArrayList<String> reasons;

    @NotNull
    public final Function1<String, Unit> onReasonSelected;

    @NotNull
    public final Function1<String, Unit> getCallback() {
        return onReasonSelected;
    }

    @NotNull
    public final ArrayList<String> getReasons() {
        return reasons;
    }

    /**
     * -1 means no selection; any other value is an index into reasons.
     */
    public int selectedIndex;

    /**
     * 构造函数。
     *
     * @param context      上下文
     * @param reasonList 原因列表
     * @param callback 原因选中回调
     */
    public ReasonAdapter(@NotNull  Context context,
                         @NotNull ArrayList<String> reasonList,
                         @NotNull Function1<? super String, Unit> callback) {
        super(context);

        // The caller's list is kept as-is, not copied, so changes made to it elsewhere show up
        // here once the adapter is notified.
        reasons = reasonList;
        // The cast narrows Function1<? super String> to Function1<String>; only Strings are ever
        // passed in, so it holds.
        onReasonSelected = (Function1<String, Unit>) callback;
        selectedIndex = -1;
    }

    @NotNull
    public final String getSelectedReason() {
        String reason = "";
        // With no selection the result is "" rather than null; after tapping position 2 of [A, B,
        // C] it returns "C".
        if (selectedIndex >= 0) {
            Object item = reasons.get(selectedIndex);
            reason = (String) item;
        }
        return reason;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NotNull  RecyclerView.ViewHolder holder, final int i) {
        Object item = reasons.get(i);
        final String reason = (String) item;
        // onCreateViewHolder only creates ReasonViewHolder, so every row passes this check.
        if (holder instanceof ReasonViewHolder) {
            TextView textView = ((ReasonViewHolder) holder).getBinding().reasonTv;
            textView.setText(reason);
            Drawable background;
            // Background and text colour use the same test, so the selected row always gets the
            // selected drawable and the selected colour together.
            if (selectedIndex == i) {
                int selectedBackground = ResourceIds.drawable.reason_selected_bg;
                Context context = mContext;
                background = ExtensionsKt.getDrawableWithContext(selectedBackground, context);
            } else {
                int normalBackground = ResourceIds.drawable.reason_normal_bg;
                Context context = mContext;
                background = ExtensionsKt.getDrawableWithContext(normalBackground, context);
            }
            textView.setBackground(background);
            int textColor;
            if (selectedIndex == i) {
                int selectedColor = R.color.selected_text;
                Context context = mContext;
                textColor = ExtensionsKt.getColorWithContext(selectedColor, context);
            } else {
                int normalColor = R.color.normal_text;
                Context context = mContext;
                textColor = ExtensionsKt.getColorWithContext(normalColor, context);
            }
            textView.setTextColor(textColor);
            ((ReasonViewHolder) holder).getBinding().reasonTv.setOnClickListener((view) -> {
                onItemClick(ReasonAdapter.this,i, holder, view);
            });
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int i) {
        ItemQaFeedbackReasonBinding binding = ItemQaFeedbackReasonBinding
                .inflate(LayoutInflater.from(mContext), parent, false);
        return new ReasonViewHolder(binding);
    }

    /**
     * The callback receives the TextView's current text, which onBindViewHolder set from
     * reasons.get(i).
     */
    public static final void onItemClick(ReasonAdapter this$0, int i, RecyclerView.ViewHolder holder , View it) {
        this$0.selectedIndex = i;
        this$0.onReasonSelected.invoke(((ReasonViewHolder) holder).
                getBinding().reasonTv.getText().toString());
        // A full refresh is needed because two rows change, the previously selected one and the
        // new one; without it the old highlight would stay.
        this$0.notifyDataSetChanged();
    }
}
