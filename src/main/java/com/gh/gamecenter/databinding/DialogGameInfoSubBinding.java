/*
 * Maps the views of the dialog_game_info_sub layout to typed fields: the TextViews tvDescription
 * and tvTitle and the plain views maskView and tvIKnow. Inflation goes through bind, which looks
 * the four ids up in field order and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding around the FrameLayout root.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for dialog_game_info_sub: a FrameLayout root and the views its callers read.
 */
public final class DialogGameInfoSubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View maskView;

  @NonNull
  public final View tvIKnow;

  /**
   * Private, so every instance comes from bind with four non-null views.
   */
  private DialogGameInfoSubBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvDescription,
      @NonNull TextView tvTitle,
      @NonNull View maskView,
      @NonNull View tvIKnow) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.maskView = maskView;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameInfoSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameInfoSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching makes the returned view the layout root, not parent; attaching,
    // if requested, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_info_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameInfoSubBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each search, a break leaves it on the missing view; with tvTitle
    // absent, the error names tvTitle and maskView and tvIKnow are skipped.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.tvIKnow;
      View tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new DialogGameInfoSubBinding((FrameLayout) rootView, tvDescription, tvTitle, maskView, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
