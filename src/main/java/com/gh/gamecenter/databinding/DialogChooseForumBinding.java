/*
 * Inflates dialog_choose_forum and binds twelve of its views by id, among them a search EditText,
 * a ViewPager, a TabLayout, a TabIndicatorView and several container views. The inflate overloads
 * create the view tree and pass it to bind, which walks the ids in declaration order. It builds
 * the binding only when all twelve are present; otherwise the first missing id ends the walk in a
 * NullPointerException. The binding only finds pager, tabs and indicator and does not link them to
 * one another.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.TabIndicatorView;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for dialog_choose_forum: a FrameLayout root and the views its callers read.
 */
public final class DialogChooseForumBinding implements ViewBinding {
  /**
   * Returned from getRoot; the cast in bind ensures it is a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final View closeIv;

  @NonNull
  public final View maskView;

  @NonNull
  public final View forumContainer;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Material Components TabLayout, bound by id only; no tabs are set up here.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabIndicatorView tabIndicator;

  @NonNull
  public final View tabContainer;

  @NonNull
  public final View line;

  @NonNull
  public final View searchResultContainer;

  @NonNull
  public final View container;

  @NonNull
  public final View close;

  /**
   * Private, so instances come only through bind or the inflate methods, which supply every
   * argument non-null.
   */
  private DialogChooseForumBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEt,
      @NonNull View closeIv,
      @NonNull View maskView,
      @NonNull View forumContainer,
      @NonNull ViewPager viewPager,
      @NonNull TabLayout tabLayout,
      @NonNull TabIndicatorView tabIndicator,
      @NonNull View tabContainer,
      @NonNull View line,
      @NonNull View searchResultContainer,
      @NonNull View container,
      @NonNull View close) {
    this.rootView = rootView;
    this.searchEt = searchEt;
    this.closeIv = closeIv;
    this.maskView = maskView;
    this.forumContainer = forumContainer;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.tabIndicator = tabIndicator;
    this.tabContainer = tabContainer;
    this.line = line;
    this.searchResultContainer = searchResultContainer;
    this.container = container;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseForumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseForumBinding bind(@NonNull View rootView) {
    // Holds the current lookup id. The error path after the block reads it, so it must be assigned
    // before each findChildViewById call.
    int id;
    missingId: {
      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.closeIv;
      View closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.forumContainer;
      View forumContainer = ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // A view under viewPager that is not a ViewPager fails here with ClassCastException, not
      // with the missing-view exception.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabIndicator;
      TabIndicatorView tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      View tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.searchResultContainer;
      View searchResultContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchResultContainer == null) {
        break missingId;
      }

      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Only reached when all twelve lookups returned views; the argument order mirrors the
      // constructor's parameters.
      return new DialogChooseForumBinding((FrameLayout) rootView, searchEt, closeIv, maskView, forumContainer, viewPager, tabLayout, tabIndicator, tabContainer, line, searchResultContainer, container, close);
    }
    // Looks up the textual resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
