/*
 * Binds the dialog_interested_game_type layout to typed fields under a ConstraintLayout root: a
 * title, a cancel text, a RecyclerView, clear and confirm buttons, a plain View named line, and a
 * bottom ConstraintLayout container. Both inflate overloads lead into bind, which looks up the
 * seven child IDs in a fixed order. bind returns an instance only if every ID resolves; otherwise
 * it throws a NullPointerException naming the first ID not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInterestedGameTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView clearBtn;

  @NonNull
  public final TextView confirmBtn;

  /**
   * Typed as a plain View, so bind accepts any view class found under the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView typeRv;

  public DialogInterestedGameTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull TextView cancelTv,
      @NonNull TextView clearBtn, @NonNull TextView confirmBtn, @NonNull View line,
      @NonNull TextView titleTv, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.cancelTv = cancelTv;
    this.clearBtn = clearBtn;
    this.confirmBtn = confirmBtn;
    this.line = line;
    this.titleTv = titleTv;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterestedGameTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterestedGameTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; parent, when present, only
    // provides layout parameters for it.
    View root = inflater.inflate(R.layout.dialog_interested_game_type, parent, false);
    // With attachToParent true, parent must be non-null, since it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterestedGameTypeBinding bind(@NonNull View rootView) {
    int id;
    // On each null lookup the code breaks out of this labeled block to the throw below, with id
    // still holding that lookup's ID. bottomContainer is checked first, so if it is missing the
    // message names it regardless of any other absent views.
    missingId: {
      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearBtn;
      TextView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root throws ClassCastException.
      return new DialogInterestedGameTypeBinding((ConstraintLayout) rootView, bottomContainer,
          cancelTv, clearBtn, confirmBtn, line, titleTv, typeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
