package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Holds the views of R.layout.cloud_archive_item, looked up once so callers never search for them.
 * Every field is final and set only by the constructor.
 */
public final class FenriRexItemBinding implements c_2 {
    @m0_2
    public final TextView contentTv;
    @m0_2
    public final TextView downloadBtn;
    @m0_2
    public final ConstraintLayout rootView;
    @m0_2
    public final TextView timeTv;
    @m0_2
    public final TextView titleTv;
    @m0_2
    public final TextView usageTv;
    @m0_2
    public final AvatarBorderView userIcon;
    @m0_2
    public final TextView userName;
    @m0_2
    public final TextView versionTv;

    /**
     * Arguments are positional and bind passes them in this order. Seven are TextViews, so
     * swapping two of them still compiles but wires the wrong view.
     */
    public FenriRexItemBinding(@m0_2 ConstraintLayout constraintLayout, @m0_2 TextView textView, @m0_2 TextView textView2, @m0_2 TextView textView3, @m0_2 TextView textView4, @m0_2 TextView textView5, @m0_2 AvatarBorderView avatarBorderView, @m0_2 TextView textView6, @m0_2 TextView textView7) {
        this.rootView = constraintLayout;
        this.contentTv = textView;
        this.downloadBtn = textView2;
        this.timeTv = textView3;
        this.titleTv = textView4;
        this.usageTv = textView5;
        this.userIcon = avatarBorderView;
        this.userName = textView6;
        this.versionTv = textView7;
    }

    @m0_2
    public static FenriRexItemBinding bind(@m0_2 View view) {
        // i is set to each id before that id is looked up, so when the chain falls through, i
        // names the first view that came back null.
        int i = R.id.contentTv;
        TextView textView = (TextView) d_2.a(view, R.id.contentTv);
        if (textView != null) {
            i = R.id.downloadBtn;
            TextView textView2 = (TextView) d_2.a(view, R.id.downloadBtn);
            if (textView2 != null) {
                i = R.id.timeTv;
                TextView textView3 = (TextView) d_2.a(view, R.id.timeTv);
                if (textView3 != null) {
                    i = R.id.titleTv;
                    TextView textView4 = (TextView) d_2.a(view, R.id.titleTv);
                    if (textView4 != null) {
                        i = R.id.usageTv;
                        TextView textView5 = (TextView) d_2.a(view, R.id.usageTv);
                        if (textView5 != null) {
                            i = R.id.userIcon;
                            AvatarBorderView avatarBorderView = (AvatarBorderView) d_2.a(view, R.id.userIcon);
                            if (avatarBorderView != null) {
                                i = R.id.userName;
                                TextView textView6 = (TextView) d_2.a(view, R.id.userName);
                                if (textView6 != null) {
                                    i = R.id.versionTv;
                                    TextView textView7 = (TextView) d_2.a(view, R.id.versionTv);
                                    if (textView7 != null) {
                                        // The cast requires the layout root itself to be a
                                        // ConstraintLayout. Any other root type throws
                                        // ClassCastException here instead of the missing-view
                                        // error.
                                        return new FenriRexItemBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, avatarBorderView, textView6, textView7);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName throws
        // Resources.NotFoundException if i is not a known id.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @m0_2
    public static FenriRexItemBinding inflateDetached(@m0_2 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @m0_2
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @m0_2
    public static FenriRexItemBinding inflate(@m0_2 LayoutInflater layoutInflater, @o0_2 ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the parent's layout params apply, and
        // attachment happens only through addView below. When z is true, viewGroup must not be
        // null.
        View inflate = layoutInflater.inflate(R.layout.cloud_archive_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
