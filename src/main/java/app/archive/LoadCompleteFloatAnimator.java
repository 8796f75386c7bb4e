/*
 * Supplies the enter and exit animations for an EasyFloat floating view, ignoring the window
 * parameters, window manager and side pattern the library passes in. Entering fades the view in
 * while it grows from 80% to full size; exiting runs the reverse and then hides the view. Each of
 * the three property animators in a set runs for 200 ms, the value of DURATION_MS, with an
 * ease-in-out curve, and they play together.
 */
package app.archive;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatAnimator;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import androidx.core.animation.AnimatorKt;

public final class LoadCompleteFloatAnimator implements OnFloatAnimator {
   @NotNull
   public static final Companion Companion = new Companion();
   public static final long DURATION_MS = 200L;

   @Override
   @NotNull
   public Animator enterAnim(@NotNull View view, @NotNull WindowManager.LayoutParams params, @NotNull WindowManager windowManager, @NotNull SidePattern sidePattern) {
      return this.createShowAnimator(view);
   }

   @Override
   @NotNull
   public Animator exitAnim(@NotNull View view, @NotNull WindowManager.LayoutParams params, @NotNull WindowManager windowManager, @NotNull SidePattern sidePattern) {
      return this.createHideAnimator(view);
   }

   /**
    * Builds alpha 0 to 1 and scaleX/scaleY 0.8 to 1, all around the view's centre.
    */
   public final Animator createShowAnimator(final View view) {
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
      alphaAnimator.setDuration(200L);
      alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.8F, 1.0F});
      scaleXAnimator.setDuration(200L);
      scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.8F, 1.0F});
      scaleYAnimator.setDuration(200L);
      scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      // The pivot is read from the current size, so a 300x100 view scales around (150, 50); a view
      // not yet measured reports 0 and would scale from its top-left corner.
      view.setPivotX((float)view.getWidth() / 2.0F);
      view.setPivotY((float)view.getHeight() / 2.0F);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
      return animatorSet;
   }

   /**
    * Mirror of createShowAnimator: alpha 1 to 0 and scale 1 to 0.8 around the centre.
    */
   public final Animator createHideAnimator(final View view) {
      ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1.0F, 0.0F});
      alphaAnimator.setDuration(200L);
      alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.8F});
      scaleXAnimator.setDuration(200L);
      scaleXAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.8F});
      scaleYAnimator.setDuration(200L);
      scaleYAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
      view.setPivotX((float)view.getWidth() / 2.0F);
      view.setPivotY((float)view.getHeight() / 2.0F);
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(alphaAnimator, scaleXAnimator, scaleYAnimator);
      // After the fade the view is set to GONE so it no longer occupies layout space; an alpha of
      // 0 alone would leave it in place.
      AnimatorKt.doOnEnd(animatorSet, it -> {
         view.setVisibility(View.GONE);
         return Unit.INSTANCE;
      });
      return animatorSet;
   }

   public static final class Companion {
      public Companion() {
      }
   }
}
