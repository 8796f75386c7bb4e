/*
 * Binds solva_tia_detail_one_item to an image drawee, a mask view and a title TextView held in a
 * FrameLayout root. The binding keeps the views only; setting the image and title is up to the
 * caller. Both inflate overloads reach bind, which looks up all three views and fails on the first
 * missing one.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for solva_tia_detail_one_item: a FrameLayout root and the views its callers read.
 */
public final class SolvaTiaDetailOneItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView image;

  /**
   * maskView is typed as plain View, so bind accepts any view type carrying that id.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView title;

  private SolvaTiaDetailOneItemBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView image,
      @NonNull View maskView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.maskView = maskView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SolvaTiaDetailOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SolvaTiaDetailOneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes layout params. A true attachToParent adds the root below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.solva_tia_detail_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SolvaTiaDetailOneItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is image, maskView, title. On the first null lookup the block is exited with id
    // naming that view.
    missingId: {
      id = R.id.image;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and throws ClassCastException otherwise.
      return new SolvaTiaDetailOneItemBinding((FrameLayout) rootView, image, maskView, title);
    }
    // For example, if image and maskView are found but title is not, the message ends with
    // "id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
