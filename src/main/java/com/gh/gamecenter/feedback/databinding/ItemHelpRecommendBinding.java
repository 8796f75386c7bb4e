/*
 * Binds item_help_recommend: a FrameLayout root and four required children, c, b, e and d. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks the children up one
 * by one and constructs the binding only when every lookup succeeds. The first child not found
 * stops the lookups and is reported by resource name in a NullPointerException.
 */
package com.gh.gamecenter.feedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.gh.gamecenter.R;

/**
 * View binding for item_help_recommend: a FrameLayout root and the views its callers read.
 */
public final class ItemHelpRecommendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView c;

  @NonNull
  public final View b;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView d;

  private ItemHelpRecommendBinding(@NonNull FrameLayout rootView,
      @NonNull TextView c,
      @NonNull View b,
      @NonNull TextView e,
      @NonNull ImageView d) {
    this.rootView = rootView;
    this.c = c;
    this.b = b;
    this.e = e;
    this.d = d;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching still lets the parent supply layout params. The manual addView
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_help_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpRecommendBinding bind(@NonNull View rootView) {
    // id always holds the ID last tried, so after a break it names the missing child.
    int id;
    missingId: {
      id = R.id.c;
      // findChildViewById searches the root's descendants, not the root itself.
      TextView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.b;
      View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.e;
      TextView e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.d;
      ImageView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast requires a FrameLayout root.
      return new ItemHelpRecommendBinding((FrameLayout) rootView, c, b, e, d);
    }
    // Example: if c is found and b is missing, id is still R.id.b and the message carries b's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
