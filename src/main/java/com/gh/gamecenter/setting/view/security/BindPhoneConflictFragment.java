/*
 * Shows a screen for when a phone number being bound already belongs to another account, placing
 * the signed-in user beside the conflicting one. onCreate reads the phone and the conflicting user
 * from the arguments, and onViewCreated then fills the lazily inflated binding from them and from
 * UserSession. Clicks either open a guide popup, finish the activity, or set result 411 and
 * finish. onCreate must run before onViewCreated, because the latter dereferences mConflictUser
 * without a null check.
 */
package com.gh.gamecenter.setting.view.security;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.base.fragment.ToolbarFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.setting.databinding.FragmentBindPhoneConflictBinding;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;
import com.gh.gamecenter.setting.entity.User;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;

import account.UserSession;

public final class BindPhoneConflictFragment extends ToolbarFragment {
    /**
     * Created on first getBinding call; its initializer calls getLayoutInflater, so the binding
     * cannot be built before the fragment can supply an inflater.
     */
    @NotNull
    public final Lazy<FragmentBindPhoneConflictBinding> bindingDelegate;
    public String mConflictPhone;

    public ConflictUserEntity mConflictUser;
    /**
     * Built on the first guide click and then reused, so later clicks show the same window again
     * instead of inflating a new one.
     */
    public PopupWindow mPopupWindow;

    public BindPhoneConflictFragment() {
        Function0<FragmentBindPhoneConflictBinding> viewBindingInitializer = new Function0<FragmentBindPhoneConflictBinding>() {
            @Override
            @NotNull
            public final FragmentBindPhoneConflictBinding invoke() {
                return FragmentBindPhoneConflictBinding.inflate(BindPhoneConflictFragment.this.getLayoutInflater());
            }
        };
        this.bindingDelegate = LazyKt.lazy(viewBindingInitializer);
    }

    public View mContentView;

    @NotNull
    public final FragmentBindPhoneConflictBinding getBinding() {
        return (FragmentBindPhoneConflictBinding) this.bindingDelegate.getValue();
    }

    /**
     * The screen's view is the binding root rather than a layout id, and this reads the lazy
     * binding, which triggers its inflation.
     */
    @Override
    @NotNull
    public LinearLayout createCustomView() {
        LinearLayout root = getBinding().getRoot();
        return root;
    }

    /**
     * The checks call equals on the literals, so a null registration type does not throw and, like
     * any unknown value, maps to the phone label.
     */
    public final String getPlatformName(String str) {
        if ("wechat".equals(str)) {
            return "微信";
        }
        if ("qq".equals(str)) {
            return "QQ";
        }
        if ("weibo".equals(str)) {
            return "微博";
        }
        return "douyin".equals(str) ? "抖音" : "手机";
    }

    public final void showGuidePopup(View view) {
        if (this.mPopupWindow == null) {
            View inflate = getLayoutInflater().inflate(R.layout.dialog_conflict_guide, null);
            this.mContentView = inflate;
            // Width is fixed at 330dp; -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height
            // follows the dialog content.
            PopupWindow popupWindow = new PopupWindow(this.mContentView, ExtensionsKt.dpToPx(330.0f), -2);
            this.mPopupWindow = popupWindow;
            // An outside-touchable, focusable popup is dismissed by taps outside it or by back.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
        }
        // The negative offsets shift the popup 14dp left and 9dp up from the anchor's bottom-left
        // corner.
        this.mPopupWindow.showAsDropDown(view, ExtensionsKt.dpToPx(-14.0f), ExtensionsKt.dpToPx(-9.0f));
    }

    @Override
    public void onClick(@NotNull View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.bind_phone_conflict_guide) {
            showGuidePopup(view);
        } else if (id == R.id.change_phone_btn) {
            // Closes without setting a result, unlike the cancel button below.
            requireActivity().finish();
        } else if (id == R.id.bind_phone_cancel_btn) {
            // The result must be set before finish so the calling activity receives it.
            requireActivity().setResult(411);
            requireActivity().finish();
        }
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view is supplied by createCustomView from the binding.
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if no arguments were given, and checkNotNull throws if either
        // key is absent, so both values are non-null afterwards.
        String string = requireArguments().getString("conflictPhone");
        Intrinsics.checkNotNull(string);
        this.mConflictPhone = string;
        Parcelable parcelable = requireArguments().getParcelable("conflictUser");
        Intrinsics.checkNotNull(parcelable);
        this.mConflictUser = (ConflictUserEntity) parcelable;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // All three buttons share this fragment as listener; onClick tells them apart by view id.
        Iterator<TextView> iterator = CollectionsKt.listOf(getBinding().bindPhoneConflictGuide, getBinding().changePhoneBtn, getBinding().bindPhoneCancelBtn).iterator();
        while (iterator.hasNext()) {
            ((TextView) iterator.next()).setOnClickListener(this);
        }
        getBinding().conflictTip.setText("手机号" + this.mConflictPhone + "已经绑定在另一个冲突号上，\n冲突号可能是你之前登录的");
        UserInfoEntity userInfo = UserSession.getInstance().getUserInfo();
        // Without a signed-in user, the current-user fields stay as inflated.
        if (userInfo != null) {
            String name = userInfo.getName();
            if (name == null) {
                name = "";
            }
            // Mask the name, keeping only its first and (for longer names) last character
            if (name.length() == 2) {
                // Example: "Li" becomes "L*" and "Alice" becomes "A**e"; a one-character or empty
                // name is shown unchanged.
                name = name.charAt(0) + "*";
            }
            if (name.length() > 2) {
                name = name.charAt(0) + "**" + name.charAt(name.length() - 1);
            }
            getBinding().currentUserName.setText(name);
            getBinding().currentUserRegisterType.setText("注册方式：" + getPlatformName(userInfo.getRegisterType()));
            ImageUtils.display(getBinding().currentUserIcon, userInfo.getIcon());
        }
        ConflictUserEntity conflictUserEntity = this.mConflictUser;
        TextView textView = getBinding().conflictUserName;
        User user = conflictUserEntity.getUser();
        String str = null;
        // The conflicting user's name is shown unmasked; a missing user sets null text.
        textView.setText(user != null ? user.getName() : null);
        getBinding().conflictUserRegisterType.setText("注册方式：" + getPlatformName(conflictUserEntity.getRegisterType()));
        SimpleDraweeView simpleDraweeView = getBinding().conflictUserIcon;
        // A missing user leaves str null, and that null is passed to ImageUtils.display.
        User avatarUser = conflictUserEntity.getUser();
        if (avatarUser != null) {
            str = avatarUser.getIcon();
        }
        ImageUtils.display(simpleDraweeView, str);
    }
}
