/*
 * Draws one child drawable repeated across its bounds, scaled so the child's intrinsic height
 * fills the bounds height. With a negative tileCount, tiles are laid edge to edge until the width
 * is covered. Otherwise exactly tileCount copies are centred in equal slots. Alpha and the current
 * color filter inherited from TintableDrawable are pushed to the child on every draw.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * 平铺任意子Drawable
 */
public class TiledDrawable extends TintableDrawable {
    public Drawable drawable;
    /**
     * The number of tiles used.
     * <0 表示根据子Drawable的宽度自行计算.
     */
    public int tileCount = -1;

    public TiledDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void drawContent(Canvas canvas, int width, int height) {
        drawable.setAlpha(alpha);
        final ColorFilter colorFilter = getCurrentColorFilter();
        if (colorFilter != null) {
            drawable.setColorFilter(colorFilter);
        }
        final int drawableHeight = drawable.getIntrinsicHeight();
        // For example, bounds height 36 with a child height of 12 gives scale 3, and a bounds
        // width of 300 becomes 100 in child units. A child height of 0 makes the scale infinite.
        final float scale = height / (float) drawableHeight;
        canvas.scale(scale, scale);
        final float scaledWidth = width / scale;
        if (tileCount < 0) {//宽度根据子Drawable决定
            final int drawableWidth = drawable.getIntrinsicWidth();
            int left = 0;
            // Tiles continue until one starts at or past the width, so the last may extend beyond
            // it. For example, width 100 with child width 30 draws at 0, 30, 60 and 90, and the
            // last tile reaches 120.
            while (left < scaledWidth) {
                drawable.setBounds(left, 0, left + drawableWidth, drawableHeight);
                drawable.draw(canvas);
                left += drawableWidth;
            }
        } else {//按tileCount 均匀分布子Drawable
            // For example, scaledWidth 100 and tileCount 4 give slots 25 wide with centres 12.5,
            // 37.5, 62.5 and 87.5. A child 10 wide at the first centre spans 7.5 to 17.5, rounded
            // to 8 to 18. A tileCount of 0 skips the loop, so nothing is drawn.
            final float tileWidth = scaledWidth / tileCount;
            for (int i = 0; i < tileCount; i++) {
                final int childWidth = drawable.getIntrinsicWidth();
                final float centerX = tileWidth * (i + 0.5F);
                final float left = centerX - childWidth / 2F;
                final float right = centerX + childWidth / 2F;
                drawable.setBounds(Math.round(left), 0, Math.round(right), drawableHeight);
                drawable.draw(canvas);
            }
        }
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getTileCount() {
        return tileCount;
    }

    public void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        invalidateSelf();
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // The result of mutate is kept because Drawable.mutate may return a different instance.
        // Returning this keeps callers holding the wrapper.
        drawable = drawable.mutate();
        return this;
    }
}
