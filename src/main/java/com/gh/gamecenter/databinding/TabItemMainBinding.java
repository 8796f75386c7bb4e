/*
 * Binds the tab_item_main layout, a RelativeLayout holding an invisible title, an image title and
 * a visible title, to typed fields. inflate passes the new view to bind, which looks up
 * invisibleTitleTv, titleIv and titleTv in that order and throws on the first absent one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabItemMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from the invisibleTitleTv id; the field name drops the Tv suffix, so a search by name
   * will not match the layout id.
   */
  @NonNull
  public final CheckedTextView invisibleTitle;

  /**
   * Filled from titleIv; the image view class comes from the app's common view package.
   */
  @NonNull
  public final WrapContentDraweeView titleImage;

  /**
   * Filled from titleTv, the third and last lookup in bind.
   */
  @NonNull
  public final CheckedTextView title;

  public TabItemMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckedTextView invisibleTitle, @NonNull WrapContentDraweeView titleImage,
      @NonNull CheckedTextView title) {
    this.rootView = rootView;
    this.invisibleTitle = invisibleTitle;
    this.titleImage = titleImage;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters while the view stays detached; it is added below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so if both titleIv and titleTv are missing, the error
      // names titleIv, the earlier one.
      id = R.id.invisibleTitleTv;
      CheckedTextView invisibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (invisibleTitle == null) {
        break missingId;
      }

      id = R.id.titleIv;
      WrapContentDraweeView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.titleTv;
      CheckedTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order follows the constructor, where two CheckedTextView parameters sit on
      // either side of the image, so swapping them would still compile.
      return new TabItemMainBinding((RelativeLayout) rootView, invisibleTitle, titleImage, title);
    }
    // Reached only through a break; the failing id's resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
