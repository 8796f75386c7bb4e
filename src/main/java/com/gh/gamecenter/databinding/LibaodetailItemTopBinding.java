/*
 * Wraps the inflated libaodetail_item_top layout, whose root is a LinearLayout, in an object that
 * exposes twelve child views as final fields, so callers reach them without repeated lookups. Both
 * inflate overloads load the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the object only when every lookup succeeds. If a layout edit drops or
 * renames one of these ids, bind throws a NullPointerException naming that resource, rather than
 * leaving a null field to fail later. Instances hold nothing beyond these view references.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LibaodetailItemTopBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind fills it by casting the view it is given, so the layout's
   * top element must stay a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final TextView libaodetailCopyBtn;

  @NonNull
  public final TextView libaodetailDes;

  /**
   * In bind the lookup result is assigned to a GameIconView variable, so a child of another type
   * under this id fails with a ClassCastException.
   */
  @NonNull
  public final GameIconView libaodetailGameIcon;

  @NonNull
  public final TextView libaodetailGameName;

  /**
   * The binding only stores this reference and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView libaodetailLibaocodeRv;

  @NonNull
  public final LinearLayout libaodetailLl;

  @NonNull
  public final TextView libaodetailName;

  /**
   * Declared as a plain View, so any widget type under this id passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView codeListLabel;

  public LibaodetailItemTopBinding(@NonNull LinearLayout rootView, @NonNull TextView gameSubtitleTv,
       @NonNull TextView libaodetailCopyBtn, @NonNull TextView libaodetailDes,
      @NonNull GameIconView libaodetailGameIcon, @NonNull TextView libaodetailGameName,
      @NonNull RecyclerView libaodetailLibaocodeRv, @NonNull LinearLayout libaodetailLl,
      @NonNull TextView libaodetailName, @NonNull View line, @NonNull LinearLayout titleContainer, @NonNull TextView remainingText, @NonNull TextView codeListLabel) {
    this.rootView = rootView;
    this.gameSubtitleTv = gameSubtitleTv;
    this.libaodetailCopyBtn = libaodetailCopyBtn;
    this.libaodetailDes = libaodetailDes;
    this.libaodetailGameIcon = libaodetailGameIcon;
    this.libaodetailGameName = libaodetailGameName;
    this.libaodetailLibaocodeRv = libaodetailLibaocodeRv;
    this.libaodetailLl = libaodetailLl;
    this.libaodetailName = libaodetailName;
    this.line = line;
    this.titleContainer = titleContainer;
    this.remainingText = remainingText;
    this.codeListLabel = codeListLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibaodetailItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied against any container,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibaodetailItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true still lets parent supply layout params, while
    // the method returns the inflated root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.libaodetail_item_top, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibaodetailItemTopBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block, so after a break it still holds the id of the lookup
    // that returned null.
    int id;
    // Any missing child view breaks out with its id for the error message
    missingId: {
      // Lookups stop at the first miss. For example, if both libaodetail_des and codeListLabel are
      // absent, only libaodetail_des is reported.
      id = R.id.gameSubtitleTv;
      // findChildViewById searches the root's descendants for this id and returns null when none
      // matches.
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.libaodetail_copy_btn;
      TextView libaodetailCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailCopyBtn == null) {
        break missingId;
      }

      id = R.id.libaodetail_des;
      TextView libaodetailDes = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailDes == null) {
        break missingId;
      }

      id = R.id.libaodetail_game_icon;
      GameIconView libaodetailGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailGameIcon == null) {
        break missingId;
      }

      id = R.id.libaodetail_game_name;
      TextView libaodetailGameName = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailGameName == null) {
        break missingId;
      }

      id = R.id.libaodetail_libaocode_rv;
      RecyclerView libaodetailLibaocodeRv = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailLibaocodeRv == null) {
        break missingId;
      }

      id = R.id.libaodetail_ll;
      LinearLayout libaodetailLl = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailLl == null) {
        break missingId;
      }

      id = R.id.libaodetail_name;
      TextView libaodetailName = ViewBindings.findChildViewById(rootView, id);
      if (libaodetailName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.remainingText;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.codeListLabel;
      TextView codeListLabel = ViewBindings.findChildViewById(rootView, id);
      if (codeListLabel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new LibaodetailItemTopBinding((LinearLayout) rootView, gameSubtitleTv,
          libaodetailCopyBtn, libaodetailDes, libaodetailGameIcon, libaodetailGameName,
          libaodetailLibaocodeRv, libaodetailLl, libaodetailName, line, titleContainer, remainingText, codeListLabel);
    }
    // getResourceName turns the numeric id into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
