/*
 * Binds the activity_community_article_edit layout: a LinearLayout root with twenty-three required
 * children, including an EditText, a RichEditor, a Toolbar, a GameIconView and several TextViews
 * and containers. inflate creates the view tree and forwards its root to bind. bind fetches every
 * child by ID in one fixed order and casts each to its field type. It builds the binding only if
 * all are found; the first lookup that returns null ends the chain, and its ID, kept in i, becomes
 * the resource name in the NullPointerException.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommunityArticleEditBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the value getRoot returns; bind casts the view it receives to
     * LinearLayout without checking its type first.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * This is the androidx.appcompat ActionMenuView, not the framework class, so the cast in bind
     * throws ClassCastException if the layout declares the framework widget under this ID.
     */
    @NonNull
    public final ActionMenuView actionMenuView;
    @NonNull
    public final TextView activityTv;
    @NonNull
    public final ImageView arrowIv;
    /**
     * Declared as a plain View and bound from the ID article_edit_line3; bind does no cast, so any
     * widget type in the layout satisfies it.
     */
    @NonNull
    public final View articleEditLine3;
    /**
     * Bound from article_edit_title; several fields here map to snake_case IDs, so when editing
     * the layout, match the R.id names used in bind rather than the field names.
     */
    @NonNull
    public final EditText articleEditTitle;
    @NonNull
    public final TextView articleGameName;
    @NonNull
    public final TextView articlePlaceholder;
    @NonNull
    public final LinearLayout articleSectionContainer;
    @NonNull
    public final TextView articleSectionName;
    @NonNull
    public final TextView backBtn;
    @NonNull
    public final ImageView clearIv;
    @NonNull
    public final TextView editorTextNumTv;
    @NonNull
    public final LinearLayout forumContainer;
    /**
     * Custom view from com.gh.gamecenter.feature.view, bound from the ID forum_icon_view; the
     * layout must declare this exact class or a subclass for the cast to succeed.
     */
    @NonNull
    public final GameIconView forumIconView;
    @NonNull
    public final TextView normalTitle;
    /**
     * The androidx.appcompat Toolbar, bound from normal_toolbar; a framework Toolbar under that ID
     * would fail the cast in bind.
     */
    @NonNull
    public final Toolbar normalToolbar;
    @NonNull
    public final RelativeLayout normalToolbarContainer;
    @NonNull
    public final TextView originalTipsClose;
    @NonNull
    public final RelativeLayout originalTipsContainer;
    /**
     * Custom RichEditor from com.gh.common.view, bound from the ID rich_editor.
     */
    @NonNull
    public final RichEditor richEditor;
    @NonNull
    public final LinearLayout selectForumContainer;
    @NonNull
    public final TextView uploadVideoGuideClose;
    @NonNull
    public final RelativeLayout uploadVideoGuideContainer;

    /**
     * Twenty-four positional parameters, of which nine are TextViews, four LinearLayouts, three
     * RelativeLayouts and two ImageViews. Arguments of one type can be swapped in the call from
     * bind without a compile error, so that call's order must match this list exactly.
     */
    public ActivityCommunityArticleEditBinding(@NonNull LinearLayout rootView,
            @NonNull ActionMenuView actionMenuView, @NonNull TextView activityTv, @NonNull ImageView arrowIv,
            @NonNull View articleEditLine3, @NonNull EditText articleEditTitle, @NonNull TextView articleGameName,
            @NonNull TextView articlePlaceholder, @NonNull LinearLayout articleSectionContainer,
            @NonNull TextView articleSectionName, @NonNull TextView backBtn, @NonNull ImageView clearIv,
            @NonNull TextView editorTextNumTv, @NonNull LinearLayout forumContainer, @NonNull GameIconView forumIconView,
            @NonNull TextView normalTitle, @NonNull Toolbar normalToolbar, @NonNull RelativeLayout normalToolbarContainer,
            @NonNull TextView originalTipsClose, @NonNull RelativeLayout originalTipsContainer,
            @NonNull RichEditor richEditor, @NonNull LinearLayout selectForumContainer,
            @NonNull TextView uploadVideoGuideClose, @NonNull RelativeLayout uploadVideoGuideContainer) {
        // Every field is final and set once here, so a binding never changes which views it points
        // to after construction.
        this.rootView = rootView;
        this.actionMenuView = actionMenuView;
        this.activityTv = activityTv;
        this.arrowIv = arrowIv;
        this.articleEditLine3 = articleEditLine3;
        this.articleEditTitle = articleEditTitle;
        this.articleGameName = articleGameName;
        this.articlePlaceholder = articlePlaceholder;
        this.articleSectionContainer = articleSectionContainer;
        this.articleSectionName = articleSectionName;
        this.backBtn = backBtn;
        this.clearIv = clearIv;
        this.editorTextNumTv = editorTextNumTv;
        this.forumContainer = forumContainer;
        this.forumIconView = forumIconView;
        this.normalTitle = normalTitle;
        this.normalToolbar = normalToolbar;
        this.normalToolbarContainer = normalToolbarContainer;
        this.originalTipsClose = originalTipsClose;
        this.originalTipsContainer = originalTipsContainer;
        this.richEditor = richEditor;
        this.selectForumContainer = selectForumContainer;
        this.uploadVideoGuideClose = uploadVideoGuideClose;
        this.uploadVideoGuideContainer = uploadVideoGuideContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast from its argument, so getRoot() is the same
        // object that was passed to bind.
        return this.rootView;
    }

    @NonNull
    public static ActivityCommunityArticleEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching, so the root gets no parent-specific layout
        // parameters.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommunityArticleEditBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout parameters are generated for it;
        // attachToRoot is false so the inflater returns the inflated root rather than the parent.
        View view = layoutInflater.inflate(R.layout.activity_community_article_edit, viewGroup, false);
        // Attaching is done here by hand, which requires viewGroup to be non-null whenever z is
        // true.
        if (z) {
            viewGroup.addView(view);
        }
        // bind receives the inflated root itself, so the same lookups apply whether or not the
        // view was attached.
        return bind(view);
    }

    @NonNull
    public static ActivityCommunityArticleEditBinding bind(@NonNull View view) {
        // i starts at the first ID and is reassigned before each later lookup, so when the chain
        // falls through it always names the lookup that returned null.
        int i = R.id.actionMenuView;
        ActionMenuView actionMenuView = (ActionMenuView) ViewBindings.findChildViewById(view, R.id.actionMenuView);
        if (actionMenuView != null) {
            i = R.id.activityTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.activityTv);
            if (textView != null) {
                i = R.id.arrowIv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.arrowIv);
                if (imageView != null) {
                    i = R.id.article_edit_line3;
                    // No cast is applied, matching the plain View field; only a null result can
                    // stop the chain at this step.
                    View lineView = ViewBindings.findChildViewById(view, R.id.article_edit_line3);
                    if (lineView != null) {
                        i = R.id.article_edit_title;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.article_edit_title);
                        if (editText != null) {
                            i = R.id.article_game_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.article_game_name);
                            if (textView2 != null) {
                                i = R.id.article_placeholder;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.article_placeholder);
                                if (textView3 != null) {
                                    i = R.id.articleSectionContainer;
                                    // Each remaining step follows one pattern: set i, look up and
                                    // cast, and continue only on a non-null result, so the order
                                    // here decides which missing ID gets reported.
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.articleSectionContainer);
                                    if (linearLayout != null) {
                                        i = R.id.articleSectionName;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.articleSectionName);
                                        if (textView4 != null) {
                                            i = R.id.backBtn;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.backBtn);
                                            if (textView5 != null) {
                                                i = R.id.clearIv;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.clearIv);
                                                if (imageView2 != null) {
                                                    i = R.id.editorTextNumTv;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.editorTextNumTv);
                                                    if (textView6 != null) {
                                                        i = R.id.forum_container;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.forum_container);
                                                        if (linearLayout2 != null) {
                                                            i = R.id.forum_icon_view;
                                                            // A view with this ID that is not a GameIconView
                                                            // passes the null check only to fail the cast with
                                                            // ClassCastException, not the missing-view error.
                                                            GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(view, R.id.forum_icon_view);
                                                            if (gameIconView != null) {
                                                                i = R.id.normal_title;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.normal_title);
                                                                if (textView7 != null) {
                                                                    i = R.id.normal_toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.normal_toolbar);
                                                                    if (toolbar != null) {
                                                                        i = R.id.normal_toolbar_container;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.normal_toolbar_container);
                                                                        if (relativeLayout != null) {
                                                                            i = R.id.originalTipsClose;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.originalTipsClose);
                                                                            if (textView8 != null) {
                                                                                i = R.id.originalTipsContainer;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.originalTipsContainer);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = R.id.rich_editor;
                                                                                    // Looked up from rich_editor and cast to the custom
                                                                                    // RichEditor class, as the field requires.
                                                                                    RichEditor richEditor = (RichEditor) ViewBindings.findChildViewById(view, R.id.rich_editor);
                                                                                    if (richEditor != null) {
                                                                                        i = R.id.selectForumContainer;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.selectForumContainer);
                                                                                        if (linearLayout3 != null) {
                                                                                            i = R.id.uploadVideoGuideClose;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.uploadVideoGuideClose);
                                                                                            if (textView9 != null) {
                                                                                                i = R.id.uploadVideoGuideContainer;
                                                                                                // Last of the twenty-three lookups; reaching the
                                                                                                // constructor below means every required child was
                                                                                                // found.
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.uploadVideoGuideContainer);
                                                                                                if (relativeLayout3 != null) {
                                                                                                    // The view given to bind becomes rootView through an
                                                                                                    // unchecked cast, and the remaining arguments follow
                                                                                                    // the constructor's parameter order one for one.
                                                                                                    return new ActivityCommunityArticleEditBinding(
                                                                                                        (LinearLayout) view, actionMenuView, textView, imageView, lineView, editText,
                                                                                                        textView2, textView3, linearLayout, textView4, textView5, imageView2, textView6,
                                                                                                        linearLayout2, gameIconView, textView7, toolbar, relativeLayout,
                                                                                                        textView8, relativeLayout2, richEditor, linearLayout3, textView9, relativeLayout3);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if clearIv alone is missing, i was set to R.id.clearIv just before the failed
        // lookup, and getResourceName turns it into a package:id/entry string ending in clearIv;
        // later IDs are never checked.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
