/*
 * Wraps R.layout.personal_home_rating, a ConstraintLayout root whose six children become final
 * public fields. These are two TextViews, an ExpandTextView, a MaterialRatingBar, an
 * AvatarBorderView and a CheckedTextView. Instances come from bind, either directly or through the
 * inflate overloads. The constructor performs no checks, so only bind enforces that each view
 * exists.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PersonalHomeRatingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ExpandTextView content;

  @NonNull
  public final MaterialRatingBar ratingStart;

  @NonNull
  public final TextView userCommand;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final CheckedTextView vote;

  /**
   * Arguments are positional, and comment and userCommand share the TextView type, so swapping
   * them would still compile but bind the wrong views.
   */
  public PersonalHomeRatingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView comment,
      @NonNull ExpandTextView content, @NonNull MaterialRatingBar ratingStart,
      @NonNull TextView userCommand, @NonNull AvatarBorderView userIcon,
      @NonNull CheckedTextView vote) {
    this.rootView = rootView;
    this.comment = comment;
    this.content = content;
    this.ratingStart = ratingStart;
    this.userCommand = userCommand;
    this.userIcon = userIcon;
    this.vote = vote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalHomeRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build LayoutParams from, so the root's own
    // layout_ attributes are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalHomeRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. Attachment happens only through the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.personal_home_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalHomeRatingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order comment, content, rating_start, user_command, user_icon,
    // vote, and the first miss ends the block with id still holding that view's id.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.content;
      ExpandTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rating_start;
      MaterialRatingBar ratingStart = ViewBindings.findChildViewById(rootView, id);
      if (ratingStart == null) {
        break missingId;
      }

      id = R.id.user_command;
      TextView userCommand = ViewBindings.findChildViewById(rootView, id);
      if (userCommand == null) {
        break missingId;
      }

      id = R.id.user_icon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.vote;
      CheckedTextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new PersonalHomeRatingBinding((ConstraintLayout) rootView, comment, content,
          ratingStart, userCommand, userIcon, vote);
    }
    // getResourceName yields the package:id/entry form, so a missing vote view is reported as
    // something like <package>:id/vote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
