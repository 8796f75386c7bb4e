/*
 * Shows a list of report reason strings, one row per entry, and passes the tapped reason to a
 * callback. onCreateViewHolder inflates a row into the inner holder. onBindViewHolder writes the
 * reason, toggles the arrow icon and sets a click listener that goes through onReasonClick to
 * onItemClick. The adapter keeps the caller's list itself, so the item count and the bound text
 * follow later changes to it.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.ItemReportReasonBinding;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ReportReasonAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    @NotNull
    public final ArrayList<String> items;

    @NotNull
    public final Function1<String, Unit> onItemClick;

    public ReportReasonAdapter(@NotNull Context context, @NotNull ArrayList<String> items, @NotNull Function1<? super String, Unit> onItemClick) {
        super(context);
        this.items = items;
        // The cast only narrows the wildcard: a function that accepts any supertype of String also
        // accepts a String.
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @NotNull
    public final ArrayList<String> getItems() {
        return this.items;
    }

    @NotNull
    public final Function1<String, Unit> getOnItemClick() {
        return this.onItemClick;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Any other holder type is left untouched; onCreateViewHolder here only ever creates
        // ReportReasonViewHolder.
        if (holder instanceof ReportReasonViewHolder) {
            // Read at bind time and captured by the listener, so a tap reports the text this row
            // showed when it was last bound.
            String reason = this.items.get(position);
            ReportReasonViewHolder reportReasonViewHolder = (ReportReasonViewHolder) holder;
            reportReasonViewHolder.getBinding().reasonTv.setText(reason);
            ImageView imageView = reportReasonViewHolder.getBinding().reasonArrowIv;
            // The arrow is hidden for every reason except the one equal to this literal. Any other
            // string passes true, which hides the arrow.
            ExtensionsKt.setViewGoneOrVisible(imageView, !Intrinsics.areEqual(reason, "其他原因"));
            reportReasonViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    ReportReasonAdapter.onReasonClick(ReportReasonAdapter.this, reason, view);
                }
            });
        }
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // The parent is passed so the row gets layout params from it, and false leaves attaching
        // the row to RecyclerView.
        ItemReportReasonBinding inflate = ItemReportReasonBinding.inflate(LayoutInflater.from(this.mContext), viewGroup, false);
        return new ReportReasonViewHolder(inflate);
    }

    public final class ReportReasonViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ItemReportReasonBinding binding;

        public ReportReasonViewHolder(@NotNull ItemReportReasonBinding itemReportReasonBinding) {
            super(itemReportReasonBinding.getRoot());
            this.binding = itemReportReasonBinding;
        }

        @NotNull
        public final ItemReportReasonBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Passes the captured reason to the adapter's onItemClick callback.
     */
    public static final void onReasonClick(ReportReasonAdapter reportReasonAdapter, String str, View view) {
        reportReasonAdapter.onItemClick.invoke(str);
    }
}
