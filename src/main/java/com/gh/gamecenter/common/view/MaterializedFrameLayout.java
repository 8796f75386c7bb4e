/*
 * Lets a FrameLayout pass window insets on to its children: once attached on API 21 or later, a
 * listener forwards the same insets object to each child in order and returns it unchanged.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

public final class MaterializedFrameLayout extends FrameLayout {
    @JvmOverloads
    public MaterializedFrameLayout(@NotNull Context context) {
        // Code-created instances have no XML attributes, so this delegates with null.
        this(context, null);
    }

    @JvmOverloads
    public MaterializedFrameLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setOnApplyWindowInsetsListener((v, insets) -> {
                // hand the insets to every child
                for (int i = 0, childCount = getChildCount(); i < childCount; i++) {
                    getChildAt(i).dispatchApplyWindowInsets(insets);
                }
                // Returned as received, with nothing consumed.
                return insets;
            });
        }
    }
}
