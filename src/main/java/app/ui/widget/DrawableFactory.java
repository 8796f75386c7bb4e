/*
 * Builds Drawables and ColorStateLists for views from color ints, color resources and dp sizes.
 * Most builders create a GradientDrawable, give it a solid color or a two-color gradient and
 * convert dp corner radii to pixels. Selectors wrap such drawables in a StateListDrawable keyed on
 * the checked state. Builders without a Context resolve color resources through the application
 * from ApplicationDelegate. Each overload ending in a mask and marker fills defaults for chosen
 * arguments and then calls the full version.
 */
package app.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import core.ApplicationDelegate;
import com.gh.gamecenter.R;

import app.tracking.ExtensionsKt;

import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.DensityUtils;

public final class DrawableFactory {

    /**
     * Shared instance; only toHexAlpha needs it, since the other builders are static.
     */
    @NotNull
    public static final DrawableFactory INSTANCE = new DrawableFactory();

    @JvmStatic
    @NotNull
    public static final StateListDrawable createCheckableSelector(@NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StateListDrawable selectorDrawable = new StateListDrawable();
        // StateListDrawable uses the first state set that matches, so the checked entry must come
        // before the empty set, which matches every state and acts as the fallback.
        selectorDrawable.addState(new int[]{android.R.attr.state_checked}, AppCompatResources.getDrawable(context, R.drawable.selector_checked));
        selectorDrawable.addState(new int[0], AppCompatResources.getDrawable(context, R.drawable.selector_normal));
        return selectorDrawable;
    }

    @JvmStatic
    @NotNull
    public static final Drawable createCornerRadiiDrawable(final int colorRes, final float topCornerRadius, final float rightCornerRadius, final float bottomCornerRadius, final float leftCornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The value goes straight to setColor, so it must already be a color int rather than a
        // resource id.
        gradientDrawable.setColor(colorRes);
        // GradientDrawable reads eight values as x/y radius pairs clockwise from top-left, so the
        // four arguments map to top-left, top-right, bottom-right and bottom-left, each converted
        // from dp.
        gradientDrawable.setCornerRadii(new float[]{
                ExtensionsKt.dpToPxFloat(topCornerRadius), ExtensionsKt.dpToPxFloat(topCornerRadius),
                ExtensionsKt.dpToPxFloat(rightCornerRadius), ExtensionsKt.dpToPxFloat(rightCornerRadius),
                ExtensionsKt.dpToPxFloat(bottomCornerRadius), ExtensionsKt.dpToPxFloat(bottomCornerRadius),
                ExtensionsKt.dpToPxFloat(leftCornerRadius), ExtensionsKt.dpToPxFloat(leftCornerRadius)});
        return gradientDrawable;
    }

    @JvmStatic
    @NotNull
    public static final Drawable createLeftRightGradientDrawable(final int startColor, final int endColor, final float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        return gradientDrawable;
    }

    // Bits set in mask select the default for the matching argument.
    public static Drawable createLeftRightGradientDrawable(final int startColor, final int endColor, final float cornerRadius, final int mask, final Object marker) {
        // Bit 4 gives a 999 dp radius, which fully rounds the ends because GradientDrawable limits
        // a corner radius to half the shorter side.
        float radius = (mask & 4) != 0 ? 999.0F : cornerRadius;
        return createLeftRightGradientDrawable(startColor, endColor, radius);
    }

