/*
 * Binds libaodetail_item_content, a LinearLayout root with eleven required descendants: a
 * HorizontalScrollView, four LinearLayouts and six TextViews. inflate builds the tree from the
 * layout and passes its root to bind, which resolves every child by ID in a fixed order and throws
 * at the first one it cannot find; only when all eleven exist is the root cast and the binding
 * built.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibaodetailItemContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView scrollView;

  /**
   * imagesContainer is bound independently of scrollView: both are searched from the root, so the
   * binding does not depend on one being inside the other.
   */
  @NonNull
  public final LinearLayout imagesContainer;

  @NonNull
  public final TextView conditionTv;

  @NonNull
  public final TextView conditionDescTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final LinearLayout desLayout;

  @NonNull
  public final TextView timeEndTv;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TextView timeStartTv;

  /**
   * Arguments are stored as given with no checks; bind passes them in the same order as the fields
   * are declared.
   */
  public LibaodetailItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView scrollView, @NonNull LinearLayout imagesContainer,
      @NonNull TextView conditionTv, @NonNull TextView conditionDescTv, @NonNull TextView contentTv,
      @NonNull LinearLayout contentLayout, @NonNull TextView desTv, @NonNull LinearLayout desLayout,
      @NonNull TextView timeEndTv, @NonNull LinearLayout timeLayout,
      @NonNull TextView timeStartTv) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.imagesContainer = imagesContainer;
    this.conditionTv = conditionTv;
    this.conditionDescTv = conditionDescTv;
    this.contentTv = contentTv;
    this.contentLayout = contentLayout;
    this.desTv = desTv;
    this.desLayout = desLayout;
    this.timeEndTv = timeEndTv;
    this.timeLayout = timeLayout;
    this.timeStartTv = timeStartTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibaodetailItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibaodetailItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false so the returned View is the layout's own root,
    // which bind needs; when attachToParent is true the root is added with addView, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.libaodetail_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibaodetailItemContentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Names map loosely: horizontalScrollView feeds scrollView, libaodetail_condition feeds
    // conditionTv, and the IDs ending in _ll feed contentLayout, desLayout and timeLayout.
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.imagesContainer;
      LinearLayout imagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imagesContainer == null) {
        break missingId;
      }

      id = R.id.libaodetail_condition;
      TextView conditionTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_condition_desc_tv;
      TextView conditionDescTv = ViewBindings.findChildViewById(rootView, id);
      if (conditionDescTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_content;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_content_ll;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.libaodetail_des;
      TextView desTv = ViewBindings.findChildViewById(rootView, id);
      if (desTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_des_ll;
      LinearLayout desLayout = ViewBindings.findChildViewById(rootView, id);
      if (desLayout == null) {
        break missingId;
      }

      // timeEndTv is checked before timeLayout and timeStartTv, so if the whole time group is
      // missing the error names libaodetail_time_end.
      id = R.id.libaodetail_time_end;
      TextView timeEndTv = ViewBindings.findChildViewById(rootView, id);
      if (timeEndTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_time_ll;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.libaodetail_time_start;
      TextView timeStartTv = ViewBindings.findChildViewById(rootView, id);
      if (timeStartTv == null) {
        break missingId;
      }

      return new LibaodetailItemContentBinding((LinearLayout) rootView, scrollView,
          imagesContainer, conditionTv, conditionDescTv, contentTv, contentLayout, desTv, desLayout,
          timeEndTv, timeLayout, timeStartTv);
    }
    // The message carries the full resource name of the last ID tried, for example ending in
    // id/libaodetail_des when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
