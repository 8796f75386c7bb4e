/*
 * Typed holder for the community_article_item layout: six views exposed as public fields, plus the
 * article variable that a subclass renders into them. Both bind overloads attach the holder to a
 * view that is already inflated; one passes an explicit component and the other uses the default.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.ArticleEntity;

public abstract class CommunityArticleItemBinding extends ViewDataBinding {
    public final TextView commentText;

    public final TextView communityName;

    public final TextView briefText;

    public final SimpleDraweeView coverImage;

    public final TextView titleText;

    public final TextView voteText;

    /**
     * Set through setArticle; null is allowed and renders as empty texts, zero counts and a hidden
     * cover.
     */
    protected ArticleEntity mArticle;

    protected CommunityArticleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView commentText, TextView communityName, TextView briefText,
            SimpleDraweeView coverImage, TextView titleText, TextView voteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.communityName = communityName;
        this.briefText = briefText;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.voteText = voteText;
    }

    public abstract void setArticle(ArticleEntity article);

    public static CommunityArticleItemBinding bind(View view) {
        // Falls back to the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommunityArticleItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view was inflated from community_article_item.
        return (CommunityArticleItemBinding)bind(bindingComponent, view, R.layout.community_article_item);
    }
}
