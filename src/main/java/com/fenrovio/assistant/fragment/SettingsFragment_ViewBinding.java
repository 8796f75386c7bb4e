/*
 * Binds SettingsFragment's fields to views in its inflated layout and routes clicks on fifteen row
 * ids to the fragment's onClick, matching the ids listed on that method. The constructor looks up
 * each view with ButterKnife's required-view helpers, which throw if an id is absent or of the
 * wrong type, and wraps each click in a DebouncingOnClickListener. unbind clears the stored fields
 * once the view is gone.
 */
package com.fenrovio.assistant.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

public class SettingsFragment_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the click listeners can forward to the fragment.
     */
    private SettingsFragment target;

    public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
        this.target = target;
        target.mSettingUsageStatsSb = Utils.findRequiredViewAsType(source, R.id.usageStatsSwitch, "field 'mSettingUsageStatsSb'", CheckableImageView.class);
        target.mSettingNotificationAuthoritySb = Utils.findRequiredViewAsType(source, R.id.notificationAuthoritySwitch, "field 'mSettingNotificationAuthoritySb'", CheckableImageView.class);
        target.mSettingPersonalRecommendSb = Utils.findRequiredViewAsType(source, R.id.personalRecommendSwitch, "field 'mSettingPersonalRecommendSb'", CheckableImageView.class);
        target.mSettingCacheTv = Utils.findRequiredViewAsType(source, R.id.setting_tv_cache, "field 'mSettingCacheTv'", TextView.class);
        View view;
        // The logout view is both a field and a click source, so it is looked up once, then cast
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.setting_logout, "field 'mSettingLogout' and method 'onClick'");
        target.mSettingLogout = Utils.castView(view, R.id.setting_logout, "field 'mSettingLogout'", TextView.class);
        // DebouncingOnClickListener drops a second click until the main thread re-enables it, so a
        // double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVersionName = Utils.findRequiredViewAsType(source, R.id.setting_rl_about_version, "field 'mVersionName'", TextView.class);
        // Kept as a plain View since only its visibility is changed.
        target.mPrivacyRedDotView = Utils.findRequiredView(source, R.id.privacy_red_dot, "field 'mPrivacyRedDotView'");
        target.mSettingInstallMethodContainer = Utils.findRequiredView(source, R.id.setting_rl_install_method, "field 'mSettingInstallMethodContainer'");
        target.mSettingInstallMethodTv = Utils.findRequiredViewAsType(source, R.id.setting_install_method_tv, "field 'mSettingInstallMethodTv'", TextView.class);
        target.mSettingWechatRemindTv = Utils.findRequiredViewAsType(source, R.id.setting_wechat_remind_tv, "field 'mSettingWechatRemindTv'", TextView.class);
        // Click-only rows are looked up for their listener and not stored.
        Utils.findRequiredView(source, R.id.setting_rl_security, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_cv_fix, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_rl_cache, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_rl_about, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_network_diagnosis, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_privacy_policy, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_user_protocol, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_game_submission, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The listener goes on the row, not on the switch, which initUsageStatsSwitch makes
        // non-clickable.
        Utils.findRequiredView(source, R.id.setting_usage_stats, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_notification_authority, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_personal_recommend, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_game_download, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_video, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.setting_rl_wechat_remind, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the stored fields are cleared; the listeners set in the constructor stay on their
     * views.
     */
    @Override
    public void unbind() {
        SettingsFragment target = this.target;
        this.target = null;

        // Each field bound in the constructor is nulled here, so a new bound field needs a
        // matching line.
        target.mSettingUsageStatsSb = null;
        target.mSettingNotificationAuthoritySb = null;
        target.mSettingPersonalRecommendSb = null;
        target.mSettingCacheTv = null;
        target.mSettingLogout = null;
        target.mVersionName = null;
        target.mPrivacyRedDotView = null;
        target.mSettingInstallMethodContainer = null;
        target.mSettingInstallMethodTv = null;
        target.mSettingWechatRemindTv = null;
    }
}
