/*
 * Binds the fragment_zixun_skeleton layout, a LinearLayout root with twenty-one required child
 * views, each held as a plain View in a numbered field. The inflate overloads create the tree and
 * pass its root to bind. bind looks the ids up one at a time and stops with a NullPointerException
 * naming the first id not found. The numbers in the field names come from the lookup position in
 * bind, not from the ids, so a field's number says nothing about which id it reads.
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

public final class FragmentZixunSkeletonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * skeletonView1 reads R.id.view10, not an id ending in 1; the ids are taken in lexicographic
   * order of their names and numbered 1 to 21 by that position.
   */
  @NonNull
  public final View skeletonView1;

  /**
   * skeletonView2 reads R.id.view2 and skeletonView3 reads R.id.view9, because view10 sorts before
   * view2 and view9 sorts before every lettered id.
   */
  @NonNull
  public final View skeletonView2;

  @NonNull
  public final View skeletonView3;

  @NonNull
  public final View skeletonView4;

  @NonNull
  public final View skeletonView5;

  @NonNull
  public final View skeletonView6;

  @NonNull
  public final View skeletonView7;

  @NonNull
  public final View skeletonView8;

  @NonNull
  public final View skeletonView9;

  @NonNull
  public final View skeletonView10;

  @NonNull
  public final View skeletonView11;

  @NonNull
  public final View skeletonView12;

  @NonNull
  public final View skeletonView13;

  @NonNull
  public final View skeletonView14;

  @NonNull
  public final View skeletonView15;

  @NonNull
  public final View skeletonView16;

  @NonNull
  public final View skeletonView17;

  @NonNull
  public final View skeletonView18;

  @NonNull
  public final View skeletonView19;

  @NonNull
  public final View skeletonView20;

  /**
   * The last field reads R.id.viewyy, the name that sorts last among the twenty-one.
   */
  @NonNull
  public final View skeletonView21;

  /**
   * Takes all twenty-one views positionally in field-number order; since every parameter is a
   * View, swapping two arguments still compiles and silently pairs fields with the wrong views.
   */
  public FragmentZixunSkeletonBinding(@NonNull LinearLayout rootView,
      @NonNull View skeletonView1, @NonNull View skeletonView2, @NonNull View skeletonView3,
      @NonNull View skeletonView4, @NonNull View skeletonView5, @NonNull View skeletonView6,
      @NonNull View skeletonView7, @NonNull View skeletonView8, @NonNull View skeletonView9,
      @NonNull View skeletonView10, @NonNull View skeletonView11, @NonNull View skeletonView12,
      @NonNull View skeletonView13, @NonNull View skeletonView14, @NonNull View skeletonView15,
      @NonNull View skeletonView16, @NonNull View skeletonView17, @NonNull View skeletonView18,
      @NonNull View skeletonView19, @NonNull View skeletonView20, @NonNull View skeletonView21) {
    this.rootView = rootView;
    this.skeletonView1 = skeletonView1;
    this.skeletonView2 = skeletonView2;
    this.skeletonView3 = skeletonView3;
    this.skeletonView4 = skeletonView4;
    this.skeletonView5 = skeletonView5;
    this.skeletonView6 = skeletonView6;
    this.skeletonView7 = skeletonView7;
    this.skeletonView8 = skeletonView8;
    this.skeletonView9 = skeletonView9;
    this.skeletonView10 = skeletonView10;
    this.skeletonView11 = skeletonView11;
    this.skeletonView12 = skeletonView12;
    this.skeletonView13 = skeletonView13;
    this.skeletonView14 = skeletonView14;
    this.skeletonView15 = skeletonView15;
    this.skeletonView16 = skeletonView16;
    this.skeletonView17 = skeletonView17;
    this.skeletonView18 = skeletonView18;
    this.skeletonView19 = skeletonView19;
    this.skeletonView20 = skeletonView20;
    this.skeletonView21 = skeletonView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZixunSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZixunSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches while inflating, so root is the LinearLayout itself, which bind needs to cast
    // and search.
    View root = inflater.inflate(R.layout.fragment_zixun_skeleton, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZixunSkeletonBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure names the missing one.
    int id;
    // Lookups follow the same sorted order as the field numbers and the first miss ends the block;
    // with view2 and viewyy both absent, only view2 is named.
    missingId: {
      id = R.id.view10;
      // Every target is a plain View, so the cast on assignment cannot fail and a lookup fails
      // only when the id is absent.
      View skeletonView1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View skeletonView2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView2 == null) {
        break missingId;
      }

      id = R.id.view9;
      View skeletonView3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView3 == null) {
        break missingId;
      }

      id = R.id.viewe;
      View skeletonView4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView4 == null) {
        break missingId;
      }

      // Position, not name, sets the number: viewer is the fifth lookup, so it feeds
      // skeletonView5.
      id = R.id.viewer;
      View skeletonView5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView5 == null) {
        break missingId;
      }

      id = R.id.viewet;
      View skeletonView6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView6 == null) {
        break missingId;
      }

      id = R.id.viewq;
      View skeletonView7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView7 == null) {
        break missingId;
      }

      id = R.id.viewqe;
      View skeletonView8 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView8 == null) {
        break missingId;
      }

      id = R.id.viewqw;
      View skeletonView9 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView9 == null) {
        break missingId;
      }

      id = R.id.viewr;
      View skeletonView10 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView10 == null) {
        break missingId;
      }

      id = R.id.viewrt;
      View skeletonView11 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView11 == null) {
        break missingId;
      }

      id = R.id.viewry;
      View skeletonView12 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView12 == null) {
        break missingId;
      }

      id = R.id.viewt;
      View skeletonView13 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView13 == null) {
        break missingId;
      }

      id = R.id.viewtu;
      View skeletonView14 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView14 == null) {
        break missingId;
      }

      id = R.id.viewty;
      View skeletonView15 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView15 == null) {
        break missingId;
      }

      // vieww is the sixteenth lookup and fills skeletonView16; every lookup before it had to
      // succeed for this line to run.
      id = R.id.vieww;
      View skeletonView16 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView16 == null) {
        break missingId;
      }

      id = R.id.viewwe;
      View skeletonView17 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView17 == null) {
        break missingId;
      }

      id = R.id.viewwr;
      View skeletonView18 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView18 == null) {
        break missingId;
      }

      id = R.id.viewy;
      View skeletonView19 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView19 == null) {
        break missingId;
      }

      id = R.id.viewyu;
      View skeletonView20 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView20 == null) {
        break missingId;
      }

      id = R.id.viewyy;
      View skeletonView21 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView21 == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentZixunSkeletonBinding((LinearLayout) rootView, skeletonView1, skeletonView2,
          skeletonView3, skeletonView4, skeletonView5, skeletonView6, skeletonView7, skeletonView8,
          skeletonView9, skeletonView10, skeletonView11, skeletonView12, skeletonView13,
          skeletonView14, skeletonView15, skeletonView16, skeletonView17, skeletonView18,
          skeletonView19, skeletonView20, skeletonView21);
    }
    // getResourceName resolves the failing id to its package:type/name form so the exception shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
