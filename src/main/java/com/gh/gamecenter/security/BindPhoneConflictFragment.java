/*
 * Shows the signed-in user beside the account passed in as conflicting with a phone number, and
 * offers cancel, change-number and guide actions. The phone and the conflicting account arrive as
 * fragment arguments read in onCreate, which runs before onViewCreated fills the two account rows.
 * Views are reached through delegated read-only properties, each getter passing its entry of the
 * static property array. Taps on the three buttons come through onClick, which either finishes the
 * activity or opens a guide popup that is built once and reused.
 */
package com.gh.gamecenter.security;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.ViewUtils;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ConflictUserEntity;
import com.gh.gamecenter.feature.entity.User;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.manager.UserManager;
import app.base.BaseFragment;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotterknife.ButterKnifeKt;

public final class BindPhoneConflictFragment extends BaseFragment {
    /**
     * Property references for the seven view delegates; each getter passes a fixed index into this
     * array, so the order built in the static block must match the getters.
     */
    static final KProperty[] $$delegatedProperties;
    /**
     * Set once in onCreate from the required arguments and read in onViewCreated.
     */
    private String mConflictPhone;
    private ConflictUserEntity mConflictUser;
    /**
     * Null until the first guide request, then reused for every later one.
     */
    public PopupWindow mPopupWindow;
    private View mContentView;
    private HashMap _$_findViewCache;
    /**
     * Each delegate finds its view by id in the fragment's view when its getter is first read, so
     * the getters work only once that view exists.
     */
    private final ReadOnlyProperty mBindPhoneConflictDesc$delegate = ButterKnifeKt.bindView(this, R.id.bind_phone_conflict_desc);
    private final ReadOnlyProperty mCurrentName$delegate = ButterKnifeKt.bindView(this, R.id.item_current_name);
    private final ReadOnlyProperty mCurrentDesc$delegate = ButterKnifeKt.bindView(this, R.id.item_current_desc);
    private final ReadOnlyProperty mCurrentIcon$delegate = ButterKnifeKt.bindView(this, R.id.item_current_icon);
    private final ReadOnlyProperty mConflictName$delegate = ButterKnifeKt.bindView(this, R.id.item_conflict_name);
    private final ReadOnlyProperty mConflictDesc$delegate = ButterKnifeKt.bindView(this, R.id.item_conflict_desc);
    private final ReadOnlyProperty mConflictIcon$delegate = ButterKnifeKt.bindView(this, R.id.item_conflict_icon);

