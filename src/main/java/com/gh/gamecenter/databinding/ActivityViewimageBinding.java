/*
 * Connects the activity_viewimage layout to code: inflate inflates it and hands the view to bind,
 * which finds the pager, progress text, mask, indicator, background, save and article views by id.
 * A binding object exists only after all seven were found, so its fields can be used without null
 * checks. Any absent id aborts with a NullPointerException that names it.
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
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for activity_viewimage: a FrameLayout root and the views its callers read.
 */
public final class ActivityViewimageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager imageDetailPage;

  @NonNull
  public final TextView imageDetailProgress;

  /**
   * imageMask, backgroundView and btnArticleDetail are kept as plain View, so no widget-specific
   * methods are available on them without a cast.
   */
  @NonNull
  public final View imageMask;

  @NonNull
  public final TextView imageIndicatorTv;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView btnSavePic;

  @NonNull
  public final View btnArticleDetail;

  private ActivityViewimageBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager imageDetailPage,
      @NonNull TextView imageDetailProgress,
      @NonNull View imageMask,
      @NonNull TextView imageIndicatorTv,
      @NonNull View backgroundView,
      @NonNull TextView btnSavePic,
      @NonNull View btnArticleDetail) {
    this.rootView = rootView;
    this.imageDetailPage = imageDetailPage;
    this.imageDetailProgress = imageDetailProgress;
    this.imageMask = imageMask;
    this.imageIndicatorTv = imageIndicatorTv;
    this.backgroundView = backgroundView;
    this.btnSavePic = btnSavePic;
    this.btnArticleDetail = btnArticleDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewimageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is set, the root is added to parent
    // afterwards by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_viewimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewimageBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the block can report the id that failed.
    int id;
    missingId: {
      id = R.id.imageDetailPage;
      // The pager is looked up first; if the root has no such child, no other id is checked.
      ViewPager imageDetailPage = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailPage == null) {
        break missingId;
      }

      id = R.id.imageDetailProgress;
      TextView imageDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageDetailProgress == null) {
        break missingId;
      }

      id = R.id.imageMask;
      View imageMask = ViewBindings.findChildViewById(rootView, id);
      if (imageMask == null) {
        break missingId;
      }

      id = R.id.imageIndicatorTv;
      TextView imageIndicatorTv = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorTv == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.btnSavePic;
      TextView btnSavePic = ViewBindings.findChildViewById(rootView, id);
      if (btnSavePic == null) {
        break missingId;
      }

      id = R.id.btnArticleDetail;
      View btnArticleDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnArticleDetail == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout at the top of activity_viewimage.
      return new ActivityViewimageBinding((FrameLayout) rootView, imageDetailPage, imageDetailProgress, imageMask, imageIndicatorTv, backgroundView, btnSavePic, btnArticleDetail);
    }
    // If only btnSavePic is absent, the first five lookups succeed and the message ends with
    // id/btnSavePic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
