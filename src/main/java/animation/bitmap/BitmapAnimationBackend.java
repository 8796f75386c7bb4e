/*
 * Draws bitmap animation frames onto a Canvas. Each frame comes from a frame cache when it can,
 * and otherwise a BitmapFrameRenderer renders it into a cache-supplied or newly created bitmap.
 * drawFrame is the entry point: it notifies the optional FrameListener, then calls renderFrame,
 * which works down a chain of sources until one draws, and finally lets the optional preparation
 * strategy prepare frames ahead. drawBitmapFrame does the actual canvas draw and writes each
 * successful non-fallback frame back into the cache. The shared Paint carries alpha and color
 * filter for every draw, and canvasWidth and canvasHeight, recomputed by updateBounds, size every
 * bitmap the backend requests.
 */
package animation.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.meta.Range;

import nullsafe.Strictness;

import platform.PlatformBitmapFactory;

import logging.Log2;

import backend.AnimationBackend;
import backend.AnimationCallbacks;
import backend.AnimationInformation;

import references.CloseableReference;

import preparation.FramePreparationStrategy;
import preparation.FramePreparer;

import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * AnimationBackend for bitmap frames
 */
@Strictness(Strictness.Level.STRICT)
public class BitmapAnimationBackend implements AnimationBackend, AnimationCallbacks.AnimationCallback {

    /**
     * Interface for listening to frames being loaded and rendered.
     */
    public static interface FrameListener {
        /**
         * Called at the start of drawFrame, before any source is tried.
         */
        void onFrameStarted(BitmapAnimationBackend animationBackend, int frameNumber);

        /**
         * frameDrawMode is the FRAME_* level that produced the drawn bitmap, for example
         * FRAME_FALLBACK when the nearest cached frame stood in for frameNumber.
         */
        void onFrameDrawn(BitmapAnimationBackend animationBackend, int frameNumber, int frameDrawMode);

        /**
         * Called only when every level of renderFrame failed to draw frameNumber.
         */
        void onFrameSkipped(BitmapAnimationBackend animationBackend, int frameNumber);
    }

    /**
     * Log tag for the warning written when bitmap creation throws.
     */
    public static final Class<?> TAG = BitmapAnimationBackend.class;
    /**
     * Sentinel for no further level to try; renderFrame stops recursing when its fallback is this
     * value.
     */
    public static final int FRAME_NONE = -1;
    /**
     * Levels of renderFrame in the order they are tried, also passed to the cache and
     * FrameListener as the frame draw mode.
     */
    public static final int FRAME_CACHED = 0;
    public static final int FRAME_FIRST = 1;
    public static final int FRAME_RENDERED = 2;
    public static final int FRAME_FALLBACK = 3;
    public final PlatformBitmapFactory platformBitmapFactory;
    public final BitmapFrameCache bitmapFrameCache;
    public final AnimationInformation animationInformation;
    public final BitmapFrameRenderer bitmapFrameRenderer;
    /**
     * Frame preparation runs only when both this and framePreparer are non-null.
     */
    @Nullable
    public final FramePreparationStrategy framePreparationStrategy;
    @Nullable
    public final FramePreparer framePreparer;

    public final Paint paint;

    /**
     * Used only for bitmaps created by platformBitmapFactory at the FRAME_RENDERED level.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * When null, frames are drawn unscaled at the canvas origin; otherwise each bitmap is scaled
     * into this rectangle, which is also the size fallback in updateBounds.
     */
    @Nullable
    public Rect drawBounds;

    /**
     * Size of the bitmaps requested from the cache and the factory; -1 when neither the renderer
     * nor drawBounds gives a size.
     */
    public int canvasWidth;
    public int canvasHeight;
    @Nullable
    public FrameListener frameListener;

    public BitmapAnimationBackend(
            PlatformBitmapFactory platformBitmapFactory,
            BitmapFrameCache bitmapFrameCache,
            AnimationInformation animationInformation,
            BitmapFrameRenderer bitmapFrameRenderer,
            @Nullable FramePreparationStrategy bitmapFramePreparationStrategy,
            @Nullable FramePreparer bitmapFramePreparer) {
        this.platformBitmapFactory = platformBitmapFactory;
        this.bitmapFrameCache = bitmapFrameCache;
        this.animationInformation = animationInformation;
        this.bitmapFrameRenderer = bitmapFrameRenderer;
        this.framePreparationStrategy = bitmapFramePreparationStrategy;
        this.framePreparer = bitmapFramePreparer;
        // 6 = FILTER_BITMAP_FLAG | DITHER_FLAG
        this.paint = new Paint(6);
        // drawBounds is still null here, so the size comes from the renderer alone or stays -1.
        this.updateBounds();
    }