    static {
        // Index order: 0 is the description, 1 to 3 the current user's name, description and icon,
        // and 4 to 6 the conflicting user's name, description and icon.
        KProperty[] properties = new KProperty[7];
        PropertyReference1Impl bindPhoneConflictDescProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mBindPhoneConflictDesc",
                "getMBindPhoneConflictDesc()Landroid/widget/TextView;", 0);
        Reflection.property1(bindPhoneConflictDescProperty);
        properties[0] = bindPhoneConflictDescProperty;
        PropertyReference1Impl currentNameProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mCurrentName", "getMCurrentName()Landroid/widget/TextView;",
                0);
        Reflection.property1(currentNameProperty);
        properties[1] = currentNameProperty;
        PropertyReference1Impl currentDescProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mCurrentDesc", "getMCurrentDesc()Landroid/widget/TextView;",
                0);
        Reflection.property1(currentDescProperty);
        properties[2] = currentDescProperty;
        PropertyReference1Impl currentIconProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mCurrentIcon",
                "getMCurrentIcon()Lcom/facebook/drawee/view/SimpleDraweeView;", 0);
        Reflection.property1(currentIconProperty);
        properties[3] = currentIconProperty;
        PropertyReference1Impl conflictNameProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mConflictName",
                "getMConflictName()Landroid/widget/TextView;", 0);
        Reflection.property1(conflictNameProperty);
        properties[4] = conflictNameProperty;
        PropertyReference1Impl conflictDescProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mConflictDesc",
                "getMConflictDesc()Landroid/widget/TextView;", 0);
        Reflection.property1(conflictDescProperty);
        properties[5] = conflictDescProperty;
        PropertyReference1Impl conflictIconProperty = new PropertyReference1Impl(BindPhoneConflictFragment.class, "mConflictIcon",
                "getMConflictIcon()Lcom/facebook/drawee/view/SimpleDraweeView;", 0);
        Reflection.property1(conflictIconProperty);
        properties[6] = conflictIconProperty;
        $$delegatedProperties = properties;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_phone_conflict;
    }

    private final TextView getMBindPhoneConflictDesc() {
        return (TextView) mBindPhoneConflictDesc$delegate.getValue(this, $$delegatedProperties[0]);
    }

    private final TextView getMConflictDesc() {
        return (TextView) mConflictDesc$delegate.getValue(this, $$delegatedProperties[5]);
    }

    private final SimpleDraweeView getMConflictIcon() {
        return (SimpleDraweeView) mConflictIcon$delegate.getValue(this, $$delegatedProperties[6]);
    }

    private final TextView getMConflictName() {
        return (TextView) mConflictName$delegate.getValue(this, $$delegatedProperties[4]);
    }

    private final TextView getMCurrentDesc() {
        return (TextView) mCurrentDesc$delegate.getValue(this, $$delegatedProperties[2]);
    }

    private final SimpleDraweeView getMCurrentIcon() {
        return (SimpleDraweeView) mCurrentIcon$delegate.getValue(this, $$delegatedProperties[3]);
    }

    private final TextView getMCurrentName() {
        return (TextView) mCurrentName$delegate.getValue(this, $$delegatedProperties[1]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, and requireNonNull throws if
        // either key is missing, so the fragment cannot start without both values.
        String conflictPhone = requireArguments().getString("conflictPhone");
        Objects.requireNonNull(conflictPhone);
        mConflictPhone = conflictPhone;
        Parcelable conflictUser = requireArguments().getParcelable("conflictUser");
        Objects.requireNonNull(conflictUser);
        // The cast throws ClassCastException if the stored parcelable is of another type.
        mConflictUser = (ConflictUserEntity) conflictUser;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The description is fixed text with the conflicting phone number inserted and a line
        // break inside, which is why SetTextI18n is suppressed for this concatenation.
        getMBindPhoneConflictDesc().setText("\u624b\u673a\u53f7" + mConflictPhone
                + "\u5df2\u7ecf\u7ed1\u5b9a\u5728\u53e6\u4e00\u4e2a\u51b2\u7a81\u53f7\u4e0a\uff0c\n\u51b2\u7a81\u53f7\u53ef\u80fd\u662f\u4f60\u4e4b\u524d\u767b\u5f55\u7684");

        // With no signed-in user info, the current-user row keeps whatever the layout shows by
        // default.
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        if (userInfo != null) {
            String name = userInfo.getName();
            // A null name is treated as empty and displayed as an empty string.
            if (name == null) {
                name = "";
            }
            // Mask the current user's name before showing it
            if (name.length() == 2) {
                // A two-character name keeps its first character: "ab" becomes "a*", which then
                // passes the next line unchanged because its length is still 2.
                name = name.charAt(0) + "*";
            }
            // Longer names keep their first and last characters: "abcde" becomes "a**e"; names of
            // length 0 or 1 are shown as they are.
            String maskedName = name.length() > 2 ? name.charAt(0) + "**" + name.charAt(name.length() - 1) : name;
            getMCurrentName().setText(maskedName);
            // A fixed prefix followed by the label that getRegisterTypeName picks for the register
            // type.
            getMCurrentDesc().setText("\u6ce8\u518c\u65b9\u5f0f\uff1a" + getRegisterTypeName(userInfo.getRegisterType()));
            ImageUtils.display(getMCurrentIcon(), userInfo.getIcon());
        }

        // The conflicting account's name is shown unmasked; if its user is null, null is passed
        // for both the name and the icon URL.
        ConflictUserEntity conflictUser = mConflictUser;
        TextView conflictNameView = getMConflictName();
        User user = conflictUser.getUser();
        conflictNameView.setText(user != null ? user.getName() : null);
        getMConflictDesc().setText("\u6ce8\u518c\u65b9\u5f0f\uff1a" + getRegisterTypeName(conflictUser.getRegisterType()));
        SimpleDraweeView conflictIconView = getMConflictIcon();
        User iconUser = conflictUser.getUser();
        ImageUtils.display(conflictIconView, iconUser != null ? iconUser.getIcon() : null);
    }

    private final void showConflictGuide(View anchorView) {
        if (mPopupWindow == null) {
            mContentView = getLayoutInflater().inflate(R.layout.dialog_conflict_guide, null);
            // Width is 330dp converted to pixels; -2 is the wrap-content height.
            PopupWindow window = new PopupWindow(mContentView, ViewUtils.dip2px(330.0F), -2);
            mPopupWindow = window;
            window.setOutsideTouchable(true);
            window.setFocusable(true);
        }
        // Shown below the anchor, shifted 14dp left and 9dp up from the anchor's bottom-left
        // corner.
        mPopupWindow.showAsDropDown(anchorView, ViewUtils.dip2px(-14.0F), ViewUtils.dip2px(-9.0F));
    }

    /**
     * Maps a register type to a display label by exact, case-sensitive match: "qq" gives "QQ",
     * while null, "QQ" or any unlisted value falls through to the default label at the end.
     */
    private final String getRegisterTypeName(String type) {
        if (type != null) {
            switch (type) {
                case "weibo":
                    return "\u5fae\u535a";
                case "qq":
                    return "QQ";
                case "wechat":
                    return "\u5fae\u4fe1";
                case "douyin":
                    return "\u6296\u97f3";
                default:
                    break;
            }
        }
        return "\u624b\u673a";
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // All three buttons share this handler and are told apart by id; a click from any other id
        // does nothing.
        int id = v.getId();
        if (id == R.id.bind_phone_cancel_btn) {
            // Result code 411 is set before finishing so the calling activity receives it; the
            // change_phone_btn branch finishes without setting a result here.
            requireActivity().setResult(411);
            requireActivity().finish();
        } else if (id == R.id.bind_phone_conflict_guide) {
            showConflictGuide(v);
        } else if (id == R.id.change_phone_btn) {
            requireActivity().finish();
        }
    }

    public void _$_clearFindViewByIdCache() {
        HashMap findViewCache = _$_findViewCache;
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; the
     * phone and account travel in the arguments instead.
     */
    public BindPhoneConflictFragment() {
        super();
    }
}
