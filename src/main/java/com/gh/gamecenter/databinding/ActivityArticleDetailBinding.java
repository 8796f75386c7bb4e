/*
 * Declares the typed view holder for the article detail screen. Each public final field is a view
 * from the activity_article_detail layout, and mArticleDetail holds the one bound variable that a
 * concrete subclass pushes into those views. The protected constructor receives every view
 * reference at once and wires the included bottom section in as a child binding. The static bind
 * methods attach a binding to a view that has already been inflated.
 */
package com.gh.gamecenter.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.google.android.flexbox.FlexboxLayout;

public abstract class ActivityArticleDetailBinding extends ViewDataBinding {
    public final SimpleDraweeView articleDetailAvatar;

    public final ScrollView articleDetailContent;

    public final TextView articleDetailFollow;

    public final TextView articleDetailGhDes;

    public final View articleDetailLine;

    public final View articleDetailLine2;

    public final View articleDetailLine3;

    public final RichEditor articleDetailRd;

    public final FlexboxLayout articleDetailTags;

    public final TextView articleDetailTime;

    public final TextView articleDetailTitle;

    public final SimpleDraweeView articleDetailUsericon;

    public final RelativeLayout articleDetailUsericonContainer;

    public final TextView articleDetailUsername;

    /**
     * Unlike the other fields, this holds the binding of the included bottom piece rather than a
     * plain view, so its own views are reached through it.
     */
    public final PieceArticleBottomBinding detailBottom;

    public final View lineDivider;

    public final TextView tvFollowHint;

    /**
     * Written only through setArticleDetail in the subclass and may be null; the binding code
     * checks for null before reading the title or the user.
     */
    protected ArticleDetailEntity mArticleDetail;

    protected ActivityArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            SimpleDraweeView articleDetailAvatar, ScrollView articleDetailContent,
            TextView articleDetailFollow, TextView articleDetailGhDes, View articleDetailLine,
            View articleDetailLine2, View articleDetailLine3, RichEditor articleDetailRd,
            FlexboxLayout articleDetailTags, TextView articleDetailTime, TextView articleDetailTitle,
            SimpleDraweeView articleDetailUsericon, RelativeLayout articleDetailUsericonContainer,
            TextView articleDetailUsername, PieceArticleBottomBinding detailBottom, View lineDivider,
            TextView tvFollowHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleDetailAvatar = articleDetailAvatar;
        this.articleDetailContent = articleDetailContent;
        this.articleDetailFollow = articleDetailFollow;
        this.articleDetailGhDes = articleDetailGhDes;
        this.articleDetailLine = articleDetailLine;
        this.articleDetailLine2 = articleDetailLine2;
        this.articleDetailLine3 = articleDetailLine3;
        this.articleDetailRd = articleDetailRd;
        this.articleDetailTags = articleDetailTags;
        this.articleDetailTime = articleDetailTime;
        this.articleDetailTitle = articleDetailTitle;
        this.articleDetailUsericon = articleDetailUsericon;
        this.articleDetailUsericonContainer = articleDetailUsericonContainer;
        this.articleDetailUsername = articleDetailUsername;
        this.detailBottom = detailBottom;
        // Registers the included binding as contained by this one, so that its rebind requests are
        // routed through this parent and it runs as part of this binding's pass.
        setContainedBinding(this.detailBottom);
        this.lineDivider = lineDivider;
        this.tvFollowHint = tvFollowHint;
    }

    public abstract void setArticleDetail(ArticleDetailEntity articleDetail);

    public static ActivityArticleDetailBinding bind(View view) {
        // Uses the default binding component held by DataBindingUtil, so callers need not pass
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArticleDetailBinding bind(View view, Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with this layout's resource id; the cast assumes the
        // view was inflated from activity_article_detail.
        return (ActivityArticleDetailBinding)bind(bindingComponent, view, R.layout.activity_article_detail);
    }
}
