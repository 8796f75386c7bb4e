/*
 * Holds the views of the gamedetail_item_answer layout: a LinearLayout root, a RelativeLayout hint
 * with its text, a RecyclerView list, and title and more text views. inflate creates the tree and
 * passes it to bind, which resolves the five children by id in declaration order. The binding is
 * built only if all five are present; otherwise a NullPointerException names the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GamedetailItemAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound as RelativeLayout; a different view class under answer_item_hint fails the implicit cast
   * of the generic lookup.
   */
  @NonNull
  public final RelativeLayout answerItemHint;

  @NonNull
  public final TextView answerItemHintText;

  @NonNull
  public final RecyclerView answerItemList;

  @NonNull
  public final TextView answerItemMore;

  @NonNull
  public final TextView answerItemTitle;

  /**
   * Fields are assigned as passed, so a binding built here directly carries no guarantee that its
   * views are non-null or belong to one tree.
   */
  public GamedetailItemAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout answerItemHint, @NonNull TextView answerItemHintText,
      @NonNull RecyclerView answerItemList, @NonNull TextView answerItemMore,
      @NonNull TextView answerItemTitle) {
    this.rootView = rootView;
    this.answerItemHint = answerItemHint;
    this.answerItemHintText = answerItemHintText;
    this.answerItemList = answerItemList;
    this.answerItemMore = answerItemMore;
    this.answerItemTitle = answerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamedetailItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamedetailItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false and then adding the root gives bind the layout's own root.
    // Inflating with attachToRoot true would instead return the parent.
    View root = inflater.inflate(R.layout.gamedetail_item_answer, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamedetailItemAnswerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order matters only for the error: answer_item_hint is checked first, so its absence is
    // reported ahead of any later id.
    missingId: {
      id = R.id.answer_item_hint;
      RelativeLayout answerItemHint = ViewBindings.findChildViewById(rootView, id);
      if (answerItemHint == null) {
        break missingId;
      }

      id = R.id.answer_item_hint_text;
      TextView answerItemHintText = ViewBindings.findChildViewById(rootView, id);
      if (answerItemHintText == null) {
        break missingId;
      }

      id = R.id.answer_item_list;
      RecyclerView answerItemList = ViewBindings.findChildViewById(rootView, id);
      if (answerItemList == null) {
        break missingId;
      }

      id = R.id.answer_item_more;
      TextView answerItemMore = ViewBindings.findChildViewById(rootView, id);
      if (answerItemMore == null) {
        break missingId;
      }

      id = R.id.answer_item_title;
      TextView answerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (answerItemTitle == null) {
        break missingId;
      }

      return new GamedetailItemAnswerBinding((LinearLayout) rootView, answerItemHint,
          answerItemHintText, answerItemList, answerItemMore, answerItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
