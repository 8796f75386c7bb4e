/*
 * Holds the inflated item_ask_follow_more tree with typed references to six child views. One set
 * is named avatarImage, nameTextView and timeTextView, the other avatarIv, nameTv and countTv, and
 * all six must be present. inflate inflates unattached, attaches the root itself when asked and
 * hands the tree to bind. bind searches the IDs in declaration order and, at the first one
 * missing, throws a NullPointerException naming it, so no partial binding is ever returned.
 */
package com.gh.gamecenter.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for item_ask_follow_more: a FrameLayout root and the views its callers read.
 */
public final class ItemAskFollowMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * SimpleDraweeView is the Fresco image view, so callers can set an image URI on it directly.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView timeTextView;

  /**
   * avatarIv is a plain View, unlike avatarImage, so callers must cast it for anything beyond View
   * methods.
   */
  @NonNull
  public final View avatarIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView countTv;

  private ItemAskFollowMoreBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView avatarImage,
      @NonNull TextView nameTextView,
      @NonNull TextView timeTextView,
      @NonNull View avatarIv,
      @NonNull TextView nameTv,
      @NonNull TextView countTv) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameTextView = nameTextView;
    this.timeTextView = timeTextView;
    this.avatarIv = avatarIv;
    this.nameTv = nameTv;
    this.countTv = countTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAskFollowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAskFollowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the root's layout params be built for that parent without
    // adding the root yet.
    View root = inflater.inflate(R.layout.item_ask_follow_more, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAskFollowMoreBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still set to the ID that failed.
    missingId: {
      id = R.id.avatarImage;
      // findChildViewById is generic, so the other lookups are typed by their variables. Here the
      // cast states the type explicitly, and a view of another class throws ClassCastException.
      SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      View avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast requires a FrameLayout root.
      return new ItemAskFollowMoreBinding((FrameLayout) rootView, avatarImage, nameTextView, timeTextView, avatarIv, nameTv, countTv);
    }
    // getResourceName turns the failed ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
