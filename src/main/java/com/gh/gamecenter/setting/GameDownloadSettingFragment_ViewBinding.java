/*
 * Connects each of the six clickable containers in the download settings layout to
 * GameDownloadSettingFragment.onClick, which then tells them apart by view id. Each listener is a
 * debouncing wrapper that drops repeat taps arriving before it re-enables itself, so a quick
 * double tap toggles a switch only once.
 */
package com.gh.gamecenter.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class GameDownloadSettingFragment_ViewBinding implements Unbinder {
    /**
     * findRequiredView throws if an id is missing under view, so the layout must contain all six
     * containers; the description string names the target method in that error.
     */
    public GameDownloadSettingFragment_ViewBinding(final GameDownloadSettingFragment target, View view) {
        Utils.findRequiredView(view, R.id.autoInstallContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.concernGameContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.trafficContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.downloadPathContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.picPathContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.cleanPackageContainer, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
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
