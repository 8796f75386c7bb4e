/*
 * Gives typed access to the eight child views of the recycler_recommend_card_item layout, whose
 * root is a CardView. The inflate overloads build the view tree and hand its root to bind, which
 * is also the entry point for a root inflated elsewhere, such as an existing item view. bind looks
 * up each required child by id in a fixed order and either constructs the binding with all of them
 * or throws NullPointerException naming the first absent id. Once built, the binding only holds
 * references; it sets no text or images itself.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerRecommendCardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceSymbolText;

  @NonNull
  public final TextView titleText;

  public RecyclerRecommendCardItemBinding(@NonNull CardView rootView,
      @NonNull SimpleDraweeView coverImage, @NonNull Space space, @NonNull TextView copyText,
      @NonNull TextView labelText, @NonNull TextView originalPriceText,
      @NonNull TextView priceText, @NonNull TextView priceSymbolText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.space = space;
    this.copyText = copyText;
    this.labelText = labelText;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.priceSymbolText = priceSymbolText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRecommendCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view the layout root, which bind
    // needs; the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.recycler_recommend_card_item, parent, false);
    // Adding here rather than inside inflate gives both choices one path into bind; a true flag
    // with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRecommendCardItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // space is an android Space, which draws nothing, yet it is required like the others, so
      // removing its id from the layout makes bind throw.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyText = ViewBindings.findChildViewById(rootView, id);
      if (copyText == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_symbol;
      TextView priceSymbolText = ViewBindings.findChildViewById(rootView, id);
      if (priceSymbolText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every lookup succeeded, so all constructor arguments are non-null; the root must be a
      // CardView for the cast to pass.
      return new RecyclerRecommendCardItemBinding((CardView) rootView, coverImage, space, copyText,
          labelText, originalPriceText, priceText, priceSymbolText, titleText);
    }
    // getResourceName turns the numeric id into its resource name, so a missing tv_price gives a
    // message whose name ends in id/tv_price rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
