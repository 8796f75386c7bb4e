package com.fenrovio.assistant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.b;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.gh.common.util.AppVersionUtils;
import com.gh.common.util.DateUtils;
import app.analytics.GameRouter;
import com.gh.common.util.ViewUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.update.UpdateChecker;
import com.fenrovio.assistant.HaloApp;
import utils.PreferenceHelper;

import java.util.Locale;

public class AboutFragment extends ToolbarFragment {
    @BindView(R.id.about_version_tv)
    TextView mAboutVersion;
    @BindView(R.id.setting_rl_update)
    RelativeLayout mAboutUpdateRl;
    @BindView(R.id.about_version_pb)
    ProgressBar mAboutPb;
    @BindView(R.id.about_tv_version)
    TextView mVersionName;
    @BindView(R.id.about_gh_icon)
    View mIcon;
    @BindView(R.id.copyright_tv)
    TextView mCopyRightTv;

    /**
     * One handler serves four ids and branches on the view id. The update row makes the same
     * checkUpdate call that onCreate makes when the versionUpdate argument is set.
     */
    @OnClick({R.id.setting_rl_update, R.id.about_privacy_policy, R.id.about_user_protocol, R.id.about_jump_douyin})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.setting_rl_update:
                UpdateChecker.getInstance(getContext()).checkUpdate(false, mBaseHandler);
                break;
            case R.id.about_user_protocol:
                startActivity(WebActivity.getWebIntent(requireContext(),
                        requireContext().getString(R.string.disclaimer_title),
                        requireContext().getString(R.string.disclaimer_url)));
                break;
            case R.id.about_privacy_policy:
                startActivity(WebActivity.getWebIntent(requireContext(),
                        requireContext().getString(R.string.privacy_policy_title),
                        requireContext().getString(R.string.privacy_policy_url)));
                break;
            case R.id.about_jump_douyin:
                String douyinUrl = getString(R.string.gh_douyin_url);
                // The toast text embeds the same URL that is copied, formatted with Locale.CHINA.
                ViewUtils.copyTextAndToast(douyinUrl,
                        String.format(Locale.CHINA, "已成功复制%s ，打开抖音可直达", douyinUrl));
                DirectUtils.directToDouyin(requireContext(), "YOUR_DOUYIN_ID");
                break;
        }
    }

    @OnLongClick(value = {R.id.about_bottom, R.id.about_tv_version})
    public boolean OnLongClick(View view) {
        // Returns true while detached, so the long click is consumed without calling
        // requireContext, which would throw.
        if (!isAdded()) return true;

        if (view.getId() == R.id.about_bottom) {
            Intent intent = WebActivity.getDefaultIntent(requireContext());
            startActivity(intent);

            return true;
        } else if (view.getId() == R.id.about_tv_version) {
            toastLong(R.string.toast_upload_latest);
        }
        return false;
    }

    /**
     * Attached in onCreate by method reference, because the binding class sets no listener on the
     * icon. Shows the build info as a toast and does not consume the event.
     */
    private boolean onIconLongClick(View view) {
        toast(HaloApp.getInstance().getBuildInfo());
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages can arrive after the fragment is detached, and without this check
        // requireContext would throw. what 0 carries the new version string in obj, what 1 means
        // the app is up to date, and any other value changes nothing.
        if (isAdded()) {
            if (msg.what == 0) {
                String version = (String) msg.obj;
                mAboutVersion.setText(com.gh.common.util.PageSourceUtils.buildString("发现新版本 V", version));
                mAboutVersion.setTextColor(b.b(requireContext(), R.color.theme_font));
            } else if (msg.what == 1) {
                mAboutVersion.setText(R.string.toast_upload_latest);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationTitle(getString(R.string.title_about));
        // Example: a version name of 5.2.0 is shown as V5.2.0.
        mVersionName.setText("V" + AppVersionUtils.getVersionName());

        long serverTime = PreferenceHelper.getPreferences(requireContext()).getLong("server_time", 1587693163);
        String timeDesc = DateUtils.INSTANCE.formatTime(serverTime, "yyyy");
        mCopyRightTv.setText(getString(R.string.copyright_hint, timeDesc));

        // Null arguments or a missing versionUpdate flag skip the automatic check, and the update
        // row can still start it.
        if (getArguments() != null && getArguments().getBoolean("versionUpdate")) {
            UpdateChecker.getInstance(getContext()).checkUpdate(false, mBaseHandler);
        }
        mIcon.setOnLongClickListener(this::onIconLongClick);
    }
}
