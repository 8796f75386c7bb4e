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

import app.meta.NonNull;
import app.meta.Nullable;

import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Binding for activity_community_article_edit. All 23 child views are required and are looked up
 * only inside bind.
 */
public final class ActivityCommunityArticleEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ActionMenuView actionMenuView;
    @NonNull
    public final TextView activityTv;
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final View articleEditLine3;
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
    @NonNull
    public final GameIconView forumIconView;
    @NonNull
    public final TextView normalTitle;
    @NonNull
    public final Toolbar normalToolbar;
    @NonNull
    public final RelativeLayout normalToolbarContainer;
    @NonNull
    public final TextView originalTipsClose;
    @NonNull
    public final RelativeLayout originalTipsContainer;
    @NonNull
    public final RichEditor richEditor;
    @NonNull
    public final LinearLayout selectForumContainer;
    @NonNull
    public final TextView uploadVideoGuideClose;
    @NonNull
    public final RelativeLayout uploadVideoGuideContainer;

    /**
     * Arguments follow the same order bind passes them. Swapping two views of the same type, such
     * as any of the nine TextViews, still compiles but binds the wrong view to a field.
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
        return this.rootView;
    }

    /**
     * Shortcut with no parent: the inflated root gets no layout params from a parent and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityCommunityArticleEditBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only to build layout params during inflate. Attaching happens through
     * addView when z is true, which needs a non-null viewGroup.
     */
    @NonNull
    public static ActivityCommunityArticleEditBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View view = layoutInflater.inflate(R.layout.activity_community_article_edit, viewGroup, false);
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    /**
     * Checks children in declaration order and fails on the first absent one. Later views are not
     * looked up after a failure.
     */
    @NonNull
    public static ActivityCommunityArticleEditBinding bind(@NonNull View view) {
        // Holds the ID currently being looked up, so the exception reports the first missing view
        // by its resource name.
        int i = R.Id.actionMenuView;
        ActionMenuView actionMenuView = (ActionMenuView) ViewBindings.findChildViewById(view, R.Id.actionMenuView);
        if (actionMenuView != null) {
            i = R.Id.activityTv;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.Id.activityTv);
            if (textView != null) {
                i = R.Id.arrowIv;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.Id.arrowIv);
                if (imageView != null) {
                    // The resource ID is snake_case while the field is articleEditLine3. Renaming
                    // the ID in the layout means changing this lookup as well.
                    i = R.Id.article_edit_line3;
                    View lineView = ViewBindings.findChildViewById(view, R.Id.article_edit_line3);
                    if (lineView != null) {
                        i = R.Id.article_edit_title;
                        // The element with this ID must be an EditText or a subclass. Otherwise
                        // this throws ClassCastException rather than the missing-view error.
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.Id.article_edit_title);
                        if (editText != null) {
                            i = R.Id.article_game_name;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.Id.article_game_name);
                            if (textView2 != null) {
                                i = R.Id.article_placeholder;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.Id.article_placeholder);
                                if (textView3 != null) {
                                    i = R.Id.articleSectionContainer;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.Id.articleSectionContainer);
                                    if (linearLayout != null) {
                                        i = R.Id.articleSectionName;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.Id.articleSectionName);
                                        if (textView4 != null) {
                                            i = R.Id.backBtn;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.Id.backBtn);
                                            if (textView5 != null) {
                                                i = R.Id.clearIv;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.Id.clearIv);
                                                if (imageView2 != null) {
                                                    i = R.Id.editorTextNumTv;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.Id.editorTextNumTv);
                                                    if (textView6 != null) {
                                                        i = R.Id.forum_container;
                                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.Id.forum_container);
                                                        if (linearLayout2 != null) {
                                                            i = R.Id.forum_icon_view;
                                                            GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(view, R.Id.forum_icon_view);
                                                            if (gameIconView != null) {
                                                                i = R.Id.normal_title;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.Id.normal_title);
                                                                if (textView7 != null) {
                                                                    i = R.Id.normal_toolbar;
                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.Id.normal_toolbar);
                                                                    if (toolbar != null) {
                                                                        i = R.Id.normal_toolbar_container;
                                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.Id.normal_toolbar_container);
                                                                        if (relativeLayout != null) {
                                                                            i = R.Id.originalTipsClose;
                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.Id.originalTipsClose);
                                                                            if (textView8 != null) {
                                                                                i = R.Id.originalTipsContainer;
                                                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.Id.originalTipsContainer);
                                                                                if (relativeLayout2 != null) {
                                                                                    i = R.Id.rich_editor;
                                                                                    // The cast requires the layout to use the RichEditor
                                                                                    // class for rich_editor, not a plain view.
                                                                                    RichEditor richEditor = (RichEditor) ViewBindings.findChildViewById(view, R.Id.rich_editor);
                                                                                    if (richEditor != null) {
                                                                                        i = R.Id.selectForumContainer;
                                                                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.Id.selectForumContainer);
                                                                                        if (linearLayout3 != null) {
                                                                                            i = R.Id.uploadVideoGuideClose;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.Id.uploadVideoGuideClose);
                                                                                            if (textView9 != null) {
                                                                                                i = R.Id.uploadVideoGuideContainer;
                                                                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.Id.uploadVideoGuideContainer);
                                                                                                if (relativeLayout3 != null) {
                                                                                                    // All 23 lookups have succeeded at this point. The
                                                                                                    // top element must be a LinearLayout, or this cast
                                                                                                    // fails.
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
        // Reached only when one lookup returned null, and i still holds that ID.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
