/*
 * A NestedScrollView that measures its height against a stored maxHeight, read in pixels from XML,
 * and reports scroll changes to an optional listener. Each measure pass discards the parent's
 * height spec and uses AT_MOST maxHeight instead. Scroll callbacks run after the base class has
 * handled the change.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaxHeightNestedScrollView extends NestedScrollView {
    public float maxHeight;
    @Nullable
    public MaxHeightNestedScrollView.OnScrollChangedListener scrollChangedListener;

    public interface OnScrollChangedListener {
        /**
         * Receives the same four values as onScrollChanged: the new and old horizontal and
         * vertical offsets.
         */
        void onScrollChanged2(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public MaxHeightNestedScrollView(@NotNull Context context, @Nullable AttributeSet attrs    ) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightNestedScrollView);
        maxHeight = typedArray.getDimension(R.styleable.MaxHeightNestedScrollView_maxHeight, 0f);
        typedArray.recycle();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Read once into a local so the null check and the call see the same listener.
        MaxHeightNestedScrollView.OnScrollChangedListener listener = scrollChangedListener;
        if (listener != null) {
            listener.onScrollChanged2(l, t, oldl, oldt);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int atMost=0;
        try {
            // The float cap is truncated toward zero, so 300.9 px gives an AT_MOST limit of 300.
            atMost = MeasureSpec.makeMeasureSpec((int) maxHeight, MeasureSpec.AT_MOST);
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, atMost);
    }


    public final float getMaxHeight() {
        return maxHeight;
    }

    public final void setMaxHeight(float maxHeight) {
        // No relayout is requested here; the new value applies on the next measure pass.
        this.maxHeight = maxHeight;
    }

    @Nullable
    public final MaxHeightNestedScrollView.OnScrollChangedListener getScrollChangedListener() {
        return this.scrollChangedListener;
    }

    public final void setScrollChangedListener(@Nullable MaxHeightNestedScrollView.OnScrollChangedListener scrollChangedListener) {
        this.scrollChangedListener = scrollChangedListener;
    }
}
