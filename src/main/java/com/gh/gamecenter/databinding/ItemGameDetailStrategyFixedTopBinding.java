/*
 * Inflates or wraps item_game_detail_strategy_fixed_top and resolves six views under a CardView
 * root, including a Fresco SimpleDraweeView. inflate passes the new tree to bind. bind looks up
 * each id in field order and builds the binding through the private constructor only when all six
 * are present. Otherwise it throws with the name of the first missing id. Unlike the
 * FrameLayout-rooted bindings in this package, both the root field and getRoot are typed as
 * CardView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.cardview.widget.CardView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for item_game_detail_strategy_fixed_top: a CardView root and the views its callers read.
 */
public final class ItemGameDetailStrategyFixedTopBinding implements ViewBinding {
  /**
   * Holds the CardView root. Its type comes from the cast at the end of bind, so a layout whose
   * root is not a CardView fails there.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitleTv;

  /**
   * Fresco drawee view. bind only confirms it exists, and loading an image into it is left to
   * callers.
   */
  @NonNull
  public final SimpleDraweeView iconIv;

  private ItemGameDetailStrategyFixedTopBinding(@NonNull CardView rootView,
      @NonNull TextView titleTv,
      @NonNull TextView moreTv,
      @NonNull RecyclerView recyclerView,
      @NonNull TextView title,
      @NonNull TextView subtitleTv,
      @NonNull SimpleDraweeView iconIv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitleTv = subtitleTv;
    this.iconIv = iconIv;
  }

  /**
   * Narrows the ViewBinding return type to CardView, so callers get CardView methods without a
   * cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailStrategyFixedTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true, the root is added by hand, so parent
   * must be non-null in that case.
   */
  @NonNull
  public static ItemGameDetailStrategyFixedTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_strategy_fixed_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailStrategyFixedTopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is updated before each lookup, so the break leaves it naming the first id
    // with no view. For example, if only iconIv is absent, the first five lookups pass and id ends
    // as R.id.iconIv.
    missingId: {
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitleTv;
      TextView subtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTv == null) {
        break missingId;
      }

      id = R.id.iconIv;
      SimpleDraweeView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      // The CardView cast happens only after every child is found, so a wrong root type surfaces
      // as ClassCastException, not as a missing view.
      return new ItemGameDetailStrategyFixedTopBinding((CardView) rootView, titleTv, moreTv, recyclerView, title, subtitleTv, iconIv);
    }
    // Reached only via break. The exception text is the fixed prefix followed by the id's
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
