/*
 * Holds typed references to the root LinearLayout of the activity_libaodetail layout and its two
 * required children, a RecyclerView and a FrameLayout. inflate builds the view tree and hands it
 * to bind, which looks up each child by ID and throws when one is absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class ActivityLibaodetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView dorsaniaDetailList;

  @NonNull
  public final FrameLayout rootContainer;

  public ActivityLibaodetailBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dorsaniaDetailList, @NonNull FrameLayout rootContainer) {
    this.rootView = rootView;
    this.dorsaniaDetailList = dorsaniaDetailList;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLibaodetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_libaodetail, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLibaodetailBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried, so the
    // exception names the first missing view in check order.
    missingId: {
      id = R.id.dorsania_detail_list;
      RecyclerView dorsaniaDetailList = ViewBindings.findChildViewById(rootView, id);
      if (dorsaniaDetailList == null) {
        break missingId;
      }

      id = R.id.root_container;
      FrameLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityLibaodetailBinding((LinearLayout) rootView, dorsaniaDetailList,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
