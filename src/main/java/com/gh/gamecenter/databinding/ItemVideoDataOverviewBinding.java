/*
 * Binds the views of the item_video_data_overview layout to typed fields: a dataOverviewTv text,
 * an updateTimeTv text and six metric groups. The groups are collect, comment, fans, share, video
 * play and vote, and each one is a LinearLayout, a count TextView and an increase TextView. The
 * inflate overloads inflate the layout and hand the root to bind, which looks up all twenty
 * children by id. bind either returns a binding holding them or throws with the resource name of
 * the first one missing.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemVideoDataOverviewBinding implements ViewBinding {
  /**
   * First member of the collect group. Each of the six groups pairs a LinearLayout field with a
   * count text (collectText, commentCountText, fansCountText, shareCountText, videoPlayCountText
   * or voteText) and an increase text named increase plus that metric.
   */
  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView commentCountText;

  @NonNull
  public final LinearLayout commentLayout;

  @NonNull
  public final TextView dataOverviewText;

  @NonNull
  public final TextView fansCountText;

  @NonNull
  public final LinearLayout fansLayout;

  /**
   * bind looks up the six increase fields in one run, after the fans pair and before the share
   * pair, because its lookups follow the alphabetical order of the id names rather than the
   * groups.
   */
  @NonNull
  public final TextView increaseCollectText;

  @NonNull
  public final TextView increaseCommentCountText;

  @NonNull
  public final TextView increaseFansCountText;

  @NonNull
  public final TextView increaseShareCountText;

  @NonNull
  public final TextView increaseVideoPlayCountText;

  @NonNull
  public final TextView increaseVoteText;

  @NonNull
  public final LinearLayout shareCountLayout;

  @NonNull
  public final TextView shareCountText;

  /**
   * Bound from updateTimeTv. Unlike the metric texts, it belongs to no LinearLayout group field.
   */
  @NonNull
  public final TextView updateTimeText;

  @NonNull
  public final LinearLayout videoPlayCountLayout;

  @NonNull
  public final TextView videoPlayCountText;

  @NonNull
  public final LinearLayout voteLayout;

  @NonNull
  public final TextView voteText;

  /**
   * Unlike the rating comment binding, this class has no separate container field. The root
   * ConstraintLayout is exposed only here and through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Stores the 21 views unchecked. The parameters follow the field order after root, so swapping
   * two arguments of the same type would still compile and bind the wrong views.
   */
  public ItemVideoDataOverviewBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout collectLayout, @NonNull TextView collectText,
      @NonNull TextView commentCountText, @NonNull LinearLayout commentLayout,
      @NonNull TextView dataOverviewText, @NonNull TextView fansCountText,
      @NonNull LinearLayout fansLayout, @NonNull TextView increaseCollectText,
      @NonNull TextView increaseCommentCountText, @NonNull TextView increaseFansCountText,
      @NonNull TextView increaseShareCountText, @NonNull TextView increaseVideoPlayCountText,
      @NonNull TextView increaseVoteText, @NonNull LinearLayout shareCountLayout,
      @NonNull TextView shareCountText, @NonNull TextView updateTimeText,
      @NonNull LinearLayout videoPlayCountLayout, @NonNull TextView videoPlayCountText,
      @NonNull LinearLayout voteLayout, @NonNull TextView voteText) {
    this.root = root;
    this.collectLayout = collectLayout;
    this.collectText = collectText;
    this.commentCountText = commentCountText;
    this.commentLayout = commentLayout;
    this.dataOverviewText = dataOverviewText;
    this.fansCountText = fansCountText;
    this.fansLayout = fansLayout;
    this.increaseCollectText = increaseCollectText;
    this.increaseCommentCountText = increaseCommentCountText;
    this.increaseFansCountText = increaseFansCountText;
    this.increaseShareCountText = increaseShareCountText;
    this.increaseVideoPlayCountText = increaseVideoPlayCountText;
    this.increaseVoteText = increaseVoteText;
    this.shareCountLayout = shareCountLayout;
    this.shareCountText = shareCountText;
    this.updateTimeText = updateTimeText;
    this.videoPlayCountLayout = videoPlayCountLayout;
    this.videoPlayCountText = videoPlayCountText;
    this.voteLayout = voteLayout;
    this.voteText = voteText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVideoDataOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDataOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params that suit the parent,
    // while this method decides whether to attach. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_video_data_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDataOverviewBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block with id left on that id. This skips the
    // constructor call and falls through to the throw.
    missingId: {
      // Ids are checked in alphabetical order of their names, not by metric group, so when several
      // are absent the report names the earliest one in that order. For example, if both fansLl
      // and voteTv are missing, the error names fansLl.
      id = R.id.collectLl;
      LinearLayout collectLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectLayout == null) {
        break missingId;
      }

      id = R.id.collectTv;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.commentCountTv;
      TextView commentCountText = ViewBindings.findChildViewById(rootView, id);
      if (commentCountText == null) {
        break missingId;
      }

      id = R.id.commentLl;
      LinearLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.dataOverviewTv;
      TextView dataOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (dataOverviewText == null) {
        break missingId;
      }

      id = R.id.fansCountTv;
      TextView fansCountText = ViewBindings.findChildViewById(rootView, id);
      if (fansCountText == null) {
        break missingId;
      }

      id = R.id.fansLl;
      LinearLayout fansLayout = ViewBindings.findChildViewById(rootView, id);
      if (fansLayout == null) {
        break missingId;
      }

      id = R.id.increaseCollectTv;
      TextView increaseCollectText = ViewBindings.findChildViewById(rootView, id);
      if (increaseCollectText == null) {
        break missingId;
      }

      id = R.id.increaseCommentCountTv;
      TextView increaseCommentCountText = ViewBindings.findChildViewById(rootView, id);
      if (increaseCommentCountText == null) {
        break missingId;
      }

      id = R.id.increaseFansCountTv;
      TextView increaseFansCountText = ViewBindings.findChildViewById(rootView, id);
      if (increaseFansCountText == null) {
        break missingId;
      }

      id = R.id.increaseShareCountTv;
      TextView increaseShareCountText = ViewBindings.findChildViewById(rootView, id);
      if (increaseShareCountText == null) {
        break missingId;
      }

      id = R.id.increaseVideoPlayCountTv;
      TextView increaseVideoPlayCountText = ViewBindings.findChildViewById(rootView, id);
      if (increaseVideoPlayCountText == null) {
        break missingId;
      }

      id = R.id.increaseVoteTv;
      TextView increaseVoteText = ViewBindings.findChildViewById(rootView, id);
      if (increaseVoteText == null) {
        break missingId;
      }

      id = R.id.shareCountLl;
      LinearLayout shareCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareCountLayout == null) {
        break missingId;
      }

      id = R.id.shareCountTv;
      TextView shareCountText = ViewBindings.findChildViewById(rootView, id);
      if (shareCountText == null) {
        break missingId;
      }

      id = R.id.updateTimeTv;
      TextView updateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (updateTimeText == null) {
        break missingId;
      }

      id = R.id.videoPlayCountLl;
      LinearLayout videoPlayCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayCountLayout == null) {
        break missingId;
      }

      id = R.id.videoPlayCountTv;
      TextView videoPlayCountText = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayCountText == null) {
        break missingId;
      }

      id = R.id.voteLl;
      LinearLayout voteLayout = ViewBindings.findChildViewById(rootView, id);
      if (voteLayout == null) {
        break missingId;
      }

      id = R.id.voteTv;
      TextView voteText = ViewBindings.findChildViewById(rootView, id);
      if (voteText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The root cast happens here, after the
      // lookups. A root of another type with every child present fails with ClassCastException
      // only at this point, while a missing child is still reported first.
      return new ItemVideoDataOverviewBinding((ConstraintLayout) rootView, collectLayout,
          collectText, commentCountText, commentLayout, dataOverviewText, fansCountText,
          fansLayout, increaseCollectText, increaseCommentCountText, increaseFansCountText,
          increaseShareCountText, increaseVideoPlayCountText, increaseVoteText, shareCountLayout,
          shareCountText, updateTimeText, videoPlayCountLayout, videoPlayCountText, voteLayout,
          voteText);
    }
    // Turns the last id tried into its full resource name in package:type/entry form, so the
    // message points at the id in the layout. For example, if only voteTv is missing, the message
    // ends with id/voteTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
