/*
 * Wraps the content-card text layout, whose root is itself the only view, so no child lookup is
 * needed and bind just casts the given view to TextView.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ItemGameDetailContentCardContentBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemGameDetailContentCardContentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailContentCardContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailContentCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_content_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailContentCardContentBinding bind(@NonNull View rootView) {
      // Casting null would not throw, so without this check a binding with a null root could be
      // built; the message is only the parameter name.
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

    // A root of any other view type throws ClassCastException.
    return new ItemGameDetailContentCardContentBinding((TextView) rootView);
  }
}
