package com.fenrovio.assistant.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;

public class AboutFragment_ViewBinding implements Unbinder {

    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        target.mAboutVersion = c.d(source, R.id.about_version_tv, "field 'mAboutVersion'", TextView.class);

        View view;
        // setting_rl_update is both the mAboutUpdateRl field and a click source, so one lookup
        // serves both.
        view = c.c(source, R.id.setting_rl_update, "field 'mAboutUpdateRl' and method 'OnClick'");
        target.mAboutUpdateRl = c.a(view, R.id.setting_rl_update, "field 'mAboutUpdateRl'", RelativeLayout.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.OnClick(p0);
            }
        });

        target.mAboutPb = c.d(source, R.id.about_version_pb, "field 'mAboutPb'", ProgressBar.class);
        // The version label gets only a long-click listener. Its result is returned as is, so the
        // fragment's false leaves the event unconsumed.
        view = c.c(source, R.id.about_tv_version, "field 'mVersionName' and method 'OnLongClick'");
        target.mVersionName = c.a(view, R.id.about_tv_version, "field 'mVersionName'", TextView.class);
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.OnLongClick(p0);
            }
        });

        target.mIcon = c.c(source, R.id.about_gh_icon, "field 'mIcon'");

        target.mCopyRightTv = c.d(source, R.id.copyright_tv, "field 'mCopyRightTv'", TextView.class);

        view = c.c(source, R.id.about_user_protocol, "method 'OnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.OnClick(p0);
            }
        });
        view = c.c(source, R.id.about_privacy_policy, "method 'OnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.OnClick(p0);
            }
        });
        view = c.c(source, R.id.about_jump_douyin, "method 'OnClick'");
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.OnClick(p0);
            }
        });
        // about_bottom is not a field. Its only role is the long click that opens the default web
        // page.
        view = c.c(source, R.id.about_bottom, "method 'OnLongClick'");
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.OnLongClick(p0);
            }
        });
    }

    /**
     * Empty, so the fields and listeners set in the constructor remain after unbinding.
     */
    @Override
    public void unbind() {
    }

}
