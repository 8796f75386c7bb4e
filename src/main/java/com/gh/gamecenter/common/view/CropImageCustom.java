/*
 * A crop widget that stacks a pannable, zoomable image view under a crop-box overlay, both filling
 * the layout, and keeps the two in step. The padding and aspect ratio are pushed to both children
 * at construction and again whenever setCropBoxStyle changes the style. Drag-state changes from
 * the image view are forwarded to the overlay. Cropping, saving and transform access all delegate
 * to the image view.
 */
package com.gh.gamecenter.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.common.view.cropbox.CropBoxStyle;
import com.gh.gamecenter.common.view.cropbox.CropBoxView;

import com.gh.gamecenter.R;

import io.sentry.instrumentation.file.SentryFileOutputStream;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import com.gh.common.util.DisplayUtils;

public class CropImageCustom extends RelativeLayout {
    public CropImageZoomView zoomView;
    public CropBoxView cropBox;

    public int padding = 16;
    public float aspectRatio = 1f;

    public CropImageCustom(Context context, AttributeSet attrs) {
        super(context, attrs);

        zoomView = new CropImageZoomView(context);
        cropBox = new CropBoxView(context);

        // 两个子 View 都铺满当前布局
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(zoomView, layoutParams);
        // The overlay is added after the image so it is drawn above it, since later children of a
        // RelativeLayout draw on top.
        addView(cropBox, layoutParams);

        // The default is 16 dp converted to pixels. getDimension below also returns pixels, so the
        // custom_padding attribute and the default agree on units.
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding,
                getResources().getDisplayMetrics());

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.crop_image_custom);
        padding = (int) a.getDimension(R.styleable.crop_image_custom_custom_padding, padding);
        a.recycle();

        zoomView.setCropParams(padding, aspectRatio);
        cropBox.setCropParams(padding, new CropBoxStyle.Rectangle(aspectRatio));

        zoomView.setOnDragStateChangeListener(this::updateCropBoxDragging);
    }

    private void updateCropBoxDragging(boolean dragging) {
        cropBox.setDragging(dragging);
    }

    /**
     * 在中央裁剪区添加自定义View
     */
    public void addCenteredView(View view) {
        // Sized from the screen width, so the view matches the crop frame only when this layout
        // spans the full screen width. E.g. a 1080 px screen, 48 px padding and ratio 1 give a
        // 984×984 view centred in the parent.
        int frameWidth = DisplayUtils.getScreenWidth() - padding * 2;
        int frameHeight = (int) (frameWidth * aspectRatio);

        LayoutParams layoutParams = new LayoutParams(frameWidth, frameHeight);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(view, layoutParams);
    }

    /**
     * 获取裁剪后的图片
     */
    public Bitmap getCroppedBitmap() {
        return zoomView.captureBitmap();
    }

    /**
     * 重置图片变换
     */
    public void resetTransform() {
        zoomView.resetMatrix();
    }

    /**
     * 获取裁剪后的图片并保存到文件
     */
    public boolean saveToFile(String filePath) {
        try {
            // Any exception, including one thrown while capturing the bitmap, gives a false
            // result. The file stream is wrapped by Sentry's file instrumentation, and closing the
            // buffered stream in try-with-resources also closes the file. WEBP at quality 100 is
            // written whatever extension the path has.
            Bitmap croppedBitmap = zoomView.captureBitmap();
            File file;
            try (BufferedOutputStream bos = new BufferedOutputStream(SentryFileOutputStream.Factory.create(new FileOutputStream(file = new File(filePath)), file))) {
                croppedBitmap.compress(Bitmap.CompressFormat.WEBP, 100, bos);
                bos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 获取用于裁剪的 CropImageZoomView
     */
    public ImageView getCropImageZoomView() {
        return zoomView;
    }

    /**
     * 获取当前图片变换的缩放和位移
     */
    public CropImageZoomView.TransformValues getTransformationValues() {
        return zoomView.getTransformationValues();
    }

    public void setBitmap(Bitmap bitmap) {
        zoomView.setImageBitmap(bitmap);
    }

    /**
     * 设置裁剪区外框样式
     */
    public void setCropBoxStyle(CropBoxStyle style) {
        // Circle forces a square frame, Rectangle uses its own ratio, and any other style keeps
        // the previous ratio. The zoom view only stores these values; its crop rectangle and scale
        // limits are recomputed at its next initialising layout, e.g. after resetTransform.
        if (style instanceof CropBoxStyle.Circle) {
            aspectRatio = 1;
        }
        if (style instanceof CropBoxStyle.Rectangle) {
            aspectRatio = ((CropBoxStyle.Rectangle) style).getRatio();
        }
        zoomView.setCropParams(padding, aspectRatio);
        cropBox.setCropParams(padding, style);

    }

    /**
     * 修改当前图片变换的缩放和位移
     */
    public void setTransformationValues(CropImageZoomView.TransformValues transformationValues) {
        zoomView.setTransformationValues(transformationValues);
    }
}
