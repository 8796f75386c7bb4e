/*
 * Lays out children like a ConstraintLayout but, once attached on API 21 or later, takes over
 * window-insets handling with a listener that checks the materialized flag each time insets
 * arrive. With the flag set, the top system inset is zeroed and the rest are consumed before being
 * returned. With it clear, the same insets go unchanged to each child and are returned as they
 * came. Each attach installs a fresh listener, replacing any set earlier.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.R;

public final class MaterializedConstraintLayout extends ConstraintLayout {
    /**
     * Read by the listener at inset time, so a change made in code applies the next time insets
     * are dispatched.
     */
    public boolean materialized;

    public MaterializedConstraintLayout(@NotNull Context context) {
        super(context);
    }

    public MaterializedConstraintLayout(@NotNull Context context, @NotNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterializedConstraintLayout(@NotNull Context context, @NotNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This constructor, also reached from the two-argument one, reads the flag from XML. The
        // one-argument constructor leaves it false unless it is set in code.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaterializedLayout);
        materialized = typedArray.getBoolean(R.styleable.MaterializedLayout_materialized, false);
        typedArray.recycle();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                if (materialized) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                        // Keeps left, right and bottom and sets top to 0: insets (0, 72, 0, 48)
                        // become (0, 0, 0, 48), and the next line marks them consumed.
                        insets = insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
                        insets = insets.consumeSystemWindowInsets();
                    }
                } else {
                    for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
                        getChildAt(i).dispatchApplyWindowInsets(insets);
                    }
                }
                return insets;
            });
        }
    }
}
