/*
 * Shows a like image at a touch point and animates it in a quick burst, then floats and fades it
 * away before removing it. showLikeAnimation builds the ImageView and positions it from the
 * event's raw coordinates. It then plays one AnimatorSet whose parts all start together and are
 * ordered only by their start delays. The factory methods each return an ObjectAnimator with
 * linear timing for a single property.
 */
package com.gh.gamecenter.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.common.R;

import java.util.Random;

public final class LikeView extends RelativeLayout {
    /**
     * Tilts in degrees, of which one is picked at random for each like.
     */
    @NonNull
    public final float[] rotations = new float[]{-35.0f, -25.0f, -15.0f, 0.0f, 15.0f, 25.0f, 35.0f};

    public LikeView(@NonNull Context context) {
        super(context);
    }

    public LikeView(@NonNull Context context,
                    @NonNull AttributeSet attrs) {
        super(context, attrs);
    }

    public LikeView(@NonNull Context context,
                    @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final ObjectAnimator alphaAnimator(View targetView, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * Used as a TimeInterpolator through a method reference; returning the input unchanged gives
     * linear timing.
     */
    public static final float identity(float input) {
        return input;
    }

    /**
     * With a single value the animator starts from the view's current rotation. showLikeAnimation
     * passes a duration of 0, so the tilt is applied at once.
     */
    public final ObjectAnimator rotationAnimator(View targetView, long duration, long startDelay, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "rotation", values);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(LikeView::identity);
        return animator;
    }

    public final void showLikeAnimation(@Nullable MotionEvent motionEvent) {
        // The position comes entirely from the event, so without one there is nothing to place.
        if (motionEvent == null) {
            return;
        }
        ImageView likeImage = new ImageView(getContext());
        // Size in raw pixels. The 84 below is half the 168px width, so the image centres on the
        // touch x.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(168, 150);
        int totalWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        int margin = (int) motionEvent.getRawX() + 84;
        // When the right edge would pass the screen width, the image is pinned flush to the right
        // instead. For example, a touch x of 1050 on a 1080px screen gives 1134 > 1080, so
        // leftMargin = 1080 - 168 = 912.
        layoutParams.leftMargin = margin > totalWidth ? totalWidth - 168 : (int) motionEvent.getRawX() - 84;
        // Puts the image 220px above the touch point.
        layoutParams.topMargin = (int) motionEvent.getRawY() - 220;
        likeImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_double_click_like));
        likeImage.setLayoutParams(layoutParams);
        addView(likeImage);
        AnimatorSet animatorSet = new AnimatorSet();
        // Timeline in ms: scale goes 1→2 over 0–50, 2→0.9 over 50–150 and 0.9→1 over 150–200,
        // while the fade-in runs over 0–100. From 400 the image rises 800px until 1600, fades out
        // by 900 and grows to 3x by 1200. The scale steps on each axis have windows that do not
        // overlap, so they do not compete for the property.
        animatorSet.play(scaleAnimator(likeImage, "scaleX", 1.0f, 2.0f, 50, 0))
                .with(scaleAnimator(likeImage, "scaleY", 1.0f, 2.0f, 50, 0))
                .with(scaleAnimator(likeImage, "scaleX", 2.0f, 0.9f, 100, 50))
                .with(scaleAnimator(likeImage, "scaleY", 2.0f, 0.9f, 100, 50))
                .with(rotationAnimator(likeImage, 0, 0, rotations[new Random().nextInt(rotations.length)]))
                .with(alphaAnimator(likeImage, 0.0f, 1.0f, 100, 0))
                .with(scaleAnimator(likeImage, "scaleX", 0.9f, 1.0f, 50, 150))
                .with(scaleAnimator(likeImage, "scaleY", 0.9f, 1.0f, 50, 150))
                .with(translationYAnimator(likeImage, 0.0f, -800.0f, 1200, 400))
                .with(alphaAnimator(likeImage, 1.0f, 0.0f, 500, 400))
                .with(scaleAnimator(likeImage, "scaleX", 1.0f, 3.0f, 800, 400))
                .with(scaleAnimator(likeImage, "scaleY", 1.0f, 3.0f, 800, 400));
        animatorSet.start();
        // The set ends after its longest part, the rise that finishes at 1600ms. The temporary
        // image is then dropped from this layout, so repeated taps do not leave views behind.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                super.onAnimationEnd(animation);
                removeViewInLayout(likeImage);
            }
        });
    }

    /**
     * Same shape as alphaAnimator but for any float property name, such as scaleX or scaleY.
     */
    public final ObjectAnimator scaleAnimator(View targetView, String propertyName, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, propertyName, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public final ObjectAnimator translationXAnimator(View targetView, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationX", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public final ObjectAnimator translationYAnimator(View targetView, float from, float to, long duration, long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(targetView, "translationY", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }
}
