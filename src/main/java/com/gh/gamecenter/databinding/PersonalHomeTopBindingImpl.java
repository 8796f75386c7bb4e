/*
 * Binds a user's profile header and an unread-fans badge to the views of a personal home top
 * layout. Two setters store a PersonalEntity or a MessageUnreadEntity, mark a dirty bit and
 * request a rebind. executeBindings then reads and clears those bits under the lock, pulls values
 * out of the entities null-safely, and pushes them to the views through BindingAdapters. The bits
 * map as follows: 0x1 is the unread message, 0x2 is the personal data, and 0x4 means rebind
 * everything. Only views whose source bit is set are touched.
 */
package com.gh.gamecenter.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.databind.BindingAdapters;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.Auth;
import com.gh.gamecenter.feature.entity.MessageUnreadEntity;
import com.gh.gamecenter.entity.PersonalEntity;

public class PersonalHomeTopBindingImpl extends PersonalHomeTopBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids of views that only need lookup to their slot in the bindings array, slots 14
     * to 25.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon_container, 14);
        sViewsWithIds.put(R.id.user_concern_or_edit, 15);
        sViewsWithIds.put(R.id.user_count_container, 16);
        sViewsWithIds.put(R.id.user_follower_container, 17);
        sViewsWithIds.put(R.id.user_fans_container, 18);
        sViewsWithIds.put(R.id.user_vote_container, 19);
        sViewsWithIds.put(R.id.user_line, 20);
        sViewsWithIds.put(R.id.user_question_text, 21);
        sViewsWithIds.put(R.id.user_answer_text, 22);
        sViewsWithIds.put(R.id.user_article_text, 23);
        sViewsWithIds.put(R.id.user_rating_text, 24);
        sViewsWithIds.put(R.id.histories_title, 25);
    }

    private final ConstraintLayout mboundView0;

    /**
     * The count 26 is the size of the bindings array, covering slot 0 for the root plus slots 1 to
     * 25 that the super constructor casts below.
     */
    public PersonalHomeTopBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the count of observed local fields, which is why onFieldChange has nothing to
     * react to.
     */
    private PersonalHomeTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[25]
            , (TextView) bindings[11]
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[23]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[16]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[6]
            , (SimpleDraweeView) bindings[1]
            , (RelativeLayout) bindings[14]
            , (View) bindings[20]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (TextView) bindings[13]
            , (TextView) bindings[24]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags on the root and on each bound view drops the layout tags once the
        // views have been located.
        this.mboundView0.setTag(null);
        this.userAnswerCount.setTag(null);
        this.userArticle.setTag(null);
        this.userAuthText.setTag(null);
        this.userDesc.setTag(null);
        this.userAuthIcon.setTag(null);
        this.userFansCount.setTag(null);
        this.userNewFans.setTag(null);
        this.userFollowerCount.setTag(null);
        this.userIcon.setTag(null);
        this.userName.setTag(null);
        this.userQuestionCount.setTag(null);
        this.userRating.setTag(null);
        this.userVoteCount.setTag(null);
        setRootTag(root);
        // Schedules a first full bind so every view is filled even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x4, replacing the all-ones start value of mDirtyFlags;
                // 0x4 falls in both the 0x5 and 0x6 masks, so both view groups rebind.
                mDirtyFlags = 0x4L;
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
    public void setMessageUnread(MessageUnreadEntity MessageUnread) {
        this.mMessageUnread = MessageUnread;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setPersonal(PersonalEntity Personal) {
        this.mPersonal = Personal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the same lock the setters use means a setter racing
        // with this method marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at null, 0 or false, so a null entity binds as empty text, zero
        // counts and hidden optional views.
        String authPersonalEntityGetIcon = null;
        String personalEntityGetIntroduce = null;
        String personalEntityGetIcon = null;
        String personalEntityGetName = null;
        Auth personalEntityAuth = null;
        MessageUnreadEntity messageUnread = mMessageUnread;
        int messageUnreadGetFans = 0;
        PersonalEntity personal = mPersonal;
        Integer countVote = null;
        int countVoteValue = 0;
        int countAnswer = 0;
        int countGameComment = 0;
        int countFans = 0;
        int countFollower = 0;
        int countCommunityArticle = 0;
        int countQuestion = 0;
        PersonalEntity.Count personalEntityCount = null;
        boolean authVisible = false;
        boolean introduceVisible = false;

        // Mask 0x5 is true when the unread entity changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

                if (messageUnread != null) {
                    // read messageUnread.fans
                    messageUnreadGetFans = messageUnread.getFans();
                }
        }

        // Mask 0x6 is true when the personal entity changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {

                if (personal != null) {
                    // read personal.auth
                    personalEntityAuth = personal.getAuth();
                    // read personal.introduce
                    personalEntityGetIntroduce = personal.getIntroduce();
                    // read personal.icon
                    personalEntityGetIcon = personal.getIcon();
                    // read personal.name
                    personalEntityGetName = personal.getName();
                    // read personal.count
                    personalEntityCount = personal.getCount();
                }
                // read personal.auth == null
                boolean authNull = personalEntityAuth == null;
                // read TextUtils.isEmpty(personal.introduce)
                boolean introduceEmpty = TextUtils.isEmpty(personalEntityGetIntroduce);
            if((dirtyFlags & 0x6L) != 0) {
                if(authNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(introduceEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                if (personalEntityAuth != null) {
                    // read personal.auth.icon
                    authPersonalEntityGetIcon = personalEntityAuth.getIcon();
                }

                // A null count object leaves every count at 0 and the vote as null.
                if (personalEntityCount != null) {
                    // read personal.count.follower
                    countFollower = personalEntityCount.getFollower();
                    // read personal.count.communityArticle
                    countCommunityArticle = personalEntityCount.getCommunityArticle();
                    // read personal.count.question
                    countQuestion = personalEntityCount.getQuestion();
                    // read personal.count.fans
                    countFans = personalEntityCount.getFans();
                    // read personal.count.gameComment
                    countGameComment = personalEntityCount.getGameComment();
                    // read personal.count.answer
                    countAnswer = personalEntityCount.getAnswer();
                    // read personal.count.vote
                    countVote = personalEntityCount.getVote();
                }

                authVisible = !authNull;
                introduceVisible = !introduceEmpty;
                // read ViewDataBinding.safeUnbox(personal.count.vote)
                countVoteValue = ViewDataBinding.safeUnbox(countVote);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setCount(this.userAnswerCount, countAnswer);
            BindingAdapters.setCount(this.userArticle, countCommunityArticle);
            // The auth text and auth icon share the same authVisible flag, so they appear or
            // disappear together.
            BindingAdapters.visibleGone(this.userAuthText, authVisible);
            BindingAdapters.visibleGone(this.userDesc, introduceVisible);
            // userDesc is both hidden and given text in the same pass; a null introduction leaves
            // it gone with empty text.
            TextViewBindingAdapter.setText(this.userDesc, personalEntityGetIntroduce);
            BindingAdapters.loadIcon(this.userAuthIcon, authPersonalEntityGetIcon);
            BindingAdapters.visibleGone(this.userAuthIcon, authVisible);
            BindingAdapters.setCount(this.userFansCount, countFans);
            BindingAdapters.setCount(this.userFollowerCount, countFollower);
            BindingAdapters.loadIcon(this.userIcon, personalEntityGetIcon);
            TextViewBindingAdapter.setText(this.userName, personalEntityGetName);
            BindingAdapters.setCount(this.userQuestionCount, countQuestion);
            BindingAdapters.setCount(this.userRating, countGameComment);
            BindingAdapters.setCount(this.userVoteCount, countVoteValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only this badge depends on the unread entity, so a setMessageUnread call rebinds
            // just this one view.
            BindingAdapters.bindUserFans(this.userNewFans, messageUnreadGetFans);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
