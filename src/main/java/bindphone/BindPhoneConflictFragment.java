/*
 * Shows the screen a user reaches when the phone number they tried to bind already belongs to
 * another account, with the signed-in account beside the conflicting one. onCreate reads the phone
 * and the conflicting account from the fragment arguments, and onViewCreated later fills the
 * binding's views from them and from the session's current user. Three buttons route to onClick,
 * which either opens a tips popup or finishes the host activity. The popup is built lazily, kept
 * in a field for reuse, and dropped on dismissal so the next tap inflates it again.
 */
package bindphone;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.login.entity.UserInfoEntity;
import com.gh.gamecenter.setting.databinding.FragmentBindPhoneConflictBinding;
import com.gh.gamecenter.setting.entity.ConflictUserEntity;
import com.gh.gamecenter.setting.entity.User;

import account.UserSession;

import app.tracking.ExtensionsKt;

import app.fragment.tabs.ToolbarHostFragment;

import com.gh.gamecenter.R;

import java.util.Iterator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nBindPhoneConflictFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 BindPhoneConflictFragment.kt\ncom/gh/gamecenter/setting/view/security/BindPhoneConflictFragment\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,111:1\n1855#2,2:112\n*S KotlinDebug\n*F\n+ 1 BindPhoneConflictFragment.kt\ncom/gh/gamecenter/setting/view/security/BindPhoneConflictFragment\n*L\n43#1:112,2\n*E\n"})
public final class BindPhoneConflictFragment extends ToolbarHostFragment {
    // Set once in onCreate from the arguments; onViewCreated reads it and throws if it was never
    // set.
    public String conflictPhone;
    public ConflictUserEntity conflictUser;
    // Null until showPopupWindow first builds it, and set back to null by onPopupDismissed after
    // every dismissal, so a non-null value is a window built and not yet dismissed.
    @Nullable
    public PopupWindow popupWindow;
    public View contentView2;
    // Inflated on the first getBinding call with the fragment's layout inflater; that one binding
    // then backs both createContentView and onViewCreated.
    @NotNull
    public final Lazy<FragmentBindPhoneConflictBinding> binding = LazyKt.lazy(
            () -> FragmentBindPhoneConflictBinding.inflate(BindPhoneConflictFragment.this.getLayoutInflater()));

    public BindPhoneConflictFragment() {
    }

