package com.gh.gamecenter.qa.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public class AskSearchNormalItemViewHolder_ViewBinding implements Unbinder {

    public AskSearchNormalItemViewHolder_ViewBinding(AskSearchNormalItemViewHolder target, View source) {
        target.mTitle = c.d(source, R.id.ask_search_item_title, "field 'mTitle'", TextView.class);
        target.mContent = c.d(source, R.id.ask_search_item_content, "field 'mContent'", TextView.class);
        target.mAnswerCount = c.d(source, R.id.ask_search_item_answercount, "field 'mAnswerCount'", TextView.class);
        target.mImage = c.d(source, R.id.ask_search_item_image, "field 'mImage'", SimpleDraweeView.class);
        target.mImageContainer = c.c(source, R.id.ask_search_item_image_container, "field 'mImageContainer'");
        target.mVoteCount = c.d(source, R.id.ask_search_item_votecount, "field 'mVoteCount'", TextView.class);
        target.mTypeIcon = c.d(source, R.id.ask_search_item_type_icon, "field 'mTypeIcon'", ImageView.class);
        target.mVideoDuration = c.d(source, R.id.ask_search_item_video_duration, "field 'mVideoDuration'", TextView.class);
    }
}
