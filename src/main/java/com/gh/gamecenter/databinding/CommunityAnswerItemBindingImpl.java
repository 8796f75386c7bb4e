/*
 * Binds one answer row from an AnswerEntity and also drives an included vote-and-comment binding
 * inside footerLayout. setAnswer sets bit 0x2. invalidateAll sets 0x4 and invalidates the included
 * binding. A change reported by the included binding sets 0x1. executeBindings recomputes and
 * writes the answer fields only for 0x2 or 0x4, paints popularLayout's background only for 0x4,
 * and always ends by running the included binding's pending work. Follower state, the popular
 * answer and the user badge each switch parts of the row.
 */
package com.gh.gamecenter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gh.common.databind.BindingAdapters;
import com.gh.common.databind.DrawablesBindingAdapter;
import com.gh.common.util.NewsUtils;
import com.gh.gamecenter.entity.Badge;
import com.gh.gamecenter.entity.MeEntity;
import com.gh.gamecenter.entity.UserEntity;
import com.gh.gamecenter.qa.entity.AnswerEntity;
import com.gh.gamecenter.qa.entity.Questions;

public class CommunityAnswerItemBindingImpl extends CommunityAnswerItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // The 22-slot layout has one include. Under slot 12, which is footerLayout, the named
        // layout is bound into slot 14, and the constructor passes that slot to the parent as
        // voteAndComment.
        includedLayouts = new ViewDataBinding.IncludedLayouts(22);
        includedLayouts.setIncludes(
            12, new String[] { "piece_community_vote_and_comment" },
            new int[] { 14 }, new int[] { 2131493473 });
    }
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // These keys fill slots 15 to 21. None of those views receives bound values.
        viewIdMap.put(2131296832, 15);
        viewIdMap.put(2131298638, 16);
        viewIdMap.put(2131298708, 17);
        viewIdMap.put(2131298767, 18);
        viewIdMap.put(2131298590, 19);
        viewIdMap.put(2131297400, 20);
        viewIdMap.put(2131297153, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView headerText;
    @NonNull
    private final android.widget.LinearLayout footerLayout;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    public CommunityAnswerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includedLayouts, viewIdMap));
    }
    private CommunityAnswerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field. setContainedBinding below assigns index 0 to
        // the included binding, and onFieldChange relies on that index.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (com.gh.common.view.ImageContainerView) bindings[20]
            , (com.gh.gamecenter.databinding.PieceCommunityVoteAndCommentBinding) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.gh.common.view.AvatarBorderView) bindings[18]
            , (android.widget.TextView) bindings[1]
            );
        this.briefText.setTag(null);
        this.followText.setTag(null);
        this.communityNameText.setTag(null);
        // Registers the included binding as local field 0, so its changes arrive at onFieldChange
        // with localFieldId 0.
        setContainedBinding(this.voteAndComment);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // headerText and footerLayout are held here rather than in the parent. footerLayout hosts
        // the include.
        this.headerText = (android.widget.TextView) bindings[11];
        this.headerText.setTag(null);
        this.footerLayout = (android.widget.LinearLayout) bindings[12];
        this.footerLayout.setTag(null);
        this.popularLayout.setTag(null);
        this.popularUserIcon.setTag(null);
        this.popularNameText.setTag(null);
        this.timeText.setTag(null);
        this.questionTitleText.setTag(null);
        this.badgeIcon.setTag(null);
        this.badgeNameText.setTag(null);
        this.userNameText.setTag(null);



        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed. 0x4 lies inside the 0x6 mask, so all answer views are
                // rebuilt, and it is the only bit that triggers the background call.
                dirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full refresh reaches its views as well.
        voteAndComment.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings here drives it.
        if (voteAndComment.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAnswer(@Nullable com.gh.gamecenter.qa.entity.AnswerEntity Answer) {
        // Property id 15 is notified after the 0x2 bit is set.
        this.mAnswer = Answer;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVoteAndComment((com.gh.gamecenter.databinding.PieceCommunityVoteAndCommentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoteAndComment(PieceCommunityVoteAndCommentBinding VoteAndComment, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // 0x1 lies outside both 0x6 and 0x4. Such a change only re-runs
                        // executeBindingsOn for the included binding and leaves the answer views
                        // as they were.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any reads, so updates made during the
        // pass mark a new pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        AnswerEntity answer = mAnswer;
        java.lang.String answerBrief = null;
        java.lang.String answerCommunityName = null;
        boolean answerPopularAnswerNotNull = false;
        java.lang.String answerQuestionsTitle = null;
        java.lang.String answerUserBadgeIcon = null;
        java.lang.String answerUserBadgeName = null;
        boolean answerUserBadgeNotNull = false;
        java.lang.String followDotAndTime = null;
        java.lang.String answerPopularAnswerUserIcon = null;
        java.lang.String answerPopularAnswerUserName = null;
        java.lang.String answerUserName = null;
        java.lang.String answerPopularAnswerBrief = null;
        boolean notFollower = false;

        // Bit 0x1 alone skips this block. Only a new answer or a full refresh recomputes the
        // fields.
        if ((dirtyFlags & 0x6L) != 0) {
                java.lang.Long answerTime = null;
                Questions answerQuestions = null;
                UserEntity answerUser = null;
                AnswerEntity answerPopularAnswer = null;
                MeEntity answerMe = null;

                if (answer != null) {
                    // read answer.time
                    answerTime = answer.getTime();
                    // read answer.questions
                    answerQuestions = answer.getQuestions();
                    // read answer.brief
                    answerBrief = answer.getBrief();
                    // read answer.communityName
                    answerCommunityName = answer.getCommunityName();
                    // read answer.user
                    answerUser = answer.getUser();
                    // read answer.popularAnswer
                    answerPopularAnswer = answer.getPopularAnswer();
                    // read answer.me
                    answerMe = answer.getMe();
                }

                // safeUnbox turns a null time into 0, so formatTime always receives a number.
                long answerTimeValue = ViewDataBinding.safeUnbox(answerTime);
                // read answer.popularAnswer != null
                answerPopularAnswerNotNull = answerPopularAnswer != null;
                // read answer.questions.title
                answerQuestionsTitle = answerQuestions != null ? answerQuestions.getTitle() : null;

                // The badge is read only through a non-null user. A null user leaves the name and
                // badge null and hides both badge views.
                Badge answerUserBadge = null;
                if (answerUser != null) {
                    // read answer.user.name
                    answerUserName = answerUser.getName();
                    // read answer.user.badge
                    answerUserBadge = answerUser.getBadge();
                }

                UserEntity answerPopularAnswerUser = null;
                // The popular answer's user and brief are read only when it exists. Its presence
                // alone decides whether popularLayout is visible.
                if (answerPopularAnswer != null) {
                    // read answer.popularAnswer.user
                    answerPopularAnswerUser = answerPopularAnswer.getUser();
                    // read answer.popularAnswer.brief
                    answerPopularAnswerBrief = answerPopularAnswer.getBrief();
                }

                // read answer.me.isFollower()
                boolean answerMeIsFollower = answerMe != null ? answerMe.isFollower() : false;

                if((dirtyFlags & 0x6L) != 0) {
                    if(answerMeIsFollower) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                java.lang.String answerTimeText = NewsUtils.formatTime(answerTimeValue);
                // read answer.user.badge != null
                answerUserBadgeNotNull = answerUserBadge != null;
                // notFollower drives followText, which is made visible when the viewer does not
                // follow. A null me counts as not following.
                notFollower = !answerMeIsFollower;
                // read answer.me.isFollower() ? "·" : ""
                java.lang.String followDot = answerMeIsFollower ? "·" : "";

                if (answerUserBadge != null) {
                    // read answer.user.badge.icon
                    answerUserBadgeIcon = answerUserBadge.getIcon();
                    // read answer.user.badge.name
                    answerUserBadgeName = answerUserBadge.getName();
                }
                if (answerPopularAnswerUser != null) {
                    // read answer.popularAnswer.user.icon
                    answerPopularAnswerUserIcon = answerPopularAnswerUser.getIcon();
                    // read answer.popularAnswer.user.name
                    answerPopularAnswerUserName = answerPopularAnswerUser.getName();
                }

                // Example: a follower with time t gets "·" followed by formatTime(t). A
                // non-follower gets formatTime(t) alone and sees followText instead.
                followDotAndTime = followDot + answerTimeText;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.briefText, answerBrief);
            // The follow label uses visibleInvisible, unlike the visibleGone calls used for the
            // other toggled views.
            BindingAdapters.visibleInvisible(this.followText, Boolean.valueOf(notFollower));
            TextViewBindingAdapter.setText(this.communityNameText, answerCommunityName);
            // The popular answer's brief goes to headerText. briefText holds this answer's own
            // brief.
            TextViewBindingAdapter.setText(this.headerText, answerPopularAnswerBrief);
            BindingAdapters.visibleGone(this.popularLayout, Boolean.valueOf(answerPopularAnswerNotNull));
            BindingAdapters.loadImage(this.popularUserIcon, answerPopularAnswerUserIcon);
            TextViewBindingAdapter.setText(this.popularNameText, answerPopularAnswerUserName);
            TextViewBindingAdapter.setText(this.timeText, followDotAndTime);
            TextViewBindingAdapter.setText(this.questionTitleText, answerQuestionsTitle);
            BindingAdapters.loadIcon(this.badgeIcon, answerUserBadgeIcon);
            // The badge icon and badge name share one flag, so they appear and hide together.
            BindingAdapters.visibleGone(this.badgeIcon, Boolean.valueOf(answerUserBadgeNotNull));
            BindingAdapters.visibleGone(this.badgeNameText, Boolean.valueOf(answerUserBadgeNotNull));
            TextViewBindingAdapter.setText(this.badgeNameText, answerUserBadgeName);
            TextViewBindingAdapter.setText(this.userNameText, answerUserName);
        }
        // Only 0x4 reaches here. The background on popularLayout is set by the constructor's
        // invalidateAll and any later full refresh, never by setAnswer alone.
        if ((dirtyFlags & 0x4L) != 0) {
            // A fixed ARGB color. Apart from it, the only non-zero, non-null argument in the call
            // is one 4.0F.
            java.lang.Integer color = 0xfff5f6f7;
            java.lang.Integer nullInteger = (java.lang.Integer) null;
            java.lang.Float nullFloat = (java.lang.Float) null;
            Drawable nullDrawable = (Drawable) null;
            DrawablesBindingAdapter.setViewBackground(this.popularLayout, 0, color, 0, 0.0F, 0.0F, 0.0F, 4.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger,
                    nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat,
                    nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger,
                    nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0,
                    nullInteger, 0, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat,
                    nullFloat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0, nullInteger, 0, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullInteger, nullInteger, nullInteger, 0, 0, nullFloat, nullFloat, 0.0F, 0.0F, 0.0F,
                    0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, nullDrawable, nullDrawable, nullDrawable, nullDrawable, nullDrawable,
                    nullDrawable, nullDrawable);
        }
        // Runs outside every flag check, so the included binding handles its own pending changes
        // on every pass of this one, including a pass where only 0x1 was set.
        executeBindingsOn(this.voteAndComment);
    }

}
