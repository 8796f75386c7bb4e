/*
 * Drives a list's footer row, a progress bar above a hint text, through failure, end-of-list,
 * loading and idle states. Every state method checks its flags in the same order: failure first,
 * then end-of-list, then loading. The retry binders wrap applyFooterState with a click listener
 * that reloads the given view model with RETRY, but only when that bind was a failure. Both views
 * are looked up once in the constructors, and each state method changes them in place, so the
 * layout must contain both ids.
 */
package com.gh.gamecenter.common.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.baselist.ListViewModel;

import app.paging.LoadType;
import app.paging.PagedViewModel;

import com.gh.gamecenter.listener.ItemClickListener;

import java.util.ArrayList;

public class FooterViewHolder extends BaseRecyclerViewHolder {

    /**
     * Set once by the constructors; if the inflated layout lacks the id this is null and every
     * state method fails on first use.
     */
    public ProgressBar loadingBar;
    public TextView hintView;

    public FooterViewHolder(View itemView) {
        super(itemView);
        loadingBar = itemView.findViewById(R.id.footerview_loading);
        hintView = itemView.findViewById(R.id.footerview_hint);
    }

    /**
     * Sends row clicks to the base holder through setOnClickListener(this); updateState and the
     * failure or end-of-list branches of applyFooterState replace that listener with their own.
     */
    public FooterViewHolder(View itemView, ItemClickListener listener) {
        super(itemView, listener);
        loadingBar = itemView.findViewById(R.id.footerview_loading);
        hintView = itemView.findViewById(R.id.footerview_hint);

        itemView.setOnClickListener(this);
    }

    public TextView getHintView() {
        return hintView;
    }

    public ProgressBar getLoadingBar() {
        return loadingBar;
    }

    /**
     * 更新 Footer View 状态。
     *
     * @param listViewModel 传 view model 即可决定重试时调用的方法
     * @param isLoading     是否正在加载中
     * @param isFailure     是否加载失败
     * @param isOver        是否已加载完毕（是否还有更多）
     */
    public void updateState(PagedViewModel listViewModel, boolean isLoading, boolean isFailure, boolean isOver) {
        // Failure is checked first, so isFailure and isOver both true still shows the retry text.
        if (isFailure) {
            loadingBar.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.loading_failed_retry);
        } else if (isOver) {
            loadingBar.setVisibility(View.GONE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.load_over_hint);
        } else if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.loading);
        } else {
            loadingBar.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        }
        // Replaces any listener on every call, including the holder itself set by the two-argument
        // constructor. isFailure is captured at bind time, so a tap reloads only if this bind was
        // a failure and does nothing otherwise.
        itemView.setOnClickListener(view -> {
            if (isFailure) listViewModel.loadData(LoadType.RETRY);
        });
    }

    /**
     * 更新 Footer 状态，加载失败时点击 itemView 重试。
     *
     * @param listViewModel 传 view model 即可决定重试时调用的方法
     * @param isLoading     是否正在加载中
     * @param isFailure     是否加载失败
     * @param isOver        是否已加载完毕（是否还有更多）
     */
    public void bindWithRetry(PagedViewModel listViewModel, boolean isLoading, boolean isFailure, boolean isOver) {
        // The failure flag is captured here too; a tap on an end-of-list footer runs this listener
        // but does not reload.
        applyFooterState(isLoading, isFailure, isOver, R.string.load_over_hint, view -> {
            if (isFailure) listViewModel.loadData(LoadType.RETRY);
        });
    }

    /** The same footer for the two-type list view models (com.gh.gamecenter.baselist): retry reloads through their loadData. */
    public void bindWithRetry(com.gh.gamecenter.common.baselist.BaseListViewModel listViewModel, boolean isLoading, boolean isFailure, boolean isOver) {
        // This view model takes the baselist package's own LoadType, not the paging one used
        // above.
        applyFooterState(isLoading, isFailure, isOver, R.string.load_over_hint, view -> {
            if (isFailure) listViewModel.loadData(com.gh.gamecenter.baselist.LoadType.RETRY);
        });
    }

    /**
     * 展示 Footer 的 text
     *
     * @param isFailure    是否加载失败
     * @param isOver       是否已加载完毕
     * @param hintStringId 需要展示的文字
     */
    public void showStatusText(boolean isFailure, boolean isOver, @StringRes int hintStringId) {
        // There is no idle branch and hint visibility is never touched: any state that is neither
        // failed nor finished shows the spinner and loading text.
        if (isFailure) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(R.string.loading_failed_retry);
        } else if (isOver) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(hintStringId);
        } else {
            loadingBar.setVisibility(View.VISIBLE);
            hintView.setText(R.string.loading);
        }
    }

    /**
     * @param isLoading 是否正在加载
     * @param isFailure 是否加载失败
     * @param isOver    是否已加载完毕
     */
    public void showState(boolean isLoading, boolean isFailure, boolean isOver) {
        showFooterState(isLoading, isFailure, isOver, R.string.load_over_hint);
    }


    /**
     * @param isLoading    是否正在加载
     * @param isFailure    是否加载失败
     * @param isOver       是否已加载完毕
     * @param hintStringId 需要展示的文字
     */
    public void showFooterState(boolean isLoading, boolean isFailure, boolean isOver, @StringRes int hintStringId) {

        // Theme tags are applied to the row before its state is set, passing a new empty list.
        BaseActivity.applyThemeTags(itemView, new ArrayList<>());
        if (isFailure) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(R.string.loading_failed_retry);

        } else if (isOver) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(hintStringId);

        } else if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
            hintView.setText(R.string.loading);
        } else {
            // Idle state, not loading and not finished: the spinner is hidden and the load-more
            // hint is shown.
            loadingBar.setVisibility(View.GONE);
            hintView.setText(R.string.loading_more_hint);

        }
    }

    /**
     * 更新 Footer 状态，加载失败或加载完毕时 itemView 可点击
     *
     * @param isLoading        是否正在加载中
     * @param isFailure        是否加载失败
     * @param isOver           是否已加载完毕（是否还有更多）
     * @param hintStringId     需要展示的文字
     * @param itemViewListener 点击 itemView 时的监听器
     */
    public void applyFooterState(boolean isLoading, boolean isFailure, boolean isOver,
                                 @StringRes int hintStringId,
                                 View.OnClickListener itemViewListener) {

        // Only the failure and end-of-list branches attach itemViewListener. The loading and idle
        // branches just clear clickable, so a listener from an earlier bind stays attached but
        // Android does not deliver clicks to a non-clickable view.
        if (isFailure) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(R.string.loading_failed_retry);
            itemView.setClickable(true);
            itemView.setOnClickListener(itemViewListener);

        } else if (isOver) {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(hintStringId);
            itemView.setClickable(true);
            itemView.setOnClickListener(itemViewListener);

        } else if (isLoading) {
            loadingBar.setVisibility(View.VISIBLE);
            hintView.setText(R.string.loading);
            itemView.setClickable(false);

        } else {
            loadingBar.setVisibility(View.GONE);
            hintView.setText(R.string.loading_more_hint);
            itemView.setClickable(false);
        }
    }

    /**
     * 使用默认的加载完毕文字更新 Footer 状态
     */
    public void applyFooterStateWithListener(boolean isLoading, boolean isFailure, boolean isOver, View.OnClickListener listener) {
        applyFooterState(isLoading, isFailure, isOver, R.string.load_over_hint, listener);
    }

    /**
     * 清除 itemView 的 padding
     */
    public void resetPadding() {
        // Removes every padding side at once; nothing here restores the padding afterwards.
        itemView.setPadding(0, 0, 0, 0);
    }
}
