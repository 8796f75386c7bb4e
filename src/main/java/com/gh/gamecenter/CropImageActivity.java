/*
 * Lets the user crop one image file and returns the path of the saved crop. The factories put the
 * source path, the entrance, a Rectangle crop style with the given ratio, a black-theme flag and
 * an assist layout id into the intent. onCreate reads these back to configure CropImageCustom. The
 * bitmap is decoded in onWindowFocusChanged at the zoom view's current size. Submitting writes the
 * crop to a new cache file and finishes with RESULT_OK, carrying the path under RESULT_CLIP_PATH.
 * Cancelling finishes without setting a result. cropBitmap is a soft reference shared by the
 * decode step, the re-decode check and onDestroy's recycle.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.view.CropImageCustom;
import com.gh.gamecenter.common.view.cropbox.CropBoxStyle;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import app.tracking.BitmapUtils;

import app.utils.DensityUtils;

import java.io.File;
import java.lang.ref.SoftReference;

public class CropImageActivity extends ToolBarActivity {


    public static final String RESULT_CLIP_PATH = "result_clip_path";
    public static final String RESULT_ORIGINAL_PATH = "result_original_path";

    @NonNull
    public static Intent createIntent(Context context, String originalImagePath, float ratio, String entrance) {
        // createIntent always asks for the black theme.
        return createIntentWithTheme(context, originalImagePath, ratio, true, entrance);
    }

    @NonNull
    public static Intent createIntentWithStyle(Context context, String originalImagePath, float ratio, boolean blackTheme, @LayoutRes int assistLayout, String entrance) {
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra("path", originalImagePath);
        intent.putExtra("entrance", entrance);
        intent.putExtra("imageCropStyle", new CropBoxStyle.Rectangle(ratio));
        intent.putExtra("blackTheme", blackTheme);
        intent.putExtra("assist_res", assistLayout);
        return intent;
    }

    @NonNull
    public static Intent createIntentWithTheme(Context context, String originalImagePath, float ratio, boolean blackTheme, String entrance) {
        // Passes -1 for the assist layout, which onCreate skips because it inflates only ids above
        // zero.
        return createIntentWithStyle(context, originalImagePath, ratio, blackTheme, -1, entrance);
    }

    public CropImageCustom cropImageCustom;
    public SoftReference<Bitmap> cropBitmap;

    public boolean blackTheme = false;

    @Override
    public int getBackIconRes() {
        // Depends on blackTheme, which is why onCreate reads that flag before calling
        // super.onCreate.
        return blackTheme ? R.drawable.ic_toolbar_back_white : R.drawable.ic_bar_back;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_cropimage;
    }

    public void addAssistView(View view) {
        cropImageCustom.addCenteredView(view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any getBackIconRes call made during base setup already
        // sees the launch flag and does not fall back to ic_bar_back.
        blackTheme = getIntent().getBooleanExtra("blackTheme", false);
        super.onCreate(savedInstanceState);
        cropImageCustom = findViewById(R.id.cropimage_custom);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvSubmit = findViewById(R.id.tv_submit);

        CropBoxStyle imageCropStyle = (CropBoxStyle) getIntent().getParcelableExtra("imageCropStyle");
        // 默认矩形1:1
        if (imageCropStyle == null) {
            imageCropStyle = new CropBoxStyle.Rectangle(1f);
        }
        cropImageCustom.setCropBoxStyle(imageCropStyle);

        int assistRes = getIntent().getIntExtra("assist_res", -1);
        // Only positive resource ids are inflated, so both the -1 default and 0 are skipped.
        if (assistRes > 0) {
            // Inflated without a parent, then centred over the crop view by addAssistView.
            addAssistView(LayoutInflater.from(this).inflate(assistRes, null, false));
        }


        // Light-status-bar mode is turned off and the bar made transparent, whatever blackTheme
        // is.
        DensityUtils.setLightStatusBar(this, false);
        DensityUtils.setStatusBarColor(this, R.color.transparent, false);

        tvCancel.setOnClickListener(this::onCancelClick);
        tvSubmit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles only while the soft reference still holds the bitmap; a cleared reference needs
        // nothing.
        if (cropBitmap != null && cropBitmap.get() != null) {
            cropBitmap.get().recycle();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Decodes only on gaining focus with no bitmap held. Later focus gains reuse the bitmap,
        // and one cleared under memory pressure is decoded again.
        if (hasFocus && (cropBitmap == null || cropBitmap.get() == null)) {
            ImageView imageView = cropImageCustom.getCropImageZoomView();
            Bitmap bitmap = BitmapUtils.decodeSampledFile(getIntent().getStringExtra("path"), imageView.getWidth(), imageView.getHeight());
            // If decoding returns null, the view stays empty and the next focus gain tries again.
            if (bitmap != null) {
                cropBitmap = new SoftReference<>(bitmap);
                imageView.setImageBitmap(cropBitmap.get());
            }
        }
    }

    private void onCancelClick(View v) {
        finish();
    }

    private void onSubmitClick(View v) {
        saveCroppedImage();
    }

    public void saveCroppedImage() {
        Intent intent = new Intent();
        // The name is the current time in milliseconds plus ".jpg". For example, a time of 1000
        // gives <cacheDir>/1000.jpg.
        String path = getCacheDir().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".jpg";
        cropImageCustom.saveToFile(path);
        intent.putExtra(RESULT_CLIP_PATH, path);
        setResult(RESULT_OK, intent);
        finish();
    }

}
