/*
 * Finishes a crop for BackgroundClipActivity as the no-argument task that its confirm button
 * posts. invoke saves the crop view's image to a new file in the cache directory and returns that
 * path with RESULT_OK. It then dismisses the loading dialog and closes the activity.
 */
package com.gh.gamecenter.personalhome.background;

import android.app.Activity;
import android.content.Intent;

import com.gh.gamecenter.databinding.ActivityBackgroundClipBinding;

import java.io.File;

import app.fragment.tabs.MessageDialogFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ClipCompleteCallback extends Lambda<Unit> implements Function0<Unit> {
    public final BackgroundClipActivity activity;

    public ClipCompleteCallback(BackgroundClipActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        onClipComplete();
        return Unit.INSTANCE;
    }

    public final void onClipComplete() {
        Intent intent = new Intent();
        BackgroundClipActivity backgroundClipActivity = this.activity;
        // Named after the current time in milliseconds, for example <cacheDir>/1234.jpg, so each
        // confirm writes a new file.
        String clipPath = backgroundClipActivity.getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        ActivityBackgroundClipBinding activityBackgroundClipBinding = BackgroundClipActivity.getBinding(this.activity);
        if (activityBackgroundClipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityBackgroundClipBinding = null;
        }
        // Written before the result is set, so the path handed back already points at the saved
        // image.
        activityBackgroundClipBinding.cropImageView.saveToFile(clipPath);
        intent.putExtra("result_clip_path", clipPath);
        // The caller reads the file path from result_clip_path.
        this.activity.setResult(Activity.RESULT_OK, intent);
        MessageDialogFragment messageDialogFragment = BackgroundClipActivity.getLoadingDialog(this.activity);
        if (messageDialogFragment != null) {
            // Allows state loss so the dismissal does not fail if the activity state has already
            // been saved.
            messageDialogFragment.dismissAllowingStateLoss();
        }
        this.activity.finish();
    }
}
