// Stand-in for SmartRefreshLayout 1.x InternalClassics (com.scwang.smartrefresh.layout, not
// served): base of the classic text-and-arrow headers and footers. Subclasses put their views in
// mTitleText, mArrowView and mProgressView and their drawables in mArrowDrawable and
// mProgressDrawable; mFinishDuration is how long the finished look stays. Obfuscated setters the
// callers use: q(int) primary colour, B(int) accent colour, A(int) space right of the arrow and
// progress.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends InternalAbstract {
    protected TextView mTitleText;
    protected ImageView mArrowView;
    protected ImageView mProgressView;
    protected ArrowDrawable mArrowDrawable;
    protected ProgressDrawable mProgressDrawable;
    protected int mFinishDuration = 500;
    protected RefreshKernel kernel;
    protected int backgroundColor;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        if (backgroundColor != 0) kernel.requestDrawBackgroundFor(this, backgroundColor);
    }

    /** Starts the progress look while refreshing or loading. */
    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (mProgressView == null) return;
        mProgressView.setVisibility(VISIBLE);
        Drawable drawable = mProgressView.getDrawable() != null ? mProgressView.getDrawable() : mProgressDrawable;
        if (drawable != null && mProgressView.getDrawable() == null) mProgressView.setImageDrawable(drawable);
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
        else mProgressView.animate().rotation(36000).setDuration(100000);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (mProgressView != null) {
            Drawable drawable = mProgressView.getDrawable();
            if (drawable instanceof Animatable) ((Animatable) drawable).stop();
            else mProgressView.animate().rotation(0).setDuration(0);
            mProgressView.setVisibility(GONE);
        }
        return mFinishDuration;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // Applies whatever colours are passed, while the library keeps colours already set through
        // its setters and picks an accent itself when only a primary colour is given.
        if (colors.length > 0) q(colors[0]);
        if (colors.length > 1) B(colors[1]);
    }

    public T q(int primaryColor) {
        backgroundColor = primaryColor;
        setBackgroundColor(primaryColor);
        if (kernel != null) kernel.requestDrawBackgroundFor(this, primaryColor);
        return (T) this;
    }

    public T B(int accentColor) {
        if (mTitleText != null) mTitleText.setTextColor(accentColor);
        if (mArrowDrawable != null) mArrowDrawable.setColor(accentColor);
        if (mProgressDrawable != null) mProgressDrawable.setColor(accentColor);
        return (T) this;
    }

    public T A(int marginPx) {
        if (mArrowView != null && mArrowView.getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) mArrowView.getLayoutParams()).rightMargin = marginPx;
        if (mProgressView != null && mProgressView.getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) mProgressView.getLayoutParams()).rightMargin = marginPx;
        requestLayout();
        return (T) this;
    }

    public T setArrowDrawable(Drawable drawable) {
        mArrowDrawable = null;
        if (mArrowView != null) mArrowView.setImageDrawable(drawable);
        return (T) this;
    }
}
