/*
 * Lets the user crop a picture file before it becomes a background. A Launcher builds the starting
 * intent with the file path and crop settings. Once the window gains focus, the file is decoded at
 * the crop view's size and shown. Pressing next shows a loading dialog and posts a
 * ClipCompleteCallback, which saves the crop, returns its path as the result and finishes;
 * pressing cancel just finishes. The decoded preview is held through a SoftReference and recycled
 * in onDestroy.
 */
package com.gh.gamecenter.personalhome.background;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.view.cropbox.CropBoxStyle;
import com.gh.gamecenter.databinding.ActivityBackgroundClipBinding;

import java.lang.ref.SoftReference;

import app.fragment.tabs.MessageDialogFragment;

import app.tracking.BitmapUtils;

import core.ThreadUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BackgroundClipActivity extends BaseActivity {
    /**
     * Shared Launcher that callers use to build the start intent.
     */
    @NotNull
    public static final Launcher launcher = new Launcher(null);

    public ActivityBackgroundClipBinding binding;

    /**
     * Held softly so memory pressure may clear it; onWindowFocusChanged decodes the file again
     * when it finds the reference empty.
     */
    @Nullable
    public SoftReference<Bitmap> previewBitmapRef;

    /**
     * Replaced on each confirm click and dismissed by ClipCompleteCallback; null until the first
     * click.
     */
    @Nullable
    public MessageDialogFragment loadingDialog;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        // Default-argument entry: the entrance falls back to "" when bit 4 of the mask is set.
        public static Intent newIntent$default(Launcher launcher, Context context, String picturePath, String entrance, int mask, Object marker) {
            // Example: mask 4 passes "" as the entrance, while mask 0 keeps the given entrance.
            // The marker argument is not read.
            return launcher.newIntent(context, picturePath, (mask & 4) != 0 ? "" : entrance);
        }

        @Nullable
        public final Intent newIntent(@NotNull Context context, @NotNull String picturePath, @NotNull String entrance) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(picturePath, "picturePath");
            Intrinsics.checkNotNullParameter(entrance, "entrance");
            Intent intent = new Intent(context, BackgroundClipActivity.class);
            intent.putExtra("path", picturePath);
            intent.putExtra("entrance", entrance);
            // The crop box ratio and the image type are fixed here for every caller; only the path
            // and entrance vary.
            intent.putExtra("imageCropStyle", new CropBoxStyle.Rectangle(1.0853659f));
            intent.putExtra("imageType", 3);
            return intent;
        }
    }

    /**
     * Static accessors that let ClipCompleteCallback reach the binding and the loading dialog.
     */
    public static final ActivityBackgroundClipBinding getBinding(BackgroundClipActivity activity) {
        return activity.binding;
    }

    public static final MessageDialogFragment getLoadingDialog(BackgroundClipActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_background_clip;
    }

    public static final void onBackClick(BackgroundClipActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    public static final void onConfirmClick(BackgroundClipActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is shown before the task is posted, so it is up while the crop is being
        // saved.
        activity.loadingDialog = MessageDialogFragment.newInstance("正在生成预览...");
        MessageDialogFragment loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show(activity.getSupportFragmentManager(), null);
        }
        // Both thread flags are left at their defaults.
        ThreadUtils.postTask(new ClipCompleteCallback(activity));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        // Binds the existing mContentView rather than inflating a new view; both click listeners
        // below need this binding to be set first.
        ActivityBackgroundClipBinding binding = ActivityBackgroundClipBinding.bind(mContentView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            binding = null;
        }
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BackgroundClipActivity.onBackClick(BackgroundClipActivity.this, view);
            }
        });
        ActivityBackgroundClipBinding activityBackgroundClipBinding = this.binding;
        if (activityBackgroundClipBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            activityBackgroundClipBinding = null;
        }
        activityBackgroundClipBinding.nextTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BackgroundClipActivity.onConfirmClick(BackgroundClipActivity.this, view);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the preview only while the soft reference still holds it; a cleared reference
        // needs nothing done.
        SoftReference<Bitmap> softReference = this.previewBitmapRef;
        if (softReference != null) {
            Intrinsics.checkNotNull(softReference);
            if (softReference.get() != null) {
                SoftReference<Bitmap> softReference2 = this.previewBitmapRef;
                if (softReference2 != null) {
                    Bitmap bitmap = softReference2.get();
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Decoding waits for focus because by then the zoom view has been laid out, so its width
        // and height give a real target size.
        if (hasFocus) {
            if (this.previewBitmapRef != null) {
                SoftReference<Bitmap> softReference = this.previewBitmapRef;
                // Returns early while the preview is still held, so later focus changes do not
                // decode the file again.
                if ((softReference != null ? softReference.get() : null) != null) {
                    return;
                }
            }
            ActivityBackgroundClipBinding binding = null;
            ActivityBackgroundClipBinding activityBackgroundClipBinding = this.binding;
            if (activityBackgroundClipBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            } else {
                binding = activityBackgroundClipBinding;
            }
            ImageView cropImageZoomView = binding.cropImageView.getCropImageZoomView();
            Intrinsics.checkNotNullExpressionValue(cropImageZoomView, "getCropImageZoomView(...)");
            // Decodes the file named by the path extra, downsampled toward the view's current
            // size.
            Bitmap decodeSampledFile = BitmapUtils.decodeSampledFile(getIntent().getStringExtra("path"), cropImageZoomView.getWidth(), cropImageZoomView.getHeight());
            // If decoding yields null, nothing is shown and the next focus gain tries again.
            if (decodeSampledFile != null) {
                this.previewBitmapRef = new SoftReference<>(decodeSampledFile);
                cropImageZoomView.setImageBitmap(this.previewBitmapRef.get());
            }
        }
    }
}
