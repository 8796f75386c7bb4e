/*
 * Holds the parameters of one image load on a Fresco SimpleDraweeView: the view, URL, autoplay
 * flag, Postprocessor, priority and controller listener. Every field is mutable through a getter
 * and setter pair, so one instance can be refilled for another load. The second constructor serves
 * Kotlin default arguments. Bits of a mask choose which arguments are replaced by defaults, and it
 * then delegates to the first constructor.
 */
package app.tracking;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.Postprocessor;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One pooled image load queued by AsyncImageLoader: the view, URL, options and listener, and the
 * number of times it was put back because the view had no width yet.
 */
public final class ImageRequest {
    private SimpleDraweeView imageView;
    private String url;
    private boolean autoPlay;
    /**
     * Typed as a Fresco Postprocessor; null when no postprocessing is given or when mask bit 8 is
     * set.
     */
    private Postprocessor controller;
    /**
     * Stored as given with no range check; the masked constructor defaults it to 0.
     */
    private int priority;
    private BaseControllerListener<ImageInfo> listener;

    public ImageRequest(SimpleDraweeView imageView, String url, boolean autoPlay, Postprocessor controller, int priority,
            BaseControllerListener<ImageInfo> listener) {
        this.imageView = imageView;
        this.url = url;
        this.autoPlay = autoPlay;
        this.controller = controller;
        this.priority = priority;
        this.listener = listener;
    }

    // Mask bits 1, 2, 4, 8, 16 and 32 give the defaults null, "", false, null, 0 and null.
    public ImageRequest(SimpleDraweeView imageView, String url, boolean autoPlay, Postprocessor controller, int priority,
            BaseControllerListener<ImageInfo> listener, int mask, DefaultConstructorMarker marker) {
        // Worked example: mask 6 (bits 2 and 4) keeps imageView, controller, priority and listener
        // from the arguments, but replaces url with "" and autoPlay with false. Mask 0 passes
        // every argument through.
        this((mask & 1) != 0 ? null : imageView, (mask & 2) != 0 ? "" : url, (mask & 4) != 0 ? false : autoPlay,
                (mask & 8) != 0 ? null : controller, (mask & 16) != 0 ? 0 : priority, (mask & 32) != 0 ? null : listener);
    }

    public SimpleDraweeView getImageView() {
        return imageView;
    }

    public void setImageView(SimpleDraweeView imageView) {
        this.imageView = imageView;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public Postprocessor getController() {
        return controller;
    }

    public void setController(Postprocessor controller) {
        this.controller = controller;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public BaseControllerListener<ImageInfo> getListener() {
        return listener;
    }

    public void setListener(BaseControllerListener<ImageInfo> listener) {
        this.listener = listener;
    }
}
