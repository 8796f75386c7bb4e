/*
 * Base pull-to-refresh header for SmartRefreshLayout that builds a centered content column with
 * arrow and progress images laid over it. Release makes the progress view visible and animates it,
 * through its drawable when that is Animatable and otherwise by a long rotation; finish stops it,
 * hides it and returns finishDuration. The primary color is kept in bgColor so the RefreshKernel
 * can paint it once onInitialized supplies one. The type parameter lets the color setters return
 * the subclass for chaining.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.gh.common.util.DisplayUtils;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.internal.ArrowDrawable;
import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

import java.util.function.IntConsumer;

public abstract class AbstractSwipeRefreshHeader<T extends AbstractSwipeRefreshHeader> extends InternalAbstract {

    /**
     * Optional callbacks run by setAccentColor; null skips them.
     */
    public IntConsumer primaryColorListener;
    public IntConsumer accentColorListener;
    /**
     * Null until onInitialized, so setPrimaryColor only stores a color before then.
     */
    public RefreshKernel kernel;

    public ImageView arrowView;
    public ImageView progressView;
    public TextView mTitleText;
    public LinearLayout contentLayout;
    public ArrowDrawable mArrowDrawable;
    public ProgressDrawable mProgressDrawable;


    /**
     * Null unless set through the explicit setters; setPrimaryColors only applies a color while
     * its field is null, so explicit choices win over layout colors.
     */
    public Integer primaryColor, accentColor;
    public int bgColor;
    public int finishDuration = 500;

    public AbstractSwipeRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mSpinnerStyle = SpinnerStyle.FixedFront;

        arrowView = new ImageView(context);
        progressView = new ImageView(context);
        mTitleText = new TextView(context);
        mTitleText.setTextColor(0xff5d5d5d);

        contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        arrowView.setId(2);
        mTitleText.setId(1);
        progressView.setId(3);
        // The arrow and progress layout rules below anchor to this id.
        contentLayout.setId(android.R.id.widget_frame);

        LayoutParams lpFull = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpFull.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(contentLayout, lpFull);

        LayoutParams lpArrow = new LayoutParams(DisplayUtils.dpToPx(35f), DisplayUtils.dpToPx(35f));
        lpArrow.addRule(RelativeLayout.CENTER_VERTICAL);
        lpArrow.addRule(RelativeLayout.CENTER_IN_PARENT, android.R.id.widget_frame);
        addView(arrowView, lpArrow);

        // Copies the arrow's 35dp size so both images occupy the same centered square.
        LayoutParams lpProgress = new LayoutParams((ViewGroup.LayoutParams) lpArrow);
        lpProgress.addRule(RelativeLayout.CENTER_VERTICAL);
        lpProgress.addRule(RelativeLayout.CENTER_IN_PARENT, android.R.id.widget_frame);

        progressView.animate().setInterpolator(new LinearInterpolator());
        addView(progressView, lpProgress);

        // Layout previews show the spinner in place of the arrow; at runtime the spinner stays
        // hidden until onStartAnimator.
        if (isInEditMode()) {
            arrowView.setVisibility(GONE);
        } else {
            progressView.setVisibility(GONE);
        }
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // The visibility check stops onReleased and onStartAnimator from restarting a running
        // animation. The fallback turns 36000 degrees over 100000 ms, one full turn per second for
        // 100 seconds.
        if (progressView.getVisibility() != VISIBLE) {
            progressView.setVisibility(VISIBLE);
            Drawable drawable = progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                progressView.animate().rotation(36000).setDuration(100000);
            }
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        onStartAnimator(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            arrowView.animate().cancel();
            progressView.animate().cancel();
        }

        // A running Animatable drawable is stopped too, because cancelling the view animators does
        // not affect it.
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            // A zero-duration rotation back to 0 replaces the long fallback spin, so the next
            // start begins upright.
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(GONE);
        return finishDuration;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int headerHeight, int extendHeight) {
        (this.kernel = kernel).requestDrawBackgroundFor(this, bgColor);
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
        // Layout colors apply only where no explicit value exists, then the field is reset to null
        // so they are not taken as explicit: for {red, white} with nothing set, the background
        // becomes red, the title white, and both fields end null. A bitmap background blocks the
        // primary color.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && primaryColor == null) {
                setPrimaryColor(colors[0]);
                primaryColor = null;
            }
            if (accentColor == null) {
                if (colors.length > 1) {
                    setAccentColor(colors[1]);
                }
                accentColor = null;
            }
        }
    }

    /**
     * 设置主题色
     */
    public T setPrimaryColor(@ColorInt int primaryColor) {
        this.primaryColor = primaryColor;
        // bgColor keeps the value for onInitialized in case the kernel is not set yet.
        this.bgColor = primaryColor;
        if (kernel != null) {
            kernel.requestDrawBackgroundFor(this, this.primaryColor);
        }
        return self();
    }

    /**
     * 设置强调色
     */
    public T setAccentColor(@ColorInt int accentColor) {
        this.accentColor = accentColor;
        mTitleText.setTextColor(accentColor);
        if (primaryColorListener != null) {
            primaryColorListener.accept(accentColor);
        }
        if (accentColorListener != null) {
            accentColorListener.accept(accentColor);
        }
        return self();
    }

    /**
     * The unchecked cast holds only when a subclass passes itself as T.
     */
    public T self() {
        //noinspection unchecked
        return (T) this;
    }
}
