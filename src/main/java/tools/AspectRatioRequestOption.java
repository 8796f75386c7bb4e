package tools;

import com.facebook.imagepipeline.request.BasePostprocessor;

/**
 * A request option that asks ImageUtils to crop the image URL to this width/height ratio. The
 * bitmap itself passes through unchanged.
 */
public class AspectRatioRequestOption extends BasePostprocessor {
    private final float aspectRatio;

    public AspectRatioRequestOption(float aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public final float getAspectRatio() {
        return aspectRatio;
    }
}
