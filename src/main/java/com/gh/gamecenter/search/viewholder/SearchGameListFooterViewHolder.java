/*
 * Drives a list footer from paging load states. bindLoadStatus sets the progress bar and hint
 * visibility and the hint text for loading, failure and end-of-list, and tells the listener about
 * loaded states. The last bound state is cached, so binding the same state twice does nothing.
 * Each state change also replaces the footer's click handler, which sends taps to onRetry after a
 * failure and to onOver at the end of the list.
 */
package com.gh.gamecenter.search.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import app.paging.LoadState;

public final class SearchGameListFooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Starts as INIT so that the first bind of any other state is not skipped by the equality
     * check.
     */
    public LoadState loadStatus;

    public final RefreshFooterviewBinding binding;

    public final FooterListener listener;

    public SearchGameListFooterViewHolder(@NotNull RefreshFooterviewBinding binding,
                                          @NotNull FooterListener listener) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding = binding;
        this.listener = listener;
        loadStatus = LoadState.INIT;
    }

    public void bindLoadStatus(@NotNull LoadState loadStatus) {
        Intrinsics.checkNotNullParameter(loadStatus, "loadStatus");
        // The early return also skips re-registering the click listener, which stays bound to the
        // previous identical state.
        if (this.loadStatus == loadStatus) return; // 相同状态无需处理.
        this.loadStatus = loadStatus;
        switch (loadStatus) {
            case LIST_LOADING: {
                ProgressBar loading = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(loading, "footerviewLoading");
                // The progress bar gets false only while loading and true for failure and list
                // end, while the hint always gets false; only the hint text differs between the
                // three.
                ExtensionsKt.setViewGoneOrVisible(loading, false);

                TextView hint = binding.loadingText;
                Intrinsics.checkNotNullExpressionValue(hint, "footerviewHint");
                ExtensionsKt.setViewGoneOrVisible(hint, false);
                binding.loadingText.setText(R.string.loading);
            } break;
            case LIST_FAILED: {
                ProgressBar loading = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(loading, "footerviewLoading");
                ExtensionsKt.setViewGoneOrVisible(loading, true);

                TextView hint = binding.loadingText;
                Intrinsics.checkNotNullExpressionValue(hint, "footerviewHint");
                ExtensionsKt.setViewGoneOrVisible(hint, false);
                binding.loadingText.setText(R.string.footer_view_error_hint);
            } break;
            case LIST_OVER: {
                ProgressBar loading = binding.progressBar;
                Intrinsics.checkNotNullExpressionValue(loading, "footerviewLoading");
                ExtensionsKt.setViewGoneOrVisible(loading, true);

                TextView hint = binding.loadingText;
                Intrinsics.checkNotNullExpressionValue(hint, "footerviewHint");
                ExtensionsKt.setViewGoneOrVisible(hint, false);
                binding.loadingText.setText(R.string.footer_view_over_hint);
            } break;
            // Loaded states leave the views as they are and only notify the listener; any state
            // without a case, such as INIT_LOADING, still updates the cache and click handler.
            case LIST_LOADED:
            case INIT_LOADED: listener.onLoaded(); break;
        }

        // The lambda captures the state passed to this bind, so a tap acts on the state at bind
        // time.
        itemView.setOnClickListener(view -> onFooterClick(loadStatus, this, view));
    }

    @NotNull
    public final RefreshFooterviewBinding getBinding() {
        return binding;
    }

    /**
     * The view argument is not read; states other than failure and list end make a tap do nothing.
     */
    public static final void onFooterClick(LoadState loadStatus, SearchGameListFooterViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(loadStatus, "loadStatus");
        Intrinsics.checkNotNullParameter(holder, "holder");
        switch (loadStatus) {
            case LIST_FAILED:
                holder.listener.onRetry();
                break;
            case LIST_OVER:
                holder.listener.onOver();
                break;
        }
    }

    public interface FooterListener {
        void onRetry();
        void onLoaded();
        void onOver();
    }
}
