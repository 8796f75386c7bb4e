/*
 * Finds each of the holder's eight views in the row layout and assigns it, then clears every field
 * on unbind.
 */
package com.gh.gamecenter.qa.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AskSearchNormalItemViewHolder_ViewBinding implements Unbinder {
  private AskSearchNormalItemViewHolder target;


    /**
     * Every lookup is required, so a row layout missing any of these ids fails when the holder is
     * created.
     */
    public AskSearchNormalItemViewHolder_ViewBinding(AskSearchNormalItemViewHolder target, View source) {
    this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.ask_search_item_title, "field 'mTitle'", TextView.class);
        target.mContent = Utils.findRequiredViewAsType(source, R.id.ask_search_item_content, "field 'mContent'", TextView.class);
        target.mAnswerCount = Utils.findRequiredViewAsType(source, R.id.ask_search_item_answercount, "field 'mAnswerCount'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.ask_search_item_image, "field 'mImage'", SimpleDraweeView.class);
        // The image container is bound as a plain View because only its visibility or layout is
        // needed, not a widget type.
        target.mImageContainer = Utils.findRequiredView(source, R.id.ask_search_item_image_container, "field 'mImageContainer'");
        target.mVoteCount = Utils.findRequiredViewAsType(source, R.id.ask_search_item_votecount, "field 'mVoteCount'", TextView.class);
        target.mTypeIcon = Utils.findRequiredViewAsType(source, R.id.ask_search_item_type_icon, "field 'mTypeIcon'", ImageView.class);
        target.mVideoDuration = Utils.findRequiredViewAsType(source, R.id.ask_search_item_video_duration, "field 'mVideoDuration'", TextView.class);
    }

  /**
   * Nulls each field so the holder no longer references the row's views.
   */
  @Override
  public void unbind() {
    AskSearchNormalItemViewHolder target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mContent = null;
    target.mAnswerCount = null;
    target.mImage = null;
    target.mImageContainer = null;
    target.mVoteCount = null;
    target.mTypeIcon = null;
    target.mVideoDuration = null;
  }
}
