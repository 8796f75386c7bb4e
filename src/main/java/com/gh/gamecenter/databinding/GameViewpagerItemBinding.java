/*
 * Gives typed access to the 23 child views of the game_viewpager_item layout. They are an
 * AutoScrollViewPager, a ScaleFrameLayout with a hint layout and failure text, a FrameLayout with
 * five numbered entrance groups, a navigation RecyclerView, and a subject layout with its own
 * failure text. inflate creates the tree and passes its root to bind. bind resolves every child by
 * id in a fixed order and builds the binding only when all are found. Otherwise it throws, naming
 * the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;
import com.fenvifen.view.scale.ScaleFrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameViewpagerItemBinding implements ViewBinding {
  /**
   * The layout's top view; bind requires it to be a LinearLayout, and getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout entranceContainer;

  /**
   * The numbered entrance fields form groups of container, icon and name sharing a suffix from 1
   * to 5. Nothing in this binding links them beyond that shared suffix, so code handling one slot
   * must pick the three matching fields itself.
   */
  @NonNull
  public final LinearLayout entranceContainer1;

  @NonNull
  public final LinearLayout entranceContainer2;

  @NonNull
  public final LinearLayout entranceContainer3;

  @NonNull
  public final LinearLayout entranceContainer4;

  @NonNull
  public final LinearLayout entranceContainer5;

  @NonNull
  public final SimpleDraweeView entranceIcon1;

  @NonNull
  public final SimpleDraweeView entranceIcon2;

  @NonNull
  public final SimpleDraweeView entranceIcon3;

  @NonNull
  public final SimpleDraweeView entranceIcon4;

  @NonNull
  public final SimpleDraweeView entranceIcon5;

  @NonNull
  public final TextView entranceName1;

  @NonNull
  public final TextView entranceName2;

  @NonNull
  public final TextView entranceName3;

  @NonNull
  public final TextView entranceName4;

  @NonNull
  public final TextView entranceName5;

  @NonNull
  public final TextView homeSubjectFailure;

  @NonNull
  public final LinearLayout homeSubjectLl;

  @NonNull
  public final RecyclerView navigationRv;

  /**
   * Typed as AutoScrollViewPager; the binding only holds the reference and starts no scrolling.
   */
  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final ScaleFrameLayout viewpagerContainer;

  @NonNull
  public final LinearLayout viewpagerLlHint;

  @NonNull
  public final TextView viewpagerTvFailure;

  /**
   * Stores the views as given without checks; only bind guarantees that each one was found.
   */
  public GameViewpagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout entranceContainer, @NonNull LinearLayout entranceContainer1,
      @NonNull LinearLayout entranceContainer2, @NonNull LinearLayout entranceContainer3,
      @NonNull LinearLayout entranceContainer4, @NonNull LinearLayout entranceContainer5,
      @NonNull SimpleDraweeView entranceIcon1, @NonNull SimpleDraweeView entranceIcon2,
      @NonNull SimpleDraweeView entranceIcon3, @NonNull SimpleDraweeView entranceIcon4,
      @NonNull SimpleDraweeView entranceIcon5, @NonNull TextView entranceName1,
      @NonNull TextView entranceName2, @NonNull TextView entranceName3,
      @NonNull TextView entranceName4, @NonNull TextView entranceName5,
      @NonNull TextView homeSubjectFailure, @NonNull LinearLayout homeSubjectLl,
      @NonNull RecyclerView navigationRv, @NonNull AutoScrollViewPager viewPager,
      @NonNull ScaleFrameLayout viewpagerContainer, @NonNull LinearLayout viewpagerLlHint,
      @NonNull TextView viewpagerTvFailure) {
    this.rootView = rootView;
    this.entranceContainer = entranceContainer;
    this.entranceContainer1 = entranceContainer1;
    this.entranceContainer2 = entranceContainer2;
    this.entranceContainer3 = entranceContainer3;
    this.entranceContainer4 = entranceContainer4;
    this.entranceContainer5 = entranceContainer5;
    this.entranceIcon1 = entranceIcon1;
    this.entranceIcon2 = entranceIcon2;
    this.entranceIcon3 = entranceIcon3;
    this.entranceIcon4 = entranceIcon4;
    this.entranceIcon5 = entranceIcon5;
    this.entranceName1 = entranceName1;
    this.entranceName2 = entranceName2;
    this.entranceName3 = entranceName3;
    this.entranceName4 = entranceName4;
    this.entranceName5 = entranceName5;
    this.homeSubjectFailure = homeSubjectFailure;
    this.homeSubjectLl = homeSubjectLl;
    this.navigationRv = navigationRv;
    this.viewPager = viewPager;
    this.viewpagerContainer = viewpagerContainer;
    this.viewpagerLlHint = viewpagerLlHint;
    this.viewpagerTvFailure = viewpagerTvFailure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // parent is used only for layout params here. Attaching is done by the addView call, which
    // needs parent to be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.game_viewpager_item, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameViewpagerItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in the order the fields are declared, and each sets id first. If several
    // views are missing, the exception names the earliest one: with entrance_icon2 and view_pager
    // both absent, it reports entrance_icon2.
    missingId: {
      id = R.id.entrance_container;
      // findChildViewById is generic, so this assignment casts the found view to the declared
      // type. A view of another class under this id throws ClassCastException instead of breaking
      // out.
      FrameLayout entranceContainer = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer == null) {
        break missingId;
      }

      id = R.id.entrance_container1;
      LinearLayout entranceContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer1 == null) {
        break missingId;
      }

      id = R.id.entrance_container2;
      LinearLayout entranceContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer2 == null) {
        break missingId;
      }

      id = R.id.entrance_container3;
      LinearLayout entranceContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer3 == null) {
        break missingId;
      }

      id = R.id.entrance_container4;
      LinearLayout entranceContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer4 == null) {
        break missingId;
      }

      id = R.id.entrance_container5;
      LinearLayout entranceContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceContainer5 == null) {
        break missingId;
      }

      // Icons are bound as SimpleDraweeView, the Fresco image view, so the layout must declare
      // that class for each entrance icon.
      id = R.id.entrance_icon1;
      SimpleDraweeView entranceIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon1 == null) {
        break missingId;
      }

      id = R.id.entrance_icon2;
      SimpleDraweeView entranceIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon2 == null) {
        break missingId;
      }

      id = R.id.entrance_icon3;
      SimpleDraweeView entranceIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon3 == null) {
        break missingId;
      }

      id = R.id.entrance_icon4;
      SimpleDraweeView entranceIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon4 == null) {
        break missingId;
      }

      id = R.id.entrance_icon5;
      SimpleDraweeView entranceIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIcon5 == null) {
        break missingId;
      }

      id = R.id.entrance_name1;
      TextView entranceName1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceName1 == null) {
        break missingId;
      }

      id = R.id.entrance_name2;
      TextView entranceName2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceName2 == null) {
        break missingId;
      }

      id = R.id.entrance_name3;
      TextView entranceName3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceName3 == null) {
        break missingId;
      }

      id = R.id.entrance_name4;
      TextView entranceName4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceName4 == null) {
        break missingId;
      }

      id = R.id.entrance_name5;
      TextView entranceName5 = ViewBindings.findChildViewById(rootView, id);
      if (entranceName5 == null) {
        break missingId;
      }

      id = R.id.home_subject_failure;
      TextView homeSubjectFailure = ViewBindings.findChildViewById(rootView, id);
      if (homeSubjectFailure == null) {
        break missingId;
      }

      id = R.id.home_subject_ll;
      LinearLayout homeSubjectLl = ViewBindings.findChildViewById(rootView, id);
      if (homeSubjectLl == null) {
        break missingId;
      }

      id = R.id.navigationRv;
      RecyclerView navigationRv = ViewBindings.findChildViewById(rootView, id);
      if (navigationRv == null) {
        break missingId;
      }

      // view_pager and viewpager_container are looked up independently from the root, so neither
      // lookup depends on where the other sits in the tree.
      id = R.id.view_pager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewpager_container;
      ScaleFrameLayout viewpagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_ll_hint;
      LinearLayout viewpagerLlHint = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLlHint == null) {
        break missingId;
      }

      id = R.id.viewpager_tv_failure;
      TextView viewpagerTvFailure = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerTvFailure == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeed; the root itself must be a LinearLayout or this
      // cast throws.
      return new GameViewpagerItemBinding((LinearLayout) rootView, entranceContainer,
          entranceContainer1, entranceContainer2, entranceContainer3, entranceContainer4,
          entranceContainer5, entranceIcon1, entranceIcon2, entranceIcon3, entranceIcon4,
          entranceIcon5, entranceName1, entranceName2, entranceName3, entranceName4, entranceName5,
          homeSubjectFailure, homeSubjectLl, navigationRv, viewPager, viewpagerContainer,
          viewpagerLlHint, viewpagerTvFailure);
    }
    // The name comes from the root's resources, so the message shows the resource name of the
    // failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
