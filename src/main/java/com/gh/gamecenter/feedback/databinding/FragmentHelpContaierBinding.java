/*
 * Binds the help container layout: a search row with an input and clear button, a content
 * container, and reused no-connection and no-data layouts wrapped in their own bindings. inflate
 * builds the tree and passes it to bind, which finds the seven views by id in order and returns a
 * binding only if all exist; the first missing id ends the lookups in a NullPointerException
 * naming it.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the bound views of fragment_help_contaier as public final fields, each set once by the
 * private constructor.
 */
public final class FragmentHelpContaierBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only field typed as EditText, so bind's assignment throws ClassCastException if the
   * searchInput id sits on another view class.
   */
  @NonNull
  public final EditText searchInput;

  @NonNull
  public final View clearButton;

  @NonNull
  public final View searchView;

  @NonNull
  public final View contentContainer;

  /**
   * Nested binding over the no-connection include, so its inner views are reached through this
   * object rather than looked up again.
   */
  @NonNull
  public final ReuseNoConnectionBinding noConnectionLayout;

  @NonNull
  public final ReuseNoneDataBinding noDataLayout;

  @NonNull
  public final View searchContainer;

  /**
   * Parameter order matches the lookup order in bind; four of them are plain View, so a swapped
   * pair would still compile and bind the wrong views.
   */
  private FragmentHelpContaierBinding(@NonNull FrameLayout rootView, @NonNull EditText searchInput,
      @NonNull View clearButton, @NonNull View searchView, @NonNull View contentContainer,
      @NonNull ReuseNoConnectionBinding noConnectionLayout, @NonNull ReuseNoneDataBinding noDataLayout,
      @NonNull View searchContainer) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.searchView = searchView;
    this.contentContainer = contentContainer;
    this.noConnectionLayout = noConnectionLayout;
    this.noDataLayout = noDataLayout;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpContaierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpContaierBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached; parent only supplies layout params, and the addView below attaches the
    // root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_help_contaier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpContaierBinding bind(@NonNull View rootView) {
    int id;
    // Every successful lookup continues to the next; a break skips the return and drops to the
    // exception with id naming the missing view.
    missingId: {
      id = R.id.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.clearButton;
      View clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.noConnectionLayout;
      View noConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionLayout == null) {
        break missingId;
      }
      // Bound right after its null check; the nested bind resolves views inside the include and
      // may throw for those.
      ReuseNoConnectionBinding binding_noConnectionLayout = ReuseNoConnectionBinding.bind(noConnectionLayout);

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern for the no-data include, wrapped in ReuseNoneDataBinding.
      ReuseNoneDataBinding binding_noDataLayout = ReuseNoneDataBinding.bind(noDataLayout);

      id = R.id.searchContainer;
      View searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Passes the nested bindings, not the include views, for the two reused layouts; the root
      // cast fails with ClassCastException unless it is a FrameLayout.
      return new FragmentHelpContaierBinding((FrameLayout) rootView, searchInput, clearButton, searchView,
          contentContainer, binding_noConnectionLayout, binding_noDataLayout, searchContainer);
    }
    // Reached only after a break, with id left at the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
