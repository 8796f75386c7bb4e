/*
 * A no-argument callback that clears the activity-tag choice on an UploadVideoActivity. The
 * selected flag goes false and the stored tag becomes null. The container is hidden with
 * visibility 8 (View.GONE) and its text is emptied.
 */
package com.gh.gamecenter.video.upload.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetViewAction extends Lambda implements Function0 {
    public final UploadVideoActivity activity;

    @Override
    public Object invoke() {
        // Returns Unit so the call satisfies Function0's Object result.
        invoke_2();
        return Unit.INSTANCE;
    }

    public final void invoke_2() {
        UploadVideoActivity.setActivityTagSelected(this.activity, false);
        UploadVideoActivity.setActivityTag(this.activity, null);
        UploadVideoActivity.getBinding(this.activity).activityContainer.setVisibility(8);
        UploadVideoActivity.getBinding(this.activity).activityTv.setText("");
    }

    public ResetViewAction(UploadVideoActivity uploadVideoActivity) {
        super(0);
        this.activity = uploadVideoActivity;
    }
}
