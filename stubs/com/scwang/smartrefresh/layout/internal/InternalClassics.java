// Stand-in for SmartRefreshLayout 1.x InternalClassics (com.scwang.smartrefresh.layout, not
// served): base of the classic text-and-arrow headers and footers. Subclasses put their views in
// d (title), e (arrow), f (progress), h (arrow drawable), i (progress drawable); m is how long the
// finished look stays. Obfuscated setters the callers use: q(int) primary colour, B(int) accent
// colour, A(int) space right of the arrow and progress.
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
    protected TextView d;
    protected ImageView e;
    protected ImageView f;
    protected ArrowDrawable h;
    protected ProgressDrawable i;
    protected int m = 500;
    protected RefreshKernel kernel;
    protected int backgroundColor;

    protected InternalClassics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void g(RefreshKernel kernel, int height, int maxDragHeight) {
        this.kernel = kernel;
        if (backgroundColor != 0) kernel.requestDrawBackgroundFor(this, backgroundColor);
    }

    /** Starts the progress look while refreshing or loading. */
    @Override
    public void h(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        if (f == null) return;
        f.setVisibility(VISIBLE);
        Drawable drawable = f.getDrawable() != null ? f.getDrawable() : i;
        if (drawable != null && f.getDrawable() == null) f.setImageDrawable(drawable);
        if (drawable instanceof Animatable) ((Animatable) drawable).start();
        else f.animate().rotation(36000).setDuration(100000);
    }

    @Override
    public int o(RefreshLayout refreshLayout, boolean success) {
        if (f != null) {
            Drawable drawable = f.getDrawable();
            if (drawable instanceof Animatable) ((Animatable) drawable).stop();
            else f.animate().rotation(0).setDuration(0);
            f.setVisibility(GONE);
        }
        return m;
    }

    @Override
    public void setPrimaryColors(int... colors) {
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
        if (d != null) d.setTextColor(accentColor);
        if (h != null) h.setColor(accentColor);
        if (i != null) i.setColor(accentColor);
        return (T) this;
    }

    public T A(int marginPx) {
        if (e != null && e.getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) e.getLayoutParams()).rightMargin = marginPx;
        if (f != null && f.getLayoutParams() instanceof MarginLayoutParams) ((MarginLayoutParams) f.getLayoutParams()).rightMargin = marginPx;
        requestLayout();
        return (T) this;
    }

    public T setArrowDrawable(Drawable drawable) {
        h = null;
        if (e != null) e.setImageDrawable(drawable);
        return (T) this;
    }
}
