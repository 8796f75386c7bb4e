/*
 * Inflates or wraps the category_v2_item layout and keeps typed references to its four child views
 * next to the FrameLayout root. Both inflate overloads end in bind, which looks each child up by
 * id and builds the binding only when all four are found. The first child it cannot find ends the
 * call with a NullPointerException that names that resource.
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
 * View binding for category_v2_item: a FrameLayout root and the views its callers read.
 */
public final class CategoryV2ItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final View recommendTag;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final TextView title;

  private CategoryV2ItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView nameTv,
      @NonNull View recommendTag,
      @NonNull View selectedIndicator,
      @NonNull TextView title) {
    // The private constructor runs only from bind, after every lookup has returned a non-null
    // view, so the @NonNull fields hold in practice.
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.recommendTag = recommendTag;
    this.selectedIndicator = selectedIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryV2ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryV2ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching the view, so attaching
    // happens at most once, just below and only on request. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.category_v2_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryV2ItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. When a lookup fails, the break leaves id holding
    // the first missing id in the order checked. For example, a layout lacking both recommendTag
    // and title reports recommendTag.
    missingId: {
      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.recommendTag;
      View recommendTag = ViewBindings.findChildViewById(rootView, id);
      if (recommendTag == null) {
        break missingId;
      }

      id = R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new CategoryV2ItemBinding((FrameLayout) rootView, nameTv, recommendTag, selectedIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
