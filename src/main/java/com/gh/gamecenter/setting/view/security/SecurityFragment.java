/*
 * Shows the account security settings screen: a lazily inflated view binding holds a
 * registration-way item, a bind-phone item, a security-center item, an extra item and a
 * customer-service entry, and initViews wires their clicks. The display_type argument picks the
 * layout: "default" shows the registration platform as a subtitle, while any other value or no
 * arguments hides three items and turns the registration item into an account-deletion entry that
 * opens a help page. onViewCreated runs initViews and then fills texts from UserManager's current
 * user. The bind-phone item starts BindPhoneActivity with REQUEST_BIND_PHONE, and onActivityResult
 * refreshes the phone text. A "logout_tag" event finishes the host activity.
 */
package com.gh.gamecenter.setting.view.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.setting.databinding.FragmentSecurityBinding;
import com.gh.gamecenter.databinding.LayoutSettingItemBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import provider.ServiceNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import user.UserManager;

import com.therouter.TheRouter;

import core.AppEnvironment;

import com.therouter.router.Navigator;

import kotlin.jvm.functions.Function0;

public final class SecurityFragment extends ToolbarFragment {
    /**
     * Passed with the BindPhoneActivity route; onActivityResult matches it to refresh the phone
     * text whatever the resultCode is.
     */
    public static final int REQUEST_BIND_PHONE = 411;
    @NotNull
    public static final String ARG_DISPLAY_TYPE = "display_type";

    /**
     * Holds the lazy binding; getBinding() and createCustomView() read through it, so the first of
     * them inflates the layout.
     */
    @NotNull
    public final Lazy binding$delegate;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Only DEFAULT's value is compared in this file. Because value is mutable through setValue,
     * changing it changes which argument string initViews treats as the default layout.
     */
    public enum DisplayType {
        DEFAULT("default"),
        LOGOUT("logout");

        private static final EnumEntries<DisplayType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        private String value;

        DisplayType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public final void setValue(@NotNull String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.value = str;
        }

        @NotNull
        public static EnumEntries<DisplayType> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public SecurityFragment() {
        // Inflates the view binding on first access.
        final class BindingInitializer extends Lambda<FragmentSecurityBinding> implements Function0<FragmentSecurityBinding> {
            public BindingInitializer() {
                super(0);
            }

            @Override
            @NotNull
            public final FragmentSecurityBinding invoke() {
                return FragmentSecurityBinding.inflate(SecurityFragment.this.getLayoutInflater());
            }
        }
        // Inflation waits until the binding is first read, which uses the fragment's layout
        // inflater, so the first read has to happen once the fragment is attached.
        this.binding$delegate = LazyKt.lazy(new BindingInitializer());
    }

    /**
     * Does nothing when the router returned no ServiceNavigator; otherwise it opens a QQ chat with
     * the fixed id from the fragment's context.
     */
    public static final void callCustomerService$lambda$2(ServiceNavigator serviceNavigator, SecurityFragment securityFragment, View view) {
        Intrinsics.checkNotNullParameter(securityFragment, "this$0");
        if (serviceNavigator != null) {
            Context context = securityFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            serviceNavigator.openQqChat(context, "100000001");
        }
    }

    /**
     * Each call returns the same inflated instance held by the lazy delegate.
     */
    public final FragmentSecurityBinding getBinding() {
        return (FragmentSecurityBinding) this.binding$delegate.getValue();
    }

