package com.gh.gamecenter.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.feature.view.GameIconView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

import feature.R;

public final class ConcernItemBinding implements c_2 {
  @m0_2
  public final GameIconView gameIcon;

  @m0_2
  public final TextView firstText;

  @m0_2
  public final TextView secondText;

  @m0_2
  public final LinearLayout rootView;

  public ConcernItemBinding(@m0_2 LinearLayout rootView, @m0_2 TextView firstText,
      @m0_2 GameIconView gameIcon, @m0_2 TextView secondText) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @m0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ConcernItemBinding inflate(@m0_2 LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied by the inflater.
    return inflate(inflater, null, false);
  }

  @m0_2
  public static ConcernItemBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand makes bind always receive this
    // layout's own root. Attaching here would return the parent instead and break the cast.
    View root = inflater.inflate(R.layout.concern_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ConcernItemBinding bind(@m0_2 View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.concern_first_text;
      // Lookups stop at the first missing view, so this order decides which id is reported.
      TextView firstText = d_2.a(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.concern_game_icon;
      GameIconView gameIcon = d_2.a(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.concern_second_text;
      TextView secondText = d_2.a(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // Assumes concern_item's root is a LinearLayout; any other root throws ClassCastException.
      return new ConcernItemBinding((LinearLayout) rootView, firstText, gameIcon, secondText);
    }
    // id still holds the lookup that failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
