/*
 * Shows the account security screen for the signed-in user and routes its taps. onViewCreated
 * picks one of two layouts from the "display_type" argument, then fills the register-way and
 * bound-phone rows from UserManager's current UserInfoEntity. Taps on the bind-phone row and the
 * contact row reach onClick through SecurityFragment_ViewBinding. The bind-phone screen is started
 * with request code 411, and onActivityResult matches that code to refresh the phone row. Views
 * are reached through read-only property delegates, each paired with an entry of
 * $$delegatedProperties.
 */
package com.gh.gamecenter.security;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import app.analytics.GameRouter;
import com.gh.common.util.EnvUtils;
import com.gh.gamecenter.R;
import app.base.BaseFragment;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.user.UserManager;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SecurityFragment extends BaseFragment {

    private HashMap viewCache;

    /**
     * Each delegate is built from this fragment and a layout view id. The private getters near the
     * end read it with a fixed index into $$delegatedProperties, so that array's order must stay
     * in step with those indexes.
     */
    private final ReadOnlyProperty registerWay$delegate = p.a.b(this, R.id.security_register_way);

    private final ReadOnlyProperty bindPhone$delegate = p.a.b(this, R.id.security_bind_phone);

    private final ReadOnlyProperty safeCenterDivider$delegate = p.a.b(this, R.id.safe_center_divider);

    private final ReadOnlyProperty safeCenterContainer$delegate = p.a.b(this, R.id.safe_center_container);

    private final ReadOnlyProperty registerWayContainer$delegate = p.a.b(this, R.id.security_register_way_container);

    private final ReadOnlyProperty bindPhoneContainer$delegate = p.a.b(this, R.id.bind_phone_container);

    private final ReadOnlyProperty safeCenterText$delegate = p.a.b(this, R.id.safe_center_tv);

    // Property metadata passed to the view delegates above
    static final KProperty[] $$delegatedProperties = {Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecurityRegisterWay", "getMSecurityRegisterWay()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecurityBindPhone", "getMSecurityBindPhone()Landroid/widget/TextView;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecuritySafeCenterDivider", "getMSecuritySafeCenterDivider()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecuritySafeCenterContainer", "getMSecuritySafeCenterContainer()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecurityRegisterWayContainer", "getMSecurityRegisterWayContainer()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecurityBindPhoneContainer", "getMSecurityBindPhoneContainer()Landroid/view/View;", 0)), Reflection.property1(new PropertyReference1Impl(SecurityFragment.class, "mSecuritySafeCenterTv", "getMSecuritySafeCenterTv()Landroid/widget/TextView;", 0))};

    /**
     * Each constant carries a string that selects the screen variant; onViewCreated compares the
     * "display_type" argument with DEFAULT's current value.
     */
    public enum DisplayType {
        DEFAULT("default"), LOGOUT("logout");

        public final String getValue() {
            return this.value;
        }

        /**
         * The value is mutable and shared by every user of the constant, so setting DEFAULT's
         * value changes which argument string selects the default layout.
         */
        public final void setValue(String str) {
            this.value = str;
        }

        private String value;

        DisplayType(String value) {
            this.value = value;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_security;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments or no "display_type" key, type is null, which never equals the DEFAULT
        // value, so the logout-style branch runs.
        String type = arguments != null ? arguments.getString("display_type") : null;
        if (Intrinsics.areEqual(type, DisplayType.DEFAULT.getValue())) {
            getSafeCenterText().setText("账户安全中心");
            getSafeCenterContainer().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View it) {
                    // Opens SecurityActivity again through its companion factory, passing the
                    // entrance string and true.
                    SecurityFragment.this.requireContext().startActivity(SecurityActivity.companion.createIntent(SecurityFragment.this.requireContext(), SecurityFragment.this.mEntrance, true));
                }
            });
        } else {
            // 8 is View.GONE, so the register-way row, the bind-phone row and the divider are
            // removed from layout, leaving only the relabeled entry.
            getRegisterWayContainer().setVisibility(8);
            getBindPhoneContainer().setVisibility(8);
            getSafeCenterDivider().setVisibility(8);
            getSafeCenterText().setText("注销帐号");
            getSafeCenterContainer().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View it) {
                    // The help page opened differs between the development environment and the
                    // others; both go through GameRouter with the entrance string.
                    if (EnvUtils.isDevEnv()) {
                        Context context = SecurityFragment.this.requireContext();
                        GameRouter.openWebPage(context, "https://static.example/help_dev/help.html?content=5f6b1f02786564003944a693&from=app", SecurityFragment.this.mEntrance);
                        return;
                    }
                    Context context = SecurityFragment.this.requireContext();
                    GameRouter.openWebPage(context, "https://static.example/help/help.html?content=5f534111b1f72909fc225672&from=app", SecurityFragment.this.mEntrance);
                }
            });
            setNavigationTitle("账户安全中心");
        }
        UserManager userManager = UserManager.getInstance();
        UserInfoEntity userInfo = userManager.getUserInfoEntity();
        // With no signed-in user info, both rows keep their layout text.
        if (userInfo != null) {
            TextView registerWay = getRegisterWay();
            String registerType = userInfo.getRegisterType();
            // Map the register type to its display label, phone by default
            String str = "手机";
            if (registerType != null) {
                // The hash comparisons narrow the candidates and equals confirms the match. For
                // example, "qq" sets the QQ label, while null or an unlisted type such as "email"
                // keeps the default phone label.
                int hashCode = registerType.hashCode();
                if (hashCode != -1325936172) {
                    if (hashCode != -791770330) {
                        if (hashCode != 3616) {
                            if (hashCode == 113011944 && registerType.equals("weibo")) {
                                str = "微博";
                            }
                        } else if (registerType.equals("qq")) {
                            str = "QQ";
                        }
                    } else if (registerType.equals("wechat")) {
                        str = "微信";
                    }
                } else if (registerType.equals("douyin")) {
                    str = "抖音";
                }
            }
            registerWay.setText(str);
            TextView bindPhone = getBindPhone();
            String loginMobile = userInfo.getLoginMobile();
            boolean isEmpty = false;
            // A null or empty mobile counts as unbound, so the row shows the bind-now prompt
            // instead of a number.
            if (loginMobile == null || loginMobile.length() == 0) {
                isEmpty = true;
            }
            bindPhone.setText(isEmpty ? "立即绑定" : userInfo.getLoginMobile());
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        int id = v.getId();
        // Only the two ids wired by SecurityFragment_ViewBinding reach here; any other id does
        // nothing.
        if (id != R.id.bind_phone_container) {
            if (id == R.id.security_contact) {
                Context context = requireContext();
                GameRouter.openQqChat(context, "123456789");
            }
        } else {
            UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
            String loginMobile = userInfo != null ? userInfo.getLoginMobile() : null;
            // The launcher flag is false when no phone is bound and true when one exists. Both
            // starts use request code 411 so that onActivityResult can refresh the row.
            if (loginMobile == null || loginMobile.length() == 0) {
                BindPhoneActivity.Launcher launcher = BindPhoneActivity.Companion;
                Context context = requireContext();
                startActivityForResult(launcher.getIntent(context, false), 411);
                return;
            }
            BindPhoneActivity.Launcher launcher = BindPhoneActivity.Companion;
            Context context = requireContext();
            startActivityForResult(launcher.getIntent(context, true), 411);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code and data are not checked, so any return from the 411 request re-reads
        // UserManager. The row then shows whatever phone is stored now, or the bind-now prompt if
        // there is none.
        if (requestCode == 411) {
            TextView bindPhone = getBindPhone();
            UserManager userManager = UserManager.getInstance();
            UserInfoEntity userInfo = userManager.getUserInfoEntity();
            String loginMobile = userInfo != null ? userInfo.getLoginMobile() : null;
            boolean isEmpty = true;
            if (loginMobile != null && loginMobile.length() != 0) {
                isEmpty = false;
            }
            String str = "立即绑定";
            if (!isEmpty) {
                UserManager currentManager = UserManager.getInstance();
                UserInfoEntity currentUserInfo = currentManager.getUserInfoEntity();
                // Reads the user info a second time; if it has become null by now, the row text is
                // set to null.
                str = currentUserInfo != null ? currentUserInfo.getLoginMobile() : null;
            }
            bindPhone.setText(str);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEventMainThread(EBReuse ebReuse) {
        if (Intrinsics.areEqual(ebReuse.getType(), "logout_tag")) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }

    private final View getBindPhoneContainer() {
        return (View) this.bindPhoneContainer$delegate.getValue(this, $$delegatedProperties[5]);
    }

    private final View getRegisterWayContainer() {
        return (View) this.registerWayContainer$delegate.getValue(this, $$delegatedProperties[4]);
    }

    private final View getSafeCenterContainer() {
        return (View) this.safeCenterContainer$delegate.getValue(this, $$delegatedProperties[3]);
    }

    private final View getSafeCenterDivider() {
        return (View) this.safeCenterDivider$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final TextView getSafeCenterText() {
        // Uses index 6, not the field's position: each getter's index must point at the entry that
        // names its own property.
        return (TextView) this.safeCenterText$delegate.getValue(this, $$delegatedProperties[6]);
    }

    private final TextView getBindPhone() {
        return (TextView) this.bindPhone$delegate.getValue(this, $$delegatedProperties[1]);
    }

    private final TextView getRegisterWay() {
        return (TextView) this.registerWay$delegate.getValue(this, $$delegatedProperties[0]);
    }

    /**
     * Empties viewCache when it exists; a null cache is left as it is.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown each time the view is destroyed.
        _$_clearFindViewByIdCache();
    }
}
