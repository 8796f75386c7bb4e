/*
 * Attaches an end callback to a view property animation and returns the same animator, so calls
 * can keep chaining.
 */
package utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewPropertyAnimator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs an action when a view's property animation ends.
 */
public final class AnimatorUtils {

    private AnimatorUtils() {
    }

    public static ViewPropertyAnimator withEndListener(ViewPropertyAnimator animator, Function1<Animator, Unit> onEnd) {
        // Replaces any listener set before on this animator.
        return animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.invoke(animation);
            }
        });
    }
}