    @Override
    public int getFrameCount() {
        return this.animationInformation.getFrameCount();
    }

    @Override
    public int getCachedFrameCount() {
        return this.bitmapFrameCache.size();
    }

    @Override
    public int getLoopCount() {
        return this.animationInformation.getLoopCount();
    }

    @Override
    public void clear() {
        this.bitmapFrameCache.clear();
    }

    @Override
    public int getCanvasHeight() {
        return this.canvasHeight;
    }

    @Override
    public void setBounds(@Nullable Rect bounds) {
        this.drawBounds = bounds;
        this.bitmapFrameRenderer.setBounds(bounds);
        // Runs after the renderer has received the new bounds, so the recomputed size reflects
        // both its reported size and the new drawBounds.
        this.updateBounds();
    }

    @Override
    public int getCanvasWidth() {
        return this.canvasWidth;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        // The Paint is shared by all draws, so this applies to every later frame; null clears the
        // filter.
        this.paint.setColorFilter(colorFilter);
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        if (this.frameListener != null) {
            this.frameListener.onFrameStarted(this, frameNumber);
        }
        // Always starts at the cheapest source, the exact cached frame.
        boolean didDraw = this.renderFrame(canvas, frameNumber, FRAME_CACHED);
        if (!didDraw) {
            if (this.frameListener != null) {
                this.frameListener.onFrameSkipped(this, frameNumber);
            }
        }
        // Runs whether or not the frame was drawn, and only after the current frame is already on
        // the canvas.
        if (this.framePreparationStrategy != null && this.framePreparer != null) {
            this.framePreparationStrategy.prepareFrames(this.framePreparer, this.bitmapFrameCache, this, frameNumber);
        }
        return didDraw;
    }

    @Override
    public void reset() {
        // Only empties the frame cache; bounds, paint settings and listener stay as they are.
        this.clear();
    }

    @Override
    public int getFrameDurationMs(int frameNumber) {
        return this.animationInformation.getFrameDurationMs(frameNumber);
    }

    @Override
    public void setAlpha(@Range(from = 0L, to = 255L) int alpha) {
        this.paint.setAlpha(alpha);
    }

    public final boolean drawBitmapFrame(int frameNumber, @Nullable CloseableReference<Bitmap> bitmapReference, Canvas canvas, int frameType) {
        // An empty or closed reference counts as not drawn and triggers no onFrameDrawn.
        if (!CloseableReference.isValid(bitmapReference)) {
            return false;
        }
        if (this.drawBounds == null) {
            canvas.drawBitmap(bitmapReference.get(), 0, 0, this.paint);
        } else {
            // A null source rectangle means the whole bitmap is scaled into drawBounds.
            canvas.drawBitmap(bitmapReference.get(), null, this.drawBounds, this.paint);
        }
        // A fallback bitmap belongs to another frame number, so it is not stored under
        // frameNumber. The cache does not take ownership, so renderFrame still closes the
        // reference.
        if (frameType != FRAME_FALLBACK) {
            this.bitmapFrameCache.overwriteFrame(frameNumber, bitmapReference, frameType);
        }
        if (this.frameListener != null) {
            this.frameListener.onFrameDrawn(this, frameNumber, frameType);
        }
        return true;
    }

