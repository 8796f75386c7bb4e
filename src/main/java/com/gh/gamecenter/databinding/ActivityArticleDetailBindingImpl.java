/*
 * Pushes an ArticleDetailEntity into the article detail views. setArticleDetail stores the entity
 * and marks a dirty bit, and executeBindings later reads the title, the user, the user's icon and
 * the auth icon and writes them to four views. Dirty state is one long shared by the setter,
 * invalidateAll and onFieldChange, and it is read and cleared under the instance lock before any
 * view is touched. The included bottom binding is invalidated together with this one, counts
 * toward hasPendingBindings, and is executed at the end of every pass.
 */
package com.gh.gamecenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.Auth;
import com.gh.gamecenter.entity.UserEntity;
import com.gh.gamecenter.qa.entity.ArticleDetailEntity;
import com.google.android.flexbox.FlexboxLayout;

public class ActivityArticleDetailBindingImpl extends ActivityArticleDetailBinding  {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 slots cover every view and binding mapBindings collects; slot 0, the root,
        // includes piece_article_bottom, whose binding lands at index 5.
        sIncludes = new IncludedLayouts(18);
        sIncludes.setIncludes(0, new String[] {"piece_article_bottom"}, new int[] {5}, new int[] {R.layout.piece_article_bottom});
        // Views that carry an id but no bound expression get fixed slots 6 to 17, and the
        // constructor reads the same indices when casting.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article_detail_content, 6);
        sViewsWithIds.put(R.id.article_detail_line, 7);
        sViewsWithIds.put(R.id.article_detail_line2, 8);
        sViewsWithIds.put(R.id.article_detail_usericon_container, 9);
        sViewsWithIds.put(R.id.tv_follow_hint, 10);
        sViewsWithIds.put(R.id.article_detail_follow, 11);
        sViewsWithIds.put(R.id.article_detail_Rd, 12);
        sViewsWithIds.put(R.id.article_detail_time, 13);
        sViewsWithIds.put(R.id.article_detail_gh_des, 14);
        sViewsWithIds.put(R.id.article_detail_tags, 15);
        sViewsWithIds.put(R.id.article_detail_line3, 16);
        sViewsWithIds.put(R.id.line_divider, 17);
    }
    // bit 0x1: included bottom layout, 0x2: articleDetail, 0x4: invalidate all
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns an array of 18 references laid out as in the
        // static tables; indices 1 to 4 are the views whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that single field, id 0, is the included
        // bottom binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (SimpleDraweeView) bindings[3]
            , (ScrollView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[16]
            , (RichEditor) bindings[12]
            , (FlexboxLayout) bindings[15]
            , (TextView) bindings[13]
            , (TextView) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[4]
            , (PieceArticleBottomBinding) bindings[5]
            , (View) bindings[17]
            , (TextView) bindings[10]
            );
        this.articleDetailAvatar.setTag(null);
        this.articleDetailTitle.setTag(null);
        this.articleDetailUsericon.setTag(null);
        this.articleDetailUsername.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with only the invalidate-all bit, so the first pass writes every
        // bound view from whatever mArticleDetail holds, null included.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are dropped; the pass still refreshes
            // everything because 0x4 lies inside the 0x6 mask that executeBindings checks.
            mDirtyFlags = 0x4L;
        }
        detailBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A change waiting only in the included bottom binding still counts as pending for this
        // binding.
        if (detailBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setArticleDetail(ArticleDetailEntity ArticleDetail) {
        this.mArticleDetail = ArticleDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding receive property id 35 for this variable.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included bottom binding, which makes the cast hold.
                return onChangePieceBottom((PieceArticleBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePieceBottom(PieceArticleBottomBinding PieceBottom, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; any other id is ignored and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter called during this pass sets
            // fresh bits, which trigger the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticleDetailEntity articleDetail = mArticleDetail;
        String articleDetailUserIcon = null;
        UserEntity articleDetailUser = null;
        String articleDetailTitleString = null;
        String userIconUrl = null;
        boolean articleDetailUserIsGh = false;
        String articleDetailUserName = null;
        Auth articleDetailUserIconIsGhAuth = null;

        // 0x6 covers a new article and invalidateAll; when only the bottom binding flagged a
        // change (0x1), all reads and view writes here are skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            if (articleDetail != null) {
                // read article_detail.title
                articleDetailTitleString = articleDetail.getTitle();
                // read article_detail.user
                articleDetailUser = articleDetail.getUser();
            }


            // Each level is checked for null, so a null article, user or auth leaves every value
            // below it null.
            if (articleDetailUser != null) {
                // read article_detail.user.icon
                userIconUrl = articleDetailUser.getIcon();
                // read article_detail.user.name
                articleDetailUserName = articleDetailUser.getName();
                // read article_detail.user.auth
                articleDetailUserIconIsGhAuth = articleDetailUser.getAuth();
            }


            if (articleDetailUserIconIsGhAuth != null) {
                // read article_detail.user.auth.icon
                articleDetailUserIcon = articleDetailUserIconIsGhAuth.getIcon();
            }
            // The avatar is tied to auth, not to the icon. For a user whose auth is null,
            // articleDetailUserIsGh is false, the avatar is hidden, and loadIcon receives null.
            articleDetailUserIsGh = (articleDetailUserIconIsGhAuth) != (null);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar shows the auth icon, while articleDetailUsericon below shows the user's
            // own icon.
            BindingAdapters.loadIcon(this.articleDetailAvatar, articleDetailUserIcon);
            BindingAdapters.setVisibleOrGone(this.articleDetailAvatar, articleDetailUserIsGh);
            TextViewBindingAdapter.setText(this.articleDetailTitle, articleDetailTitleString);
            BindingAdapters.loadIcon(this.articleDetailUsericon, userIconUrl);
            TextViewBindingAdapter.setText(this.articleDetailUsername, articleDetailUserName);
        }
        // Runs at the end of every pass, whatever bits were set, so the bottom section applies its
        // own pending changes.
        executeBindingsOn(detailBottom);
    }
}
