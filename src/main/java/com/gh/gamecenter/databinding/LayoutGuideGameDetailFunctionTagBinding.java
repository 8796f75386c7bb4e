/*
 * Binds the layout_guide_game_detail_function_tag layout, whose root is a GuideMaskLayout, to
 * typed references. Four children are held as plain View and one as ImageView. inflate builds the
 * view tree and passes its root to bind. bind finds the five children in a fixed order and returns
 * a holder only when all are present. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GuideMaskLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGuideGameDetailFunctionTagBinding implements ViewBinding {
  @NonNull
  public final GuideMaskLayout rootView;

  /**
   * Typed as plain View, so the layout may use any view class for accelerateView, containerView,
   * tipsView and targetView; callers must cast for anything more specific.
   */
  @NonNull
  public final View accelerateView;

  @NonNull
  public final View containerView;

  @NonNull
  public final ImageView guideIv;

  @NonNull
  public final View tipsView;

  @NonNull
  public final View targetView;

  public LayoutGuideGameDetailFunctionTagBinding(@NonNull GuideMaskLayout rootView,
      @NonNull View accelerateView, @NonNull View containerView, @NonNull ImageView guideIv, @NonNull View tipsView, @NonNull View targetView) {
    this.rootView = rootView;
    this.accelerateView = accelerateView;
    this.containerView = containerView;
    this.guideIv = guideIv;
    this.tipsView = tipsView;
    this.targetView = targetView;
  }

  @Override
  @NonNull
  public GuideMaskLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideGameDetailFunctionTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideGameDetailFunctionTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned value as the layout's own root; parent, if any, only
    // decides the layout params.
    View root = inflater.inflate(R.layout.layout_guide_game_detail_function_tag, parent, false);
    // Attaching requires a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideGameDetailFunctionTagBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // id is assigned before every lookup, so the first absent child in the order accelerateView,
    // containerView, guideIv, tipsView, targetView is the one reported. With only targetView
    // missing, all four earlier lookups pass and the message names targetView.
    missingId: {
      id = R.id.accelerateView;
      View accelerateView = ViewBindings.findChildViewById(rootView, id);
      if (accelerateView == null) {
        break missingId;
      }

      id = R.id.containerView;
      View containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.guideIv;
      ImageView guideIv = ViewBindings.findChildViewById(rootView, id);
      if (guideIv == null) {
        break missingId;
      }

      id = R.id.tipsView;
      View tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.targetView;
      View targetView = ViewBindings.findChildViewById(rootView, id);
      if (targetView == null) {
        break missingId;
      }

      // The root must be a GuideMaskLayout, or this cast throws ClassCastException.
      return new LayoutGuideGameDetailFunctionTagBinding((GuideMaskLayout) rootView, accelerateView,
          containerView, guideIv, tipsView, targetView);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
