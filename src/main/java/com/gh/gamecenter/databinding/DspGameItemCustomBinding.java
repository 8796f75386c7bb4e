/*
 * Binds a layout made of two included sub-layouts, a game item and a title, and exposes each as
 * its own nested binding. bind finds each include's view by id and hands it to that nested
 * binding's bind. The child views inside each include are therefore checked by those classes, not
 * here. A missing include view ends in a NullPointerException naming its id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.databinding.DspGameItemBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DspGameItemCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Nested binding over the view found with id layout_include. Its own fields give access to the
   * item's child views.
   */
  @NonNull
  public final DspGameItemBinding includeLayout;

  @NonNull
  public final LayoutTitleCustomBinding titleLayout;

  public DspGameItemCustomBinding(@NonNull LinearLayout root,
      @NonNull DspGameItemBinding includeLayout, @NonNull LayoutTitleCustomBinding titleLayout) {
    this.root = root;
    this.includeLayout = includeLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DspGameItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DspGameItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dsp_game_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DspGameItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_include;
      View layoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (layoutInclude == null) {
        break missingId;
      }
      // The include is bound before the title is looked up. An error inside the included item
      // layout is therefore thrown from the nested bind before a missing title is noticed.
      DspGameItemBinding includeLayout = DspGameItemBinding.bind(layoutInclude);

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      LayoutTitleCustomBinding titleLayout = LayoutTitleCustomBinding.bind(layoutTitle);

      // rootView must be a LinearLayout for this cast to succeed.
      return new DspGameItemCustomBinding((LinearLayout) rootView, includeLayout, titleLayout);
    }
    // Reached only when one of the two include views is missing; id then holds layout_include or
    // layout_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
