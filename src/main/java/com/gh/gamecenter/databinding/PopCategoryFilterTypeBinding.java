/*
 * Wraps the category filter-type popup, whose root is a FrameLayout, and exposes a RadioGroup with
 * three RadioButtons. inflate hands the new view to bind, which resolves each child by id. bind
 * either returns a binding holding four non-null references or throws NullPointerException naming
 * the first id it cannot find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopCategoryFilterTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RadioButton rbNewest;

  @NonNull
  public final RadioButton rbPopular;

  @NonNull
  public final RadioButton rbScore;

  @NonNull
  public final RadioGroup rgFilter;

  public PopCategoryFilterTypeBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton rbNewest, @NonNull RadioButton rbPopular, @NonNull RadioButton rbScore,
      @NonNull RadioGroup rgFilter) {
    this.rootView = rootView;
    this.rbNewest = rbNewest;
    this.rbPopular = rbPopular;
    this.rbScore = rbScore;
    this.rgFilter = rgFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCategoryFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is returned detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCategoryFilterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but never lets the inflater attach, so the
    // view passed to bind is the layout root. addView then attaches it, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_category_filter_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCategoryFilterTypeBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is rb_newest, rb_popular, rb_score, rg_filter. If both rb_popular and rg_filter
    // were absent, the message would name rb_popular, because the block exits at the first gap.
    missingId: {
      id = R.id.rb_newest;
      RadioButton rbNewest = ViewBindings.findChildViewById(rootView, id);
      if (rbNewest == null) {
        break missingId;
      }

      id = R.id.rb_popular;
      RadioButton rbPopular = ViewBindings.findChildViewById(rootView, id);
      if (rbPopular == null) {
        break missingId;
      }

      id = R.id.rb_score;
      RadioButton rbScore = ViewBindings.findChildViewById(rootView, id);
      if (rbScore == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgFilter == null) {
        break missingId;
      }

      // The root must actually be a FrameLayout, or this cast fails after every child was found.
      return new PopCategoryFilterTypeBinding((FrameLayout) rootView, rbNewest, rbPopular,
          rbScore, rgFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
