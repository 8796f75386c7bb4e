/*
 * Wraps the view tree of the questionsdetail_item layout. It holds typed references to the
 * LinearLayout root and sixteen other views, so callers read fields instead of searching the tree.
 * Both inflate overloads inflate the layout and hand the root to bind, and bind can also be called
 * on a tree the caller already holds. bind looks up every required id in a fixed order, then
 * either builds an instance with all references set or throws a NullPointerException naming the
 * first id it could not find. As a result, bind never returns an instance with a null field.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All fields are final and set once in the constructor; they hold references to the live views, so
 * any change made through a field shows in the displayed tree.
 */
public final class QuestionsdetailItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; when bind builds the instance, this is the same object as
     * questionsdetailItemContainer.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout questiondetailRelatedQuestionContainer;

    @NonNull
    public final TextView questiondetailRelatedQuestionCountTv;

    @NonNull
    public final LinearLayout questiondetailRelatedQuestionLinkContainer;

    @NonNull
    public final TextView questiondetailRelatedQuestionTitleTv;

    @NonNull
    public final TextView questionsdetailConcern;

    @NonNull
    public final RelativeLayout questionsdetailConcernContainer;

    @NonNull
    public final TextView questionsdetailConcernCount;

    @NonNull
    public final RelativeLayout questionsdetailConcernRl;

    @NonNull
    public final RelativeLayout questionsdetailInvite;

    @NonNull
    public final TextView questionsdetailItemAnswercount;

    /**
     * Not filled by a child lookup: bind sets it to the root view itself cast to LinearLayout, so
     * it aliases rootView.
     */
    @NonNull
    public final LinearLayout questionsdetailItemContainer;

    /**
     * The FlexboxLayout and the HorizontalScrollView below are resolved under separate ids; bind
     * does not check how they are nested.
     */
    @NonNull
    public final FlexboxLayout questionsdetailItemTag;

    @NonNull
    public final HorizontalScrollView questionsdetailItemTagSv;

    @NonNull
    public final TextView questionsdetailItemTitle;

    @NonNull
    public final View questionsdetailLineCenter;

    @NonNull
    public final View questionsdetailLineTop;

    public QuestionsdetailItemBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout questiondetailRelatedQuestionContainer,
            @NonNull TextView questiondetailRelatedQuestionCountTv,
            @NonNull LinearLayout questiondetailRelatedQuestionLinkContainer,
            @NonNull TextView questiondetailRelatedQuestionTitleTv, @NonNull TextView questionsdetailConcern,
            @NonNull RelativeLayout questionsdetailConcernContainer,
            @NonNull TextView questionsdetailConcernCount, @NonNull RelativeLayout questionsdetailConcernRl,
            @NonNull RelativeLayout questionsdetailInvite, @NonNull TextView questionsdetailItemAnswercount,
            @NonNull LinearLayout questionsdetailItemContainer, @NonNull FlexboxLayout questionsdetailItemTag,
            @NonNull HorizontalScrollView questionsdetailItemTagSv, @NonNull TextView questionsdetailItemTitle,
            @NonNull View questionsdetailLineCenter, @NonNull View questionsdetailLineTop) {
        this.rootView = rootView;
        this.questiondetailRelatedQuestionContainer = questiondetailRelatedQuestionContainer;
        this.questiondetailRelatedQuestionCountTv = questiondetailRelatedQuestionCountTv;
        this.questiondetailRelatedQuestionLinkContainer = questiondetailRelatedQuestionLinkContainer;
        this.questiondetailRelatedQuestionTitleTv = questiondetailRelatedQuestionTitleTv;
        this.questionsdetailConcern = questionsdetailConcern;
        this.questionsdetailConcernContainer = questionsdetailConcernContainer;
        this.questionsdetailConcernCount = questionsdetailConcernCount;
        this.questionsdetailConcernRl = questionsdetailConcernRl;
        this.questionsdetailInvite = questionsdetailInvite;
        this.questionsdetailItemAnswercount = questionsdetailItemAnswercount;
        this.questionsdetailItemContainer = questionsdetailItemContainer;
        this.questionsdetailItemTag = questionsdetailItemTag;
        this.questionsdetailItemTagSv = questionsdetailItemTagSv;
        this.questionsdetailItemTitle = questionsdetailItemTitle;
        this.questionsdetailLineCenter = questionsdetailLineCenter;
        this.questionsdetailLineTop = questionsdetailLineTop;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuestionsdetailItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent leaves the root detached, and the inflater does not build LayoutParams
        // for it from a parent; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionsdetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded; inflating with false keeps the inflater from attaching
        // the root and returning parent in its place, so root is always this layout's own root,
        // and parent only supplies its LayoutParams.
        View root = inflater.inflate(R.layout.questionsdetail_item, parent, false);
        // Requires a non-null parent when attachToParent is true, because addView is called on it;
        // the root is appended after parent's existing children.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static QuestionsdetailItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // Each step stores the id before its lookup, so after a break id holds exactly the failing
        // one; e.g. if questionsdetail_concern is absent, the four related-question lookups
        // succeed, id becomes R.id.questionsdetail_concern and the message names that resource.
        missingId: {
            id = R.id.questiondetail_related_question_container;
            // findChildViewById searches the root's children and their descendants, not the root
            // itself, and returns null when the root is not a ViewGroup, so such a root fails at
            // this first id.
            RelativeLayout questiondetailRelatedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
            if (questiondetailRelatedQuestionContainer == null) {
                break missingId;
            }

            id = R.id.questiondetail_related_question_count_tv;
            TextView questiondetailRelatedQuestionCountTv = ViewBindings.findChildViewById(rootView, id);
            if (questiondetailRelatedQuestionCountTv == null) {
                break missingId;
            }

            id = R.id.questiondetail_related_question_link_container;
            LinearLayout questiondetailRelatedQuestionLinkContainer = ViewBindings.findChildViewById(rootView, id);
            if (questiondetailRelatedQuestionLinkContainer == null) {
                break missingId;
            }

            id = R.id.questiondetail_related_question_title_tv;
            TextView questiondetailRelatedQuestionTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (questiondetailRelatedQuestionTitleTv == null) {
                break missingId;
            }

            id = R.id.questionsdetail_concern;
            TextView questionsdetailConcern = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailConcern == null) {
                break missingId;
            }

            id = R.id.questionsdetail_concern_container;
            RelativeLayout questionsdetailConcernContainer = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailConcernContainer == null) {
                break missingId;
            }

            id = R.id.questionsdetail_concern_count;
            TextView questionsdetailConcernCount = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailConcernCount == null) {
                break missingId;
            }

            id = R.id.questionsdetail_concern_rl;
            RelativeLayout questionsdetailConcernRl = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailConcernRl == null) {
                break missingId;
            }

            id = R.id.questionsdetail_invite;
            RelativeLayout questionsdetailInvite = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailInvite == null) {
                break missingId;
            }

            id = R.id.questionsdetail_item_answercount;
            TextView questionsdetailItemAnswercount = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailItemAnswercount == null) {
                break missingId;
            }

            // Needs no id: a root that is not a LinearLayout throws ClassCastException here
            // instead of the missing-view NullPointerException, before the tag, title and line ids
            // are checked.
            LinearLayout questionsdetailItemContainer = (LinearLayout) rootView;

            id = R.id.questionsdetail_item_tag;
            FlexboxLayout questionsdetailItemTag = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailItemTag == null) {
                break missingId;
            }

            id = R.id.questionsdetail_item_tag_sv;
            HorizontalScrollView questionsdetailItemTagSv = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailItemTagSv == null) {
                break missingId;
            }

            id = R.id.questionsdetail_item_title;
            TextView questionsdetailItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailItemTitle == null) {
                break missingId;
            }

            id = R.id.questionsdetail_line_center;
            View questionsdetailLineCenter = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailLineCenter == null) {
                break missingId;
            }

            id = R.id.questionsdetail_line_top;
            View questionsdetailLineTop = ViewBindings.findChildViewById(rootView, id);
            if (questionsdetailLineTop == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view; the root is cast again for the
            // rootView argument, so rootView and questionsdetailItemContainer refer to one object.
            return new QuestionsdetailItemBinding((LinearLayout) rootView,
                    questiondetailRelatedQuestionContainer, questiondetailRelatedQuestionCountTv,
                    questiondetailRelatedQuestionLinkContainer, questiondetailRelatedQuestionTitleTv,
                    questionsdetailConcern, questionsdetailConcernContainer, questionsdetailConcernCount,
                    questionsdetailConcernRl, questionsdetailInvite, questionsdetailItemAnswercount,
                    questionsdetailItemContainer, questionsdetailItemTag, questionsdetailItemTagSv,
                    questionsdetailItemTitle, questionsdetailLineCenter, questionsdetailLineTop);
        }
        // Reached only through a break; it turns the numeric id into its full resource name, in
        // package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so the caller gets the name of the missing layout id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