    /**
     * Tries one source per call and recurses to the next one on failure: exact cached frame,
     * then a cache-provided bitmap rendered fresh, then a newly allocated bitmap, then the nearest
     * cached frame. That is at most four levels.
     */
    public final boolean renderFrame(Canvas canvas, int frameNumber, int frameType) {
        boolean didDraw = false;
        CloseableReference<Bitmap> bitmapReference = null;
        // Frame type to try next when this one could not be drawn
        int fallbackMode = FRAME_NONE;

        try {
            switch (frameType) {
                case FRAME_CACHED:
                    fallbackMode = FRAME_FIRST;
                    // Only the bitmap cached for frameNumber itself is drawn and written back.
                    bitmapReference = this.bitmapFrameCache.getFrame(frameNumber);
                    if (this.drawBitmapFrame(frameNumber, bitmapReference, canvas, FRAME_CACHED)) {
                        didDraw = true;
                    }
                    break;
                case FRAME_FIRST:
                    fallbackMode = FRAME_RENDERED;
                    // Asks the cache for a canvas-sized bitmap to render into; the renderer must
                    // succeed before anything is drawn.
                    bitmapReference = this.bitmapFrameCache.getOrCreateFrame(frameNumber, this.canvasWidth, this.canvasHeight);
                    if (this.renderToBitmap(frameNumber, bitmapReference) && this.drawBitmapFrame(frameNumber, bitmapReference, canvas, FRAME_FIRST)) {
                        didDraw = true;
                    }
                    break;
                case FRAME_RENDERED:
                    fallbackMode = FRAME_FALLBACK;
                    try {
                        // Freshly allocated bitmap, tried when the cache-supplied one was
                        // unavailable or could not be rendered.
                        bitmapReference = this.platformBitmapFactory.createBitmap(this.canvasWidth, this.canvasHeight, this.bitmapConfig);
                    } catch (RuntimeException e) {
                        Log2.w(TAG, "Failed to create frame bitmap", e);
                        // Returns without recursing, so the FRAME_FALLBACK level is not tried when
                        // allocation throws.
                        return false;
                    }
                    if (this.renderToBitmap(frameNumber, bitmapReference) && this.drawBitmapFrame(frameNumber, bitmapReference, canvas, FRAME_RENDERED)) {
                        didDraw = true;
                    }
                    break;
                case FRAME_FALLBACK:
                    // The cache picks the cached frame closest to frameNumber; nothing is rendered
                    // at this level.
                    bitmapReference = this.bitmapFrameCache.getNearestFrame(frameNumber);
                    if (this.drawBitmapFrame(frameNumber, bitmapReference, canvas, FRAME_FALLBACK)) {
                        didDraw = true;
                    }
            }
        } finally {
            // Releases this level's reference before any recursive call, so only one level's
            // reference is held at a time.
            CloseableReference.closeSafely(bitmapReference);
        }

        // Example: a cache miss at FRAME_CACHED sets fallbackMode to FRAME_FIRST and recurses; if
        // FRAME_FALLBACK also fails, fallbackMode is still FRAME_NONE and false is returned. An
        // unknown frameType matches no case and returns false at once.
        return !didDraw && fallbackMode != FRAME_NONE ? this.renderFrame(canvas, frameNumber, fallbackMode) : didDraw;
    }

    public final boolean renderToBitmap(int frameNumber, @Nullable CloseableReference<Bitmap> targetBitmap) {
        if (!CloseableReference.isValid(targetBitmap)) {
            return false;
        } else {
            boolean didRender = this.bitmapFrameRenderer.renderFrame(frameNumber, targetBitmap.get());
            // A failed render closes the target and reports false, so the caller falls through to
            // the next level.
            if (!didRender) {
                CloseableReference.closeSafely(targetBitmap);
            }

            return didRender;
        }
    }

    /**
     * Sets the bitmap config to use for bitmap-based backends
     * Defaults to ARGB_8888
     */
    public void setBitmapConfig(Bitmap.Config bitmapConfig) {
        // Takes effect at the next FRAME_RENDERED allocation.
        this.bitmapConfig = bitmapConfig;
    }

    public void setFrameListener(@Nullable FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public final void updateBounds() {
        this.canvasWidth = this.bitmapFrameRenderer.getWidth();
        // -1 means the renderer does not know its width. With drawBounds of 200x100 the canvas
        // becomes 200 wide; with no drawBounds it stays -1.
        if (this.canvasWidth == -1) {
            this.canvasWidth = this.drawBounds == null ? -1 : this.drawBounds.width();
        }

        this.canvasHeight = this.bitmapFrameRenderer.getHeight();
        if (this.canvasHeight == -1) {
            this.canvasHeight = this.drawBounds == null ? -1 : this.drawBounds.height();
        }

    }

    /**
     * Source-retention annotation, so it cannot be read through reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SourceOnlyMarker {
    }
}
