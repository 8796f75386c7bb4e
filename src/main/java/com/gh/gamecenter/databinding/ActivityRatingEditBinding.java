/*
 * Gives an activity typed access to the views of the rating edit layout, so it does not repeat
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind looks up
 * each required child by id in a fixed order and wraps the two included layouts in their own
 * bindings before it constructs the instance. If any lookup fails, bind stops there and throws
 * with the resource name of the first id that was not found, so a binding that is returned holds a
 * non-null view for every lookup. The root must be a RelativeLayout, because bind casts it once
 * all lookups have succeeded.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.dsbridge.DWebView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRatingEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout commentRuleLl;

  @NonNull
  public final TextView commentRules;

  @NonNull
  public final CheckBox deviceBox;

  @NonNull
  public final LinearLayout deviceContainer;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final GameIconView givThumb;

  @NonNull
  public final ImageView hintIv;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final DWebView mWebView;

  /**
   * Holds the binding of an included layout rather than a plain view; the inner views of that
   * include are reached through this object.
   */
  @NonNull
  public final ReuseNoConnectionBinding noConnection;

  @NonNull
  public final LinearLayout ratingAndCommentLl;

  @NonNull
  public final TextView ratingEditName;

  @NonNull
  public final MaterialRatingBar ratingScore;

  @NonNull
  public final TextView ratingTitle;

  @NonNull
  public final RelativeLayout regulationHintContainer;

  /**
   * Like noConnection, this is the nested binding of an included layout, created by
   * ReuseToolbarBinding.bind inside bind.
   */
  @NonNull
  public final ReuseToolbarBinding toolbar;

  @NonNull
  public final View viewShadow;

  /**
   * Stores the arguments without any checks; only bind guarantees they are non-null and come from
   * one inflated tree, so a direct caller must ensure both.
   */
  public ActivityRatingEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout commentRuleLl, @NonNull TextView commentRules,
      @NonNull CheckBox deviceBox, @NonNull LinearLayout deviceContainer,
      @NonNull TextView deviceName, @NonNull GameIconView givThumb, @NonNull ImageView hintIv,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull DWebView mWebView,
      @NonNull ReuseNoConnectionBinding noConnection, @NonNull LinearLayout ratingAndCommentLl,
      @NonNull TextView ratingEditName, @NonNull MaterialRatingBar ratingScore,
      @NonNull TextView ratingTitle, @NonNull RelativeLayout regulationHintContainer,
      @NonNull ReuseToolbarBinding toolbar, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.commentRuleLl = commentRuleLl;
    this.commentRules = commentRules;
    this.deviceBox = deviceBox;
    this.deviceContainer = deviceContainer;
    this.deviceName = deviceName;
    this.givThumb = givThumb;
    this.hintIv = hintIv;
    this.lottieAnimationView = lottieAnimationView;
    this.mWebView = mWebView;
    this.noConnection = noConnection;
    this.ratingAndCommentLl = ratingAndCommentLl;
    this.ratingEditName = ratingEditName;
    this.ratingScore = ratingScore;
    this.ratingTitle = ratingTitle;
    this.regulationHintContainer = regulationHintContainer;
    this.toolbar = toolbar;
    this.viewShadow = viewShadow;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, the outermost view of this layout,
   * so callers get the concrete type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityRatingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the parent only supplies layout
    // params and the root is added with addView below; a true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_rating_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingEditBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails it still names the view that was
    // not found.
    int id;
    // Each break skips the constructor call and jumps to the throw after this block; reaching the
    // return means every lookup found its view.
    missingId: {
      id = R.id.commentRuleLl;
      // findChildViewById searches the views beneath rootView and returns null when the id is
      // absent; its generic result takes the declared variable's type, so a view of another type
      // fails the assignment with ClassCastException.
      LinearLayout commentRuleLl = ViewBindings.findChildViewById(rootView, id);
      if (commentRuleLl == null) {
        break missingId;
      }

      id = R.id.comment_rules;
      TextView commentRules = ViewBindings.findChildViewById(rootView, id);
      if (commentRules == null) {
        break missingId;
      }

      id = R.id.device_box;
      CheckBox deviceBox = ViewBindings.findChildViewById(rootView, id);
      if (deviceBox == null) {
        break missingId;
      }

      id = R.id.device_container;
      LinearLayout deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.giv_thumb;
      GameIconView givThumb = ViewBindings.findChildViewById(rootView, id);
      if (givThumb == null) {
        break missingId;
      }

      id = R.id.hintIv;
      ImageView hintIv = ViewBindings.findChildViewById(rootView, id);
      if (hintIv == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mWebView;
      DWebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.noConnection;
      // The include's root is looked up as a plain View and then wrapped by its own binding, which
      // checks that layout's children and can throw before the lookups below run.
      View noConnection = ViewBindings.findChildViewById(rootView, id);
      if (noConnection == null) {
        break missingId;
      }
      ReuseNoConnectionBinding binding_noConnection = ReuseNoConnectionBinding.bind(noConnection);

      id = R.id.ratingAndCommentLl;
      LinearLayout ratingAndCommentLl = ViewBindings.findChildViewById(rootView, id);
      if (ratingAndCommentLl == null) {
        break missingId;
      }

      id = R.id.rating_edit_name;
      TextView ratingEditName = ViewBindings.findChildViewById(rootView, id);
      if (ratingEditName == null) {
        break missingId;
      }

      id = R.id.rating_score;
      MaterialRatingBar ratingScore = ViewBindings.findChildViewById(rootView, id);
      if (ratingScore == null) {
        break missingId;
      }

      id = R.id.rating_title;
      TextView ratingTitle = ViewBindings.findChildViewById(rootView, id);
      if (ratingTitle == null) {
        break missingId;
      }

      id = R.id.regulationHintContainer;
      RelativeLayout regulationHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (regulationHintContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbar);

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type fails here with
      // ClassCastException rather than with a missing-id message.
      return new ActivityRatingEditBinding((RelativeLayout) rootView, commentRuleLl, commentRules,
          deviceBox, deviceContainer, deviceName, givThumb, hintIv, lottieAnimationView, mWebView,
          binding_noConnection, ratingAndCommentLl, ratingEditName, ratingScore, ratingTitle,
          regulationHintContainer, binding_toolbar, viewShadow);
    }
    // Example: if commentRuleLl and comment_rules exist but device_box does not, id still holds
    // R.id.device_box, so the message ends with that entry's full resource name, of the form
    // package:id/device_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
