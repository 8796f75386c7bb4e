/*
 * Wraps the dialog_game_collect layout, a LinearLayout root holding cancel and confirm TextViews
 * and a RecyclerView, in a binding with direct references to those views. inflate creates the view
 * tree and hands its root to bind. bind looks up the three children in order and fails fast with
 * the name of the first one missing, so a returned binding never holds a null view.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class DialogGameCollectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final RecyclerView gridview;

  public DialogGameCollectBinding(@NonNull LinearLayout rootView,
                                  @NonNull TextView cancel, @NonNull TextView confirm,
                                  @NonNull RecyclerView gridview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root rather than parent, and bind needs
    // that root; when attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.dialog_game_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameCollectBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the throw, and id then still holds the id of the
    // view that was missing.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.gridview;
      RecyclerView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout, even after all three
      // lookups have passed.
      return new DialogGameCollectBinding((LinearLayout) rootView, cancel, confirm, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
