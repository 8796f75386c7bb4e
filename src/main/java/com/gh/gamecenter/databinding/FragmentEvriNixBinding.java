/*
 * Wraps the fragment_apk_cleaner layout in typed, final references to its RelativeLayout root,
 * seven child views, and a ReuseNoneDataBinding for one included child. The views include a count
 * text, a list, a scan progress bar, a select-all check box and a bottom delete bar. Both inflate
 * methods end in bind, which walks the children in constructor order and binds the included child
 * as soon as its root is found. All lookups must succeed before the root is cast and the object is
 * built; otherwise a NullPointerException names the first missing resource.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEvriNixBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView apkCount;

  @NonNull
  public final RecyclerView apkRv;

  @NonNull
  public final LinearLayout deleteBottom;

  @NonNull
  public final TextView deleteBtn;

  /**
   * A nested binding from the common module's binding package rather than a View, so the included
   * layout's children are reached through its fields.
   */
  @NonNull
  public final ReuseNoneDataBinding reuseNoneData;

  @NonNull
  public final ProgressBar scanPb;

  /**
   * An AppCompatCheckBox; a layout element of another class with this id fails the lookup's
   * assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox selectGameAll;

  @NonNull
  public final RelativeLayout selectGameInstalledLl;

  /**
   * The nine arguments are stored in the given order with no checks. The layout-derived field
   * names must match the values passed, because two RelativeLayout parameters share a type.
   */
  public FragmentEvriNixBinding(@NonNull RelativeLayout rootView, @NonNull TextView apkCount,
      @NonNull RecyclerView apkRv, @NonNull LinearLayout deleteBottom,
      @NonNull TextView deleteBtn, @NonNull ReuseNoneDataBinding reuseNoneData,
      @NonNull ProgressBar scanPb, @NonNull AppCompatCheckBox selectGameAll,
      @NonNull RelativeLayout selectGameInstalledLl) {
    this.rootView = rootView;
    this.apkCount = apkCount;
    this.apkRv = apkRv;
    this.deleteBottom = deleteBottom;
    this.deleteBtn = deleteBtn;
    this.reuseNoneData = reuseNoneData;
    this.scanPb = scanPb;
    this.selectGameAll = selectGameAll;
    this.selectGameInstalledLl = selectGameInstalledLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvriNixBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvriNixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated layout is fragment_apk_cleaner, and it is inflated detached. Attaching happens
    // below only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_apk_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a bind failure leaves the root inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEvriNixBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.apk_count;
      TextView apkCount = ViewBindings.findChildViewById(rootView, id);
      if (apkCount == null) {
        break missingId;
      }

      id = R.id.apk_rv;
      RecyclerView apkRv = ViewBindings.findChildViewById(rootView, id);
      if (apkRv == null) {
        break missingId;
      }

      id = R.id.delete_bottom;
      LinearLayout deleteBottom = ViewBindings.findChildViewById(rootView, id);
      if (deleteBottom == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.reuse_none_data;
      // Looked up as a plain View so that an absent include is reported here under reuse_none_data
      // before any nested binding is attempted.
      View reuseNoneData = ViewBindings.findChildViewById(rootView, id);
      if (reuseNoneData == null) {
        break missingId;
      }
      // Runs before scan_pb and the remaining lookups. Any exception from the nested bind surfaces
      // first, and this binding is discarded if a later child is missing.
      ReuseNoneDataBinding binding_reuseNoneData = ReuseNoneDataBinding.bind(reuseNoneData);

      id = R.id.scan_pb;
      ProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      id = R.id.select_game_all;
      AppCompatCheckBox selectGameAll = ViewBindings.findChildViewById(rootView, id);
      if (selectGameAll == null) {
        break missingId;
      }

      id = R.id.select_game_installed_ll;
      RelativeLayout selectGameInstalledLl = ViewBindings.findChildViewById(rootView, id);
      if (selectGameInstalledLl == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only after all seven children and the include have been
      // resolved.
      return new FragmentEvriNixBinding((RelativeLayout) rootView, apkCount, apkRv, deleteBottom,
          deleteBtn, binding_reuseNoneData, scanPb, selectGameAll, selectGameInstalledLl);
    }
    // Example: if apk_count, apk_rv, delete_bottom and delete_btn are found but the include is
    // missing, id equals reuse_none_data, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