    // Target of the dismiss listener: clearing the field makes the next showPopupWindow inflate
    // and configure a fresh window instead of reusing a dismissed one.
    public static final void onPopupDismissed(BindPhoneConflictFragment bindPhoneConflictFragment) {
        Intrinsics.checkNotNullParameter(bindPhoneConflictFragment, "this$0");
        bindPhoneConflictFragment.popupWindow = null;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Dismissing also fires the listener set in showPopupWindow, which nulls the field, so
        // after a night-mode switch the popup is inflated again on its next use.
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        super.onClick(view);
        int id = view.getId();
        // The guide text opens the tips popup under itself; change-phone only closes the activity,
        // while cancel calls setResult before finish so that result code reaches the caller.
        if (id == R.id.bind_phone_conflict_guide) {
            this.showPopupWindow(view);
        } else if (id == R.id.change_phone_btn) {
            this.requireActivity().finish();
        } else if (id == R.id.bind_phone_cancel_btn) {
            this.requireActivity().setResult(0x19B);
            this.requireActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Both arguments are required: requireArguments throws when none were passed, and each
        // checkNotNull throws when its key is missing, so a bad launch fails here rather than in
        // onViewCreated.
        String s = this.requireArguments().getString("conflictPhone");
        Intrinsics.checkNotNull(s);
        this.conflictPhone = s;
        Parcelable parcelable = this.requireArguments().getParcelable("conflictUser");
        Intrinsics.checkNotNull(parcelable);
        this.conflictUser = (ConflictUserEntity)parcelable;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Iterator iterator = CollectionsKt.mutableListOf(new TextView[]{this.getBinding().bindPhoneConflictGuide, this.getBinding().changePhoneBtn, this.getBinding().bindPhoneCancelBtn}).iterator();
        while(iterator.hasNext()) {
            ((TextView)iterator.next()).setOnClickListener(this);
        }
        TextView hintView = this.getBinding().conflictTip;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\u624B\u673A\u53F7");
        String phone = this.conflictPhone;
        // Already assigned by onCreate, so this throw only guards a fragment whose onCreate did
        // not run.
        if(phone == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConflictPhone");
            phone = null;
        }
        stringBuilder.append(phone);
        stringBuilder.append("\u5DF2\u7ECF\u7ED1\u5B9A\u5728\u53E6\u4E00\u4E2A\u51B2\u7A81\u53F7\u4E0A\uFF0C\n\u51B2\u7A81\u53F7\u53EF\u80FD\u662F\u4F60\u4E4B\u524D\u767B\u5F55\u7684");
        hintView.setText(stringBuilder.toString());
        // With no signed-in user the current-account views stay unfilled; the conflicting account
        // below is still shown.
        UserInfoEntity userInfoEntity = UserSession.getInstance().getUserInfo();
        if(userInfoEntity != null) {
            String s2 = userInfoEntity.getName();
            if(s2 == null) {
                s2 = "";
            }
            // Mask the user name, keeping only its first (and for longer names, last) character
            if(s2.length() == 2) {
                s2 = s2.charAt(0) + "*";
            }
            // Longer names keep only their first and last characters around two asterisks,
            // whatever their length: "alice" becomes "a**e".
            if(s2.length() > 2) {
                s2 = "" + s2.charAt(0) + "**" + s2.charAt(s2.length() - 1);
            }
            this.getBinding().currentUserName.setText(s2);
            this.getBinding().currentUserRegisterType.setText("\u6CE8\u518C\u65B9\u5F0F\uFF1A" + this.getPlatformName(userInfoEntity.getRegisterType()));
            ImageUtils.display(this.getBinding().currentUserIcon, userInfoEntity.getIcon());
        }
        ConflictUserEntity conflictUserEntity = this.conflictUser;
        if(conflictUserEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConflictUser");
            conflictUserEntity = null;
        }
        // A conflict entry without a user object shows an empty name, since setText(null) clears
        // the TextView, and passes a null icon to ImageUtils.display.
        this.getBinding().conflictUserName.setText((conflictUserEntity.getUser() == null ? null : conflictUserEntity.getUser().getName()));
        this.getBinding().conflictUserRegisterType.setText("\u6CE8\u518C\u65B9\u5F0F\uFF1A" + this.getPlatformName(conflictUserEntity.getRegisterType()));
        SimpleDraweeView simpleDraweeView = this.getBinding().conflictUserIcon;
        User user = conflictUserEntity.getUser();
        ImageUtils.display(simpleDraweeView, user != null ? user.getIcon() : null);
    }

    @Override
    @NotNull
    public LinearLayout createContentView() {
        LinearLayout linearLayout = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "getRoot(...)");
        return linearLayout;
    }

    @Override
    public int getLayoutRes() {
        // No layout id is given here; the view comes from the binding root returned by
        // createContentView.
        return 0;
    }

    public final FragmentBindPhoneConflictBinding getBinding() {
        return (FragmentBindPhoneConflictBinding)this.binding.getValue();
    }

    // Maps a register-type id to its display label; null and any id not listed, for example
    // "email", fall through to the last label.
    public final String getPlatformName(String puid) {
        if(puid != null) {
            switch(puid) {
                case "qq": {
                    return "QQ";
                }
                case "weibo": {
                    return "微博";
                }
                case "wechat": {
                    return "微信";
                }
                case "douyin": {
                    return "抖音";
                }
            }
        }
        return "手机";
    }

    public final void showPopupWindow(View anchor) {
        if(this.popupWindow == null) {
            View inflated = this.getLayoutInflater().inflate(R.layout.popup_conflict_tips, null);
            Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
            this.contentView2 = inflated;
            View contentView = this.contentView2;
            if(contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContentView");
                contentView = null;
            }
            // Width is 330dp converted to pixels; -2 is the wrap-content height constant.
            this.popupWindow = new PopupWindow(contentView, ExtensionsKt.dpToPx(330.0f), -2);
            // Outside-touchable plus focusable lets a tap outside the window or the back key close
            // it, which then runs the dismiss listener.
            this.popupWindow.setOutsideTouchable(true);
            this.popupWindow.setFocusable(true);
        }
        // Negative offsets move the popup 14dp left and 9dp up from the anchor's bottom-left
        // corner.
        this.popupWindow.showAsDropDown(anchor, ExtensionsKt.dpToPx(-14.0f), ExtensionsKt.dpToPx(-9.0f));
        // Set again on each call; it nulls popupWindow so a closed window is never shown a second
        // time.
        this.popupWindow.setOnDismissListener(() -> onPopupDismissed(this));
    }
}
