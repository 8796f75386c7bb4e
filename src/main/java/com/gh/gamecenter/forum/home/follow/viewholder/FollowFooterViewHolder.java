/*
 * Drives the list footer row, which holds a progress bar and a message text, and switches it
 * between failure, end, loading and idle displays. Most state methods test failure first, then
 * end, then loading, so failure wins when several flags are true. showMessage is the exception and
 * tests end before failure. Some variants also attach a click listener that starts a RETRY load on
 * a ListViewModel, using the isFail value captured when the state was shown.
 */
package com.gh.gamecenter.forum.home.follow.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding;

import kotlin.jvm.JvmOverloads;

import com.gh.gamecenter.baselist.LoadType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;

public final class FollowFooterViewHolder extends RecyclerView.ViewHolder {

    @NotNull
    public final RefreshFooterviewBinding binding;

    @NotNull
    public final ProgressBar progressBar;

    @NotNull
    public final TextView textView;

    public FollowFooterViewHolder(@NotNull RefreshFooterviewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // Both views are found by id, not through binding fields. The layout must therefore
        // contain these ids with these view types, or the casts throw.
        View progressView = itemView.findViewById(R.id.progress_bar);
        this.progressBar = (ProgressBar) progressView;
        View messageView = itemView.findViewById(R.id.loading_text);
        this.textView = (TextView) messageView;
    }

    @JvmOverloads
    public final void updateState(boolean isLoading, boolean isFail, boolean isEnd, @StringRes int endMsg) {
        BaseActivity.applyThemeTags(itemView, new ArrayList());
        // This variant changes only the bar and the text. It leaves clickability and any click
        // listener exactly as they were.
        if (isFail) {
            progressBar.setVisibility(View.GONE);
            textView.setText(2131886662);
        } else if (isEnd) {
            progressBar.setVisibility(View.GONE);
            textView.setText(endMsg);
        } else if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(2131886658);
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setText(2131886663);
        }
    }

    /**
     * Helper for the default argument. When bit 8 of mask is set, the passed endMsg is ignored and
     * replaced by the default end message resource. For example, refreshState(a, b, c) passes 0
     * with mask 8, so the default resource is used.
     */
    public static void refreshState$default(FollowFooterViewHolder holder, boolean isLoading, boolean isFail, boolean isEnd, int endMsg, int mask, Object marker) {
        if ((mask & 8) != 0) {
            endMsg = 2131886656;
        }
        holder.updateState(isLoading, isFail, isEnd, endMsg);
    }

    @JvmOverloads
    public final void refreshState(boolean isLoading, boolean isFail, boolean isEnd) {
        refreshState$default(this, isLoading, isFail, isEnd, 0, 8, null);
    }

    /**
     * In the fail and end states the row becomes clickable and gets the given listener, which may
     * be null. Loading and idle only clear clickability and leave any earlier listener attached.
     */
    public final void refreshState(boolean isLoading, boolean isFail, boolean isEnd, @StringRes final int endMsg, @Nullable View.OnClickListener onClickEndOfWords) {
        if (isFail) {
            progressBar.setVisibility(View.GONE);
            textView.setText(2131886662);
            itemView.setClickable(true);
            itemView.setOnClickListener(onClickEndOfWords);
        } else if (isEnd) {
            progressBar.setVisibility(View.GONE);
            textView.setText(endMsg);
            itemView.setClickable(true);
            itemView.setOnClickListener(onClickEndOfWords);
        } else if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(2131886658);
            itemView.setClickable(false);
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setText(2131886663);
            itemView.setClickable(false);
        }
    }

    public final void refreshState(boolean isLoading, boolean isFail, boolean isEnd, @Nullable View.OnClickListener onClickEndOfWords) {
        // Same as the five-argument form, with the default end message resource filled in.
        refreshState(isLoading, isFail, isEnd, 2131886656, onClickEndOfWords);
    }

    /**
     * Clears all four paddings on the footer row.
     */
    public final void resetPadding() {
        itemView.setPadding(0, 0, 0, 0);
    }

    @NotNull
    public final RefreshFooterviewBinding getBinding() {
        return binding;
    }

    @NotNull
    public final TextView getTextView() {
        return textView;
    }

    @NotNull
    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * Unlike the other state methods, idle hides the text as well, so the footer shows nothing.
     * The other three states force the text visible again, which undoes an earlier idle call.
     */
    public final void showState(@NotNull ListViewModel<?, ?> viewModel, boolean isLoading, boolean isFail, boolean isEnd) {
        if (isFail) {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(2131886662);
        } else if (isEnd) {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(2131886656);
        } else if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(2131886658);
        } else {
            progressBar.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        // Every call replaces the row's listener, and setOnClickListener also makes the row
        // clickable. The listener captures this call's isFail, so a tap reloads with RETRY only if
        // the last call showed the failure state.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FollowFooterViewHolder.onRetryClick(isFail, viewModel, view);
            }
        });
    }

    public static final void onRetryClick(boolean $isFail, ListViewModel $viewModel, View view) {
        if ($isFail) {
            $viewModel.loadData(LoadType.RETRY);
        }
    }

    /**
     * Goes through refreshState with the default end message, so a listener is installed only in
     * the fail and end states. Of those two, only a tap in the fail state reloads.
     */
    public final void showRetryState(@NotNull ListViewModel<?, ?> viewModel, boolean isLoading, boolean isFail, boolean isEnd) {
        refreshState(
                isLoading,
                isFail,
                isEnd,
                2131886656,
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FollowFooterViewHolder.onRefreshRetryClick(isFail, viewModel, view);
                    }
                }
        );
    }

    public static final void onRefreshRetryClick(boolean $isFail, ListViewModel $viewModel, View view) {
        if ($isFail) {
            $viewModel.loadData(LoadType.RETRY);
        }
    }

    /**
     * End is tested before failure, so the end message shows when both are true. There is no idle
     * branch: with neither flag set, the footer shows the loading text and a visible bar.
     */
    public final void showMessage(boolean isEnd, boolean isFail, @StringRes int endMsg) {
        if (isEnd) {
            progressBar.setVisibility(View.GONE);
            textView.setText(endMsg);
        } else if (isFail) {
            progressBar.setVisibility(View.GONE);
            textView.setText(2131886662);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            textView.setText(2131886658);
        }
    }
}
