/*
 * Gives typed access to the nine child views of a forum_activity_item card under a
 * ConstraintLayout root. The children are a title, an intro picture, start and end time texts with
 * a time icon and divider, and a status container holding a status icon and text. Both inflate
 * overloads go through bind. bind looks each child up by ID in a fixed order and throws on the
 * first that is missing, so a returned binding never has a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumActivityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final SimpleDraweeView introPic;

  @NonNull
  public final TextView startTimeTv;

  /**
   * The status container is a CardView; statusIv and statusTv are looked up from the root, not
   * from this container, so only their IDs matter and not where they sit in the hierarchy.
   */
  @NonNull
  public final CardView statusContainer;

  @NonNull
  public final ImageView statusIv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final ImageView timeIv;

  @NonNull
  public final TextView title;

  /**
   * Plain View type, so any view class with this ID is accepted.
   */
  @NonNull
  public final View timeDivider;

  /**
   * Receives the resolved views; bind calls it only after all nine lookups succeed.
   */
  public ForumActivityItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView endTimeTv,
      @NonNull SimpleDraweeView introPic, @NonNull TextView startTimeTv,
      @NonNull CardView statusContainer, @NonNull ImageView statusIv, @NonNull TextView statusTv,
      @NonNull ImageView timeIv, @NonNull TextView title, @NonNull View timeDivider) {
    this.rootView = rootView;
    this.endTimeTv = endTimeTv;
    this.introPic = introPic;
    this.startTimeTv = startTimeTv;
    this.statusContainer = statusContainer;
    this.statusIv = statusIv;
    this.statusTv = statusTv;
    this.timeIv = timeIv;
    this.title = title;
    this.timeDivider = timeDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForumActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds to the parent afterward only when attachToParent is true, so a
    // null parent is only ever used for inflation.
    View root = inflater.inflate(R.layout.forum_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumActivityItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that a failed lookup leaves the offending ID here for the error
    // message.
    int id;
    missingId: {
      // Nine lookups run in declaration order, ending with timeDivider; a missing endTimeTv stops
      // the search before any other view is looked up.
      id = R.id.endTimeTv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.introPic;
      SimpleDraweeView introPic = ViewBindings.findChildViewById(rootView, id);
      if (introPic == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      CardView statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.statusIv;
      ImageView statusIv = ViewBindings.findChildViewById(rootView, id);
      if (statusIv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeIv;
      ImageView timeIv = ViewBindings.findChildViewById(rootView, id);
      if (timeIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout root is some
      // other type, even when all nine children are present.
      return new ForumActivityItemBinding((ConstraintLayout) rootView, endTimeTv, introPic,
          startTimeTv, statusContainer, statusIv, statusTv, timeIv, title, timeDivider);
    }
    // Only reached through a break, after which id names the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
