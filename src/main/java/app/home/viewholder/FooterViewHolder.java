/*
 * Renders the load-more footer of a paged list as a progress bar plus a hint line, picked from
 * three flags. Every state method checks failed before over before loading, so failed wins when
 * several flags are true. bindState and bindFooter install a click that retries through the paged
 * view model only when loading failed; setFooterState and showFooterStateWithListener accept any
 * listener, while showFooterState and showStatus set none. The comment presenter is built lazily
 * on first request.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import androidx.annotation.StringRes;

import java.util.ArrayList;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import app.presenter.CommentPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Intrinsics;

public final class FooterViewHolder extends SubjectTitleViewHolder {
    @NotNull
    public final ProgressBar progressBar;
    @NotNull
    public final TextView hintView;

    @NotNull
    public final Lazy presenterLazy;
    @NotNull
    public final RefreshFooterviewBinding binding;

    public FooterViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RefreshFooterviewBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // NONE mode does no locking, so the presenter must be first read on one thread.
        this.presenterLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FooterPresenterLazy(viewModel));

        View progressView = binding.progressBar;
        // Each view is null-checked and cast once here, so the state methods can use the fields
        // directly.
        Intrinsics.checkNotNullExpressionValue(progressView, "findViewById(...)");
        progressBar = (ProgressBar) progressView;
        View hintTextView = binding.loadingText;
        Intrinsics.checkNotNullExpressionValue(hintTextView, "findViewById(...)");
        hintView = (TextView) hintTextView;
    }

    @Override
    @NotNull
    public CommentPresenter getEventHelper() {
        return (CommentPresenter) presenterLazy.getValue();
    }


    @NotNull
    public final RefreshFooterviewBinding getBinding() {
        return binding;
    }

    @NotNull
    public final ProgressBar getProgressBar() {
        return progressBar;
    }

    @NotNull
    public final TextView getHintView() {
        return hintView;
    }

    /**
     * The only setter that also hides the hint: failed and over show the hint alone, loading shows
     * both views, and no true flag hides both.
     */
    public final void bindState(@NotNull BasePagedViewModel<?, ?> viewModel, boolean isLoading, boolean loadFailed, boolean loadOver) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        if (loadFailed) {
            getProgressBar().setVisibility(View.GONE);
            getHintView().setVisibility(View.VISIBLE);
            getHintView().setText(R.string.loading_failed_retry);
        } else {
            if (loadOver) {
                getProgressBar().setVisibility(View.GONE);
                getHintView().setVisibility(View.VISIBLE);
                getHintView().setText(R.string.load_over_hint);
            } else if (isLoading) {
                getProgressBar().setVisibility(View.VISIBLE);
                getHintView().setVisibility(View.VISIBLE);
                getHintView().setText(R.string.loading);
            } else {
                getProgressBar().setVisibility(View.GONE);
                getHintView().setVisibility(View.GONE);
            }
        }
        // The listener is replaced on every call and reads the loadFailed given here, so a tap
        // retries only in the failed state; in other states the footer is clickable but a tap does
        // nothing.
        itemView.setOnClickListener(view -> {
            if (loadFailed) {
                viewModel.loadData(LoadType.RETRY);
            }
        });
    }

    /**
     * Failed and over make the footer clickable with the given listener, which may be null;
     * loading and idle turn clicking off but leave the last listener set. Hint visibility is not
     * touched here.
     */
    public final void setFooterState(boolean isLoading, boolean loadFailed, boolean loadOver, @StringRes int hintRes, @Nullable View.OnClickListener onClickListener) {
        if (loadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
            this.itemView.setClickable(true);
            this.itemView.setOnClickListener(onClickListener);
            return;
        }
        if (loadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(hintRes);
            this.itemView.setClickable(true);
            this.itemView.setOnClickListener(onClickListener);
            return;
        }
        if (isLoading) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
            this.itemView.setClickable(false);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.hintView.setText(R.string.loading_more_hint);
        this.itemView.setClickable(false);
    }

    /**
     * When mask has its 8 bit set, hintRes is replaced by load_over_hint, so callers may pass 0
     * for it; showFooterStateSimple relies on this.
     */
    public static /* synthetic */ void showFooterState$default(FooterViewHolder footerViewHolder, boolean isLoading, boolean loadFailed, boolean loadOver, int hintRes, int mask, Object marker) {
        if ((mask & 8) != 0) {
            hintRes = R.string.load_over_hint;
        }
        footerViewHolder.showFooterState(isLoading, loadFailed, loadOver, hintRes);
    }

    @JvmOverloads
    public final void showFooterState(boolean isLoading, boolean loadFailed, boolean loadOver, @StringRes int hintRes) {
        BaseActivity.applyThemeTags(this.itemView, new ArrayList());
        if (loadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
        } else {
            if (loadOver) {
                this.progressBar.setVisibility(View.GONE);
                this.hintView.setText(hintRes);
                return;
            }
            // With no flag true the footer shows loading_more_hint and keeps the progress bar
            // hidden, unlike bindState, which hides both views.
            if (isLoading) {
                this.progressBar.setVisibility(View.VISIBLE);
                this.hintView.setText(R.string.loading);
            } else {
                this.progressBar.setVisibility(View.GONE);
                this.hintView.setText(R.string.loading_more_hint);
            }
        }
    }

    public final void clearPadding() {
        this.itemView.setPadding(0, 0, 0, 0);
    }

    @JvmOverloads
    public final void showFooterStateSimple(boolean isLoading, boolean loadFailed, boolean loadOver) {
        // Passes 0 with mask 8, so hintRes becomes load_over_hint; for example (false, false,
        // true) shows that hint with the progress bar hidden.
        showFooterState$default(this, isLoading, loadFailed, loadOver, 0, 8, null);
    }

    /**
     * Has no idle state: with both flags false it shows the spinner and the loading text, since no
     * isLoading flag exists here.
     */
    public final void showStatus(boolean loadFailed, boolean loadOver, @StringRes int hintRes) {
        if (loadFailed) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(R.string.loading_failed_retry);
        } else if (loadOver) {
            this.progressBar.setVisibility(View.GONE);
            this.hintView.setText(hintRes);
        } else {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setText(R.string.loading);
        }
    }

    public final void bindFooter(@NotNull BasePagedViewModel<?, ?> viewModel, boolean isLoading, boolean loadFailed, boolean loadOver) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // The listener retries only when this call's loadFailed is true, so in the over state the
        // footer is clickable but a tap does nothing.
        setFooterState(isLoading, loadFailed, loadOver, R.string.load_over_hint, view -> {
            if (loadFailed) {
                viewModel.loadData(LoadType.RETRY);
            }
        });
    }

    public final void showFooterStateWithListener(boolean isLoading, boolean loadFailed, boolean loadOver, @Nullable View.OnClickListener listener) {
        // Like bindFooter but runs the caller's listener on a tap in the failed and over states.
        setFooterState(isLoading, loadFailed, loadOver, R.string.load_over_hint, listener);
    }
}
