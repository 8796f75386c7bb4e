/*
 * Gives typed access to every id-bearing view of the real-name layout, so callers get each view
 * once instead of searching the tree again. A caller either inflates the layout through inflate,
 * which hands the new tree to bind, or passes an already inflated root straight to bind. bind
 * looks up the children in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name. Once construction succeeds, every field is set once and never
 * reassigned. The toolbar include is wrapped in its own ReuseToolbarBinding, so its inner views
 * are reached through that nested object.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRealNameBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the passed view to LinearLayout, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView badgeHintExtraTv;

  @NonNull
  public final TextView badgeHintTv;

  @NonNull
  public final ImageView badgeIv;

  @NonNull
  public final TextView bodyTv;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView errorHintTv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final TextView idCardTv;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView manualHintTv;

  @NonNull
  public final EditText nameEt;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView reEditInfoBtn;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView textDotIndicator;

  /**
   * Nested binding for the included toolbar. bind finds it under the id toolbar, not under an id
   * matching this field's name.
   */
  @NonNull
  public final ReuseToolbarBinding toolbarBinding;

  /**
   * Stores the references without checking them. Only bind guarantees that each argument was
   * actually found under its id.
   */
  public FragmentRealNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout badgeContainer, @NonNull TextView badgeHintExtraTv,
      @NonNull TextView badgeHintTv, @NonNull ImageView badgeIv, @NonNull TextView bodyTv,
      @NonNull TextView contactTv, @NonNull TextView errorHintTv, @NonNull TextView hintTv,
      @NonNull EditText idCardEt, @NonNull TextView idCardTv,
      @NonNull ConstraintLayout infoContainer, @NonNull TextView manualHintTv,
      @NonNull EditText nameEt, @NonNull TextView nameTv, @NonNull TextView reEditInfoBtn,
      @NonNull TextView submitBtn, @NonNull TextView textDotIndicator,
      @NonNull ReuseToolbarBinding toolbarBinding) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeHintExtraTv = badgeHintExtraTv;
    this.badgeHintTv = badgeHintTv;
    this.badgeIv = badgeIv;
    this.bodyTv = bodyTv;
    this.contactTv = contactTv;
    this.errorHintTv = errorHintTv;
    this.hintTv = hintTv;
    this.idCardEt = idCardEt;
    this.idCardTv = idCardTv;
    this.infoContainer = infoContainer;
    this.manualHintTv = manualHintTv;
    this.nameEt = nameEt;
    this.nameTv = nameTv;
    this.reEditInfoBtn = reEditInfoBtn;
    this.submitBtn = submitBtn;
    this.textDotIndicator = textDotIndicator;
    this.toolbarBinding = toolbarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from one, so the root keeps whatever
    // params its own layout gives it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // always left to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRealNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error path below, and id
    // still holds the id of that lookup. A fully successful run returns from inside the block.
    // Example: if badgeIv is absent, the first three lookups succeed, id is set to R.id.badgeIv,
    // and the exception names that resource.
    missingId: {
      id = R.id.badgeContainer;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeHintExtraTv;
      TextView badgeHintExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeHintExtraTv == null) {
        break missingId;
      }

      id = R.id.badgeHintTv;
      TextView badgeHintTv = ViewBindings.findChildViewById(rootView, id);
      if (badgeHintTv == null) {
        break missingId;
      }

      id = R.id.badgeIv;
      ImageView badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.bodyTv;
      TextView bodyTv = ViewBindings.findChildViewById(rootView, id);
      if (bodyTv == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.errorHintTv;
      TextView errorHintTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHintTv == null) {
        break missingId;
      }

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      EditText idCardEt = ViewBindings.findChildViewById(rootView, id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.idCardTv;
      TextView idCardTv = ViewBindings.findChildViewById(rootView, id);
      if (idCardTv == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.manualHintTv;
      TextView manualHintTv = ViewBindings.findChildViewById(rootView, id);
      if (manualHintTv == null) {
        break missingId;
      }

      id = R.id.nameEt;
      EditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.reEditInfoBtn;
      TextView reEditInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (reEditInfoBtn == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textDotIndicator;
      TextView textDotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textDotIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is fetched as a plain View and then passed to ReuseToolbarBinding.bind, which
      // applies its own lookups to the include's children. A failure there surfaces before the
      // constructor runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ReuseToolbarBinding toolbarBinding = ReuseToolbarBinding.bind(toolbar);

      return new FragmentRealNameBinding((LinearLayout) rootView, badgeContainer, badgeHintExtraTv,
          badgeHintTv, badgeIv, bodyTv, contactTv, errorHintTv, hintTv, idCardEt, idCardTv,
          infoContainer, manualHintTv, nameEt, nameTv, reEditInfoBtn, submitBtn, textDotIndicator,
          toolbarBinding);
    }
    // Reached only through a break. getResourceName turns the integer id into its full resource
    // name for the message, so the report names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
