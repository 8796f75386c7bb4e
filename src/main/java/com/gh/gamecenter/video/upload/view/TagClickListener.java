/*
 * A click callback that caps the number of checked tag chips in the activity's gameTag container
 * at five. Unchecking is always allowed. Checking first counts the CheckedTextView children
 * already checked, then either checks the clicked chip or shows a toast.
 */
package com.gh.gamecenter.video.upload.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.gh.gamecenter.entity.VideoTagEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TagClickListener extends Lambda implements Function2 {
    public final UploadVideoActivity activity;

    @Override
    public Object invoke(Object first, Object second) {
        invoke((View) first, (VideoTagEntity) second);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull View view, @NotNull VideoTagEntity videoTagEntity) {
        if (view instanceof CheckedTextView) {
            CheckedTextView checkedTextView = (CheckedTextView) view;
            boolean reachedLimit = true;
            // Returning here skips the count, so deselecting never runs into the limit.
            if (checkedTextView.isChecked()) {
                checkedTextView.setChecked(false);
                return;
            }
            ViewGroup viewGroup = this.activity.mBinding.gameTag;
            int childCount = viewGroup.getChildCount();
            int checkedCount = 0;
            for (int index = 0; index < childCount; index++) {
                View childAt = viewGroup.getChildAt(index);
                if ((childAt instanceof CheckedTextView) && ((CheckedTextView) childAt).isChecked()) {
                    checkedCount++;
                }
            }
            // With 4 chips already checked the count is 4, so the fifth chip gets checked. With 5
            // the toast appears and the chip stays unchecked. Only CheckedTextView children are
            // counted.
            if (checkedCount < 5) {
                reachedLimit = false;
            }
            if (!reachedLimit) {
                checkedTextView.setChecked(true);
            } else {
                this.activity.showToast("最多选择5个标签");
            }
        }
    }

    public TagClickListener(UploadVideoActivity uploadVideoActivity) {
        super(2);
        this.activity = uploadVideoActivity;
    }
}
