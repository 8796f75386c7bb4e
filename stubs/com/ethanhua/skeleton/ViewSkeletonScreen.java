// Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton, not served): show() puts the
// placeholder layout (or a plain grey block) in the bound view's place in its parent, with the
// same layout params and id, optionally under a moving shimmer band; hide() puts the view back.
// Builder members n and l are the callers' obfuscated names for the shimmer band's mask width and
// edge width (also there as maskWidth and dropOff or gradientCenterColorWidth); cornerRadius
// rounds the plain block, baseAlpha fades the placeholder and highlightAlpha the band.
package com.ethanhua.skeleton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.WeakHashMap;

/**
 * show() swaps the bound view in its parent for the placeholder, keeping its index, layout params
 * and id, and records it in SHOWN so that a second screen on the same view first hides the earlier
 * one; hide() reverses the swap with the placeholder's params. ShimmerLayout redraws on each
 * animation frame while shown, sliding a gradient band across its children once per duration.
 */
public class ViewSkeletonScreen implements SkeletonScreen {
    private static final WeakHashMap<View, ViewSkeletonScreen> SHOWN = new WeakHashMap<>();
    private final Builder builder;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        this.builder = builder;
    }

    @Override
    public void show() {
        View target = builder.view;
        if (target == null || skeletonView != null) return;
        ViewSkeletonScreen earlier = SHOWN.get(target);
        if (earlier != null) earlier.hide();
        if (!(target.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) target.getParent();
        Context context = target.getContext();
        View content;
        if (builder.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(builder.layoutRes, parent, false);
        } else {
            content = new View(context);
            GradientDrawable block = new GradientDrawable();
            block.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
            block.setCornerRadius(builder.cornerRadius * context.getResources().getDisplayMetrics().density);
            content.setBackground(block);
        }
        content.setAlpha(builder.baseAlpha);
        if (builder.shimmer) {
            ShimmerLayout shimmer = new ShimmerLayout(context, builder);
            shimmer.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content = shimmer;
        }
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeViewAt(index);
        if (target.getId() != View.NO_ID) content.setId(target.getId());
        parent.addView(content, index, params);
        skeletonView = content;
        SHOWN.put(target, this);
    }

    @Override
    public void hide() {
        View target = builder.view;
        if (skeletonView == null) return;
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeViewAt(index);
            parent.addView(target, index, skeletonView.getLayoutParams());
        }
        skeletonView = null;
        SHOWN.remove(target);
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int angle = 20;
        private int color;
        private int duration = 1000;
        private float maskWidth = 0.5f;
        private float edgeWidth = 0.1f;
        private int cornerRadius;
        private float baseAlpha = 1f;
        private float highlightAlpha = 1f;

        public Builder(View view) {
            this.view = view;
            // The default shimmer colour is white in this stub, where the Skeleton library takes
            // its own shimmer colour resource.
            if (view != null) color = ContextCompat.getColor(view.getContext(), android.R.color.white);
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder color(int colorRes) {
            if (view != null) this.color = ContextCompat.getColor(view.getContext(), colorRes);
            return this;
        }

        public Builder duration(int duration) {
            this.duration = Math.max(1, duration);
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }

        /** Width of the shimmer band, as a fraction of the view width. */
        public Builder n(float maskWidth) {
            this.maskWidth = maskWidth;
            return this;
        }

        /** Width of the band's bright middle, as a fraction of the band. */
        public Builder l(float edgeWidth) {
            this.edgeWidth = edgeWidth;
            return this;
        }

        public Builder maskWidth(float maskWidth) {
            return n(maskWidth);
        }

        public Builder dropOff(float edgeWidth) {
            return l(edgeWidth);
        }

        public Builder gradientCenterColorWidth(float edgeWidth) {
            return l(edgeWidth);
        }

        /** Corner radius of the plain placeholder block, in dp. */
        public Builder cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder baseAlpha(float baseAlpha) {
            this.baseAlpha = baseAlpha;
            return this;
        }

        public Builder highlightAlpha(float highlightAlpha) {
            this.highlightAlpha = highlightAlpha;
            return this;
        }
    }

    /** Draws a highlight band that sweeps across its children, tilted by the angle. */
    private static final class ShimmerLayout extends FrameLayout {
        private final Builder builder;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShimmerLayout(Context context, Builder builder) {
            super(context);
            this.builder = builder;
            setWillNotDraw(false);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int width = getWidth();
            int height = getHeight();
            if (width == 0 || height == 0) return;
            int layer = canvas.saveLayer(0, 0, width, height, null);
            super.dispatchDraw(canvas);
            float band = Math.max(1f, width * builder.maskWidth);
            float progress = (SystemClock.uptimeMillis() % builder.duration) / (float) builder.duration;
            float left = -band + (width + band) * progress;
            float half = Math.min(0.5f, Math.max(0f, builder.edgeWidth) / 2f);
            int clear = builder.color & 0x00FFFFFF;
            int highlight = clear | (Math.round(Color.alpha(builder.color) * builder.highlightAlpha) << 24);
            paint.setShader(new LinearGradient(left, 0, left + band, 0,
                    new int[]{clear, highlight, highlight, clear},
                    new float[]{0f, 0.5f - half, 0.5f + half, 1f}, Shader.TileMode.CLAMP));
            canvas.save();
            canvas.rotate(builder.angle, width / 2f, height / 2f);
            canvas.drawRect(-width, -height, width * 2f, height * 2f, paint);
            canvas.restore();
            canvas.restoreToCount(layer);
            if (isShown()) postInvalidateOnAnimation();
        }
    }
}
