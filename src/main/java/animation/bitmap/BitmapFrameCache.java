package animation.bitmap;

import android.graphics.Bitmap;

import nullsafe.Strictness;

import references.CloseableReference;

import androidx.annotation.Nullable;

/**
 * A cache for frames (as Bitmaps)
 */
@Strictness(Strictness.Level.STRICT)
public interface BitmapFrameCache {
    /**
     * Interface for cache callbacks.
     */
    public static interface CacheListener {
        /**
         * Receives additions announced to the listener passed to setCacheListener. frameNumber
         * names the frame that was stored.
         */
        void onFrameCached(BitmapFrameCache bitmapFrameCache, int frameNumber);

        /**
         * Counterpart for removals. frameNumber names the frame that left the cache. Any reference
         * a caller already obtained through getFrame or getNearestFrame must still be closed by
         * that caller.
         */
        void onFrameEvicted(BitmapFrameCache bitmapFrameCache, int frameNumber);
    }

    /**
     * Stores the given frame in the cache.
     *
     * @param frameNumber the frame number
     * @param bitmapReference the frame bitmap reference
     */
    void storeFrame(int frameNumber, CloseableReference<Bitmap> bitmapReference, int frameDrawMode);

    /**
     * Clears all frames in the cache
     */
    void clear();

    /**
     * Gets a reference to a frame. This reference must be closed by the caller.
     *
     * @param frameNumber the frame number
     * @return a reference to the frame bitmap. Must be closed by the caller.
     */
    @Nullable
    CloseableReference<Bitmap> getFrame(int frameNumber);

    /**
     * Overwrites a frame in the cache.
     * The cache does not take ownership over the given reference (so callers still have to close it).
     *
     * @param frameNumber the frame number
     * @param bitmapReference the frame bitmap reference to store.
     */
    void overwriteFrame(int frameNumber, CloseableReference<Bitmap> bitmapReference, int frameDrawMode);

    /**
     * Gets a frame bitmap with the given width and height for the frame number.
     */
    @Nullable
    CloseableReference<Bitmap> getOrCreateFrame(int frameNumber, int width, int height);

    /**
     * Checks whether the given frame is in the cache
     *
     * @param frameNumber the frame number to check
     * @return true if the frame is cached
     */
    boolean hasFrame(int frameNumber);

    /**
     * Gets a frame closest to (or equal to) the frame number requested.
     *
     * @param frameNumber the exact frame number
     * @return a reference to a frame nearest to the given frame number
     */
    @Nullable
    CloseableReference<Bitmap> getNearestFrame(int frameNumber);

    /**
     * Return number of bitmaps in the collection.
     *
     * @return the size of the collection.
     */
    int size();

    /**
     * Sets the listener, which will be notified on cache changes.
     */
    void setCacheListener(CacheListener cacheListener);
}
