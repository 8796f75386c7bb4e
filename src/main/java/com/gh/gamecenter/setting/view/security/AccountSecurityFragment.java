/*
 * Shows the account security screen as a toolbar-hosted fragment whose view is a lazily inflated
 * binding, set up by initViews in onViewCreated and then filled from the current UserSession user.
 * The display_type argument picks between the full layout (login type, phone binding, security
 * center) and a reduced one that hides those rows and turns the login-type row into an
 * account-cancellation entry that opens a help web page. Row clicks go to static handlers that
 * receive the fragment. The phone-binding page is launched for result so onActivityResult can
 * re-read the session and refresh the bound-number label, and an EBReuse event of type logout_tag
 * finishes the host activity.
 */
package com.gh.gamecenter.setting.view.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import account.UserSession;

import app.fragment.tabs.ToolbarHostFragment;

import app.bridge2.Navigator;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.setting.databinding.FragmentSecurityBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.therouter.TheRouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.R;


import app.tracking.EnvHelper;

public final class AccountSecurityFragment extends ToolbarHostFragment {

    /**
     * Passed to the router in onBindPhoneClick and matched in onActivityResult; both sides must
     * use this same constant for the label refresh to run.
     */
    public static final int REQUEST_CODE_BIND_PHONE = 411;

    /**
     * Values are compared with the display_type argument, and initViews checks only DEFAULT's
     * value, so LOGOUT, any other string or a missing argument all give the reduced layout.
     */
    public enum DisplayType {

        DEFAULT("default"), LOGOUT("logout");

        @NotNull
        private String value;

        DisplayType(String value) {
            this.value = value;
        }

        @NotNull
        public String getValue() {
            return value;
        }

        public void setValue(@NotNull String value) {
            this.value = value;
        }
    }

    /**
     * 该 Fragment 展示的类型
     */
    @NotNull
    public static final String DISPLAY_TYPE_KEY = "display_type";

    /**
     * Inflated on the first getBinding call with the fragment's own inflater, so createContentView
     * and every later view access share one binding instance.
     */
    @NotNull
    public final Lazy binding = LazyKt.lazy(new Function0<FragmentSecurityBinding>() {
        @NotNull
        @Override
        public FragmentSecurityBinding invoke() {
            return FragmentSecurityBinding.inflate(getLayoutInflater());
        }
    });

