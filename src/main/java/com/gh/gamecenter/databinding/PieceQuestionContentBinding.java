/*
 * Binds the inflated piece_question_content layout, a LinearLayout root with ten child views, to
 * typed fields so callers reach each view without their own lookups. Both inflate methods end in
 * bind, and bind can also be given a root that was inflated elsewhere. bind looks every child up
 * by id before it builds the object, so a binding exists only when all ten were found. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandAndCloseTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceQuestionContentBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot. bind casts the root to LinearLayout only after
   * all ten lookups succeed, so a missing child is reported before a root of the wrong type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView questiondetailItemPic3Desc;

  @NonNull
  public final View questiondetailItemPic3Mask;

  @NonNull
  public final ExpandAndCloseTextView questionsdetailItemDes;

  @NonNull
  public final SimpleDraweeView questionsdetailItemPic1;

  @NonNull
  public final SimpleDraweeView questionsdetailItemPic2;

  @NonNull
  public final SimpleDraweeView questionsdetailItemPic3;

  @NonNull
  public final LinearLayout questionsdetailItemPicll;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ImageView videoPlay;

  @NonNull
  public final TextView videoStatus;

  /**
   * Stores the views as given and checks none of them. Only bind makes sure each argument was
   * found under the same root, so code that calls this constructor directly takes on that duty.
   */
  public PieceQuestionContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView questiondetailItemPic3Desc, @NonNull View questiondetailItemPic3Mask,
      @NonNull ExpandAndCloseTextView questionsdetailItemDes,
      @NonNull SimpleDraweeView questionsdetailItemPic1,
      @NonNull SimpleDraweeView questionsdetailItemPic2,
      @NonNull SimpleDraweeView questionsdetailItemPic3,
      @NonNull LinearLayout questionsdetailItemPicll, @NonNull TextView videoDuration,
      @NonNull ImageView videoPlay, @NonNull TextView videoStatus) {
    this.rootView = rootView;
    this.questiondetailItemPic3Desc = questiondetailItemPic3Desc;
    this.questiondetailItemPic3Mask = questiondetailItemPic3Mask;
    this.questionsdetailItemDes = questionsdetailItemDes;
    this.questionsdetailItemPic1 = questionsdetailItemPic1;
    this.questionsdetailItemPic2 = questionsdetailItemPic2;
    this.questionsdetailItemPic3 = questionsdetailItemPic3;
    this.questionsdetailItemPicll = questionsdetailItemPicll;
    this.videoDuration = videoDuration;
    this.videoPlay = videoPlay;
    this.videoStatus = videoStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root and it stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent, when given, only supplies layout
    // params. Attaching is done by the addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.piece_question_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the returned binding wraps that same inflated root.
    return bind(root);
  }

  @NonNull
  public static PieceQuestionContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break jumps out,
    // id still holds the id that failed. The lookups run in this fixed order, so if both
    // questionsdetail_item_pic1 and video_play were absent, the exception names
    // questionsdetail_item_pic1.
    missingId: {
      id = R.id.questiondetail_item_pic3_desc;
      TextView questiondetailItemPic3Desc = ViewBindings.findChildViewById(rootView, id);
      if (questiondetailItemPic3Desc == null) {
        break missingId;
      }

      id = R.id.questiondetail_item_pic3_mask;
      View questiondetailItemPic3Mask = ViewBindings.findChildViewById(rootView, id);
      if (questiondetailItemPic3Mask == null) {
        break missingId;
      }

      id = R.id.questionsdetail_item_des;
      ExpandAndCloseTextView questionsdetailItemDes = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailItemDes == null) {
        break missingId;
      }

      id = R.id.questionsdetail_item_pic1;
      SimpleDraweeView questionsdetailItemPic1 = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailItemPic1 == null) {
        break missingId;
      }

      id = R.id.questionsdetail_item_pic2;
      SimpleDraweeView questionsdetailItemPic2 = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailItemPic2 == null) {
        break missingId;
      }

      id = R.id.questionsdetail_item_pic3;
      SimpleDraweeView questionsdetailItemPic3 = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailItemPic3 == null) {
        break missingId;
      }

      id = R.id.questionsdetail_item_picll;
      LinearLayout questionsdetailItemPicll = ViewBindings.findChildViewById(rootView, id);
      if (questionsdetailItemPicll == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.video_status;
      TextView videoStatus = ViewBindings.findChildViewById(rootView, id);
      if (videoStatus == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The root cast to LinearLayout happens
      // here, after every child was found.
      return new PieceQuestionContentBinding((LinearLayout) rootView, questiondetailItemPic3Desc,
          questiondetailItemPic3Mask, questionsdetailItemDes, questionsdetailItemPic1,
          questionsdetailItemPic2, questionsdetailItemPic3, questionsdetailItemPicll, videoDuration,
          videoPlay, videoStatus);
    }
    // The labeled block is left only through a break, so id is set here. getResourceName turns
    // that numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
