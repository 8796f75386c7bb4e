/*
 * Holds the preview page's views, looked up from a FrameLayout root. The bottom bar is its own
 * nested binding; every other view is a plain field. bind looks up each id in turn and throws for
 * the first missing one. The private constructor means a binding exists only when every field has
 * been found. inflate can attach the root to a parent, but that needs a non-null parent.
 */
package com.gh.gamecenter.selector.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gh.gamecenter.R;

/**
 * View binding for fragment_local_media_preview: a FrameLayout root and the views its callers read (the pager, the thumbnail list, the check box with its count, the toolbar and the bottom bar).
 */
public final class FragmentLocalMediaPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot and typed by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backIv;

  /**
   * Typed as a plain View, so any view class under this id passes the lookup.
   */
  @NonNull
  public final View backgroundView;

  /**
   * A nested binding, checked by its own bind when this one is built.
   */
  @NonNull
  public final PieceLocalMediaBottomBarBinding bottomBar;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final TextView checkCountTv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final FrameLayout checkedContainer;

  @NonNull
  public final RecyclerView thumbnailList;

  @NonNull
  public final RelativeLayout toolbarContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private FragmentLocalMediaPreviewBinding(@NonNull FrameLayout rootView, @NonNull ImageView backIv, @NonNull View backgroundView, @NonNull PieceLocalMediaBottomBarBinding bottomBar, @NonNull LinearLayout bottomContainer, @NonNull TextView checkCountTv, @NonNull ImageView checkIv, @NonNull FrameLayout checkedContainer, @NonNull RecyclerView thumbnailList, @NonNull RelativeLayout toolbarContainer, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backgroundView = backgroundView;
    this.bottomBar = bottomBar;
    this.bottomContainer = bottomContainer;
    this.checkCountTv = checkCountTv;
    this.checkIv = checkIv;
    this.checkedContainer = checkedContainer;
    this.thumbnailList = thumbnailList;
    this.toolbarContainer = toolbarContainer;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocalMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalMediaPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is never attached here, only added below when asked. This keeps layout params
    // from parent but needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalMediaPreviewBinding bind(@NonNull View rootView) {
    // Tracks the current lookup, so the error names the first missing id in the order below.
    int id;
    // A failed lookup jumps past the return to the throw at the end.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // The bottom bar's own bind may throw for its inner views before the lookups below run.
      PieceLocalMediaBottomBarBinding bottomBar = PieceLocalMediaBottomBarBinding.bind(bottomBarView);

      id = R.id.bottomContainer;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.checkCountTv;
      TextView checkCountTv = ViewBindings.findChildViewById(rootView, id);
      if (checkCountTv == null) {
        break missingId;
      }

      id = R.id.checkIv;
      ImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.checkedContainer;
      FrameLayout checkedContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkedContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      RelativeLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new FragmentLocalMediaPreviewBinding((FrameLayout) rootView, backIv, backgroundView, bottomBar, bottomContainer, checkCountTv, checkIv, checkedContainer, thumbnailList, toolbarContainer, viewPager);
    }
    // The resource name has the form "package:type/entry"; for example, a missing pager gives a
    // message ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