    public final void initViews() {
        // The navigator may be null; it is captured once and null-checked inside each click
        // handler, so a missing service makes those clicks silent instead of crashing.
        final ServiceNavigator serviceNavigator = TheRouter.get(ServiceNavigator.class);
        getBinding().customerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SecurityFragment.callCustomerService$lambda$2(serviceNavigator, SecurityFragment.this, view);
            }
        });
        Bundle arguments = getArguments();
        // A null Bundle or missing key gives null, which fails the comparison, so the deletion
        // layout below is the fallback for anything but "default".
        if (Intrinsics.areEqual(arguments != null ? arguments.getString(ARG_DISPLAY_TYPE) : null, DisplayType.DEFAULT.getValue())) {
            LayoutSettingItemBinding registerWayBinding = getBinding().registerWayItem;
            registerWayBinding.titleTv.setText(getString(com.gh.gamecenter.R.string.register_way_key));
            // 0 is View.VISIBLE; the subtitle is filled later in onViewCreated.
            registerWayBinding.subtitleTv.setVisibility(0);
        } else {
            // 8 is View.GONE; the three hidden items still get texts and listeners below, but
            // cannot be seen or tapped.
            getBinding().securityCenterItem.getRoot().setVisibility(8);
            getBinding().bindPhoneItem.getRoot().setVisibility(8);
            getBinding().extraItem.getRoot().setVisibility(8);
            LayoutSettingItemBinding deleteAccountBinding = getBinding().registerWayItem;
            deleteAccountBinding.titleTv.setText("注销帐号");
            deleteAccountBinding.rightTv.setVisibility(0);
            deleteAccountBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SecurityFragment.initViews$lambda$6(serviceNavigator, SecurityFragment.this, view);
                }
            });
            // The toolbar title is only overridden in this mode; the default mode keeps whatever
            // title the host sets.
            setToolbarTitle("账户安全中心");
        }
        // The bind-phone item is wired in both modes, even though the deletion mode hid it above.
        LayoutSettingItemBinding layoutSettingItemBinding = getBinding().bindPhoneItem;
        layoutSettingItemBinding.titleTv.setText(getString(com.gh.gamecenter.R.string.bind_phone_key));
        layoutSettingItemBinding.rightTv.setVisibility(0);
        layoutSettingItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SecurityFragment.initViews$lambda$9$lambda$8(SecurityFragment.this, view);
            }
        });
        LayoutSettingItemBinding securityCenterBinding = getBinding().securityCenterItem;
        securityCenterBinding.titleTv.setText(getString(com.gh.gamecenter.R.string.account_security_center));
        securityCenterBinding.rightTv.setVisibility(0);
        securityCenterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SecurityFragment.initViews$lambda$11$lambda$10(SecurityFragment.this, view);
            }
        });
    }

    /**
     * Opens SecurityActivity with the fragment's mEntrance and true; both the intent and the start
     * use requireContext, so a click after detach throws.
     */
    public static final void initViews$lambda$11$lambda$10(SecurityFragment securityFragment, View view) {
        Intrinsics.checkNotNullParameter(securityFragment, "this$0");
        Context context = securityFragment.requireContext();
        SecurityActivity.Companion companion = SecurityActivity.Companion;
        Context intentContext = securityFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(intentContext, "requireContext(...)");
        String mEntrance = securityFragment.mEntrance;
        Intrinsics.checkNotNullExpressionValue(mEntrance, "mEntrance");
        context.startActivity(companion.getIntent(intentContext, mEntrance, true));
    }

    /**
     * AppEnvironment.isDev picks between two help-page addresses; both pass mEntrance as the
     * entrance and do nothing without a navigator.
     */
    public static final void initViews$lambda$6(ServiceNavigator serviceNavigator, SecurityFragment securityFragment, View view) {
        Intrinsics.checkNotNullParameter(securityFragment, "this$0");
        if (AppEnvironment.isDev()) {
            if (serviceNavigator != null) {
                Context context = securityFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                serviceNavigator.openWebPage(context, "https://dev-static.example/web/help/help.html?content=5f6b1f02786564003944a693&from=app&leave_web_page_handle_back_pressed=true", securityFragment.mEntrance);
                return;
            }
            return;
        }
        if (serviceNavigator != null) {
            Context context = securityFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            serviceNavigator.openWebPage(context, "https://static.example/web/help/help.html?content=5f534111b1f72909fc225672&from=app&leave_web_page_handle_back_pressed=true", securityFragment.mEntrance);
        }
    }

    /**
     * Routes to BindPhoneActivity with fromLogin false and starts it for result on the host
     * activity, so the result comes back through onActivityResult.
     */
    public static final void initViews$lambda$9$lambda$8(SecurityFragment securityFragment, View view) {
        Intrinsics.checkNotNullParameter(securityFragment, "this$0");
        Navigator routeWithBoolean = TheRouter.build("/security/BindPhoneActivity").withBoolean("fromLogin", false);
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
        String phone = userInfo != null ? userInfo.getPhone() : null;
        // changePhone is true when the current user already has a non-empty phone.
        routeWithBoolean.withBoolean("changePhone", !(phone == null || phone.length() == 0)).navigation(securityFragment.requireActivity(), REQUEST_BIND_PHONE);
    }

    /**
     * Reading the root forces the lazy inflation, so the binding exists before onViewCreated calls
     * initViews.
     */
    @Override
    @NotNull
    public LinearLayout createCustomView() {
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public int getLayoutId2() {
        return 0;
    }

    /**
     * The phone text is recomputed from UserManager, not from the returned Intent, so a cancelled
     * bind simply shows the unchanged state.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        String phone;
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_BIND_PHONE) {
            TextView textView = getBinding().bindPhoneItem.rightTv;
            String str = null;
            UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                phone = userInfo.getPhone();
            } else {
                phone = null;
            }
            // Example: a phone of null or "" shows "立即绑定" ("bind now"), while a stored phone
            // number is shown as-is.
            if (phone == null || phone.length() == 0) {
                str = "立即绑定";
            } else {
                UserInfoEntity userInfo2 = UserManager.getInstance().getUserInfo();
                if (userInfo2 != null) {
                    phone = userInfo2.getPhone();
                    str = phone;
                }
            }
            textView.setText(str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(@NotNull EBReuse reuse) {
        Intrinsics.checkNotNullParameter(reuse, "reuse");
        // Any other event type is ignored; the activity is finished only when the fragment is
        // still attached to one.
        if (Intrinsics.areEqual(reuse.getType(), "logout_tag")) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        String str;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // initViews runs first so the texts set below override the item setup; with no logged-in
        // user the subtitle and phone text keep their layout defaults.
        initViews();
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            TextView textView = getBinding().registerWayItem.subtitleTv;
            String platform = userInfo.getPlatform();
            // A null platform maps to -1 and falls into default. Each case confirms the hash match
            // with equals, so an unknown value or a colliding hash also shows "手机". Example:
            // "wechat" shows "微信".
            switch (platform != null ? platform.hashCode() : -1) {
                case -1325936172:
                    if (platform.equals("douyin")) {
                        str = "抖音";
                        break;
                    }
                    str = "手机";
                    break;
                case -791770330:
                    if (platform.equals("wechat")) {
                        str = "微信";
                        break;
                    }
                    str = "手机";
                    break;
                case 3616:
                    if (platform.equals("qq")) {
                        str = "QQ";
                        break;
                    }
                    str = "手机";
                    break;
                case 113011944:
                    if (platform.equals("weibo")) {
                        str = "微博";
                        break;
                    }
                    str = "手机";
                    break;
                default:
                    str = "手机";
                    break;
            }
            textView.setText(str);
            TextView textView2 = getBinding().bindPhoneItem.rightTv;
            String strPhone = userInfo.getPhone();
            // Same rule as onActivityResult: an empty or missing phone shows "立即绑定", otherwise the
            // phone number.
            textView2.setText(strPhone == null || strPhone.length() == 0 ? "立即绑定" : userInfo.getPhone());
        }
    }
}
