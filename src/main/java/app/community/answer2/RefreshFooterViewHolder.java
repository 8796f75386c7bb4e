/*
 * Footer row for paged lists. It shows a progress bar and a hint text for the load state and, in
 * some modes, turns taps into a retry. Every state method checks the flags in the same order:
 * failed, then finished, then loading, then idle. bindState also toggles hint visibility and
 * always installs a click listener, while applyState toggles clickability and installs the given
 * listener only in the failed and finished states; showState and showText change only the progress
 * bar and the hint text. Retries call loadData(LoadType.RETRY) on the given view model, and only
 * when the captured failed flag was true.
 */
package app.community.answer2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding;

import java.util.ArrayList;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.Intrinsics;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

public final class RefreshFooterViewHolder extends RecyclerView.ViewHolder {
    public final RefreshFooterviewBinding binding;
    public final TextView hintView;
    public final ProgressBar progressBar;

    public RefreshFooterViewHolder(RefreshFooterviewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
        // Both views are taken from the binding once and cached, so the state methods do not look
        // them up again.
        View progressBar = binding.progressBar;
        Intrinsics.checkNotNullExpressionValue(progressBar, "findViewById(...)");
        this.progressBar = (ProgressBar) progressBar;
        View loadingText = binding.loadingText;
        Intrinsics.checkNotNullExpressionValue(loadingText, "findViewById(...)");
        this.hintView = (TextView) loadingText;
    }

    /**
     * canRetry is the failed flag captured when the listener was made; in any other state the tap
     * does nothing. onRetryTapped below works the same way.
     */
    public static final void onRetryClick(boolean canRetry, BasePagedViewModel viewModel, View view) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        if (canRetry) {
            viewModel.loadData(LoadType.RETRY);
        }
    }

    // Bit 8 of the mask means the over-hint argument was left out
    public static void showLoadState$default(RefreshFooterViewHolder holder, boolean isLoading, boolean isLoadFailed, boolean isLoadOver, int overHintResId, int mask, Object marker) {
        // Example: showLoadState passes overHintResId 0 with mask 8. Since 8 & 8 is nonzero,
        // R.string.load_over_hint is used; a mask without bit 8 passes overHintResId through.
        holder.showState(isLoading, isLoadFailed, isLoadOver, (mask & 8) != 0 ? R.string.load_over_hint : overHintResId);
    }

    public static final void onRetryTapped(boolean canRetry, BasePagedViewModel<?, ?> viewModel, View view) {
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        if (canRetry) {
            viewModel.loadData(LoadType.RETRY);
        }
    }

    public final void bindState(BasePagedViewModel<?, ?> viewModel, boolean isLoading, boolean isLoadFailed, boolean isLoadOver) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // When several flags are true, failed wins over
        // finished, and finished wins over loading.
        if (isLoadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading_failed_retry);
        } else if (isLoadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.load_over_hint);
        } else if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setVisibility(View.GONE);
        }
        // The listener is replaced on every call. Outside the failed state a tap still reaches
        // onRetryClick but starts no load.
        this.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RefreshFooterViewHolder.onRetryClick(isLoadFailed, viewModel, view);
            }
        });
    }

    public final RefreshFooterviewBinding getBinding() {
        return this.binding;
    }

    public final TextView getHintView() {
        return this.hintView;
    }

    public final ProgressBar getProgressBar() {
        return this.progressBar;
    }

    public final void bindStateWithRetry(BasePagedViewModel<?, ?> viewModel, boolean isLoading, boolean isLoadFailed, boolean isLoadOver) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Uses load_over_hint as the finished text. The retry listener captures isLoadFailed, so
        // in the finished state the row is clickable but a tap loads nothing.
        applyState(isLoading, isLoadFailed, isLoadOver, R.string.load_over_hint, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RefreshFooterViewHolder.onRetryTapped(isLoadFailed, viewModel, view);
            }
        });
    }

    /**
     * Hint visibility is left as it is. There is no idle case here, so with neither flag set the
     * row shows the loading state.
     */
    public final void showText(boolean isLoadFailed, boolean isLoadOver, @StringRes int overHintResId) {
        if (isLoadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
        } else if (isLoadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(overHintResId);
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
        }
    }

    @JvmOverloads
    public final void showState(boolean isLoading, boolean isLoadFailed, boolean isLoadOver, @StringRes int overHintResId) {
        // applyThemeTags runs on the item view with an empty list, on every call, before the state
        // is applied.
        BaseActivity.applyThemeTags(this.itemView, new ArrayList<>());
        if (isLoadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
        } else if (isLoadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(overHintResId);
        } else if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
        } else {
            // The idle state hides the progress bar and shows loading_more_hint rather than hiding
            // the hint.
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_more_hint);
        }
    }

    public final void applyState(boolean isLoading, boolean isLoadFailed, boolean isLoadOver, @StringRes int overHintResId, View.OnClickListener retryClickListener) {
        if (isLoadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
            // Failed and finished rows become clickable and get the given listener.
            this.itemView.setClickable(true);
            this.itemView.setOnClickListener(retryClickListener);
        } else if (isLoadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(overHintResId);
            this.itemView.setClickable(true);
            this.itemView.setOnClickListener(retryClickListener);
        } else if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
            // Only clickability is turned off here; a listener set by an earlier call stays
            // attached.
            this.itemView.setClickable(false);
        } else {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_more_hint);
            this.itemView.setClickable(false);
        }
    }

    /**
     * Same as applyState, with load_over_hint as the finished text.
     */
    public final void applyStateDefault(boolean isLoading, boolean isLoadFailed, boolean isLoadOver, View.OnClickListener retryClick) {
        applyState(isLoading, isLoadFailed, isLoadOver, R.string.load_over_hint, retryClick);
    }

    public final void resetPadding() {
        // Clears all four paddings of the item view.
        this.itemView.setPadding(0, 0, 0, 0);
    }

    @JvmOverloads
    public final void showLoadState(boolean isLoading, boolean isLoadFailed, boolean isLoadOver) {
        // Goes through showLoadState$default, so the finished text is load_over_hint.
        showLoadState$default(this, isLoading, isLoadFailed, isLoadOver, 0, 8, null);
    }
}
