/*
 * Gives typed access to a panel with two list sections, follow and more, each with a title text, a
 * description text and a RecyclerView. The panel also has a scroll view, two dividers, two
 * containers and save and cancel texts. inflate creates the tree from
 * R.layout.layout_column_collection_setting and hands it to bind, which looks up all thirteen
 * children by id. bind builds the binding only when every child exists. The fields are final and
 * set at construction, so one binding mirrors one inflated tree.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutColumnCollectionSettingBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView followDesText;

  @NonNull
  public final RecyclerView followRecyclerView;

  @NonNull
  public final TextView followText;

  @NonNull
  public final LinearLayout moreContainer;

  @NonNull
  public final TextView moreDesText;

  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View topDivider;

  public LayoutColumnCollectionSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull View bottomDivider,
      @NonNull TextView cancelText, @NonNull TextView followDesText,
      @NonNull RecyclerView followRecyclerView, @NonNull TextView followText,
      @NonNull LinearLayout moreContainer, @NonNull TextView moreDesText,
      @NonNull RecyclerView moreRecyclerView, @NonNull TextView moreText,
      @NonNull TextView saveText, @NonNull ScrollView scrollView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.bottomDivider = bottomDivider;
    this.cancelText = cancelText;
    this.followDesText = followDesText;
    this.followRecyclerView = followRecyclerView;
    this.followText = followText;
    this.moreContainer = moreContainer;
    this.moreDesText = moreDesText;
    this.moreRecyclerView = moreRecyclerView;
    this.moreText = moreText;
    this.saveText = saveText;
    this.scrollView = scrollView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutColumnCollectionSettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read after the block, so when a lookup breaks out it
    // still names the absent view. Because the order is fixed, if both followRv and moreRv were
    // absent only followRv would be reported.
    int id;
    missingId: {
      id = R.id.actionContainer;
      LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      // Dividers are kept as plain View, so no cast is applied and any view type with this id is
      // accepted.
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.followDesTv;
      TextView followDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followDesText == null) {
        break missingId;
      }

      id = R.id.followRv;
      RecyclerView followRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (followRecyclerView == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.moreContainer;
      LinearLayout moreContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = R.id.moreDesTv;
      TextView moreDesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreDesText == null) {
        break missingId;
      }

      id = R.id.moreRv;
      RecyclerView moreRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (moreRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.saveTv;
      TextView saveText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast to ConstraintLayout happens
      // here, after the lookups, so a wrong root type surfaces only once every child has been
      // found.
      return new LayoutColumnCollectionSettingBinding((ConstraintLayout) rootView, actionContainer,
          bottomDivider, cancelText, followDesText, followRecyclerView, followText, moreContainer,
          moreDesText, moreRecyclerView, moreText, saveText, scrollView, topDivider);
    }
    // The id that caused the break is turned into its resource name for the message, so the
    // exception names the layout id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutColumnCollectionSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout_ width and height attributes are not turned into
    // layout params, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutColumnCollectionSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, and adding is done separately so that bind
    // always receives the inflated root itself. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_column_collection_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
