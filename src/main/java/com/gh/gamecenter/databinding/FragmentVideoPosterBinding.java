/*
 * Binds the fragment_video_poster layout: a ConstraintLayout root holding a CropImageCustom and a
 * RecyclerView. inflate builds the tree and hands it to bind. bind looks up both views by id in
 * order, then either constructs the binding or throws NullPointerException naming the first id it
 * could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CropImageCustom;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVideoPosterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under R.id.receiveIv; reviewList below comes from R.id.review_list.
   */
  @NonNull
  public final CropImageCustom receiveImage;

  @NonNull
  public final RecyclerView reviewList;

  public FragmentVideoPosterBinding(@NonNull ConstraintLayout root,
      @NonNull CropImageCustom receiveImage, @NonNull RecyclerView reviewList) {
    this.root = root;
    this.receiveImage = receiveImage;
    this.reviewList = reviewList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentVideoPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated root as the return value; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPosterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.receiveIv;
      CropImageCustom receiveImage = ViewBindings.findChildViewById(rootView, id);
      if (receiveImage == null) {
        break missingId;
      }

      id = R.id.review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, matching what getRoot
      // promises.
      return new FragmentVideoPosterBinding((ConstraintLayout) rootView, receiveImage, reviewList);
    }
    // Resolves the failing id to its resource name, for example one ending in ":id/review_list"
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
