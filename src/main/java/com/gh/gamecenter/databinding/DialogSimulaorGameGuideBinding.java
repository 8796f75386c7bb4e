package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for R.layout.dialog_simulaor_game_guide. The root must be a RelativeLayout.
 */
public final class DialogSimulaorGameGuideBinding implements c_2 {
  @m0_2
  public final RelativeLayout rootView;

  @m0_2
  public final ImageView lineView;

  @m0_2
  public final ImageView simulatorGameSnapshot;

  @m0_2
  public final CardView snapshotContainer;

  public DialogSimulaorGameGuideBinding(@m0_2 RelativeLayout rootView,
      @m0_2 ImageView lineView, @m0_2 ImageView simulatorGameSnapshot,
      @m0_2 CardView snapshotContainer) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.simulatorGameSnapshot = simulatorGameSnapshot;
    this.snapshotContainer = snapshotContainer;
  }

  @Override
  @m0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static DialogSimulaorGameGuideBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @m0_2
  public static DialogSimulaorGameGuideBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is the layout root. Attaching, if
    // requested, happens next.
    View root = inflater.inflate(R.layout.dialog_simulaor_game_guide, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static DialogSimulaorGameGuideBinding bind(@m0_2 View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lineView;
      // In this layout R.id.lineView must be an ImageView. A plain View with that id makes this
      // cast throw ClassCastException.
      ImageView lineView = (ImageView) d_2.a(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.simulatorGameSnapshot;
      ImageView simulatorGameSnapshot = (ImageView) d_2.a(rootView, id);
      if (simulatorGameSnapshot == null) {
        break missingId;
      }

      id = R.id.snapshotContainer;
      // The snapshot container must be a CardView for this cast to succeed.
      CardView snapshotContainer = (CardView) d_2.a(rootView, id);
      if (snapshotContainer == null) {
        break missingId;
      }

      return new DialogSimulaorGameGuideBinding((RelativeLayout) rootView, lineView,
          simulatorGameSnapshot, snapshotContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
