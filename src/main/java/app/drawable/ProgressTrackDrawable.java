/*
 * Builds a three-layer progress drawable whose background, secondary-progress and progress layers
 * each repeat a pattern resource tinted with a color. Static factories wrap a resource in a
 * TiledDrawable and tint it, either from a theme attribute or from a color int. For the two
 * progress layers they also wrap the result in a ClippedDrawable with Gravity.LEFT. getLayer
 * unwraps any layer back to its TiledDrawable, which is how setTileCount reaches all three layers
 * and getAspectRatio reads the progress pattern.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import app.theme.ThemeAttrs;

import com.gh.gamecenter.R;

import res.ContextDrawableKt;

public class ProgressTrackDrawable extends LayerDrawable {

    public ProgressTrackDrawable(Context context, boolean isVertical) {
        // Array order fixes the layer index: 0 background, 1 secondary progress, 2 progress. With
        // isVertical true, the background uses the track pattern with colorTrack, and the
        // secondary layer is tinted with the plain color int 0 (transparent in ARGB) instead of a
        // theme attribute. Otherwise, the background and secondary layer use the progress pattern
        // with colorTrackSecondary and colorProgress.
        super(new Drawable[]{
                createTintedDrawable(isVertical ? R.drawable.bg_track_pattern : R.drawable.bg_progress_pattern, isVertical ? ui.R.attr.colorTrack : ui.R.attr.colorTrackSecondary, context),
                isVertical ? createClippedResourceDrawable(R.drawable.bg_track_pattern, 0, context) : createClippedDrawable(R.drawable.bg_progress_pattern, ui.R.attr.colorProgress, context),
                createClippedDrawable(R.drawable.bg_track_pattern, ui.R.attr.colorProgress, context)});
        // These ids are what findDrawableByLayerId, and so getLayer, look up, so they must stay in
        // step with the array order above.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    @SuppressLint("RtlHardcoded")
    public static Drawable createClippedDrawable(int drawableId,
                                                 int colorId,
                                                 Context context) {
        final Drawable tintedDrawable = createTintedDrawable(drawableId, colorId, context);
        // Layers 1 and 2 must be built through this wrapper (or createClippedResourceDrawable),
        // because getLayer casts them to ClippedDrawable before unwrapping.
        return new ClippedDrawable(tintedDrawable, Gravity.LEFT, 1);
    }

    @SuppressLint("RtlHardcoded")
    public static Drawable createClippedResourceDrawable(int drawableId,
                                                         int color,
                                                         Context context) {
        final Drawable tintedDrawable = createTintedResourceDrawable(drawableId, color, context);
        return new ClippedDrawable(tintedDrawable, Gravity.LEFT, 1);
    }

    @SuppressLint("RtlHardcoded")
    public static Drawable createEmptyDrawable() {
        // A transparent ColorDrawable is given the same tiled-then-clipped shape as a progress
        // layer, so getLayer's casts would accept it in a progress slot.
        final Drawable colorDrawable = new ColorDrawable(0);
        final Drawable tiledDrawable = new TiledDrawable(colorDrawable);
        return new ClippedDrawable(tiledDrawable, Gravity.LEFT, 1);
    }

    public static Drawable createTintedDrawable(int drawableId,
                                                int colorId,
                                                Context context) {

        // colorId is resolved as a theme attribute into a color int here;
        // createTintedResourceDrawable expects an already-resolved color.
        int color = ThemeAttrs.getThemeColor(colorId, context);
        return createTintedResourceDrawable(drawableId, color, context);
    }

    public static Drawable createTintedResourceDrawable(int drawableId,
                                                        int color,
                                                        Context context) {
        final Drawable baseDrawable = ContextDrawableKt.getDrawable(context, drawableId);
        final TiledDrawable tiledDrawable = new TiledDrawable(baseDrawable);
        // The drawable is mutated before tinting so the tint lands on a private copy of the
        // child's state and not on other drawables loaded from the same resource.
        // TiledDrawable.mutate swaps in the mutated child.
        tiledDrawable.mutate();
        tiledDrawable.setTint(color);
        return tiledDrawable;
    }

    public float getAspectRatio() {
        final Drawable drawable = getLayer(android.R.id.progress).getDrawable();
        // The float cast avoids integer division: a pattern 24 wide and 12 high gives 2.0. A
        // height of 0 yields infinity or NaN.
        return (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
    }

    @SuppressLint("NewApi")
    public final TiledDrawable getLayer(int layerId) {
        final Drawable d = findDrawableByLayerId(layerId);
        switch (layerId) {
            default:
                throw new RuntimeException();
            case android.R.id.background:
                return (TiledDrawable) d;
            case android.R.id.progress:
            case android.R.id.secondaryProgress:
                return (TiledDrawable) ((ClippedDrawable) d).getDrawable();
        }
    }

    /**
     * The same count goes to every layer so their tiles line up. Each TiledDrawable invalidates
     * itself on the change.
     */
    public void setTileCount(int tileCount) {
        getLayer(android.R.id.background).setTileCount(tileCount);
        getLayer(android.R.id.secondaryProgress).setTileCount(tileCount);
        getLayer(android.R.id.progress).setTileCount(tileCount);
    }
}
