/*
 * Inflates or wraps the QA search activity layout and exposes its search toolbar as a nested
 * binding; inflate builds the view tree and hands it to bind, which looks up the toolbar and
 * throws if it is absent.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ToolbarSearchBinding;

/**
 * View binding for activity_qa_search: a FrameLayout root and the views its callers read.
 */
public final class ActivityQaSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Binding for the included search toolbar, created from the view with id toolbarSearch, so that
   * binding's own lookups run beneath that include rather than the whole layout.
   */
  @NonNull
  public final ToolbarSearchBinding toolbarSearch;

  private ActivityQaSearchBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarSearchBinding toolbarSearch) {
    this.rootView = rootView;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached; passing parent only lets the inflater build layout
    // params suited to it, and the addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qa_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaSearchBinding bind(@NonNull View rootView) {
    // Set before the lookup so that, after a break out of the block, it still holds the id of the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.toolbarSearch;
      View toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for a view missing inside the toolbar
      // include.
      ToolbarSearchBinding binding_toolbarSearch = ToolbarSearchBinding.bind(toolbarSearch);

      return new ActivityQaSearchBinding((FrameLayout) rootView, binding_toolbarSearch);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
