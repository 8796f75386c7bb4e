/*
 * Binds the layout fragment_game_collection_tag_select to a ConstraintLayout root and three
 * children found by id. inflate loads the layout detached, adds it to the parent only when asked,
 * and passes the root to bind. bind looks the children up in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameCollectionTagSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout selectedTagContainer;

  @NonNull
  public final HorizontalScrollView selectedTagScrollView;

  @NonNull
  public final RecyclerView tagRv;

  public FragmentGameCollectionTagSelectBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout selectedTagContainer,
      @NonNull HorizontalScrollView selectedTagScrollView, @NonNull RecyclerView tagRv) {
    this.root = root;
    this.selectedTagContainer = selectedTagContainer;
    this.selectedTagScrollView = selectedTagScrollView;
    this.tagRv = tagRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGameCollectionTagSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCollectionTagSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the return value as the layout's own root, which bind then casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_game_collection_tag_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCollectionTagSelectBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup. For
    // example, if selectedTagContainer is found but selectedTagScrollView is not, the message
    // names selectedTagScrollView and tagRv is never searched.
    missingId: {
      id = R.id.selectedTagContainer;
      LinearLayout selectedTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagContainer == null) {
        break missingId;
      }

      id = R.id.selectedTagScrollView;
      HorizontalScrollView selectedTagScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagScrollView == null) {
        break missingId;
      }

      id = R.id.tagRv;
      RecyclerView tagRv = ViewBindings.findChildViewById(rootView, id);
      if (tagRv == null) {
        break missingId;
      }

      return new FragmentGameCollectionTagSelectBinding((ConstraintLayout) rootView,
          selectedTagContainer, selectedTagScrollView, tagRv);
    }
    // getResourceName turns the numeric id kept in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
