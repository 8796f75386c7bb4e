/*
 * Looks up each header view of QuestionsDetailItemViewHolder by id, assigns it to the holder's
 * public field, and clears all twelve fields in unbind. No listeners are attached here, so
 * unbinding only drops view references.
 */
package com.gh.gamecenter.ask.questionsdetail;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

public class QuestionsDetailItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind; a non-null value means the bindings are still live.
     */
    private QuestionsDetailItemViewHolder target;

    @UiThread
    public QuestionsDetailItemViewHolder_ViewBinding(QuestionsDetailItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required and type-checked: a missing id or a view of another class throws
        // with the quoted field name, so the item layout must provide all twelve.
        target.mTagRl = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_tag, "field 'mTagRl'", FlexboxLayout.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_title, "field 'mTitle'", TextView.class);
        target.mDes = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_des, "field 'mDes'", TextView.class);
        // mDesRl and mDesAll are plain Views, so only their presence is checked, not their class.
        target.mDesRl = Utils.findRequiredView(source, R.id.questionsdetail_item_des_rl, "field 'mDesRl'");
        target.mPic1 = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_pic1, "field 'mPic1'", SimpleDraweeView.class);
        target.mPic2 = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_pic2, "field 'mPic2'", SimpleDraweeView.class);
        target.mPic3 = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_pic3, "field 'mPic3'", SimpleDraweeView.class);
        target.mAnswercount = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_answercount, "field 'mAnswercount'", TextView.class);
        target.mConcern = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_concern, "field 'mConcern'", TextView.class);
        target.mImgLl = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_picll, "field 'mImgLl'", LinearLayout.class);
        target.mDesAll = Utils.findRequiredView(source, R.id.questionsdetail_item_des_all, "field 'mDesAll'");
        target.mCommunityName = Utils.findRequiredViewAsType(source, R.id.questionsdetail_item_community_name, "field 'mCommunityName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionsDetailItemViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagRl = null;
        target.mTitle = null;
        target.mDes = null;
        target.mDesRl = null;
        target.mPic1 = null;
        target.mPic2 = null;
        target.mPic3 = null;
        target.mAnswercount = null;
        target.mConcern = null;
        target.mImgLl = null;
        target.mDesAll = null;
        target.mCommunityName = null;
    }
}
