/*
 * Renders a list footer that shows a spinner and a hint for four states: load error, no more data,
 * loading and idle. The constructors choose whether the footer reports taps to an adapter, to an
 * OnListClickListener, or to nobody. showStateWithClick can replace that click listener with one
 * passed by the caller, and bindLoadState uses it to send a retry to a ListPresenter.
 */
package com.gh.gamecenter.adapter.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.base.BaseViewHolder;
import com.gh.base.OnListClickListener;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListPresenter;
import com.gh.gamecenter.baselist.LoadType;

public class FooterViewHolder extends BaseViewHolder {
    @BindView(R.id.footerview_loading)
    public ProgressBar loading;
    @BindView(R.id.footerview_hint)
    public TextView hint;
    /** The rules either side of the hint; null in a footer layout without them. */
    public View lineLeft;
    public View lineRight;

    /**
     * BaseViewHolder must implement View.OnClickListener, since the holder registers itself to
     * receive footer taps for the adapter.
     */
    public FooterViewHolder(View itemView, BaseRecyclerAdapter adapter) {
        super(itemView, adapter);
        itemView.setOnClickListener(this);
    }

    /**
     * No click listener is set, so taps do nothing unless showStateWithClick installs one later.
     */
    public FooterViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A tap on the footer goes to the list's listener with the footer's own view (footerview_item).
     */
    public FooterViewHolder(View itemView, OnListClickListener listener) {
        super(itemView, listener);
        itemView.setOnClickListener(this);
    }

    /**
     * Also stores data that the base holder keeps for click handling.
     */
    public FooterViewHolder(View itemView, Object data, OnListClickListener listener) {
        this(itemView, listener);
        setClickData(data);
    }

    /**
     * The listener retries only when hasError is true; in the no-more state it is attached and the
     * footer is clickable, but a tap does nothing.
     */
    public void bindLoadState(final ListPresenter presenter, boolean loading, boolean hasError, boolean noMore) {

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasError) {
                    presenter.load(LoadType.RETRY);
                }
            }
        };
        showStateWithClick(loading, hasError, noMore, R.string.load_over_hint, onClickListener);
    }

    public void bindSimpleState(boolean loading, boolean hasError, boolean noMore) {
        showState(loading, hasError, noMore, R.string.load_over_hint);
    }

    /**
     * Checks run in priority order: error, then no more, then loading, then idle. For example,
     * loading=true with hasError=true shows the failed-retry text with the spinner hidden.
     */
    public void showState(boolean loading, boolean hasError, boolean noMore, int noMoreHintId) {
        if (hasError) {
            this.loading.setVisibility(View.GONE);
            hint.setText(R.string.loading_failed_retry);
        } else if (noMore) {
            this.loading.setVisibility(View.GONE);
            hint.setText(noMoreHintId);
        } else if (loading) {
            this.loading.setVisibility(View.VISIBLE);
            hint.setText(R.string.loading);
        } else {
            this.loading.setVisibility(View.GONE);
            hint.setText(R.string.loading_more_hint);
        }
    }

    /**
     * Error and no-more states install the given listener, which replaces any listener set by a
     * constructor. Loading and idle only make the footer non-clickable and leave the last listener
     * in place. Example: (false, false, true, id, l) hides the spinner, shows the text for id and
     * makes taps go to l.
     */
    public void showStateWithClick(boolean loading, boolean hasError, boolean noMore, int noMoreHintId,
                                   View.OnClickListener listener) {
        if (hasError) {
            this.loading.setVisibility(View.GONE);
            hint.setText(R.string.loading_failed_retry);
            itemView.setClickable(true);
            itemView.setOnClickListener(listener);
        } else if (noMore) {
            this.loading.setVisibility(View.GONE);
            hint.setText(noMoreHintId);
            itemView.setClickable(true);
            itemView.setOnClickListener(listener);
        } else if (loading) {
            this.loading.setVisibility(View.VISIBLE);
            hint.setText(R.string.loading);
            itemView.setClickable(false);
        } else {
            this.loading.setVisibility(View.GONE);
            hint.setText(R.string.loading_more_hint);
            itemView.setClickable(false);
        }
    }

    /**
     * Same as bindLoadState, except the caller supplies the click behaviour.
     */
    public void showRetryState(boolean loading, boolean hasError, boolean noMore, View.OnClickListener listener) {
        showStateWithClick(loading, hasError, noMore, R.string.load_over_hint, listener);
    }

    /**
     * Clears all padding on the footer's root view, whatever the layout set.
     */
    public void resetPadding() {
        itemView.setPadding(0, 0, 0, 0);
    }
}