    @JvmStatic
    @NotNull
    public static final Drawable createHorizontalGradientShape(final int width, final int starColor, final int endColor) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        // The gradient runs from x 0 to width, and REPEAT restarts it beyond that, so a shape
        // wider than width shows the color ramp more than once.
        shapeDrawable.getPaint().setShader(new LinearGradient(0.0F, 0.0F, (float) width, 0.0F, starColor, endColor, Shader.TileMode.REPEAT));
        return shapeDrawable;
    }

    @JvmStatic
    @NotNull
    public static final Drawable createOrientedGradientDrawable(final int startColor, final int endColor, @NotNull final GradientDrawable.Orientation orientation, final float cornerRadius) {
        Intrinsics.checkNotNullParameter(orientation, "orientation");
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{startColor, endColor});
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        return gradientDrawable;
    }

    // Bits set in mask select the default for the matching argument.
    public static Drawable createOrientedGradientDrawable(final int startColor, final int endColor, final GradientDrawable.Orientation orientation,
                                                          final float cornerRadius, final int mask, final Object marker) {
        // Bit 4 falls back to left-to-right and bit 8 to a 999 dp radius; a mask of 12 ignores
        // both given values.
        GradientDrawable.Orientation orientationValue = (mask & 4) != 0 ? GradientDrawable.Orientation.LEFT_RIGHT : orientation;
        float radius = (mask & 8) != 0 ? 999.0F : cornerRadius;
        return createOrientedGradientDrawable(startColor, endColor, orientationValue, radius);
    }

    @JvmStatic
    @NotNull
    public static final Drawable createSolidColorResDrawable(@ColorRes final int colorRes, final float cornerRadius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The color resource is resolved through the application obtained from
        // ApplicationDelegate, since no Context is passed.
        gradientDrawable.setColor(ContextCompat.getColor(ApplicationDelegate.Companion.getApplication(), colorRes));
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        return gradientDrawable;
    }

    @JvmStatic
    @NotNull
    public static final Drawable createSolidColorResDrawable(@ColorRes final int colorRes, final float cornerRadius, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(context, colorRes));
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(cornerRadius));
        return gradientDrawable;
    }

    // Bits set in mask select the default for the matching argument.
    public static Drawable createSolidColorResDrawable(final int colorRes, final float cornerRadius, final int mask, final Object marker) {
        // Bit 2 replaces the given radius with 999 dp.
        float radius = (mask & 2) != 0 ? 999.0F : cornerRadius;
        return createSolidColorResDrawable(colorRes, radius);
    }

    // Bits set in mask select the default for the matching argument.
    public static Drawable createSolidColorResDrawable(final int colorRes, final float cornerRadius, final Context context, final int mask, final Object marker) {
        // Bit 2 sets the radius to 999 dp, and bit 4 substitutes the application as the Context.
        float radius = (mask & 2) != 0 ? 999.0F : cornerRadius;
        Context contextValue = (mask & 4) != 0 ? ApplicationDelegate.Companion.getApplication() : context;
        return createSolidColorResDrawable(colorRes, radius, contextValue);
    }

    @JvmStatic
    @NotNull
    public static final StateListDrawable createSelectorDrawable(@ColorRes final int stopColorRes, @ColorRes final int startColorRes, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        StateListDrawable selectorDrawable = new StateListDrawable();
        // Mask 2 overrides the 0 radius, so both states get fully rounded 999 dp corners. The
        // checked state uses startColorRes and every other state uses stopColorRes, ordered as in
        // createCheckableSelector.
        selectorDrawable.addState(new int[]{android.R.attr.state_checked},
                createSolidColorResDrawable(startColorRes, 0.0F, context, 2, null));
        selectorDrawable.addState(new int[0],
                createSolidColorResDrawable(stopColorRes, 0.0F, context, 2, null));
        return selectorDrawable;
    }

    // Bits set in mask select the default for the matching argument.
    public static StateListDrawable createSelectorDrawable(final int stopColorRes, final int startColorRes, final Context context, final int mask, final Object marker) {
        // Bit 4 substitutes the application as the Context.
        Context contextValue = (mask & 4) != 0 ? ApplicationDelegate.Companion.getApplication() : context;
        return createSelectorDrawable(stopColorRes, startColorRes, contextValue);
    }

    @JvmStatic
    @NotNull
    public static final ColorStateList createCheckedColorStateList(@ColorRes final int normalColor, @ColorRes final int checkedColor, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A negative attribute means the state must be absent, so the first entry covers unchecked
        // and the second covers checked; colors line up with states by index.
        int[][] states = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int[] colors = {ContextCompat.getColor(context, normalColor), ContextCompat.getColor(context, checkedColor)};
        return new ColorStateList(states, colors);
    }

    // Bits set in mask select the default for the matching argument.
    public static ColorStateList createCheckedColorStateList(final int normalColor, final int checkedColor, final Context context, final int mask, final Object marker) {
        Context contextValue = (mask & 4) != 0 ? ApplicationDelegate.Companion.getApplication() : context;
        return createCheckedColorStateList(normalColor, checkedColor, contextValue);
    }

    @JvmStatic
    @NotNull
    public static final Drawable createSolidColorDrawable(int colorInt) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorInt);
        // Corners are fixed at 2 dp here, whatever the caller needs.
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(2.0F));
        return gradientDrawable;
    }

    /**
     * Turns a percentage into a two-digit hex alpha. The product is divided as integers before
     * rounding, so fractions are dropped: 50 gives 12750 / 100 = 127, which is "7f"; 5 gives 12,
     * "c", padded to "0c"; 100 gives "ff". Only 0 to 100 yield exactly two digits.
     */
    @NotNull
    public final String toHexAlpha(int alphaPercentage) {
        String alphaHex;
        String hex = Integer.toHexString(Math.round(alphaPercentage * 255 / 100));
        if (hex.length() < 2) {
            alphaHex = "0";
        } else {alphaHex = "";}
        return alphaHex + hex;
    }

    @JvmStatic
    @NotNull
    public static final Drawable createColorStringDrawable(@NotNull final String colorCode) {
        Intrinsics.checkNotNullParameter(colorCode, "colorCode");
        // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for input it cannot parse.
        return createSolidColorDrawable(Color.parseColor(colorCode));
    }

    @JvmStatic
    @NotNull
    public static final Drawable createColorResDrawable(@ColorRes int colorRes) {
        // The resource is resolved through the application, then gets the fixed 2 dp corners of
        // createSolidColorDrawable.
        return createSolidColorDrawable(ContextCompat.getColor(ApplicationDelegate.Companion.getApplication(), colorRes));
    }

    @JvmStatic
    @NotNull
    public static final Drawable createStrokedDrawable(@ColorRes int colorInt, float strokeDp, float cornerDp, @NotNull final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Only a stroke is set and no fill color, so the interior is left empty; the stroke width
        // is converted from dp.
        gradientDrawable.setStroke(ExtensionsKt.dpToPxFloat(strokeDp), ContextCompat.getColor(context, colorInt));
        gradientDrawable.setCornerRadius(cornerDp);
        return gradientDrawable;
    }

    // Bits set in mask select the default for the matching argument.
    public static Drawable createStrokedDrawable(final int colorRes, final float strokeDp, final float cornerRadius, final Context context, final int mask, final Object marker) {
        // Bit 2 gives a 1 dp stroke, bit 4 a 999 corner radius and bit 8 the application as the
        // Context.
        float strokeDpValue = (mask & 2) != 0 ? 1.0F : strokeDp;
        float cornerDp = (mask & 4) != 0 ? 999.0F : cornerRadius;
        Context contextValue = (mask & 8) != 0 ? ApplicationDelegate.Companion.getApplication() : context;
        return createStrokedDrawable(colorRes, strokeDpValue, cornerDp, contextValue);
    }

    @JvmStatic
    public static final void setTextWithIcon(@NotNull TextView textView, @DrawableRes @Nullable Integer iconRes, @Nullable String text) {
        Intrinsics.checkNotNullParameter(textView, "textView");

        // A null icon resource yields a null drawable, which is passed on to setCompoundDrawables.
        Drawable iconDrawable = iconRes != null ? ContextCompat.getDrawable(ApplicationDelegate.Companion.getApplication(), iconRes) : null;
        com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawables(textView, iconDrawable);

        // A null text leaves the current text in place, so the icon can be changed alone.
        if (text != null)
            textView.setText(text);
    }

    // Bits set in mask select the default for the matching argument.
    public static void setTextWithIcon(final TextView textView, final Integer iconRes, final String text,
                                       final int mask, final Object marker) {
        // Bit 4 replaces text with null, which keeps the existing text.
        String textValue = (mask & 4) != 0 ? null : text;
        setTextWithIcon(textView, iconRes, textValue);
    }

}
