/*
 * Binds a config filter layout: a ConstraintLayout root with five option TextViews (recommended,
 * newest, rating, size, update) and three plain dot views. inflate creates the tree from
 * R.layout.layout_config_filter, and bind resolves the eight children by id in a fixed order. bind
 * returns a binding only when all are found; otherwise it throws with the name of the first absent
 * id. The root appears twice, as rootView and as constraintRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutConfigFilterBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final View dot3;

  @NonNull
  public final TextView newestText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView recommendedText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView updateText;

  public LayoutConfigFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRoot, @NonNull View dot1, @NonNull View dot2,
      @NonNull View dot3, @NonNull TextView newestText, @NonNull TextView ratingText,
      @NonNull TextView recommendedText, @NonNull TextView sizeText, @NonNull TextView updateText) {
    this.rootView = rootView;
    this.constraintRoot = constraintRoot;
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.newestText = newestText;
    this.ratingText = ratingText;
    this.recommendedText = recommendedText;
    this.sizeText = sizeText;
    this.updateText = updateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfigFilterBinding bind(@NonNull View rootView) {
    ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

    // A single id variable serves every step, and each lookup sets it first, so breaking out
    // leaves the failing id there. For example, a layout that has dot1 through newest_tv but lacks
    // rating_tv reports rating_tv.
    int id;
    missingId: {
      id = R.id.dot1;
      // The three dots are looked up as plain View with no cast, so a view of any type with these
      // ids passes.
      View dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.dot2;
      View dot2 = ViewBindings.findChildViewById(rootView, id);
      if (dot2 == null) {
        break missingId;
      }

      id = R.id.dot3;
      View dot3 = ViewBindings.findChildViewById(rootView, id);
      if (dot3 == null) {
        break missingId;
      }

      id = R.id.newest_tv;
      TextView newestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (newestText == null) {
        break missingId;
      }

      id = R.id.rating_tv;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.recommended_tv;
      TextView recommendedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recommendedText == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateText == null) {
        break missingId;
      }

      // Reached only after all eight lookups, so each field then holds a non-null view, matching
      // the @NonNull annotations.
      return new LayoutConfigFilterBinding((ConstraintLayout) rootView, constraintRoot, dot1, dot2,
          dot3, newestText, ratingText, recommendedText, sizeText, updateText);
    }
    // getResourceName produces the package-qualified entry name for the id, which becomes the
    // suffix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutConfigFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfigFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true. The parent only supplies layout
    // params, and the addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_config_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
