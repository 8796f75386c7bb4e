/*
 * After the normal LinearLayout pass, walks the children in order. It sums each child's
 * unconstrained measured width plus its left and right margins. The child whose addition first
 * exceeds the container width is set to GONE, along with every later child. Children without
 * LinearLayout params add nothing to the sum but can still be hidden. Any throwable during the
 * walk is swallowed.
 */
package com.lg.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmOverloads;

import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nTagContainerLinearLayout.kt\nKotlin\n*S Kotlin\n*F\n+ 1 TagContainerLinearLayout.kt\ncom/lg/common/widget/TagContainerLinearLayout\n+ 2 Extensions.kt\ncom/lg/common/extensions/ExtensionsKt\n*L\n1#1,36:1\n289#2,7:37\n*S KotlinDebug\n*F\n+ 1 TagContainerLinearLayout.kt\ncom/lg/common/widget/TagContainerLinearLayout\n*L\n13#1:37,7\n*E\n")
public final class TagContainerLinearLayout extends LinearLayout {

    public /* synthetic */ TagContainerLinearLayout(Context context, AttributeSet attributeSet, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces attributeSet with null.
        this(context, (mask & 2) != 0 ? null : attributeSet);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        try {
            int childCount = getChildCount();
            int totalWidth = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = getChildAt(index);
                ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    // A spec of 0 is UNSPECIFIED with size 0, so the child reports the width it
                    // wants regardless of the container. Children that are already GONE are still
                    // measured and counted.
                    childAt.measure(0, 0);
                    // Example: in a 300px row, a child 120 wide with 5px margins on each side
                    // gives 130, a 150px child brings the total to 280, and a 40px child reaches
                    // 320. That third child and every later one are hidden.
                    totalWidth += ((LinearLayout.LayoutParams) layoutParams).leftMargin + ((LinearLayout.LayoutParams) layoutParams).rightMargin + childAt.getMeasuredWidth();
                    // Hide this child and all following ones once they no longer fit
                    if (totalWidth > getWidth()) {
                        int remainingCount = getChildCount();
                        // The walk continues from the overflowing child's index to the current
                        // end, then returns, so no further children are summed.
                        while (index < remainingCount) {
                            // Nothing here makes a child visible again, so hidden
                            // children stay hidden even if the row later grows.
                            getChildAt(index).setVisibility(View.GONE);
                            index++;
                        }
                        return;
                    }
                }
            }
        } catch (Throwable ignored) {
            // Layout errors are ignored
        }
    }

    @JvmOverloads
    public TagContainerLinearLayout(@NotNull Context context) {
        // Mask 2 makes the synthetic constructor pass a null AttributeSet.
        this(context, null, 2, null);
    }

    @JvmOverloads
    public TagContainerLinearLayout(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
