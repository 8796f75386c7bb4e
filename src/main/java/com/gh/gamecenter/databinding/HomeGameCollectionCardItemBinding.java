/*
 * Exposes the root ConstraintLayout and fourteen child views of the home_game_collection_card_item
 * layout as typed fields. The children include three GameIconView icons, two SimpleDraweeView
 * image views, text views, nested containers and an untyped cover view. Both inflate overloads end
 * in bind. bind looks up each child by id in a fixed sequence and throws a NullPointerException
 * naming the first id it cannot find. A returned instance therefore had every child present at
 * bind time. The constructor itself only copies references and checks nothing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeGameCollectionCardItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView countTv;

  /**
   * Declared as plain View, so any view type with id cover passes the lookup; callers get no
   * type-specific methods without a cast.
   */
  @NonNull
  public final View cover;

  @NonNull
  public final GameIconView iconIvOne;

  @NonNull
  public final GameIconView iconIvThree;

  @NonNull
  public final GameIconView iconIvTwo;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ImageView stampIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final LinearLayout userContainer;

  @NonNull
  public final SimpleDraweeView userIv;

  @NonNull
  public final TextView userTv;

  /**
   * Copies each argument into its matching field; the order of parameters follows the order of the
   * lookups in bind, which is also the order of the fields.
   */
  public HomeGameCollectionCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView countTv, @NonNull View cover,
      @NonNull GameIconView iconIvOne, @NonNull GameIconView iconIvThree,
      @NonNull GameIconView iconIvTwo, @NonNull SimpleDraweeView poster,
      @NonNull ConstraintLayout rightContainer, @NonNull ImageView stampIv,
      @NonNull TextView timeTv, @NonNull TextView titleTv, @NonNull LinearLayout userContainer,
      @NonNull SimpleDraweeView userIv, @NonNull TextView userTv) {
    this.rootView = rootView;
    this.content = content;
    this.countTv = countTv;
    this.cover = cover;
    this.iconIvOne = iconIvOne;
    this.iconIvThree = iconIvThree;
    this.iconIvTwo = iconIvTwo;
    this.poster = poster;
    this.rightContainer = rightContainer;
    this.stampIv = stampIv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.userContainer = userContainer;
    this.userIv = userIv;
    this.userTv = userTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGameCollectionCardItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the same exit, where the saved id is turned
    // into the reported name.
    missingId: {
      // id is assigned before each search so that, on failure, it still holds the id that failed.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.cover;
      // Only presence is checked here; since the target type is View, no view type at this id can
      // fail the assignment.
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iconIvOne;
      GameIconView iconIvOne = ViewBindings.findChildViewById(rootView, id);
      if (iconIvOne == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, so iconIvThree is checked before iconIvTwo; if both
      // are absent, iconIvThree is the one named.
      id = R.id.iconIvThree;
      GameIconView iconIvThree = ViewBindings.findChildViewById(rootView, id);
      if (iconIvThree == null) {
        break missingId;
      }

      id = R.id.iconIvTwo;
      GameIconView iconIvTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconIvTwo == null) {
        break missingId;
      }

      id = R.id.poster;
      // The lookup uses poster, the same id as the field.
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      // content and rightContainer are found independently from the root, whatever their nesting
      // in the layout; a missing rightContainer is reported even if content was found.
      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.stampIv;
      ImageView stampIv = ViewBindings.findChildViewById(rootView, id);
      if (stampIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userContainer;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // userContainer, userIv and userTv are looked up separately; if userContainer exists but
      // userIv does not, the message ends in id/userIv.
      id = R.id.userIv;
      SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // The root cast happens only after all fourteen lookups succeed; a root of another type then
      // throws ClassCastException instead of the missing-id exception.
      return new HomeGameCollectionCardItemBinding((ConstraintLayout) rootView, content, countTv,
          cover, iconIvOne, iconIvThree, iconIvTwo, poster, rightContainer, stampIv, timeTv,
          titleTv, userContainer, userIv, userTv);
    }
    // getResourceName gives the full package:id/entry form of the failing id, for readable crash
    // messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeGameCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is left without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGameCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at this point; the manual addView below is the only way the root gets
    // attached.
    View root = inflater.inflate(R.layout.home_game_collection_card_item, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
