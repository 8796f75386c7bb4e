/*
 * Shows a list of report reasons as text rows and passes the tapped reason string to the
 * onItemClick function supplied by the caller. Every row uses the same ReasonViewHolder built from
 * ItemReportReasonBinding.
 */
package app.adapter3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.ItemReportReasonBinding;

import java.util.ArrayList;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import app.tracking.ExtensionsKt;

public final class ReportReasonAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NonNull
    public final ArrayList<String> items;
    @NonNull
    public final Function1<String, Unit> onItemClick;

    public ReportReasonAdapter(@NonNull Context context, @NonNull ArrayList<String> items, @NonNull Function1<? super String, Unit> onItemClick) {
        super(context);
        this.items = items;
        // The cast is sound because a function accepting any supertype of String can be called
        // with a String.
        this.onItemClick = (Function1<String, Unit>) onItemClick;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemReportReasonBinding inflate = ItemReportReasonBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new ReasonViewHolder(inflate);
    }

    /**
     * Binds the reason text and hides the arrow only for the "other reason" entry. The click
     * lambda captures the reason string, not the position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        if (holder instanceof ReasonViewHolder) {
            String reason = this.items.get(position1);
            ((ReasonViewHolder) holder).getBinding().reasonTv.setText(reason);
            ImageView arrowTv = ((ReasonViewHolder) holder).getBinding().reasonArrowIv;
            ExtensionsKt.setVisible(arrowTv, !"其他原因".equals(reason));
            ((ReasonViewHolder) holder).getBinding().getRoot().setOnClickListener(view -> {
                ReportReasonAdapter.onReasonClicked(this, reason, view);
            });
        }
    }

    /**
     * Forwards the tapped reason to the caller's callback, ignoring the view.
     */
    public static final void onReasonClicked(ReportReasonAdapter adapter, String reason, View view) {
        adapter.onItemClick.invoke(reason);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    public final ArrayList<String> getItems() {
        return items;
    }

    @NonNull
    public final Function1<String, Unit> getOnItemClick() {
        return onItemClick;
    }

    public final class ReasonViewHolder extends RecyclerView.ViewHolder {

        @NonNull
        public final ItemReportReasonBinding binding;

        public ReasonViewHolder(@NonNull ItemReportReasonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public final ItemReportReasonBinding getBinding() {
            return this.binding;
        }
    }

}
