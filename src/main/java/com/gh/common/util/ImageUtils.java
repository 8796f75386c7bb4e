/*
 * Loads images through Fresco, either into a `SimpleDraweeView` or into a bitmap subscriber. One
 * instance is created lazily behind a double-checked lock, but no method reads or writes instance
 * state, so the singleton only groups the overloads. Each `display` overload configures Fresco
 * differently. One sizes the view's height from a fixed width and the decoded aspect ratio. Two
 * replace the view's hierarchy with styled placeholders and a pressed overlay. One loads a
 * low-resolution image before the full one. The last fetches a decoded image without any view and
 * hands results to a caller-supplied subscriber.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.gh.gamecenter.R;

public class ImageUtils {
    /**
     * Created on first call to `getInstance` and kept for the life of the process.
     */
    private static ImageUtils singleton;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating
     * another instance after the first thread set it.
     */
    public static ImageUtils getInstance() {
        if (singleton == null) {
            synchronized (ImageUtils.class) {
                if (singleton == null) {
                    singleton = new ImageUtils();
                }
            }
        }
        return singleton;
    }

    /**
     * `width` is the display width in pixels that the caller has chosen; this overload changes
     * only the height, once the final image is known.
     */
    public void display(SimpleDraweeView simpleDraweeView, String imageUrl, int width) {
        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                // Without image info the layout is left unchanged.
                if (imageInfo == null) {
                    return;
                }
                ViewGroup.LayoutParams params = simpleDraweeView.getLayoutParams();
                // The cast avoids integer division: a 400x200 image gives scale 0.5 rather than 0,
                // and width 720 then gives height 360.
                float scale = imageInfo.getHeight() / (float) imageInfo.getWidth();
                float height = width * scale;
                // The cast truncates toward zero, so 360.9 becomes 360.
                params.height = (int) height;
                simpleDraweeView.setLayoutParams(params);
            }
        };

        // Only the controller is replaced, so the view keeps whatever hierarchy it already had.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setControllerListener(controllerListener)
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * 加载图片
     *
     * @param resources       Resources
     * @param simpleDraweeView 图片控件
     * @param actualScaleType 图片ScaleType
     * @param url             图片url
     */
    public void display(Resources resources, SimpleDraweeView simpleDraweeView, ScalingUtils.ScaleType actualScaleType, String url) {
        // A new hierarchy is built on every call and replaces the view's current one: a 500 ms
        // fade, a pressed-state colour overlay, a centred fixed placeholder, a background colour
        // and the caller's scale type for the loaded image.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(500)
                .setPressedStateOverlay(new ColorDrawable(resources.getColor(R.color.pressed_bg)))
                .setPlaceholderImage(R.drawable.ocupy2, ScalingUtils.ScaleType.CENTER)
                .setBackground(new ColorDrawable(resources.getColor(R.color.placeholder_bg)))
                .setActualImageScaleType(actualScaleType)
                .build();
        simpleDraweeView.setHierarchy(hierarchy);
        // The URI is set after the hierarchy so the load renders with the new placeholder and
        // scale type.
        simpleDraweeView.setImageURI(url);
    }

    /**
     * Same styling as the overload above, but the placeholder comes from the caller and the
     * builder's default scale types apply.
     */
    public void display(Resources resources, SimpleDraweeView simpleDraweeView, String url, int placeHolderResId) {
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(resources)
                .setFadeDuration(500)
                .setPressedStateOverlay(new ColorDrawable(resources.getColor(R.color.pressed_bg)))
                .setBackground(new ColorDrawable(resources.getColor(R.color.placeholder_bg)))
                .setPlaceholderImage(placeHolderResId)
                .build();
        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setImageURI(url);
    }

    /**
     * Fresco shows the low-resolution request until the full image arrives; the caller's listener
     * receives the controller events.
     */
    public void display(SimpleDraweeView simpleDraweeView, String imageUrl, String lowImageUrl, ControllerListener<? super ImageInfo> controllerListener) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequest.fromUri(imageUrl))
                .setControllerListener(controllerListener)
                .setLowResImageRequest(ImageRequest.fromUri(lowImageUrl))
                .build();
        simpleDraweeView.setController(controller);
    }

    /**
     * No view is involved; the subscriber receives the decoded bitmap. With progressive rendering
     * enabled, intermediate results may arrive before the final one.
     */
    public void display(Context context, String imageUrl, BaseBitmapDataSubscriber subscriber) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                .setProgressiveRenderingEnabled(true)
                .build();
        DataSource<CloseableReference<CloseableImage>>
                dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // `CallerThreadExecutor` runs the callbacks on whichever thread delivers the result, so
        // the subscriber must not assume the main thread.
        dataSource.subscribe(subscriber, CallerThreadExecutor.getInstance());
    }
}
