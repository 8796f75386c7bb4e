/*
 * Draws the load-more footer of the answer detail screen on the smart refresh layout's classic
 * footer, keeping the arrow and a title text with no progress drawable. The constructor inflates
 * the library layout and reads styled attributes into icon sizes, finish timing, spinner style and
 * colors. Once setNoMoreData turns the flag on, onStateChanged, onStartAnimator and onFinish skip
 * their work. The footer then stays blank and arrowless until the flag is cleared.
 */
package com.gh.gamecenter.qa.answer.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;

import com.gh.common.util.DisplayUtils;

public class AnswerDetailRefreshFooter extends InternalClassics<AnswerDetailRefreshFooter> implements RefreshFooter {
    /**
     * Both texts start empty, so by default the footer shows no title while pulling. releaseText
     * is shown only in the release state.
     */
    public String normalText;
    public String releaseText;
    /**
     * Gates the state, animation and finish callbacks, and changes only through setNoMoreData.
     */
    public boolean noMoreData;

    public AnswerDetailRefreshFooter(Context context) {
        this(context, null);
    }

    public AnswerDetailRefreshFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerDetailRefreshFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.normalText = "";
        this.releaseText = "";
        this.noMoreData = false;
        if (this.releaseText == null) {
            this.releaseText = context.getString(R.string.srl_footer_release);
        }
        String pullUpText = !isInEditMode() ? this.normalText : "";
        View.inflate(context, R.layout.srl_classics_footer, this);
        this.mArrowView = (ImageView) findViewById(R.id.srl_classics_arrow);
        this.mProgressView = (ImageView) findViewById(R.id.srl_classics_progress);
        this.mTitleText = (TextView) findViewById(R.id.srl_classics_title);
        // The same color int is reused for the default arrow below and in initArrowDrawable, so
        // text and arrow match unless attributes override them.
        this.mTitleText.setTextColor(-10066330);
        this.mTitleText.setText(pullUpText);

        A(0);
        this.mProgressDrawable = null;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsFooter);
        RelativeLayout.LayoutParams lpArrow = (RelativeLayout.LayoutParams) this.mArrowView.getLayoutParams();
        RelativeLayout.LayoutParams lpProgress = (RelativeLayout.LayoutParams) this.mProgressView.getLayoutParams();
        // One margin is shared by both icons, falling back to 20 dp when the attribute is absent.
        lpProgress.rightMargin = ta.getDimensionPixelSize(4, DisplayUtils.dp2px(20.0f));
        lpArrow.rightMargin = lpProgress.rightMargin;
        lpArrow.width = ta.getLayoutDimension(3, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(3, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(6, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(6, lpProgress.height);
        // Index 7 is read after indices 3 and 6, so when present it sets one size for both icons
        // that wins over the separate ones.
        lpArrow.width = ta.getLayoutDimension(7, lpArrow.width);
        lpArrow.height = ta.getLayoutDimension(7, lpArrow.height);
        lpProgress.width = ta.getLayoutDimension(7, lpProgress.width);
        lpProgress.height = ta.getLayoutDimension(7, lpProgress.height);
        this.mFinishDuration = ta.getInt(8, this.mFinishDuration);
        // The stored integer picks an entry of SpinnerStyle.values by position, defaulting to the
        // current style's ordinal.
        this.mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, this.mSpinnerStyle.ordinal)];
        if (ta.hasValue(2)) {
            this.mArrowView.setImageDrawable(ta.getDrawable(2));
        } else {
            this.mArrowDrawable = new ArrowDrawable();
            this.mArrowDrawable.setColor(-10066330);
            this.mArrowView.setImageDrawable(this.mArrowDrawable);
        }
        // An attribute size is applied in pixels. Otherwise 16 goes to setTextSize(float), which
        // TextView reads as scaled sp.
        if (ta.hasValue(17)) {
            this.mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(17, DisplayUtils.dp2px(16.0f)));
        } else {
            this.mTitleText.setTextSize(16.0f);
        }
        if (ta.hasValue(9)) {
            B(ta.getColor(9, 0));
        }
        if (ta.hasValue(0)) {
            q(ta.getColor(0, 0));
        }
        ta.recycle();
    }

    /**
     * Only a real change touches the views. Turning the flag on blanks the title and hides the
     * arrow, and turning it off restores normalText and the arrow. The method returns true in both
     * cases.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            View arrowView = this.mArrowView;
            if (noMoreData) {
                this.mTitleText.setText("");
                arrowView.setVisibility(View.GONE);
            } else {
                this.mTitleText.setText(this.normalText);
                arrowView.setVisibility(View.VISIBLE);
            }

        }
        return true;
    }

    /**
     * None has no break and falls into PullUpToLoad. Returning to idle therefore shows the arrow,
     * sets the normal text and rotates the arrow to 180 degrees. ReleaseToLoad turns the arrow
     * back to 0.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View arrowView = this.mArrowView;
        if (!this.noMoreData) {
            switch (newState) {
                case None:
                    arrowView.setVisibility(VISIBLE);
                case PullUpToLoad:
                    this.mTitleText.setText(this.normalText);
                    arrowView.animate().rotation(180);
                    break;
                case Loading:
                case LoadReleased:
                    arrowView.setVisibility(GONE);
                    this.mTitleText.setText("");
                    break;
                case ReleaseToLoad:
                    this.mTitleText.setText(this.releaseText);
                    arrowView.animate().rotation(0);
                    break;
                case Refreshing:
                    this.mTitleText.setText("");
                    arrowView.setVisibility(GONE);
                    break;
            }
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (!this.noMoreData) {
            super.onStartAnimator(refreshLayout, height, maxDragHeight);
        }
    }

    /**
     * With no more data, the title keeps what setNoMoreData set, and 0 is returned instead of the
     * superclass result.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        if (!this.noMoreData) {
            this.mTitleText.setText("");
            return super.onFinish(refreshLayout, success);
        }
        return 0;
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        if (mSpinnerStyle == SpinnerStyle.FixedBehind) {
            super.setPrimaryColors(colors);
        }
    }

    /**
     * Rebuilds the same default arrow the constructor creates when no arrow drawable attribute is
     * given.
     */
    public void initArrowDrawable() {
        this.mArrowDrawable = new ArrowDrawable();
        this.mArrowDrawable.setColor(-10066330);
        this.mArrowView.setImageDrawable(this.mArrowDrawable);
    }
}
