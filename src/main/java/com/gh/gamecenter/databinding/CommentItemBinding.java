/*
 * Holds typed references to the LinearLayout root and twenty-three child views of the comment_item
 * layout. inflate or inflateDetached builds the tree and passes it to bind, which looks up the
 * twenty-three ids in a fixed order with one nested check per id and throws a NullPointerException
 * naming the first id it cannot find. Only when every lookup succeeds is the constructor called,
 * so a constructed binding never holds a null field. The fields are public and final, so callers
 * read and set up these views directly but cannot swap them for others.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentItemBinding implements ViewBinding {
    /**
     * Found by command_container and cast to LinearLayout, so the layout must declare that view as
     * a LinearLayout or a subclass or bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout commandContainer;
    @NonNull
    public final TextView commentAuthor;
    @NonNull
    public final TextView commentBadge;
    @NonNull
    public final TextView commentContent;
    @NonNull
    public final RelativeLayout commentIconContainer;
    /**
     * An ImageView found by comment_like, separate from the LinearLayout found by
     * comment_like_container and the TextView found by comment_like_count; each is its own lookup,
     * so all three ids must exist.
     */
    @NonNull
    public final ImageView commentLike;
    @NonNull
    public final LinearLayout commentLikeContainer;
    @NonNull
    public final TextView commentLikeCount;
    @NonNull
    public final ImageView commentMore;
    @NonNull
    public final TextView commentQuoteAuthorTv;
    /**
     * The quote views are required too: bind fails if comment_quote_container,
     * comment_quote_author_tv or comment_quote_content_tv is missing from the tree.
     */
    @NonNull
    public final RelativeLayout commentQuoteContainer;
    @NonNull
    public final TextView commentQuoteContentTv;
    @NonNull
    public final TextView commentReply;
    @NonNull
    public final TextView commentTime;
    /**
     * Fresco SimpleDraweeView fields; bind casts the views found by comment_user_badge,
     * comment_user_icon, sdv_quote_author_badge and sdv_user_badge to this type, so each must be
     * one in the layout.
     */
    @NonNull
    public final SimpleDraweeView commentUserBadge;
    @NonNull
    public final SimpleDraweeView commentUserIcon;
    @NonNull
    public final TextView commentUserName;
    @NonNull
    public final RelativeLayout commentUsernameAndTime;
    /**
     * Declared as a plain View, so bind applies no cast and any view type with the
     * reply_dividing_line id is accepted.
     */
    @NonNull
    public final View replyDividingLine;
    @NonNull
    public final SimpleDraweeView sdvQuoteAuthorBadge;
    @NonNull
    public final SimpleDraweeView sdvUserBadge;
    /**
     * The view passed to bind, stored after a cast to LinearLayout; it is the only field not found
     * by an id lookup.
     */
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView tvBadgeName;
    /**
     * The last id bind checks, so it is reported only when all twenty-two earlier lookups have
     * succeeded.
     */
    @NonNull
    public final ConstraintLayout userInfoCl;

    /**
     * Each argument is stored in the field at the same position in bind's lookup order, with the
     * root first; for example the twenty-fourth argument, the view found by user_info_cl, becomes
     * userInfoCl. Runs of same-typed parameters such as textView6 to textView8 would compile if
     * reordered, binding fields to the wrong views.
     */
    public CommentItemBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull RelativeLayout relativeLayout, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3, @NonNull TextView textView4, @NonNull ImageView imageView2, @NonNull TextView textView5, @NonNull RelativeLayout relativeLayout2, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SimpleDraweeView simpleDraweeView2, @NonNull TextView textView9, @NonNull RelativeLayout relativeLayout3, @NonNull View view, @NonNull SimpleDraweeView simpleDraweeView3, @NonNull SimpleDraweeView simpleDraweeView4, @NonNull TextView textView10, @NonNull ConstraintLayout constraintLayout) {
        this.rootView = linearLayout;
        this.commandContainer = linearLayout2;
        this.commentAuthor = textView;
        this.commentBadge = textView2;
        this.commentContent = textView3;
        this.commentIconContainer = relativeLayout;
        this.commentLike = imageView;
        this.commentLikeContainer = linearLayout3;
        this.commentLikeCount = textView4;
        this.commentMore = imageView2;
        this.commentQuoteAuthorTv = textView5;
        this.commentQuoteContainer = relativeLayout2;
        this.commentQuoteContentTv = textView6;
        this.commentReply = textView7;
        this.commentTime = textView8;
        this.commentUserBadge = simpleDraweeView;
        this.commentUserIcon = simpleDraweeView2;
        this.commentUserName = textView9;
        this.commentUsernameAndTime = relativeLayout3;
        this.replyDividingLine = view;
        this.sdvQuoteAuthorBadge = simpleDraweeView3;
        this.sdvUserBadge = simpleDraweeView4;
        this.tvBadgeName = textView10;
        this.userInfoCl = constraintLayout;
    }

    /**
     * Walks the twenty-three ids from command_container to user_info_cl and returns a binding only
     * when all are found; the first miss stops the walk and throws.
     */
    @NonNull
    public static CommentItemBinding bind(@NonNull View view) {
        // i is updated before each lookup so the throw below names the id that failed; if the ids
        // up to comment_like are found but comment_like_container is not, i is
        // R.id.comment_like_container and the message ends in id/comment_like_container. With two
        // ids missing, say comment_time and user_info_cl, only the earlier one, comment_time, is
        // reported.
        int i = R.id.command_container;
        // findChildViewById searches the root's children and their descendants, not the root
        // itself, and returns null on no match; when an id occurs more than once the first match
        // found is the one bound.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.command_container);
        if (linearLayout != null) {
            i = R.id.comment_author;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.comment_author);
            if (textView != null) {
                i = R.id.comment_badge;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_badge);
                if (textView2 != null) {
                    i = R.id.comment_content;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_content);
                    if (textView3 != null) {
                        i = R.id.comment_icon_container;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.comment_icon_container);
                        if (relativeLayout != null) {
                            i = R.id.comment_like;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.comment_like);
                            if (imageView != null) {
                                i = R.id.comment_like_container;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.comment_like_container);
                                if (linearLayout2 != null) {
                                    i = R.id.comment_like_count;
                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_like_count);
                                    if (textView4 != null) {
                                        i = R.id.comment_more;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.comment_more);
                                        if (imageView2 != null) {
                                            i = R.id.comment_quote_author_tv;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_quote_author_tv);
                                            if (textView5 != null) {
                                                i = R.id.comment_quote_container;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.comment_quote_container);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.comment_quote_content_tv;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_quote_content_tv);
                                                    if (textView6 != null) {
                                                        i = R.id.comment_reply;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_reply);
                                                        if (textView7 != null) {
                                                            i = R.id.comment_time;
                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_time);
                                                            if (textView8 != null) {
                                                                i = R.id.comment_user_badge;
                                                                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.comment_user_badge);
                                                                if (simpleDraweeView != null) {
                                                                    i = R.id.comment_user_icon;
                                                                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.comment_user_icon);
                                                                    if (simpleDraweeView2 != null) {
                                                                        i = R.id.comment_user_name;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.comment_user_name);
                                                                        if (textView9 != null) {
                                                                            i = R.id.comment_username_and_time;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.comment_username_and_time);
                                                                            if (relativeLayout3 != null) {
                                                                                i = R.id.reply_dividing_line;
                                                                                // Left uncast, matching the plain View type of
                                                                                // replyDividingLine.
                                                                                View dividerView = ViewBindings.findChildViewById(view, R.id.reply_dividing_line);
                                                                                if (dividerView != null) {
                                                                                    i = R.id.sdv_quote_author_badge;
                                                                                    SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sdv_quote_author_badge);
                                                                                    if (simpleDraweeView3 != null) {
                                                                                        i = R.id.sdv_user_badge;
                                                                                        // sdv_user_badge is a different id from
                                                                                        // comment_user_badge, so the layout needs both views
                                                                                        // even though both are SimpleDraweeViews.
                                                                                        SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) ViewBindings.findChildViewById(view, R.id.sdv_user_badge);
                                                                                        if (simpleDraweeView4 != null) {
                                                                                            i = R.id.tv_badge_name;
                                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_badge_name);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.user_info_cl;
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.user_info_cl);
                                                                                                if (constraintLayout != null) {
                                                                                                    // Reached only when all twenty-three checks pass;
                                                                                                    // the cast of view to LinearLayout is the one check
                                                                                                    // made on the root's type.
                                                                                                    return new CommentItemBinding((LinearLayout) view, linearLayout, textView, textView2, textView3, relativeLayout, imageView, linearLayout2, textView4, imageView2, textView5, relativeLayout2, textView6, textView7, textView8, simpleDraweeView, simpleDraweeView2, textView9, relativeLayout3, dividerView, simpleDraweeView3, simpleDraweeView4, textView10, constraintLayout);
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
        // getResourceName turns the failing numeric id into its full name, of the form
        // package:id/comment_time, so the message shows which view is absent.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * No parent is given and nothing is attached, so the caller decides where the root goes.
     */
    @NonNull
    public static CommentItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the LinearLayout stored at construction, the same object on every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CommentItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the layout's own root comes back instead of viewGroup, while
        // viewGroup, when non-null, still supplies its layout params.
        View inflate = layoutInflater.inflate(R.layout.comment_item, viewGroup, false);
        // When z is true viewGroup must be non-null, because addView is called on it before bind
        // runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind applies the same required-view checks whichever inflate method created the tree.
        return bind(inflate);
    }
}
