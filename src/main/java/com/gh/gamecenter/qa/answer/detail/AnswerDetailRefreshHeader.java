/*
 * Draws the pull-to-refresh header of the answer detail screen on the smart refresh layout's
 * classic header, with an arrow and a title but no progress drawable. The constructor follows the
 * footer's steps: inflate the library layout, size the arrow and progress views from styled
 * attributes, and pick the default arrow and text size. It sets the idle title only after the
 * attributes are recycled. onStateChanged then swaps text and arrow for each refresh state, and
 * onFinish clears the title before the superclass finish runs.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;

import com.gh.common.util.DisplayUtils;

public class AnswerDetailRefreshHeader extends InternalClassics<AnswerDetailRefreshHeader> implements RefreshHeader {
    public static final byte version = 4;
    /**
     * Both texts start empty, so by default the header shows no title in either pull state.
     */
    public String pullDownText;
    public String releaseText;

    public AnswerDetailRefreshHeader(Context context) {
        this(context, null);
    }

    public AnswerDetailRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerDetailRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.pullDownText = "";
        this.releaseText = "";
        if (this.releaseText == null) {
            this.releaseText = context.getString(R.string.srl_header_release);
        }
        String pullRefreshText = "";
        View.inflate(context, R.layout.srl_classics_header, this);
        this.mArrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        this.mProgressView = (ImageView) findViewById(R.id.srl_classics_progress);
        this.mTitleText = (TextView) findViewById(R.id.srl_classics_title);

        A(0);
        this.mProgressDrawable = null;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) this.mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) this.mProgressView.getLayoutParams();
        LinearLayout.LayoutParams lpText = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpText.topMargin = ta.getDimensionPixelSize(20, DisplayUtils.dp2px(0f));
        // One right margin, 20 dp unless the attribute sets it, is shared by the arrow and
        // progress views.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, DisplayUtils.dp2px(20.0f));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Index 7 is read last, so when present it gives both icons one size over indices 3 and 6.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        // The header reads finish duration, title size and accent color from its own styleable at
        // indices 9, 19 and 10, where the footer uses 8, 17 and 9.
        this.mFinishDuration = ta.getInt(9, this.mFinishDuration);
        this.mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, this.mSpinnerStyle.ordinal)];
        if (ta.hasValue(2)) {
            this.mArrowView.setImageDrawable(ta.getDrawable(2));
        } else {
            this.mArrowDrawable = new ArrowDrawable();
            this.mArrowDrawable.setColor(-10066330);
            this.mArrowView.setImageDrawable(this.mArrowDrawable);
        }
        // Explicit sizes are applied in pixels. The fallback 16 is read by TextView as scaled sp.
        if (ta.hasValue(19)) {
            this.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(19, DisplayUtils.dp2px(16.0f)));
        } else {
            this.mTitleText.setTextSize(16.0f);
        }
        if (ta.hasValue(10)) {
            B(ta.getColor(10, 0));
        }
        if (ta.hasValue(0)) {
            q(ta.getColor(0, 0));
        }
        ta.recycle();
        // In edit mode, used by the layout preview, pullRefreshText is shown instead; both values
        // are empty strings here.
        this.mTitleText.setText(!isInEditMode() ? this.pullDownText : pullRefreshText);
    }

    /**
     * Unlisted states, such as None, leave the views unchanged. The arrow sits at 0 degrees while
     * pulling and turns to 180 once releasing would refresh. ReleaseToTwoLevel resets it to 0
     * without changing the text.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        switch (newState) {
            case PullDownToRefresh:
                this.mTitleText.setText(this.pullDownText);
                arrowView.setVisibility(VISIBLE);
                arrowView.animate().rotation(0);
                break;
            // Refreshing falls through to RefreshReleased, so both hide the arrow and blank the
            // title.
            case Refreshing:
            case RefreshReleased:
                this.mTitleText.setText("");
                arrowView.setVisibility(GONE);
                break;
            case ReleaseToRefresh:
                this.mTitleText.setText(this.releaseText);
                arrowView.animate().rotation(180);
                break;
            case ReleaseToTwoLevel:
                arrowView.animate().rotation(0);
                break;
            case Loading:
                arrowView.setVisibility(GONE);
                this.mTitleText.setText("");
                break;
        }
    }

    /**
     * Clearing the title first means the header closes with no leftover state text.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        this.mTitleText.setText("");
        return super.onFinish(refreshLayout, success);
    }

    /**
     * Only delegates to the superclass with the same color.
     */
    @Override
    public AnswerDetailRefreshHeader q(@ColorInt int color) {
        return super.q(color);
    }

}
