/*
 * Binds the panel list item layout, a ConstraintLayout with a title icon, title text, an expand
 * text view and a RecyclerView, to typed final fields. inflate always ends in bind, which resolves
 * the four children in a fixed order and either returns a binding with all of them set or throws
 * naming the first one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameDetailComprehensivePanelRvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expandTv;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView titleTv;

  public ItemGameDetailComprehensivePanelRvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView expandTv, @NonNull RecyclerView recyclerView, @NonNull ImageView titleIv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.expandTv = expandTv;
    this.recyclerView = recyclerView;
    this.titleIv = titleIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelRvBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens after inflation so the
    // returned root can still be bound.
    View root = inflater.inflate(R.layout.item_game_detail_comprehensive_panel_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailComprehensivePanelRvBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order expandTv, recyclerView, titleIv, titleTv decides which id is reported when
    // several are absent: if both titleIv and titleTv are missing, only R.id.titleIv is named.
    missingId: {
      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The typed local forces a cast, so a view with this id that is not a RecyclerView throws
      // ClassCastException rather than breaking out.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleIv;
      ImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemGameDetailComprehensivePanelRvBinding((ConstraintLayout) rootView, expandTv,
          recyclerView, titleIv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
