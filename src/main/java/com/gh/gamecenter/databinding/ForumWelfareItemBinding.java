/*
 * Holds an image and two text views from the forum_welfare_item layout, under a ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind looks up welfareIv, welfareName and
 * welfareSecondName in that order and stores them in final fields, or throws with the name of the
 * first id it could not find. bind can also wrap a tree inflated elsewhere.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ForumWelfareItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView welfareIv;

  @NonNull
  public final TextView welfareName;

  @NonNull
  public final TextView welfareSecondName;

  public ForumWelfareItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView welfareIv,
      @NonNull TextView welfareName, @NonNull TextView welfareSecondName) {
    this.root = root;
    this.welfareIv = welfareIv;
    this.welfareName = welfareName;
    this.welfareSecondName = welfareSecondName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ForumWelfareItemBinding inflateWithoutParent(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForumWelfareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so the inflater returns the layout root itself.
    View root = inflater.inflate(R.layout.forum_welfare_item, parent, false);
    // A null parent with attachToParent true fails at addView.
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForumWelfareItemBinding bind(@NonNull View rootView) {
    // The id of the last looked-up view is kept so a missing one can be reported by name.
    int id;
    // id tracks the current lookup; for example, a tree with welfareIv and welfareName but no
    // welfareSecondName leaves the block with id set to R.id.welfareSecondName.
    missingId: {
      id = R.id.welfareIv;
      ImageView welfareIv = ViewBindings.findChildViewById(rootView, id);
      if (welfareIv == null) {
        break missingId;
      }

      id = R.id.welfareName;
      TextView welfareName = ViewBindings.findChildViewById(rootView, id);
      if (welfareName == null) {
        break missingId;
      }

      id = R.id.welfareSecondName;
      TextView welfareSecondName = ViewBindings.findChildViewById(rootView, id);
      if (welfareSecondName == null) {
        break missingId;
      }

      // This is reached only when all three views were found; the root must be a ConstraintLayout.
      return new ForumWelfareItemBinding((ConstraintLayout) rootView, welfareIv, welfareName,
          welfareSecondName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
