/*
 * When the fade ends, it shows the next search hint and restarts the scale animation, closing the
 * loop with SearchHintManager$HintFadeListener. The shared IntRef wraps to 0 once it passes the
 * last hint, so with three hints the shown indices run 0, 1, 2, 0. An empty hint list stops the
 * cycle, since no animation is started again.
 */
package app.analytics;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Ref;

public final class SearchHintManager$HintRotateListener implements Animation.AnimationListener {
    public final Ref.IntRef index;
    public final TextView view;
    public final ScaleAnimation scaleAnimation;
    
    public SearchHintManager$HintRotateListener(Ref.IntRef index, TextView view, ScaleAnimation scaleAnimation) {
        this.index = index;
        this.view = view;
        this.scaleAnimation = scaleAnimation;
    }
    
    @Override
    public void onAnimationEnd(@NonNull Animation animation) {
        if (!SearchHintManager.getSearchHints().isEmpty()) {
            // 轮播到末尾后从头开始
            if (index.element > SearchHintManager.getSearchHints().size() - 1) {
                index.element = 0;
            }
            view.setHint(SearchHintManager.getSearchHints().get(index.element));
            // The counter moves past the hint just shown; the wrap check above brings it back to 0
            // on the next call.
            index.element++;
            view.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }
    
    @Override
    public void onAnimationRepeat(@NonNull Animation animation) {
    }
    
    @Override
    public void onAnimationStart(@NonNull Animation animation) {
    }
}
