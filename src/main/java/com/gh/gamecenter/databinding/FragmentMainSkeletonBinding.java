/*
 * Binds the fragment_main_skeleton layout: a RelativeLayout root with one LinearLayout and six
 * more children, all held as plain View references. inflate inflates the layout and delegates to
 * bind. bind looks up the seven ids in turn, throws on the first missing one, and otherwise builds
 * the holder from the found views. Several fields carry names that differ from their layout ids,
 * so the ids in bind are what a layout edit must keep.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMainSkeletonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Looked up by id b, so searching the layout for contentLayout finds nothing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Found by id ic1; icon2 likewise uses ic2.
   */
  @NonNull
  public final View icon1;

  @NonNull
  public final View icon2;

  @NonNull
  public final View rect1;

  @NonNull
  public final View rect2;

  /**
   * Found by id sb.
   */
  @NonNull
  public final View searchBar;

  @NonNull
  public final View square;

  public FragmentMainSkeletonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull View icon1, @NonNull View icon2,
      @NonNull View rect1, @NonNull View rect2, @NonNull View searchBar, @NonNull View square) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.rect1 = rect1;
    this.rect2 = rect2;
    this.searchBar = searchBar;
    this.square = square;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the RelativeLayout root itself comes back for bind.
    View root = inflater.inflate(R.layout.fragment_main_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSkeletonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out on null, so the return at the end of the block runs only when all
    // seven views exist.
    missingId: {
      id = R.id.b;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ic1;
      // Typed as View, so any view type under this id binds; the same holds for the five plain
      // View lookups that follow.
      View icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ic2;
      View icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.rect1;
      View rect1 = ViewBindings.findChildViewById(rootView, id);
      if (rect1 == null) {
        break missingId;
      }

      id = R.id.rect2;
      View rect2 = ViewBindings.findChildViewById(rootView, id);
      if (rect2 == null) {
        break missingId;
      }

      id = R.id.sb;
      View searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.square;
      View square = ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new FragmentMainSkeletonBinding((RelativeLayout) rootView, contentLayout, icon1, icon2,
          rect1, rect2, searchBar, square);
    }
    // id holds the id of the lookup that failed, and its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
