/*
 * Wraps one inflated collection_comunity_article_item layout, holding typed references to its
 * ConstraintLayout root and thirteen child views so callers avoid repeated lookups. Creation runs
 * inflate (or inflateDetached), then bind, then the constructor: inflate builds the view tree,
 * bind looks up each required child by id in a fixed order, and the constructor only stores what
 * bind found. If any child is absent, bind throws before an instance exists, so every field of a
 * constructed binding is non-null. getRoot hands back the root so it can be placed in a list row
 * or other parent.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CollectionComunityArticleItemBinding implements ViewBinding {
    @NonNull
    public final TextView communityName;
    @NonNull
    public final TextView content;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final SimpleDraweeView sdvUserBadge;
    /**
     * The layout's top view itself; bind obtains it by casting the view it is given rather than by
     * an id lookup.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvBadgeName;
    /**
     * Declared as a plain View, so bind applies no cast to it and any view type carrying the
     * unread_hint id is accepted.
     */
    @NonNull
    public final View unreadHint;
    @NonNull
    public final SimpleDraweeView userBadge;
    @NonNull
    public final SimpleDraweeView userIcon;
    @NonNull
    public final RelativeLayout userIconContainer;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ImageView videoPlay;
    @NonNull
    public final TextView voteCount;

    /**
     * Arguments follow bind's lookup order with the root placed first; four SimpleDraweeView and
     * six TextView parameters sit side by side, so swapping two of the same type would still
     * compile but point fields at the wrong views.
     */
    public CollectionComunityArticleItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull View view, @NonNull SimpleDraweeView simpleDraweeView3, @NonNull SimpleDraweeView simpleDraweeView4, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView5, @NonNull ImageView imageView, @NonNull TextView textView6) {
        this.rootView = constraintLayout;
        this.communityName = textView;
        this.content = textView2;
        this.image = simpleDraweeView;
        this.sdvUserBadge = simpleDraweeView2;
        this.title = textView3;
        this.tvBadgeName = textView4;
        this.unreadHint = view;
        this.userBadge = simpleDraweeView3;
        this.userIcon = simpleDraweeView4;
        this.userIconContainer = relativeLayout;
        this.userName = textView5;
        this.videoPlay = imageView;
        this.voteCount = textView6;
    }

    /**
     * Returns a binding only when all thirteen ids resolve under the given root, using one nested
     * null check per id; the root must be a ConstraintLayout or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static CollectionComunityArticleItemBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so a failed check falls out of the
        // nested ifs with i naming that id; for example, if community_name and content exist but
        // image does not, i is R.id.image at the throw and no later id is tried.
        int i = R.id.community_name;
        // ViewBindings.findChildViewById searches below the root, not the root itself, and yields
        // null when nothing matches; the cast assumes the match is a TextView.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.community_name);
        if (textView != null) {
            i = R.id.content;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.content);
            if (textView2 != null) {
                i = R.id.image;
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.image);
                if (simpleDraweeView != null) {
                    i = R.id.sdv_user_badge;
                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sdv_user_badge);
                    if (simpleDraweeView2 != null) {
                        i = R.id.title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (textView3 != null) {
                            i = R.id.tv_badge_name;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_badge_name);
                            if (textView4 != null) {
                                i = R.id.unread_hint;
                                View hintView = ViewBindings.findChildViewById(view, R.id.unread_hint);
                                if (hintView != null) {
                                    i = R.id.user_badge;
                                    SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.user_badge);
                                    if (simpleDraweeView3 != null) {
                                        i = R.id.user_icon;
                                        SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.user_icon);
                                        if (simpleDraweeView4 != null) {
                                            i = R.id.user_icon_container;
                                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.user_icon_container);
                                            if (relativeLayout != null) {
                                                i = R.id.user_name;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.user_name);
                                                if (textView5 != null) {
                                                    i = R.id.video_play;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.video_play);
                                                    if (imageView != null) {
                                                        i = R.id.vote_count;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.vote_count);
                                                        if (textView6 != null) {
                                                            // Reached only after every lookup succeeds, which is
                                                            // what lets the constructor's parameters all be
                                                            // non-null.
                                                            return new CollectionComunityArticleItemBinding((ConstraintLayout) view, textView, textView2, simpleDraweeView, simpleDraweeView2, textView3, textView4, hintView, simpleDraweeView3, simpleDraweeView4, relativeLayout, textView5, imageView, textView6);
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
        // getResourceName turns the numeric id into its full name, of the form package:id/image,
        // so the exception message shows which id the inflated tree lacks.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Passes no parent and no attach, so the returned root has no container yet and the caller
     * adds it wherever needed.
     */
    @NonNull
    public static CollectionComunityArticleItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same ConstraintLayout stored at construction on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * z decides whether the new view is added to viewGroup; when z is true viewGroup must be
     * non-null because addView is called on it.
     */
    @NonNull
    public static CollectionComunityArticleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the layout's own root rather than
        // viewGroup, while viewGroup still supplies the layout params; attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.collection_comunity_article_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Every creation path ends here, so both inflate methods share bind's required-view
        // checks.
        return bind(inflate);
    }
}
