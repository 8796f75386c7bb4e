/*
 * Binds an item_search_result_card layout, whose root is a LinearLayout, to four children: a
 * CardView, a SimpleDraweeView image, a title TextView and a plain border View. inflate builds the
 * view tree and optionally adds it to a parent. bind then resolves every child by resource ID in a
 * fixed order. A missing ID stops the lookup at once and becomes a NullPointerException carrying
 * that ID's resource name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class ItemSearchResultCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cvCard;

  @NonNull
  public final SimpleDraweeView ivCard;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBorder;

  public ItemSearchResultCardBinding(@NonNull LinearLayout rootView, @NonNull CardView cvCard,
      @NonNull SimpleDraweeView ivCard, @NonNull TextView tvTitle, @NonNull View vBorder) {
    this.rootView = rootView;
    this.cvCard = cvCard;
    this.ivCard = ivCard;
    this.tvTitle = tvTitle;
    this.vBorder = vBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps attachment under this method's
    // own control.
    View root = inflater.inflate(R.layout.item_search_result_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order cv_card, iv_card, tv_title, v_border. The first null breaks out
    // with id still set to that lookup's ID.
    missingId: {
      id = R.id.cv_card;
      CardView cvCard = ViewBindings.findChildViewById(rootView, id);
      if (cvCard == null) {
        break missingId;
      }

      id = R.id.iv_card;
      // The found view is cast to SimpleDraweeView on assignment, so a view of another class under
      // iv_card throws ClassCastException rather than breaking out.
      SimpleDraweeView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_border;
      View vBorder = ViewBindings.findChildViewById(rootView, id);
      if (vBorder == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root cast to LinearLayout throws if the
      // layout's top view is of another type.
      return new ItemSearchResultCardBinding((LinearLayout) rootView, cvCard, ivCard, tvTitle,
          vBorder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
