/*
 * Turns an inflated item_local_media_preview_quick_select tree into an object holding its
 * FrameLayout root, a Fresco thumbnail view and a plain View for the selection ring. inflate
 * creates the tree and passes it to bind. bind looks up both children by id, in order, and returns
 * a binding only when both exist.
 */
package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

/**
 * View binding for item_local_media_preview_quick_select: a FrameLayout root and the views its callers read.
 */
public final class ItemLocalMediaPreviewQuickSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView thumbnailIv;

  @NonNull
  public final View selectedRingView;

  private ItemLocalMediaPreviewQuickSelectBinding(@NonNull FrameLayout rootView,
      @NonNull SimpleDraweeView thumbnailIv,
      @NonNull View selectedRingView) {
    this.rootView = rootView;
    this.thumbnailIv = thumbnailIv;
    this.selectedRingView = selectedRingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalMediaPreviewQuickSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalMediaPreviewQuickSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only gives the root its layout params here, because attachment is always left to
    // the addView call that follows. A null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.item_local_media_preview_quick_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalMediaPreviewQuickSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break carries the failing id out. If
    // thumbnailIv is missing, the exception names thumbnailIv even when selectedRingView is also
    // missing.
    missingId: {
      id = R.id.thumbnailIv;
      SimpleDraweeView thumbnailIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailIv == null) {
        break missingId;
      }

      id = R.id.selectedRingView;
      View selectedRingView = ViewBindings.findChildViewById(rootView, id);
      if (selectedRingView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new ItemLocalMediaPreviewQuickSelectBinding((FrameLayout) rootView, thumbnailIv, selectedRingView);
    }
    // getResourceName turns the leftover numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
