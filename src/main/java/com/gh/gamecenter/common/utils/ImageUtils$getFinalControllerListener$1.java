/*
 * Wraps an optional caller ControllerListener for a drawee view: each callback runs the base
 * handling, then is forwarded to that listener when it is non-null. When the final image is
 * animated, onFinalImageSet picks a Lifecycle, either the one given or the view lifecycle of the
 * fragment hosting the view, and registers an observer that starts and stops the animation with
 * it. With no lifecycle found, the animation just starts.
 */
package com.gh.gamecenter.common.utils;

import android.graphics.drawable.Animatable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.imagepipeline.image.ImageInfo;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import com.gh.gamecenter.R;

public final class ImageUtils$getFinalControllerListener$1 extends BaseControllerListener<ImageInfo> {
    /**
     * Caller-supplied listener; may be null, in which case only the base handling runs.
     */
    public final BaseControllerListener<ImageInfo> $listener;
    /**
     * Explicit lifecycle to follow; when null the view's fragment is looked up instead.
     */
    public final Lifecycle $lifecycle;
    public final SimpleDraweeView $view;

    public ImageUtils$getFinalControllerListener$1(BaseControllerListener<ImageInfo> controllerListener, Lifecycle lifecycle, SimpleDraweeView simpleDraweeView) {
        this.$listener = controllerListener;
        this.$lifecycle = lifecycle;
        this.$view = simpleDraweeView;
    }

    @Override
    public void onFailure(@Nullable String id, @Nullable Throwable throwable) {
        super.onFailure(id, throwable);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onFailure(id, throwable);
        }
    }

    @Override
    public void onRelease(@Nullable String id) {
        super.onRelease(id);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onRelease(id);
        }
    }

    @Override
    public void onSubmit(@Nullable String id, @Nullable Object callerContext) {
        super.onSubmit(id, callerContext);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onSubmit(id, callerContext);
        }
    }

    @Override
    public void onIntermediateImageFailed(@Nullable String id, @Nullable Throwable throwable) {
        super.onIntermediateImageFailed(id, throwable);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onIntermediateImageFailed(id, throwable);
        }
    }

    @Override
    public void onFinalImageSet(@Nullable String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        // The caller's listener is notified before the animation is wired up, so it sees the
        // animatable before this listener starts it.
        super.onFinalImageSet(id, imageInfo, animatable);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onFinalImageSet(id, imageInfo, animatable);
        }
        // Animatable is null for static images, so nothing below runs for them.
        if (animatable != null) {
            Lifecycle resolved = this.$lifecycle;
            ImageView imageView = this.$view;
            Unit unit = null;
            // Without an explicit lifecycle, follow the hosting fragment's view lifecycle
            if (resolved == null) {
                if (imageView == null) {
                    resolved = null;
                } else {
                    // getViewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view yet or any more, and the lookup itself may throw; any exception here
                    // just means no lifecycle, so the animation falls back to starting at once.
                    try {
                        Fragment findFragment = ImageUtils.access$findFragment(ImageUtils.INSTANCE, imageView);
                        LifecycleOwner viewLifecycleOwner;
                        resolved = (findFragment == null || (viewLifecycleOwner = findFragment.getViewLifecycleOwner()) == null) ? null : viewLifecycleOwner.getLifecycle();
                    } catch (Exception e) {
                        resolved = null;
                    }
                }
            }
            if (resolved != null) {
                // Example: in a resumed fragment the lifecycle is RESUMED, so addObserver below
                // replays ON_RESUME and the observer starts the animation; in a paused one it
                // stays stopped until the next resume.
                final ImageUtils$getFinalControllerListener$1$onFinalImageSet$1$1$observer$1 observer = new ImageUtils$getFinalControllerListener$1$onFinalImageSet$1$1$observer$1(animatable, resolved);
                if (imageView != null) {
                    // Keeps the observer reachable from the view under the
                    // image_lifecycle_observer tag, where setImageController removes it.
                    imageView.setTag(R.id.image_lifecycle_observer, observer);
                }
                resolved.addObserver(observer);
                // Unit marks that an observer took over playback, so the direct start below is
                // skipped.
                unit = Unit.INSTANCE;
            }
            // No lifecycle to follow: play the animation right away
            if (unit == null) {
                animatable.start();
            }
        }
    }

    @Override
    public void onIntermediateImageSet(@Nullable String id, @Nullable ImageInfo imageInfo) {
        super.onIntermediateImageSet(id, imageInfo);
        BaseControllerListener<ImageInfo> controllerListener = this.$listener;
        if (controllerListener != null) {
            controllerListener.onIntermediateImageSet(id, imageInfo);
        }
    }
}
