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

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the 23 child views of R.layout.comment_item plus its LinearLayout root. bind either fills
 * every field with a non-null view or throws; it never returns a partly filled binding.
 */
public final class CommentItemBinding implements c_2 {
    @m0_2
    public final LinearLayout commandContainer;
    @m0_2
    public final TextView commentAuthor;
    @m0_2
    public final TextView commentBadge;
    @m0_2
    public final TextView commentContent;
    @m0_2
    public final RelativeLayout commentIconContainer;
    @m0_2
    public final ImageView commentLike;
    @m0_2
    public final LinearLayout commentLikeContainer;
    @m0_2
    public final TextView commentLikeCount;
    @m0_2
    public final ImageView commentMore;
    @m0_2
    public final TextView commentQuoteAuthorTv;
    @m0_2
    public final RelativeLayout commentQuoteContainer;
    @m0_2
    public final TextView commentQuoteContentTv;
    @m0_2
    public final TextView commentReply;
    @m0_2
    public final TextView commentTime;
    @m0_2
    public final SimpleDraweeView commentUserBadge;
    @m0_2
    public final SimpleDraweeView commentUserIcon;
    @m0_2
    public final TextView commentUserName;
    @m0_2
    public final RelativeLayout commentUsernameAndTime;
    @m0_2
    public final View replyDividingLine;
    @m0_2
    public final SimpleDraweeView sdvQuoteAuthorBadge;
    @m0_2
    public final SimpleDraweeView sdvUserBadge;
    @m0_2
    public final LinearLayout rootView;
    @m0_2
    public final TextView tvBadgeName;
    @m0_2
    public final ConstraintLayout userInfoCl;

