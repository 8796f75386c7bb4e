/*
 * Binds the layout fragment_game_detail_skeleton to a LinearLayout root and ten child views found
 * by id. inflate loads the layout detached, attaches it to the parent only when asked, and passes
 * the root to bind. bind searches each id in the constructor's order and returns the binding once
 * all are found; otherwise it throws a NullPointerException naming the first id that was absent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentGameDetailSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Every child field is a plain View, so bind accepts any view class under these ids, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View btn1;

  @NonNull
  public final View btn2;

  @NonNull
  public final View icon;

  @NonNull
  public final View tab1;

  @NonNull
  public final View tab2;

  @NonNull
  public final View tab3;

  @NonNull
  public final View text1;

  @NonNull
  public final View text2;

  @NonNull
  public final View text3;

  /**
   * Keeps the given views as passed. All ten child parameters share the type View, so passing them
   * in the wrong order compiles yet mixes up the fields.
   */
  public FragmentGameDetailSkeletonBinding(@NonNull LinearLayout root, @NonNull View back,
      @NonNull View btn1, @NonNull View btn2, @NonNull View icon, @NonNull View tab1,
      @NonNull View tab2, @NonNull View tab3, @NonNull View text1, @NonNull View text2,
      @NonNull View text3) {
    this.root = root;
    this.back = back;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.icon = icon;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentGameDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root stays detached here so bind can
    // cast it, and it is added to parent by hand on the next lines.
    View root = inflater.inflate(R.layout.fragment_game_detail_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameDetailSkeletonBinding bind(@NonNull View rootView) {
    // id survives the labeled block, so after a break it names the lookup that failed. For
    // example, with back, btn1 and btn2 found but icon missing, the message is built from
    // R.id.icon.
    int id;
    missingId: {
      id = R.id.back;
      View back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn1;
      View btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      View btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tab1;
      View tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      View tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      View tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.text1;
      View text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      View text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      View text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new FragmentGameDetailSkeletonBinding((LinearLayout) rootView, back, btn1, btn2, icon,
          tab1, tab2, tab3, text1, text2, text3);
    }
    // The numeric id left in id is turned into its resource name, so the exception points at the
    // exact child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
