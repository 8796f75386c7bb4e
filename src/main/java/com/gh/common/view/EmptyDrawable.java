package com.gh.common.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A drawable that draws nothing: set as a drawee's progress bar image, it hands each level the
 * image pipeline sets while loading (0 to 10000) to the listener.
 */
public class EmptyDrawable extends Drawable {

    public interface ProgressListener {
        void onProgress(int progress);
    }

    private final ProgressListener listener;

    public EmptyDrawable(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onLevelChange(int level) {
        listener.onProgress(level);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