    /**
     * Takes twenty-four positional arguments, ten of them TextViews and four SimpleDraweeViews.
     * The order must stay in step with the constructor call in bind, because swapping two
     * same-typed views still compiles.
     */
    public CommentItemBinding(@m0_2 LinearLayout linearLayout, @m0_2 LinearLayout linearLayout2, @m0_2 TextView textView, @m0_2 TextView textView2, @m0_2 TextView textView3, @m0_2 RelativeLayout relativeLayout, @m0_2 ImageView imageView, @m0_2 LinearLayout linearLayout3, @m0_2 TextView textView4, @m0_2 ImageView imageView2, @m0_2 TextView textView5, @m0_2 RelativeLayout relativeLayout2, @m0_2 TextView textView6, @m0_2 TextView textView7, @m0_2 TextView textView8, @m0_2 SimpleDraweeView simpleDraweeView, @m0_2 SimpleDraweeView simpleDraweeView2, @m0_2 TextView textView9, @m0_2 RelativeLayout relativeLayout3, @m0_2 View view, @m0_2 SimpleDraweeView simpleDraweeView3, @m0_2 SimpleDraweeView simpleDraweeView4, @m0_2 TextView textView10, @m0_2 ConstraintLayout constraintLayout) {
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

    @m0_2
    public static CommentItemBinding bind(@m0_2 View view) {
        // The lookups run in a fixed order and i is reassigned before each one. The exception
        // therefore reports the first missing id in this order, even when later ids are missing
        // too.
        int i = R.id.command_container;
        LinearLayout linearLayout = (LinearLayout) d_2.a(view, R.id.command_container);
        if (linearLayout != null) {
            i = R.id.comment_author;
            TextView textView = (TextView) d_2.a(view, R.id.comment_author);
            if (textView != null) {
                i = R.id.comment_badge;
                TextView textView2 = (TextView) d_2.a(view, R.id.comment_badge);
                if (textView2 != null) {
                    i = R.id.comment_content;
                    TextView textView3 = (TextView) d_2.a(view, R.id.comment_content);
                    if (textView3 != null) {
                        i = R.id.comment_icon_container;
                        RelativeLayout relativeLayout = (RelativeLayout) d_2.a(view, R.id.comment_icon_container);
                        if (relativeLayout != null) {
                            i = R.id.comment_like;
                            ImageView imageView = (ImageView) d_2.a(view, R.id.comment_like);
                            if (imageView != null) {
                                i = R.id.comment_like_container;
                                LinearLayout linearLayout2 = (LinearLayout) d_2.a(view, R.id.comment_like_container);
                                if (linearLayout2 != null) {
                                    i = R.id.comment_like_count;
                                    TextView textView4 = (TextView) d_2.a(view, R.id.comment_like_count);
                                    if (textView4 != null) {
                                        i = R.id.comment_more;
                                        ImageView imageView2 = (ImageView) d_2.a(view, R.id.comment_more);
                                        if (imageView2 != null) {
                                            i = R.id.comment_quote_author_tv;
                                            TextView textView5 = (TextView) d_2.a(view, R.id.comment_quote_author_tv);
                                            if (textView5 != null) {
                                                i = R.id.comment_quote_container;
                                                RelativeLayout relativeLayout2 = (RelativeLayout) d_2.a(view, R.id.comment_quote_container);
                                                if (relativeLayout2 != null) {
                                                    i = R.id.comment_quote_content_tv;
                                                    TextView textView6 = (TextView) d_2.a(view, R.id.comment_quote_content_tv);
                                                    if (textView6 != null) {
                                                        i = R.id.comment_reply;
                                                        TextView textView7 = (TextView) d_2.a(view, R.id.comment_reply);
                                                        if (textView7 != null) {
                                                            i = R.id.comment_time;
                                                            TextView textView8 = (TextView) d_2.a(view, R.id.comment_time);
                                                            if (textView8 != null) {
                                                                i = R.id.comment_user_badge;
                                                                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) d_2.a(view, R.id.comment_user_badge);
                                                                if (simpleDraweeView != null) {
                                                                    i = R.id.comment_user_icon;
                                                                    SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) d_2.a(view, R.id.comment_user_icon);
                                                                    if (simpleDraweeView2 != null) {
                                                                        i = R.id.comment_user_name;
                                                                        TextView textView9 = (TextView) d_2.a(view, R.id.comment_user_name);
                                                                        if (textView9 != null) {
                                                                            i = R.id.comment_username_and_time;
                                                                            RelativeLayout relativeLayout3 = (RelativeLayout) d_2.a(view, R.id.comment_username_and_time);
                                                                            if (relativeLayout3 != null) {
                                                                                i = R.id.reply_dividing_line;
                                                                                // replyDividingLine is taken as a plain View without
                                                                                // a cast, so its concrete type in the layout is not
                                                                                // checked.
                                                                                View dividerView = d_2.a(view, R.id.reply_dividing_line);
                                                                                if (dividerView != null) {
                                                                                    i = R.id.sdv_quote_author_badge;
                                                                                    SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) d_2.a(view, R.id.sdv_quote_author_badge);
                                                                                    if (simpleDraweeView3 != null) {
                                                                                        i = R.id.sdv_user_badge;
                                                                                        // sdv_user_badge is a separate id from
                                                                                        // comment_user_badge. Both must exist in
                                                                                        // comment_item for bind to succeed.
                                                                                        SimpleDraweeView simpleDraweeView4 = (SimpleDraweeView) d_2.a(view, R.id.sdv_user_badge);
                                                                                        if (simpleDraweeView4 != null) {
                                                                                            i = R.id.tv_badge_name;
                                                                                            TextView textView10 = (TextView) d_2.a(view, R.id.tv_badge_name);
                                                                                            if (textView10 != null) {
                                                                                                i = R.id.user_info_cl;
                                                                                                // user_info_cl is the last check, so a missing
                                                                                                // ConstraintLayout here is detected only after all
                                                                                                // twenty-two earlier lookups have succeeded.
                                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) d_2.a(view, R.id.user_info_cl);
                                                                                                if (constraintLayout != null) {
                                                                                                    // The root cast requires the top-level view of
                                                                                                    // comment_item to be a LinearLayout. Otherwise
                                                                                                    // ClassCastException is thrown instead of the
                                                                                                    // missing-view error.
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
        // Example: if comment_reply and comment_time are both absent, the chain stops at
        // comment_reply. i then holds R.id.comment_reply, and only that name appears in the
        // message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @m0_2
    public static CommentItemBinding inflateDetached(@m0_2 LayoutInflater layoutInflater) {
        // Behaves like inflate with a null parent and z false. The returned root has no parent and
        // no layout params derived from a parent.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @m0_2
    public LinearLayout getRoot() {
        // Returns the LinearLayout root with its narrower type, so callers can use LinearLayout
        // methods without casting.
        return this.rootView;
    }

    @m0_2
    public static CommentItemBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout params are resolved against it.
        // attachToRoot stays false, and addView below attaches the view only when z is true, which
        // needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.comment_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
