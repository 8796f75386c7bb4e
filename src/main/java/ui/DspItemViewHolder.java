/*
 * Base holder for game detail rows; each subclass fills its item view from the DspGameDetailItem
 * passed to bindView.
 */
package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem;

import org.jetbrains.annotations.NotNull;

public abstract class DspItemViewHolder extends RecyclerView.ViewHolder {
    public DspItemViewHolder(@NotNull View itemView) {
        super(itemView);
    }

    public abstract void bindView(@NotNull DspGameDetailItem item);
}
