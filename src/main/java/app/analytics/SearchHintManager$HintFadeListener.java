/*
 * When the scale-in animation of a hint ends, it attaches the fade animation to the same TextView
 * and starts it, so each hint grows in and, after the fade's start offset, fades out.
 * SearchHintManager$HintRotateListener then restarts the cycle.
 */
package app.analytics;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class SearchHintManager$HintFadeListener implements Animation.AnimationListener {
    public final TextView view;
    public final AlphaAnimation fadeAnimation;
    
    public SearchHintManager$HintFadeListener(TextView view, AlphaAnimation fadeAnimation) {
        this.view = view;
        this.fadeAnimation = fadeAnimation;
    }
    
    @Override
    public void onAnimationEnd(@NonNull Animation animation) {
        view.setAnimation(fadeAnimation);
        fadeAnimation.start();
    }
    
    @Override
    public void onAnimationRepeat(@NonNull Animation animation) {
    }
    
    @Override
    public void onAnimationStart(@NonNull Animation animation) {
    }
}
