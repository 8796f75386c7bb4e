/*
 * Binds the toolbox_block_item layout: a LinearLayout root holding a title TextView, a
 * RecyclerView, a divider and an expand container with its own icon and text views. Inflating goes
 * through the three-argument inflate, which builds the tree and passes it to bind. bind resolves
 * six children by id one after another and either constructs the binding or throws with the name
 * of the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolboxBlockItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout expandContainer;

  @NonNull
  public final ImageView expandIv;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RecyclerView toolboxRv;

  public ToolboxBlockItemBinding(@NonNull LinearLayout root, @NonNull View divider,
      @NonNull LinearLayout expandContainer, @NonNull ImageView expandIv,
      @NonNull TextView expandTv, @NonNull TextView titleTv, @NonNull RecyclerView toolboxRv) {
    this.root = root;
    this.divider = divider;
    this.expandContainer = expandContainer;
    this.expandIv = expandIv;
    this.expandTv = expandTv;
    this.titleTv = titleTv;
    this.toolboxRv = toolboxRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolboxBlockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolboxBlockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps one path for both cases;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbox_block_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolboxBlockItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the labeled block with id still set to the view that was not found; for
    // example, a layout lacking expandIv fails after divider and expandContainer were found, and
    // the message names expandIv.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandContainer;
      LinearLayout expandContainer = ViewBindings.findChildViewById(rootView, id);
      if (expandContainer == null) {
        break missingId;
      }

      id = R.id.expandIv;
      ImageView expandIv = ViewBindings.findChildViewById(rootView, id);
      if (expandIv == null) {
        break missingId;
      }

      id = R.id.expandTv;
      TextView expandTv = ViewBindings.findChildViewById(rootView, id);
      if (expandTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolboxRv;
      // If the view with id toolboxRv is not a RecyclerView, this typed assignment throws
      // ClassCastException instead of reaching the null check.
      RecyclerView toolboxRv = ViewBindings.findChildViewById(rootView, id);
      if (toolboxRv == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or this cast throws.
      return new ToolboxBlockItemBinding((LinearLayout) rootView, divider, expandContainer,
          expandIv, expandTv, titleTv, toolboxRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
