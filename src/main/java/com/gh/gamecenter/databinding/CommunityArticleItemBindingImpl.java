/*
 * Renders one ArticleEntity into a list item. setArticle stores the entity and marks bit 0x1, and
 * executeBindings turns the title, brief, community name, vote and comment counts and first image
 * into view updates. Nested values are read defensively, so a null article, community, count or
 * image list yields null text, counts of 0 and a hidden cover. Two temporary bits, used only
 * inside executeBindings, choose between loading the first image and passing an empty string.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.qa.entity.ArticleEntity;
import com.gh.gamecenter.qa.entity.Count;

import java.util.List;

public class CommunityArticleItemBindingImpl extends CommunityArticleItemBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views that carry only an id: all seven slots hold views with
        // bound expressions, so mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // bit 0x1: article, 0x2: invalidate all
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mboundView0;

    public CommunityArticleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommunityArticleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed local fields there is never a field change to handle, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.commentText.setTag(null);
        this.communityName.setTag(null);
        this.briefText.setTag(null);
        this.coverImage.setTag(null);
        this.titleText.setTag(null);
        this.voteText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2 so the first pass writes all six views.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 5 matches the property id that setArticle notifies; any other id returns false to
        // tell the caller it was not handled.
        if (5 == variableId) {
            setArticle((ArticleEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setArticle(ArticleEntity Article) {
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleEntity article = mArticle;
        String articleTitle;
        List<String> articleImages;
        boolean coverImageLen;
        String articleCountCommentString;
        String articleCountVoteString;
        String articleCommunityName;
        String articleBrief;

        // 0x3 covers a new article and invalidateAll; with neither bit set, every view write below
        // is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            CommunityEntity articleCommunity;
            Count articleCount;
            if (article != null) {
                articleTitle = article.getTitle();
                articleImages = article.getImages();
                articleCommunity = article.getCommunity();
                articleBrief = article.getBrief();
                articleCount = article.getCount();
            } else {
                articleCount = null;
                articleTitle = null;
                articleImages = null;
                articleCommunity = null;
                articleBrief = null;
            }
            // A null image list counts as size 0, and a null Count gives 0 votes and 0 comments.
            int articleImagesSize = articleImages != null ? articleImages.size() : 0;
            articleCommunityName = articleCommunity != null ? articleCommunity.getName() : null;
            int articleCountComment;
            int articleCountVote;
            if (articleCount != null) {
                articleCountVote = articleCount.getVote();
                articleCountComment = articleCount.getComment();
            } else {
                articleCountVote = 0;
                articleCountComment = 0;
            }
            coverImageLen = articleImagesSize > 0;
            // Example: vote 12 and comment 3 give "12 赞同" and "3 评论"; with Count null both read "0
            // 赞同" and "0 评论".
            articleCountVoteString = articleCountVote + " 赞同";
            articleCountCommentString = articleCountComment + " 评论";

            // 0x8: the first image is read below, 0x4: no image
            if((dirtyFlags & 0x3L) != 0) {
                if(coverImageLen) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            articleCommunityName = null;
            articleCountVoteString = null;
            articleBrief = null;
            articleCountCommentString = null;
            articleTitle = null;
            articleImages = null;
            coverImageLen = false;
        }
        // The first image is read only when 0x8 was set and the list is not null. Example:
        // ["a.jpg", "b.jpg"] has size 2, sets 0x8, and passes "a.jpg" to loadImage with the cover
        // visible. An empty list sets 0x4 instead and yields null here.
        String coverImageImagesGet0 = (dirtyFlags & 0x8L) != 0 && articleImages != null ? articleImages.get(0) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (!coverImageLen) {
                // With no images, loadImage receives an empty string rather than null, and
                // setVisibleOrGone hides the cover.
                coverImageImagesGet0 = "";
            }
        } else {
            coverImageImagesGet0 = null;
        }
        // All seven writes share one mask, so the texts, the image and the visibility always
        // change together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.commentText, articleCountCommentString);
            TextViewBindingAdapter.setText(this.communityName, articleCommunityName);
            TextViewBindingAdapter.setText(this.briefText, articleBrief);
            BindingAdapters.loadImage(this.coverImage, coverImageImagesGet0);
            BindingAdapters.setVisibleOrGone(this.coverImage, coverImageLen);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
            TextViewBindingAdapter.setText(this.voteText, articleCountVoteString);
        }
    }
}
