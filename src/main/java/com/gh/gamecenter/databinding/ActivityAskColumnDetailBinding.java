/*
 * Holds direct references to the root and the seven child views of an already inflated column
 * detail layout. bind is the only way to build one: it checks each id in a fixed order and either
 * returns a fully populated binding or throws, so no field is ever null after construction.
 * Callers supply the inflated view to bind and then fill the header through setEntity.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.util.ImageUtils;
import com.gh.common.view.NoScrollableViewPager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.gh.gamecenter.qa.entity.AskTagGroupsEntity;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for activity_ask_column_detail: the column's name, icon and introduction, which
 * setEntity fills (the header shows only with an entity), its tabs and their pager.
 */
public final class ActivityAskColumnDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the inflated root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout columnDetailHeader;

  @NonNull
  public final SimpleDraweeView columnDetailIcon;

  @NonNull
  public final TextView columnDetailName;

  @NonNull
  public final ExpandTextView columnDetailIntro;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final NoScrollableViewPager columnDetailViewpager;

  private ActivityAskColumnDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout columnDetailHeader, @NonNull SimpleDraweeView columnDetailIcon,
      @NonNull TextView columnDetailName, @NonNull ExpandTextView columnDetailIntro,
      @NonNull TabLayout tabLayout, @NonNull TabIndicatorView tabIndicator,
      @NonNull NoScrollableViewPager columnDetailViewpager) {
    this.rootView = rootView;
    this.columnDetailHeader = columnDetailHeader;
    this.columnDetailIcon = columnDetailIcon;
    this.columnDetailName = columnDetailName;
    this.columnDetailIntro = columnDetailIntro;
    this.tabLayout = tabLayout;
    this.tabIndicator = tabIndicator;
    this.columnDetailViewpager = columnDetailViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null entity hides the header and passes null to each text and image setter; a non-null one
   * shows the header and copies its name, description and icon.
   */
  public void setEntity(@Nullable AskTagGroupsEntity entity) {
    columnDetailHeader.setVisibility(entity != null ? View.VISIBLE : View.GONE);
    columnDetailName.setText(entity != null ? entity.getName() : null);
    columnDetailIntro.setText(entity != null ? entity.getDes() : null);
    ImageUtils.display(columnDetailIcon, entity != null ? entity.getIcon() : null);
  }

  /**
   * Probes the ids in declaration order and stops at the first absent one, so only that id is
   * reported even if later ones are absent too.
   */
  @NonNull
  public static ActivityAskColumnDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exit path below knows which id failed.
    int id;
    missingId: {
      id = R.id.column_detail_header;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // if rootView is not a ViewGroup, which also ends in the exception below.
      LinearLayout columnDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (columnDetailHeader == null) {
        break missingId;
      }
      id = R.id.column_detail_icon;
      SimpleDraweeView columnDetailIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnDetailIcon == null) {
        break missingId;
      }
      id = R.id.column_detail_name;
      TextView columnDetailName = ViewBindings.findChildViewById(rootView, id);
      if (columnDetailName == null) {
        break missingId;
      }
      id = R.id.column_detail_intro;
      ExpandTextView columnDetailIntro = ViewBindings.findChildViewById(rootView, id);
      if (columnDetailIntro == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = R.id.tab_indicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }
      id = R.id.column_detail_viewpager;
      NoScrollableViewPager columnDetailViewpager = ViewBindings.findChildViewById(rootView, id);
      if (columnDetailViewpager == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAskColumnDetailBinding((LinearLayout) rootView, columnDetailHeader,
          columnDetailIcon, columnDetailName, columnDetailIntro, tabLayout, tabIndicator,
          columnDetailViewpager);
    }
    // id still holds the id that failed; for a missing tab_layout the message reads Missing
    // required view with ID: <package>:id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
