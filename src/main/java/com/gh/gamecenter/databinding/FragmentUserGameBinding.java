/*
 * Binds the fragment_user_game layout, rooted at a RelativeLayout, to typed fields for an arrow
 * icon, four text labels, a content frame and a type container. The inflate overloads inflate the
 * layout and hand the root to bind. bind checks seven ids in a fixed order and builds the binding
 * only if all are found; otherwise it throws, naming the first absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentUserGameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView commentSubType;

  @NonNull
  public final TextView commentType;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView gameCollectionType;

  @NonNull
  public final TextView gameType;

  @NonNull
  public final RelativeLayout typeContainer;

  /**
   * Four parameters are TextView, so swapping commentSubType, commentType, gameCollectionType or
   * gameType still compiles but binds the wrong labels; bind passes them in field order.
   */
  public FragmentUserGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrowIv,
      @NonNull TextView commentSubType, @NonNull TextView commentType,
      @NonNull FrameLayout contentContainer, @NonNull TextView gameCollectionType,
      @NonNull TextView gameType, @NonNull RelativeLayout typeContainer) {
    this.rootView = rootView;
    this.arrowIv = arrowIv;
    this.commentSubType = commentSubType;
    this.commentType = commentType;
    this.contentContainer = contentContainer;
    this.gameCollectionType = gameCollectionType;
    this.gameType = gameType;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than the parent;
    // the parent then only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_game, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserGameBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block; id then names it.
    int id;
    missingId: {
      // If, say, arrowIv exists but commentSubType and gameType do not, the block is left at
      // commentSubType and that id is reported.
      id = R.id.arrowIv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.commentSubType;
      TextView commentSubType = ViewBindings.findChildViewById(rootView, id);
      if (commentSubType == null) {
        break missingId;
      }

      id = R.id.commentType;
      TextView commentType = ViewBindings.findChildViewById(rootView, id);
      if (commentType == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.gameCollectionType;
      TextView gameCollectionType = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionType == null) {
        break missingId;
      }

      id = R.id.gameType;
      TextView gameType = ViewBindings.findChildViewById(rootView, id);
      if (gameType == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      // typeContainer and the root are both RelativeLayout; this one is searched for among the
      // root's descendants, not taken from the root itself.
      RelativeLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; a layout with another root type fails here with
      // ClassCastException.
      return new FragmentUserGameBinding((RelativeLayout) rootView, arrowIv, commentSubType,
          commentType, contentContainer, gameCollectionType, gameType, typeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
