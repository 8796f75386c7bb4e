/*
 * Binds the server time filter popup: a LinearLayout root with today, tomorrow and after checked
 * text views in a day container, a scrollable hour container, a divider line and a fill
 * background. The inflate overloads inflate R.layout.popup_server_time and delegate to bind. bind
 * resolves all eight children in alphabetical order of their resource names. It returns a binding
 * only when every child is present, and otherwise throws a NullPointerException naming the first
 * missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupServerTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckedTextView after;

  @NonNull
  public final LinearLayout dayContainer;

  @NonNull
  public final View fillBackground;

  @NonNull
  public final LinearLayout hourContainer;

  @NonNull
  public final ScrollView hourScrollview;

  @NonNull
  public final View line;

  @NonNull
  public final CheckedTextView today;

  @NonNull
  public final CheckedTextView tomorrow;

  public PopupServerTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView after, @NonNull LinearLayout dayContainer,
      @NonNull View fillBackground, @NonNull LinearLayout hourContainer,
      @NonNull ScrollView hourScrollview, @NonNull View line, @NonNull CheckedTextView today,
      @NonNull CheckedTextView tomorrow) {
    this.rootView = rootView;
    this.after = after;
    this.dayContainer = dayContainer;
    this.fillBackground = fillBackground;
    this.hourContainer = hourContainer;
    this.hourScrollview = hourScrollview;
    this.line = line;
    this.today = today;
    this.tomorrow = tomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast, the content view of the popup.
    return rootView;
  }

  @NonNull
  public static PopupServerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupServerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets the root's layout params at inflation; addView attaches it afterwards
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_server_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupServerTimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.after;
      // The order is alphabetical by id name, so with after and tomorrow both missing, the error
      // reports after.
      CheckedTextView after = ViewBindings.findChildViewById(rootView, id);
      if (after == null) {
        break missingId;
      }

      id = R.id.day_container;
      LinearLayout dayContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayContainer == null) {
        break missingId;
      }

      id = R.id.fill_background;
      View fillBackground = ViewBindings.findChildViewById(rootView, id);
      if (fillBackground == null) {
        break missingId;
      }

      id = R.id.hour_container;
      LinearLayout hourContainer = ViewBindings.findChildViewById(rootView, id);
      if (hourContainer == null) {
        break missingId;
      }

      id = R.id.hour_scrollview;
      // hourScrollview and hourContainer are looked up separately from the root, because the
      // lookup searches all descendants, so hourContainer is found even if it sits inside the
      // scroll view.
      ScrollView hourScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hourScrollview == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as plain View, so any view class with this id is accepted without a cast
      // failure.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.today;
      CheckedTextView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.tomorrow;
      CheckedTextView tomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tomorrow == null) {
        break missingId;
      }

      // Reached only when all eight views are found, and the root must be a LinearLayout for the
      // cast.
      return new PopupServerTimeBinding((LinearLayout) rootView, after, dayContainer,
          fillBackground, hourContainer, hourScrollview, line, today, tomorrow);
    }
    // Converts the failing numeric id to its resource name for the exception message, for example
    // one ending in id/hour_scrollview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
