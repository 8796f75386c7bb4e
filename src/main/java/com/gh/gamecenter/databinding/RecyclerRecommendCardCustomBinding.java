/*
 * Holds typed references to the views of the recycler_recommend_card_custom layout, whose root
 * must be a ConstraintLayout. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root straight to bind. bind
 * resolves seven required children by id and either returns a binding holding all of them or
 * throws NullPointerException naming the first id it could not find. The fields are final and set
 * once in the constructor, so a binding keeps pointing at the view tree it was built from.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRecommendCardCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final RecyclerView cardsList;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final View backgroundView;

  public RecyclerRecommendCardCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView giftIcon, @NonNull LinearLayout titleContainer,
      @NonNull RecyclerView cardsList, @NonNull TextView rightText, @NonNull TextView subTitle,
      @NonNull TextView titleText, @NonNull View backgroundView) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.titleContainer = titleContainer;
    this.cardsList = cardsList;
    this.rightText = rightText;
    this.subTitle = subTitle;
    this.titleText = titleText;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRecommendCardCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params, so this
    // overload suits callers that add the view to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRecommendCardCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it; attaching is kept
    // false here and done below, so the view returned is the layout root rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.recycler_recommend_card_custom, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRecommendCardCustomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_gift;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.ll_title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.rv_cards;
      RecyclerView cardsList = ViewBindings.findChildViewById(rootView, id);
      if (cardsList == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-id message.
      return new RecyclerRecommendCardCustomBinding((ConstraintLayout) rootView, giftIcon,
          titleContainer, cardsList, rightText, subTitle, titleText, backgroundView);
    }
    // Reached only by a break, so id still holds the last id tried, which is the missing one; if
    // ll_title_container and tv_right are both absent, the message names ll_title_container
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
