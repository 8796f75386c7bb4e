package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A drawable that can customize the constant state, opacity, and support
 * tinting.
 * <p>
 * This class should not be used directly.
 *
 * @see TintableDrawable#draw(Canvas)
 */
public abstract class TintableDrawable extends Drawable implements Tintable {

    /**
     * Constant state whose {@code newDrawable()} returns this drawable itself.
     */
    public TintConstantState constantState;
    /**
     * An alpha between 0 and 255 that will be applied to the drawable.
     */
    public int alpha = 255;
    /**
     * A {@link ColorFilter} that will be applied to the drawable.
     */
    public ColorFilter colorFilter;

    /**
     * A state list of colors that defines the possible tints applied to the
     * drawable, may be {@code null} if the drawable is not tinted.
     *
     * @see #setTintList(ColorStateList)
     */
    public ColorStateList tintList;

    /**
     * A Porter-Duff color filter based on {@link #tintList}, may be {@code
     * null} if the drawable is not tinted.
     */
    public PorterDuffColorFilter tintFilter;

    /**
     * A blending mode used to apply the tint to the drawable when drawn,
     * defaults to {@link PorterDuff.Mode#SRC_IN}.
     */
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    /**
     * Created here so that getConstantState never returns null.
     */
    public TintableDrawable() {
        //设置constantState
        constantState = new TintConstantState();
    }

    /**
     * Returns the color filter for drawing this drawable.
     */
    public ColorFilter getCurrentColorFilter() {
        // An explicit color filter takes precedence over the tint. drawContent implementations
        // must apply whichever filter is returned.
        return (colorFilter != null) ? colorFilter : tintFilter;
    }

    /**
     * Updates the {@link #tintFilter} based on the current
     * {@link #tintList}, {@link #tintMode}, and {@link #getState()}.
     *
     * @return whether the state changed and a redraw is necessary
     */
    public final boolean updateTintFilter() {
        if ((tintList == null) || (tintMode == null)) {
            // If the drawable isn't tinted or the tint mode is not set,
            // drop the tint filter.
            boolean previouslyNullFilter = tintFilter == null;
            tintFilter = null;
            return !previouslyNullFilter;  // Changed only if a filter was set before.
        }

        // Colors missing for the current state fall back to transparent. Returns true whenever a
        // tint is set, even if the color is unchanged, so callers may invalidate more often than
        // needed.
        final int color = tintList.getColorForState(getState(), Color.TRANSPARENT);
        tintFilter = new PorterDuffColorFilter(color, tintMode);
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        // Zero-sized bounds draw nothing, so drawContent never receives a zero width or height.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        // Save, translate and restore, so drawContent draws from (0, 0) and the translation does
        // not carry over to later drawing on the canvas.
        int restoreCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        drawContent(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(restoreCount);
    }

    /**
     * Draws the content with the canvas already translated to the bounds' origin.
     * <p>
     * <b> Implementation Note:</b> If a drawable implements this method,
     * and {@link #getCurrentColorFilter()} is not {@code null},
     * then this method should apply ColorFilter to its drawing color.
     *
     * @param canvas drawing canvas
     * @param width  width of the bounds
     * @param height height of the bounds
     */
    public abstract void drawContent(Canvas canvas, int width, int height);

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, regardless of tint, alpha or content.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Views push state only to stateful drawables. This decides whether the tint follows
        // states such as pressed or checked.
        return (tintList != null) && tintList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only on an actual change. setColorFilter below always invalidates.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        // A single color becomes a one-entry state list, which is not stateful.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }


    public class TintConstantState extends Drawable.ConstantState {
        @NonNull
        @Override
        public Drawable newDrawable() {
            // Returns this same instance, not a copy. Every drawable obtained from the constant
            // state shares its tint, alpha and bounds with this one.
            return TintableDrawable.this;
        }

        @Override
        public int getChangingConfigurations() {
            return 0;
        }
    }
}
