/*
 * Wraps the dialog_address_confirmation layout, a ConstraintLayout that holds a close icon, a
 * container, a game icon, name and URL texts, and a download text. The inflate overloads create
 * the tree and delegate to bind. bind resolves each child and throws with the resource name of the
 * first one that is absent. Once built, the binding hands out those views through its final fields
 * and getRoot.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAddressConfirmationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView downloadBtn;

  /**
   * A GameIconView from the feature view package; bind finds it under R.id.game_icon, whose
   * spelling differs from the field name.
   */
  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView urlTv;

  public DialogAddressConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull LinearLayout container, @NonNull TextView downloadBtn,
      @NonNull GameIconView gameIcon, @NonNull TextView gameNameTv, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.container = container;
    this.downloadBtn = downloadBtn;
    this.gameIcon = gameIcon;
    this.gameNameTv = gameNameTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params. addView below attaches the root when asked,
    // and needs parent to be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_address_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // The block ends early on the first missing view, and that view's id names the exception.
    // Views after it are not looked up.
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.downloadBtn;
      TextView downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      // The lookup uses the id game_icon, so renaming the id in the layout means changing this
      // line, not the field.
      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.urlTv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // Only reached once all six lookups succeed; the root cast needs a ConstraintLayout at the
      // top of the layout.
      return new DialogAddressConfirmationBinding((ConstraintLayout) rootView, closeIv, container,
          downloadBtn, gameIcon, gameNameTv, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
