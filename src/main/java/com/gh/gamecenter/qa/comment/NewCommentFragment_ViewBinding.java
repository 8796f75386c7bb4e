/*
 * Binds NewCommentFragment's views on top of the list-fragment binding and tolerates several ids
 * that only some layouts contain. Required lookups (the input box, send button, answer content and
 * scroll view) fail binding if absent. Plain findViewById and optional lookups leave their fields
 * null instead. Every clickable view, stored in a field or not, forwards to the single
 * target.onClick, which receives the clicked view as its argument.
 */
package com.gh.gamecenter.qa.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class NewCommentFragment_ViewBinding extends ListFragment_ViewBinding {
    public NewCommentFragment_ViewBinding(final NewCommentFragment target, View source) {
        super(target, source);
        View view;
        // comment_container may be absent, so its listener is attached only when the view exists.
        view = source.findViewById(R.id.comment_container);
        target.commentContainer = view;
        if (view != null) {
            // DebouncingOnClickListener drops a click that arrives right after one it has just
            // handled, guarding against double taps.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.commentEt = Utils.findRequiredViewAsType(source, R.id.answer_comment_et, "field 'commentEt'", EditText.class);
        // The send button is required, so its listener is attached without a null check.
        view = Utils.findRequiredView(source, R.id.answer_comment_send_btn, "field 'commentSendBtn'");
        target.commentSendBtn = Utils.castView(view, R.id.answer_comment_send_btn, "field 'commentSendBtn'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Optional lookup: a layout without the count view leaves commentCountTv null rather than
        // failing.
        target.commentCountTv = Utils.findOptionalViewAsType(source, R.id.comment_dialog_count_tv, "field 'commentCountTv'", TextView.class);
        target.commentInputContainer = source.findViewById(R.id.answer_comment_content_container);
        target.mAnswerContent = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'mAnswerContent'", LinearLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        view = source.findViewById(R.id.shadowView);
        target.mShadowView = view;
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.mCommentLine = source.findViewById(R.id.comment_line);
        view = source.findViewById(R.id.imageBtn);
        // imageBtn is found with findViewById, so it may be null; the listener is attached only
        // after the null check.
        target.mImageBtn = Utils.castView(view, R.id.imageBtn, "field 'mImageBtn'", ImageView.class);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        target.mPlaceholderView = source.findViewById(R.id.placeholderView);
        target.mImageScrollView = source.findViewById(R.id.imageScrollView);
        target.mImageContainer = Utils.findOptionalViewAsType(source, R.id.imageContainer, "field 'mImageContainer'", LinearLayout.class);
        target.mDividerView = source.findViewById(R.id.dividerView);
        // The close icon and title container are not stored in fields; they are looked up here
        // only to route clicks to onClick when present.
        view = source.findViewById(R.id.comment_close_iv);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        view = source.findViewById(R.id.comment_title_container);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }
}
