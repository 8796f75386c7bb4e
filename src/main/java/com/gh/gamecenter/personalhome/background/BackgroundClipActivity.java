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

import annotations3.l_2;
import annotations3.m_2;

import app.utils.DensityUtils;

import zb0.l0_2;
import zb0.w_2;

/**
 * Crops a picked picture into a background image and returns the saved file path as the activity
 * result.
 */
public final class BackgroundClipActivity extends BaseActivity {
    @l_2
    public static final Launcher launcher = new Launcher(null);

    public ActivityBackgroundClipBinding binding;

    @m_2
    public SoftReference<Bitmap> previewBitmapRef;

    @m_2
    public MessageDialogFragment loadingDialog;

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(w_2 marker) {
            this();
        }

        // Default-argument entry: the entrance falls back to "" when bit 4 of the mask is set.
        public static Intent newIntent$default(Launcher launcher, Context context, String picturePath, String entrance, int mask, Object marker) {
            return launcher.newIntent(context, picturePath, (mask & 4) != 0 ? "" : entrance);
        }

        @m_2
        public final Intent newIntent(@l_2 Context context, @l_2 String picturePath, @l_2 String entrance) {
            l0_2.p(context, "context");
            l0_2.p(picturePath, "picturePath");
            l0_2.p(entrance, "entrance");
            Intent intent = new Intent(context, BackgroundClipActivity.class);
            intent.putExtra("path", picturePath);
            intent.putExtra("entrance", entrance);
            // The crop box style and image type travel as extras along with the path and entrance.
            intent.putExtra("imageCropStyle", new CropBoxStyle.Rectangle(1.0853659f));
            intent.putExtra("imageType", 3);
            return intent;
        }
    }

    /**
     * Static accessor so ClipCompleteCallback can reach the binding.
     */
    public static final ActivityBackgroundClipBinding getBinding(BackgroundClipActivity activity) {
        return activity.binding;
    }

    /**
     * Static accessor so ClipCompleteCallback can dismiss the dialog after saving.
     */
    public static final MessageDialogFragment getLoadingDialog(BackgroundClipActivity activity) {
        return activity.loadingDialog;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_background_clip;
    }

    public static final void onBackClick(BackgroundClipActivity activity, View view) {
        l0_2.p(activity, "this$0");
        activity.finish();
    }

    public static final void onConfirmClick(BackgroundClipActivity activity, View view) {
        l0_2.p(activity, "this$0");
        // Stored in a field so the callback can dismiss it when the save finishes.
        activity.loadingDialog = MessageDialogFragment.newInstance("正在生成预览...");
        MessageDialogFragment loadingDialog = activity.loadingDialog;
        if (loadingDialog != null) {
            loadingDialog.show(activity.getSupportFragmentManager(), null);
        }
        // Mask 3 marks the first two arguments as defaulted, so the false values passed here are
        // replaced by the defaults.
        ThreadUtils.postTaskWithDefaults$default(false, false, new ClipCompleteCallback(activity), 3, null);
    }

    @Override
    public void onCreate(@m_2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.setupWindow(this);
        ActivityBackgroundClipBinding binding = ActivityBackgroundClipBinding.bind(contentView);
        l0_2.o(binding, "bind(...)");
        this.binding = binding;
        if (binding == null) {
            l0_2.S("mBinding");
            binding = null;
        }
        binding.cancelTv.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                BackgroundClipActivity.onBackClick(BackgroundClipActivity.this, view);
            }
        });
        ActivityBackgroundClipBinding activityBackgroundClipBinding = this.binding;
        if (activityBackgroundClipBinding == null) {
            l0_2.S("mBinding");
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
        // The bitmap is recycled only if the soft reference has not been cleared; a cleared
        // reference needs no action.
        SoftReference<Bitmap> softReference = this.previewBitmapRef;
        if (softReference != null) {
            l0_2.m(softReference);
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
        // Decoding waits for focus so the zoom view already has its laid-out width and height to
        // sample against.
        if (hasFocus) {
            if (this.previewBitmapRef != null) {
                SoftReference<Bitmap> softReference = this.previewBitmapRef;
                // A live preview is kept on later focus changes; a bitmap reclaimed under memory
                // pressure is decoded again.
                if ((softReference != null ? softReference.get() : null) != null) {
                    return;
                }
            }
            ActivityBackgroundClipBinding binding = null;
            ActivityBackgroundClipBinding activityBackgroundClipBinding = this.binding;
            if (activityBackgroundClipBinding == null) {
                l0_2.S("mBinding");
            } else {
                binding = activityBackgroundClipBinding;
            }
            ImageView cropImageZoomView = binding.cropImageView.getCropImageZoomView();
            l0_2.o(cropImageZoomView, "getCropImageZoomView(...)");
            Bitmap decodeSampledFile = BitmapUtils.decodeSampledFile(getIntent().getStringExtra("path"), cropImageZoomView.getWidth(), cropImageZoomView.getHeight());
            // A null path or a failed decode leaves the preview empty and previewBitmapRef
            // unchanged.
            if (decodeSampledFile != null) {
                this.previewBitmapRef = new SoftReference<>(decodeSampledFile);
                cropImageZoomView.setImageBitmap(this.previewBitmapRef.get());
            }
        }
    }
}
