/*
 * Binds a small item layout holding a Fresco SimpleDraweeView for an icon and two text views, a
 * name and a type label. inflate reads editor_insert_default_item and passes the root to bind.
 * bind requires all three ids and throws a NullPointerException naming the first one that is
 * missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditorInsertDefaultItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * SimpleDraweeView is Fresco's image view. The binding only holds the reference, and loading an
   * image into it is left to the caller.
   */
  @NonNull
  public final SimpleDraweeView gameIcon;

  @NonNull
  public final TextView gameName;

  /**
   * Bound from the id type and named typeText here; it is an ordinary TextView.
   */
  @NonNull
  public final TextView typeText;

  public EditorInsertDefaultItemBinding(@NonNull ConstraintLayout root,
      @NonNull SimpleDraweeView gameIcon, @NonNull TextView gameName, @NonNull TextView typeText) {
    this.root = root;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditorInsertDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditorInsertDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout's root for bind. When attachToParent
    // is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.editor_insert_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditorInsertDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // The order game_icon, game_name, type decides which id is named when more than one is absent.
    missingId: {
      id = R.id.game_icon;
      SimpleDraweeView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, or this cast throws a
      // ClassCastException.
      return new EditorInsertDefaultItemBinding((ConstraintLayout) rootView, gameIcon, gameName,
          typeText);
}
    // id holds the lookup that failed, so the message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
