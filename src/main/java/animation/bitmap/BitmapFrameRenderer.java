package animation.bitmap;

import android.graphics.Bitmap;
import android.graphics.Rect;

import androidx.annotation.Nullable;

/**
 * Interface for rendering a frame
 */
public interface BitmapFrameRenderer {
    /**
     * Gets the width of the frame (can be -1 if not known)
     */
    int getWidth();

    /**
     * Gets the height of the frame (can be -1 if not known)
     */
    int getHeight();

    /**
     * Renders the frame with the frameNo to the frameBitmap.
     *
     * @param frameNo frame number
     * @param frameBitmap the frame bitmap to render into
     * @return true if the frame was rendered
     */
    boolean renderFrame(int frameNo, Bitmap frameBitmap);

    /**
     * Sets bounding rectangle for drawing the frames.
     *
     * @param bounds the drawable bounds
     */
    void setBounds(@Nullable Rect bounds);
}
