package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_my_halo_game. gameInfo is itself a binding for an included layout, not a plain
 * view.
 */
public final class ItemAlvoZaGameBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final LinearLayout announcementContainer;

  @m0_2
  public final LayoutAlvoZaGameInfoBinding gameInfo;

  @m0_2
  public final LinearLayout multiVersionContainer;

  @m0_2
  public final CheckableImageView selectIv;

  @m0_2
  public final LinearLayout serviceContainer;

  public ItemAlvoZaGameBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 LinearLayout announcementContainer, @m0_2 LayoutAlvoZaGameInfoBinding gameInfo,
      @m0_2 LinearLayout multiVersionContainer, @m0_2 CheckableImageView selectIv,
      @m0_2 LinearLayout serviceContainer) {
    this.rootView = rootView;
    this.announcementContainer = announcementContainer;
    this.gameInfo = gameInfo;
    this.multiVersionContainer = multiVersionContainer;
    this.selectIv = selectIv;
    this.serviceContainer = serviceContainer;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemAlvoZaGameBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ItemAlvoZaGameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root, since attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_my_halo_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemAlvoZaGameBinding bind(@m0_2 View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.announcementContainer;
      LinearLayout announcementContainer = (LinearLayout) d_2.a(rootView, id);
      if (announcementContainer == null) {
        break missingId;
      }

      id = R.id.gameInfo;
      // The included layout's root is looked up untyped, then handed to its own binding.
      View gameInfo = d_2.a(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }
      // The nested bind checks its own children. If one is missing, it throws its own message
      // before the lookups below run.
      LayoutAlvoZaGameInfoBinding binding_gameInfo = LayoutAlvoZaGameInfoBinding.bind(gameInfo);

      id = R.id.multiVersionContainer;
      LinearLayout multiVersionContainer = (LinearLayout) d_2.a(rootView, id);
      if (multiVersionContainer == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIv = (CheckableImageView) d_2.a(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.serviceContainer;
      LinearLayout serviceContainer = (LinearLayout) d_2.a(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws.
      return new ItemAlvoZaGameBinding((ConstraintLayout) rootView, announcementContainer,
          binding_gameInfo, multiVersionContainer, selectIv, serviceContainer);
    }
    // This names only views looked up in this method. Failures inside gameInfo are reported by the
    // nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
