/*
 * Attaches a click listener to each of the seven rows of the video settings layout, six option
 * rows and the mute row, and forwards every click to VideoSettingFragment.onClick, which branches
 * on the view id. Each listener is a debouncing wrapper, so rapid repeat taps are dropped and a
 * double tap on the mute row flips it once rather than twice.
 */
package com.gh.gamecenter.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class VideoSettingFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if an id is not found under view, so the layout must contain all
     * seven rows; the string names the target method in that error message.
     */
    public VideoSettingFragment_ViewBinding(final VideoSettingFragment target, View view) {
        Utils.findRequiredView(view, R.id.contentVideoOptionAll, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.contentVideoOptionWifi, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.contentVideoOptionClose, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.homeOrDetailVideoOptionAll, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.homeOrDetailVideoOptionWifi, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.homeOrDetailVideoOptionClose, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.muteContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
