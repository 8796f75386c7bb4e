/*
 * A pull-to-refresh header for the SmartRefresh layout, built on AbstractSwipeRefreshHeader, which
 * supplies the arrow, progress, title and content views used here. The constructor adds a 45 dp
 * hint text view. It then reads ClassicsHeader attributes to size the arrow and progress images
 * and to pick their drawables, the finish duration, the spinner style, the title size and the
 * colors. onStateChanged swaps the title text and view visibility as the layout moves through
 * pull, release, refreshing and loading. onFinish hides that content and, on success, shows the
 * finish text in the hint view. The label strings are static, so changing one affects every header
 * instance.
 */
package com.gh.gamecenter.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import com.gh.gamecenter.R;

import com.gh.common.util.DisplayUtils;

@SuppressLint("RestrictedApi")
public class SwipeRefreshHeader extends AbstractSwipeRefreshHeader<SwipeRefreshHeader> implements RefreshHeader {

    /**
     * Labels shared by all instances; setFinishText and the None state both write finishText.
     */
    public static String pullDownText = "下拉可以刷新";
    public static String refreshingText = "正在刷新...";
    public static String loadingText = "刷新中...";
    public static String releaseText = "释放立即刷新";
    public static String finishText = "刷新完成";

    public TextView hintView;

    public SwipeRefreshHeader(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        ImageView ivArrow = arrowView;
        ImageView ivProgress = progressView;

        // Inflated without a parent, so its size comes only from the LinearLayout params given to
        // addView below.
        hintView = (TextView) LayoutInflater.from(context).inflate(R.layout.piece_refresh_hint, null);
        LinearLayout.LayoutParams mHeaderHintLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(45));
        addView(hintView, mHeaderHintLp);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClassicsHeader);

        RelativeLayout.LayoutParams lpArrowLp = (RelativeLayout.LayoutParams) ivArrow.getLayoutParams();
        RelativeLayout.LayoutParams lpProgressLp = (RelativeLayout.LayoutParams) ivProgress.getLayoutParams();
        LinearLayout.LayoutParams lpHeaderLastTimeLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        lpHeaderLastTimeLp.topMargin = ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextTimeMarginTop, DisplayUtils.dpToPx(0));
        // The progress image takes the same right margin as the arrow, 10 dp unless the attribute
        // is set.
        lpArrowLp.rightMargin = ta.getDimensionPixelSize(R.styleable.ClassicsFooter_srlDrawableMarginRight, DisplayUtils.dpToPx(10));
        lpProgressLp.rightMargin = lpArrowLp.rightMargin;

        lpArrowLp.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrowLp.width);
        lpArrowLp.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableArrowSize, lpArrowLp.height);

        lpProgressLp.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgressLp.width);
        lpProgressLp.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableProgressSize, lpProgressLp.height);

        // srlDrawableSize is read last, so when it is set it overrides the specific sizes: an
        // arrow size of 20 dp with a drawable size of 24 dp leaves both images at 24 dp. Each read
        // keeps the current value when its attribute is absent.
        lpArrowLp.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrowLp.width);
        lpArrowLp.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpArrowLp.height);
        lpProgressLp.width = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgressLp.width);
        lpProgressLp.height = ta.getLayoutDimension(R.styleable.ClassicsHeader_srlDrawableSize, lpProgressLp.height);

        // The finish duration is 1000 ms when the attribute is absent.
        finishDuration = ta.getInt(R.styleable.ClassicsHeader_srlFinishDuration, 1000);
        // The attribute is used as an index into SpinnerStyle.values and defaults to the current
        // style's ordinal, so a set value must lie within that array.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(R.styleable.ClassicsHeader_srlClassicsSpinnerStyle, mSpinnerStyle.ordinal)];

        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableArrow)) {
            ivArrow.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableArrow));
        } else {
            // Without an arrow attribute, a grey ArrowDrawable is stored and the image view shows
            // the refresh_icon resource.
            mArrowDrawable = new ArrowDrawable();
            mArrowDrawable.setColor(0xff666666);
            ivArrow.setImageResource(R.drawable.refresh_icon);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlDrawableProgress)) {
            ivProgress.setImageDrawable(ta.getDrawable(R.styleable.ClassicsHeader_srlDrawableProgress));
        } else {
            mProgressDrawable = new ProgressDrawable();
            mProgressDrawable.setColor(0xff666666);
            ivProgress.setImageResource(R.drawable.refresh_anim);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlTextSizeTitle)) {
            // An explicit title size is applied in pixels; otherwise 12 is applied in sp, the unit
            // setTextSize(float) uses.
            mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, ta.getDimensionPixelSize(R.styleable.ClassicsHeader_srlTextSizeTitle, DisplayUtils.dpToPx(12)));
        } else {
            mTitleText.setTextSize(12);
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlPrimaryColor)) {
            setPrimaryColor(ta.getColor(R.styleable.ClassicsHeader_srlPrimaryColor, 0));
        }
        if (ta.hasValue(R.styleable.ClassicsHeader_srlAccentColor)) {
            setAccentColor(ta.getColor(R.styleable.ClassicsHeader_srlAccentColor, 0));
        }

        ta.recycle();

        // Layout previews show the refreshing label; at runtime the header starts with the
        // pull-down label.
        mTitleText.setText(isInEditMode() ? refreshingText : pullDownText);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // Content, arrow and progress are hidden in both outcomes, leaving at most the hint line
        // visible.
        contentLayout.setVisibility(GONE);
        arrowView.setVisibility(GONE);
        progressView.setVisibility(GONE);
        if (success) {
            hintView.setVisibility(VISIBLE);
            hintView.setText(finishText);
            // On success the hint shows the shared finishText and super's return value is passed
            // on.
            return super.onFinish(refreshLayout, success);
        } else {
            hintView.setVisibility(GONE);
            super.onFinish(refreshLayout, success);
            // On failure the hint is hidden too, and 0 is returned in place of super's value.
            return 0;
        }
    }

    @Override
    public SwipeRefreshHeader setAccentColor(@ColorInt int accentColor) {
        return super.setAccentColor(accentColor);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            // Each active state below hides the hint and shows the content row; pulling also shows
            // the arrow with the pull-down label.
            case PullDownToRefresh:
                hintView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);
                mTitleText.setText(pullDownText);
                arrowView.setVisibility(VISIBLE);
                break;
            case Refreshing:
            case RefreshReleased:
                hintView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);
                mTitleText.setText(refreshingText);
                arrowView.setVisibility(GONE);
                break;
            // Release changes only the label and leaves the arrow as the previous state set it.
            case ReleaseToRefresh:
                hintView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);
                mTitleText.setText(releaseText);
                break;
            case Loading:
                hintView.setVisibility(GONE);
                contentLayout.setVisibility(VISIBLE);
                arrowView.setVisibility(GONE);
                mTitleText.setText(loadingText);
                break;
            case None:
                hintView.setVisibility(GONE);
                // Clearing the shared finish text means a later successful finish shows an empty
                // hint unless setFinishText is called before it.
                finishText = "";
                break;
            default:
                break;
        }
    }

    /**
     * Writes the static field, so the new text applies to every header, not only this one.
     */
    public void setFinishText(String finishText) {
        SwipeRefreshHeader.finishText = finishText;
    }
}
