/*
 * Fills one article row from an ArticleEntity. setArticle stores the entity and sets bit 0x1;
 * invalidateAll sets bit 0x2. executeBindings then reads the title, brief, images, videos,
 * community, user, auth, counts and creation time, and writes them into the views the parent
 * binding holds. Both bits select the same recompute, so either path rewrites every bound view. A
 * null article or a null nested part leaves its text null, the counts at zero and the time value
 * at 0.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.common.databind.BindingAdapters;
import com.gh.common.util.NewsUtils;
import com.gh.gamecenter.entity.Auth;
import com.gh.gamecenter.entity.CommunityEntity;
import com.gh.gamecenter.entity.UserEntity;
import com.gh.gamecenter.qa.entity.ArticleEntity;
import com.gh.gamecenter.qa.entity.CommunityVideoEntity;
import com.gh.gamecenter.qa.entity.Count;
import com.gh.gamecenter.qa.entity.TimeEntity;

import java.util.List;

public class CollectionComunityArticleItemBindingImpl extends CollectionComunityArticleItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Each key maps to a slot of the 14-entry bindings array. Slots 10 to 13 are filled this
        // way, and the constructor leaves the tags of those views untouched because they receive
        // no bound values.
        viewIdMap.put(2131298708, 10);
        viewIdMap.put(2131298768, 11);
        viewIdMap.put(2131298227, 12);
        viewIdMap.put(2131298658, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll at once narrows it to 0x2, so the
     * first rebind still takes the full-refresh path.
     */
    private long dirtyFlags = -1L;
    public CollectionComunityArticleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a 14-slot array with the root in slot 0 and the other views in the
        // slots that the super call reads. The private constructor then does the wiring.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }
    private CollectionComunityArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable local fields, which is why onFieldChange can return false
        // for any input. The cast list must follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[10]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Only views that later receive bound values have their tags cleared here.
        this.communityNameText.setTag(null);
        this.briefText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.authIcon.setTag(null);
        this.userIcon.setTag(null);
        this.userNameText.setTag(null);
        this.videoIcon.setTag(null);
        this.countText.setTag(null);



        // invalidateAll runs after the root tag is set. The first pass therefore binds every view
        // even before setArticle is called, showing the null-article defaults.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A pending 0x1 is dropped, which is harmless because the
                // 0x3 mask treats a new article and a full refresh the same.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial full-refresh bit, counts as pending work.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setArticle(@Nullable com.gh.gamecenter.qa.entity.ArticleEntity Article) {
        // The field is written before the dirty bit is set and the rebind is requested, so the
        // next executeBindings reads the new article. Observers are told through property id 11.
        this.mArticle = Article;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setArticle that runs during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ArticleEntity article = mArticle;
        java.lang.String articleTitle = null;
        List<java.lang.String> articleImages = null;
        List<CommunityVideoEntity> articlePassVideos = null;
        java.lang.String articleBrief = null;
        java.lang.String articleCommunityName = null;
        java.lang.String userAuthIcon = null;
        boolean userAuthNotNull = false;
        java.lang.String articleUserIcon = null;
        java.lang.String articleUserName = null;
        boolean hasPassVideos = false;
        java.lang.String countAndTimeText = null;

        // 0x3 covers both a new article and a full refresh. With neither bit set, nothing is read
        // or written.
        if ((dirtyFlags & 0x3L) != 0) {
                UserEntity articleUser = null;
                TimeEntity articleTime = null;
                CommunityEntity articleCommunity = null;
                Count articleCount = null;
                Auth userAuth = null;

                // With a null article every nested reference stays null, and the null checks below
                // fall through to their defaults.
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.images
                    articleImages = article.getImages();
                    // read article.user
                    articleUser = article.getUser();
                    // read article.time
                    articleTime = article.getTime();
                    // read article.passVideos
                    articlePassVideos = article.getPassVideos();
                    // read article.community
                    articleCommunity = article.getCommunity();
                    // read article.brief
                    articleBrief = article.getBrief();
                    // read article.count
                    articleCount = article.getCount();
                }

                if (articleUser != null) {
                    // read article.user.auth
                    userAuth = articleUser.getAuth();
                    // read article.user.icon
                    articleUserIcon = articleUser.getIcon();
                    // read article.user.name
                    articleUserName = articleUser.getName();
                }
                // read article.time.create
                long articleTimeCreate = articleTime != null ? articleTime.getCreate() : 0L;
                // read article.passVideos.size()
                int articlePassVideosSize = articlePassVideos != null ? articlePassVideos.size() : 0;
                // read article.community.name
                articleCommunityName = articleCommunity != null ? articleCommunity.getName() : null;

                // Counts default to zero when article.count is missing, so the count line still
                // reads as 0评论 · 0点赞 · followed by the time text.
                int articleCountVote = 0;
                int articleCountComment = 0;
                if (articleCount != null) {
                    // read article.count.vote
                    articleCountVote = articleCount.getVote();
                    // read article.count.comment
                    articleCountComment = articleCount.getComment();
                }

                // Whether auth exists decides both the icon URL and whether authIcon is shown at
                // all.
                if (userAuth != null) {
                    // read article.user.auth.icon
                    userAuthIcon = userAuth.getIcon();
                }
                // read article.user.auth != null
                userAuthNotNull = userAuth != null;
                // A missing time entity gives 0, which is still passed to formatTime. Example:
                // comment 3 and vote 12 give "3评论 · 12点赞 · " followed by formatTime(create).
                java.lang.String createTimeText = NewsUtils.formatTime(articleTimeCreate);
                // read article.passVideos.size() > 0
                hasPassVideos = articlePassVideosSize > 0;

                // read (article.count.comment) + ("评论 · ")
                java.lang.String commentText = articleCountComment + "评论 · ";
                // read ((article.count.comment) + ("评论 · ")) + (article.count.vote)
                java.lang.String commentAndVoteText = commentText + articleCountVote;
                // read (...) + ("点赞 · ")
                java.lang.String commentAndVoteLabelText = commentAndVoteText + "点赞 · ";
                // read (...) + (formatted article.time.create)
                countAndTimeText = commentAndVoteLabelText + createTimeText;
        }
        // The mask is the same as above, so all computed values are written together. The video
        // icon is shown only when passVideos has at least one entry.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.communityNameText, articleCommunityName);
            TextViewBindingAdapter.setText(this.briefText, articleBrief);
            // Receives both lists as read, even when either is null.
            BindingAdapters.setArticleCover(this.coverImage, articleImages, articlePassVideos);
            TextViewBindingAdapter.setText(this.titleText, articleTitle);
            BindingAdapters.loadIcon(this.authIcon, userAuthIcon);
            // The icon load comes before the visibility call, so the URL is set even when the view
            // ends up hidden.
            BindingAdapters.visibleGone(this.authIcon, Boolean.valueOf(userAuthNotNull));
            BindingAdapters.loadIcon(this.userIcon, articleUserIcon);
            TextViewBindingAdapter.setText(this.userNameText, articleUserName);
            BindingAdapters.visibleGone(this.videoIcon, Boolean.valueOf(hasPassVideos));
            TextViewBindingAdapter.setText(this.countText, countAndTimeText);
        }
    }

}
