/*
 * Binds the dialog_vgame_feedback layout, a ConstraintLayout root whose descendants include a
 * CardView, a GameIconView, a FlexboxLayout, an EditText, an ImageView and four TextViews. The
 * static inflate overloads create the tree and call bind, which looks up all nine descendants in a
 * fixed order. The constructor runs only if every lookup succeeds, so callers can use each field
 * without null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code dialog_vgame_feedback.xml}.
 */
public final class DialogVgameFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  /**
   * container is a CardView even though the root is a ConstraintLayout. Views nested inside it are
   * still found, since each lookup searches the whole subtree below the root.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView dontShowAgainTv;

  @NonNull
  public final EditText feedbackEt;

  /**
   * Typed as the Flexbox library's FlexboxLayout, so the view under R.id.feedbackFlexbox must be
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final FlexboxLayout feedbackFlexbox;

  /**
   * GameIconView is a project view type; binding requires that the view under R.id.gameIconIv is
   * that class.
   */
  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView tipTv;

  public DialogVgameFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull CardView container, @NonNull TextView dontShowAgainTv,
      @NonNull EditText feedbackEt, @NonNull FlexboxLayout feedbackFlexbox,
      @NonNull GameIconView gameIconIv, @NonNull TextView gameNameTv, @NonNull TextView submitTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.dontShowAgainTv = dontShowAgainTv;
    this.feedbackEt = feedbackEt;
    this.feedbackFlexbox = feedbackFlexbox;
    this.gameIconIv = gameIconIv;
    this.gameNameTv = gameNameTv;
    this.submitTv = submitTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVgameFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToRoot false gives the root layout params built from parent
   * while still returning the dialog's own root. addView then attaches it only when asked, which
   * needs a non-null parent.
   */
  @NonNull
  public static DialogVgameFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vgame_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVgameFeedbackBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, on a break, it still names the view that failed. For
    // example, with closeIv present and container absent, the exception reports container and the
    // remaining seven ids are not checked.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dontShowAgainTv;
      TextView dontShowAgainTv = ViewBindings.findChildViewById(rootView, id);
      if (dontShowAgainTv == null) {
        break missingId;
      }

      id = R.id.feedbackEt;
      EditText feedbackEt = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedbackFlexbox;
      FlexboxLayout feedbackFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFlexbox == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new DialogVgameFeedbackBinding((ConstraintLayout) rootView, closeIv, container,
          dontShowAgainTv, feedbackEt, feedbackFlexbox, gameIconIv, gameNameTv, submitTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
