/*
 * Resizes a Drawee image view to match the aspect ratio of the image it loads and reports load
 * events to an optional LoadingCallback. setController attaches a shared controller listener when
 * the controller is a PipelineDraweeController. That listener sets the aspect ratio from each
 * intermediate and final image and calls loaded() on those events and on failure.
 */
package com.gh.common.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WrapContentDraweeView extends SimpleDraweeView {

    private LoadingCallback loadingCallback;

    /**
     * loaded() fires on failure as well, and it can fire more than once per load when intermediate
     * images arrive before the final one.
     */
    private final BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {
        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
            WrapContentDraweeView.this.updateViewSize(imageInfo);
            if(loadingCallback != null) {
                loadingCallback.loaded();
            }
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            WrapContentDraweeView.this.updateViewSize(imageInfo);
            if(loadingCallback != null) {
                loadingCallback.loaded();
            }
        }

        @Override
        public void onFailure(String id, Throwable throwable) {
            if(loadingCallback != null) {
                loadingCallback.loaded();
            }
        }
    };

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int paramInt2, DefaultConstructorMarker paramDefaultConstructorMarker) {
        // Bit 2 of paramInt2 replaces attrs with null, and bit 4 replaces defStyleAttr with 0. For
        // example, 6 applies both defaults.
        this(context, (paramInt2 & 0x2) != 0 ? null : attrs, (paramInt2 & 0x4) != 0 ? 0 : defStyleAttr);
    }

    public WrapContentDraweeView(Context context) {
        // Mask 6 makes both attrs and defStyleAttr take their defaults.
        this(context, null, 0, 6, null);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        // Mask 4 keeps the given attrs and only defaults defStyleAttr to 0.
        this(context, attrs, 0, 4, null);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The aspect ratio is width divided by height, so a 1080x540 image gives 2.0. A null info
     * leaves the current ratio unchanged.
     */
    public final void updateViewSize(ImageInfo info) {
        if (info != null)
            setAspectRatio((float) info.getWidth() / info.getHeight());
    }

    public void setController(DraweeController controller) {
        // Only a pipeline controller gets the listener. With any other controller, the view is
        // neither resized nor reported on.
        if (controller instanceof PipelineDraweeController) {
            ((PipelineDraweeController) controller).addControllerListener(listener);
        }
        super.setController(controller);
    }

    public final void setLoadingCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    public final LoadingCallback getLoadingCallback() {
        return loadingCallback;
    }

    public interface LoadingCallback {
        void loaded();
    }

}
