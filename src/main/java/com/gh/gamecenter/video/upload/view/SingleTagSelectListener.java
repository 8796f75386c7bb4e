/*
 * A two-argument click callback that makes the tag chips in a FlexboxLayout act as a single
 * choice. Every CheckedTextView child is unchecked, then the clicked view's state is flipped. A
 * clicked view of any other type is ignored.
 */
package com.gh.gamecenter.video.upload.view;

import android.view.View;
import android.widget.CheckedTextView;

import com.gh.gamecenter.entity.VideoTagEntity;
import com.google.android.flexbox.FlexboxLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SingleTagSelectListener extends Lambda implements Function2 {
    public final FlexboxLayout gameCategory;

    @Override
    public Object invoke(Object first, Object second) {
        invoke((View) first, (VideoTagEntity) second);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view, @NotNull VideoTagEntity videoTagEntity) {
        if (view instanceof CheckedTextView) {
            int childCount = this.gameCategory.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = this.gameCategory.getChildAt(index);
                if (childAt instanceof CheckedTextView) {
                    ((CheckedTextView) childAt).setChecked(false);
                }
            }
            // The flip reads the state after the loop, so a clicked chip inside the layout always
            // ends up checked. Clicking an already checked chip unchecks it in the loop and
            // re-checks it here. A view outside the layout just toggles.
            CheckedTextView checkedTextView = (CheckedTextView) view;
            checkedTextView.setChecked(!checkedTextView.isChecked());
        }
    }

    public SingleTagSelectListener(FlexboxLayout flexboxLayout) {
        super(2);
        this.gameCategory = flexboxLayout;
    }
}