    @NotNull
    @Override
    public LinearLayout createContentView() {
        // This is the first binding access in the view lifecycle, so inflation happens here.
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    public final FragmentSecurityBinding getBinding() {
        return (FragmentSecurityBinding) binding.getValue();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For the bind-phone request the label is rebuilt from the session user whatever the
        // result code: the bind prompt when no mobile is stored, otherwise the masked number.
        if (requestCode == REQUEST_CODE_BIND_PHONE) {
            TextView bindPhoneText = getBinding().bindPhoneItem.actionTv;
            UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
            // A null user counts the same as an empty mobile and shows the bind prompt.
            if (TextUtils.isEmpty(userInfo == null ? null : userInfo.getMobile())) {
                bindPhoneText.setText("立即绑定");
            } else {
                UserInfoEntity latestUserInfo = UserSession.getInstance().getUserInfo();
                bindPhoneText.setText(latestUserInfo != null ? latestUserInfo.getMaskedMobile() : null);
            }
        }
    }

    public static final AccountSecurityFragment.Companion COMPANION = new AccountSecurityFragment.Companion((DefaultConstructorMarker) null);

    /**
     * Delivered on the main thread; only the logout_tag type acts, and getActivity is null once
     * the fragment is detached, hence the check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        if (Intrinsics.areEqual((reuse.getType()), "logout_tag")) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first so rows have their titles, visibility and listeners before the user's texts
        // are written; with no session user the summary and action labels keep their layout
        // defaults.
        initViews();

        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        if (userInfo != null) {
            TextView loginTypeText = getBinding().loginTypeItem.summaryTv;
            String loginType = "手机";
            if (userInfo.getRegisterType() != null) {
                // Example: "qq" shows QQ, while an unlisted value such as "email", or a null
                // register type, keeps the phone label.
                switch (userInfo.getRegisterType()) {
                    case "wechat" -> loginType = "微信";
                    case "douyin" -> loginType = "抖音";
                    case "qq" -> loginType = "QQ";
                    case "weibo" -> loginType = "微博";
                    default -> loginType = "手机";
                }
            }

            loginTypeText.setText(loginType);
            TextView bindPhoneText = getBinding().bindPhoneItem.actionTv;
            // Same rule as onActivityResult: empty mobile shows the bind prompt, otherwise the
            // masked number.
            bindPhoneText.setText(TextUtils.isEmpty(userInfo.getMobile()) ? "立即绑定" : userInfo.getMaskedMobile());
        }
    }

    /**
     * Configures every row and its click handler from the display_type argument; it must run after
     * the binding exists, which onViewCreated ensures.
     */
    public final void initViews() {
        // 点击组件时的常用变量
        Navigator navigator = TheRouter.get(Navigator.class);
        // Captured so the anonymous listeners can pass the fragment to the static handlers.
        AccountSecurityFragment fragment = this;

        getBinding().logoutButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onSettingsItemClick(fragment, navigator, view);
            }
        });

        // 非默认展示类型时隐藏部分条目
        Bundle arguments = getArguments();
        // Example: null arguments compare null with "default", which is false, so the reduced
        // branch runs; only the exact string "default" keeps the full layout.
        if (Intrinsics.areEqual(arguments != null ? arguments.getString(DISPLAY_TYPE_KEY) : null, DisplayType.DEFAULT.getValue())) {

            LayoutSettingItemBinding settingItem = getBinding().loginTypeItem;
            settingItem.titleTv.setText(getString(R.string.login_type));
            settingItem.summaryTv.setVisibility(View.VISIBLE);
        } else {
            getBinding().securityCenterItem.getRoot().setVisibility(View.GONE);
            getBinding().bindPhoneItem.getRoot().setVisibility(View.GONE);
            getBinding().otherSettingItem.getRoot().setVisibility(View.GONE);

            LayoutSettingItemBinding settingItem = getBinding().loginTypeItem;
            settingItem.titleTv.setText("注销帐号");
            settingItem.actionTv.setVisibility(View.VISIBLE);
            // In the reduced layout the login-type row becomes the cancellation entry and opens
            // the help page.
            settingItem.getRoot().setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onHelpItemClick(navigator, fragment, view);
                }
            });

            setSubtitle("账户安全中心");
        }

        // Bind-phone and security-center rows are configured in both modes, even when the reduced
        // branch has hidden them.
        LayoutSettingItemBinding bindPhoneItem = getBinding().bindPhoneItem;
        bindPhoneItem.titleTv.setText(getString(R.string.bind_phone));
        bindPhoneItem.actionTv.setVisibility(View.VISIBLE);
        bindPhoneItem.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBindPhoneClick(fragment, view);
            }
        });

        LayoutSettingItemBinding securityCenterItem = getBinding().securityCenterItem;
        securityCenterItem.titleTv.setText(getString(R.string.security_center));
        securityCenterItem.actionTv.setVisibility(View.VISIBLE);
        securityCenterItem.getRoot().setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onSecurityCenterClick(fragment, view);
            }
        });
    }

    /**
     * changePhone is true when the user already has a mobile; the result comes back to this
     * fragment's onActivityResult under REQUEST_CODE_BIND_PHONE.
     */
    public static final void onBindPhoneClick(AccountSecurityFragment fragment, View view) {
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();

        // 跳到绑定手机页面
        TheRouter.build("/security/BindPhoneActivity").withBoolean("fromLogin", false)
                .withBoolean("changePhone", !TextUtils.isEmpty(userInfo == null ? null : userInfo.getMobile()))
                .navigation(fragment, REQUEST_CODE_BIND_PHONE, null);
    }

    public static final void onSecurityCenterClick(AccountSecurityFragment fragment, View view) {
        // requireContext throws when the fragment is not attached to a context.
        Context context = fragment.requireContext();
        SecurityActivity.Companion companion = SecurityActivity.Companion;
        Context intentContext = fragment.requireContext();
        String entrance = fragment.entrance;
        context.startActivity(companion.newIntent(intentContext, entrance, true));
    }

    /**
     * Does nothing when the fragment has no context or the router returned no Navigator; otherwise
     * logout is handed to the Navigator.
     */
    public static final void onSettingsItemClick(AccountSecurityFragment fragment, Navigator navigator, View view) {
        Context context = fragment.getContext();

        if (context != null && navigator != null) {
            navigator.logout(context);
        }
    }

    public static final void onHelpItemClick(Navigator navigator, AccountSecurityFragment fragment, View view) {
        String webUrl;
        // The help page address depends on EnvHelper.isDevEnv; both branches open it through
        // GameRouter with the fragment's entrance and do nothing when navigator is null.
        if (EnvHelper.isDevEnv()) {
            webUrl = "https://dev-static.docs.example/web/help/help.html?content=5f6b1f02786564003944a693&from=app&leave_web_page_handle_back_pressed=true";
            if (navigator != null) {
                Context context = fragment.requireContext();
                app.analytics.GameRouter.openWebPage(context, webUrl, fragment.entrance);
            }
        } else {
            webUrl = "https://static.docs.example/web/help/help.html?content=5f534111b1f72909fc225672&from=app&leave_web_page_handle_back_pressed=true";
            if (navigator != null) {
                Context context = fragment.requireContext();
                app.analytics.GameRouter.openWebPage(context, webUrl, fragment.entrance);
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
