package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * An interface for controlling the tint of a Drawable.
 */
public interface Tintable {
    /**
     * Specifies tint color for this drawable as a color int.
     * <p>
     * 等同于 Drawable.setTintList(new ColorStateList(mStateSet, new int[] { color }).
     *
     * @param color Color to use for tinting this Tintable, as a
     *              packed 32 bit ARGB color.
     */
    void setTint(@ColorInt int color);

    /**
     * Specifies tint color for this drawable as a color state list.
     * <p>
     * null to disable tinting.
     */
    void setTintList(@Nullable ColorStateList tint);

    /**
     * Specifies a tint blending mode for this drawable.
     * <p>
     * Defaults to {@link PorterDuff.Mode#SRC_IN}.
     */
    void setTintMode(@NonNull PorterDuff.Mode tintMode);
}
