/*
 * Shows a dialog about a failed account binding, placing the signed-in user next to the
 * conflicting account. Companion.show puts the UserConflict into the arguments under
 * userConflictKey. onCreate reads it back or builds a default, so userConflict is set before any
 * view code reads it. onCreateView stores the binding, and onViewCreated fills both user rows and
 * attaches the handlers. Help swaps this dialog for WechatBindingConflictDialogFragment and close
 * dismisses. A long press on either ID line copies that ID through copyUserId. onStart sizes the
 * window the same way the conflict dialog does.
 */
package com.gh.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.databinding.DialogWechatBindingFailedBinding;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;
import com.gh.common.util.DisplayUtils;

import user.UserManager;

import toast.ToastUtils;

public final class WechatBindingFailedDialogFragment extends BaseDialogFragment {

    /**
     * Argument key used by show to store the Parcelable UserConflict and by onCreate to read it
     * back; both sides must use this same key.
     */
    @NotNull
    public static final String userConflictKey = "key_user_conflict";

    @NotNull
    public static final String userIdKey = "user_id";

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned in onCreateView; every later read in onViewCreated throws if it is still unset.
     */
    public DialogWechatBindingFailedBinding binding;
    /**
     * Filled from the signed-in user in onViewCreated. It stays null when UserManager has no user
     * info, which turns the long press on the current ID into a no-op.
     */
    @Nullable
    public String userId;
    /**
     * Set in onCreate to the argument or to a default instance, so it is not null once onCreate
     * has run.
     */
    public ErrorEntity.Data.UserConflict userConflict;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Finds the FragmentManager the same way as the conflict dialog's show and does nothing if
         * none is found. A null userConflict still goes into the bundle and is replaced by a
         * default in onCreate.
         */
        public final void show(@NotNull Context context, @Nullable ErrorEntity.Data.UserConflict userConflict) {
            FragmentManager supportFragmentManager;
            Intrinsics.checkNotNullParameter(context, "context");
            if (context instanceof AppCompatActivity) {
                supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                // Fall back to the activity currently in the foreground
                Activity currentActivity = ActivityStack.getCurrentActivity();
                AppCompatActivity appCompatActivity = currentActivity instanceof AppCompatActivity ? (AppCompatActivity) currentActivity : null;
                supportFragmentManager = appCompatActivity != null ? appCompatActivity.getSupportFragmentManager() : null;
            }
            if (supportFragmentManager != null) {
                WechatBindingFailedDialogFragment wechatBindingFailedDialogFragment = new WechatBindingFailedDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable(WechatBindingFailedDialogFragment.userConflictKey, userConflict);
                wechatBindingFailedDialogFragment.setArguments(bundle);
                wechatBindingFailedDialogFragment.show(supportFragmentManager, WechatBindingFailedDialogFragment.class.getName());
            }
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Puts the string on the system clipboard as a plain-text clip and confirms with a toast. If
     * the fragment has no context, or the service is not a ClipboardManager, nothing is copied and
     * no toast appears.
     */
    public final void copyUserId(String str) {
        ClipboardManager clipboardManager;
        Context context = getContext();
        Object systemService = context != null ? context.getSystemService("clipboard") : null;
        if (systemService instanceof ClipboardManager) {
            clipboardManager = (ClipboardManager) systemService;
        } else {
            clipboardManager = null;
        }
        if (clipboardManager != null) {
            // The first argument of newPlainText is only the clip's label; the copied text is str.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("user_id", str));
            // The toast follows the copy. requireContext needs the fragment to be attached, which
            // the non-null context found above indicates.
            ToastUtils.showToast(requireContext(), R.string.copy_user_id_successfully);
        }
    }

    /**
     * Help button handler. It dismisses this dialog first, then opens the conflict notice with
     * this fragment's context. That show falls back to the foreground activity if the context is
     * not an AppCompatActivity.
     */
    public static final void onViewCreated$lambda$0(WechatBindingFailedDialogFragment wechatBindingFailedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(wechatBindingFailedDialogFragment, "this$0");
        wechatBindingFailedDialogFragment.dismiss();
        WechatBindingConflictDialogFragment.Companion companion = WechatBindingConflictDialogFragment.Companion;
        Context requireContext = wechatBindingFailedDialogFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        companion.show(requireContext);
    }

    /**
     * Close button handler; it only dismisses.
     */
    public static final void onViewCreated$lambda$1(WechatBindingFailedDialogFragment wechatBindingFailedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(wechatBindingFailedDialogFragment, "this$0");
        wechatBindingFailedDialogFragment.dismiss();
    }

    /**
     * Long-press handler for the current user's ID. When userId is null it returns false without
     * copying, so the press is not consumed; otherwise it copies the ID and consumes the press.
     */
    public static final boolean onViewCreated$lambda$2(WechatBindingFailedDialogFragment wechatBindingFailedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(wechatBindingFailedDialogFragment, "this$0");
        String str = wechatBindingFailedDialogFragment.userId;
        if (str == null) {
            return false;
        }
        wechatBindingFailedDialogFragment.copyUserId(str);
        return true;
    }

    /**
     * Copies the getDisplayId value shown in the text view. The press is always consumed.
     */
    public static final boolean onViewCreated$lambda$3(WechatBindingFailedDialogFragment wechatBindingFailedDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(wechatBindingFailedDialogFragment, "this$0");
        ErrorEntity.Data.UserConflict userConflict2 = wechatBindingFailedDialogFragment.userConflict;
        if (userConflict2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConflict");
            userConflict2 = null;
        }
        wechatBindingFailedDialogFragment.copyUserId(userConflict2.getDisplayId());
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        ErrorEntity.Data.UserConflict userConflict2;
        super.onCreate(bundle);
        // Missing arguments and a missing entry under userConflictKey both end up at the default
        // below.
        Bundle arguments = getArguments();
        if (arguments != null) {
            userConflict2 = (ErrorEntity.Data.UserConflict) arguments.getParcelable(userConflictKey);
        } else {
            userConflict2 = null;
        }
        if (userConflict2 == null) {
            // Fallback built with the type's default field values, so the conflict views show
            // those defaults rather than failing on an unset field.
            userConflict2 = new ErrorEntity.Data.UserConflict((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
        }
        this.userConflict = userConflict2;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // A tap outside the dialog closes it.
        onCreateDialog.setCanceledOnTouchOutside(true);
        return onCreateDialog;
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogWechatBindingFailedBinding inflate = DialogWechatBindingFailedBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Same window setup as the conflict dialog: a transparent background and a width
                // from DisplayUtils.dp2px(300f), applied after super.onStart so the window exists.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = DisplayUtils.dp2px(300.0f);
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The current-user row is filled only when UserManager returns user info. Otherwise its
        // views keep their inflated content and userId stays null.
        UserInfoEntity userInfo = UserManager.getInstance().getUserInfoEntity();
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding = null;
        if (userInfo != null) {
            this.userId = userInfo.getUserId();
            DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding2 = this.binding;
            if (dialogWechatBindingFailedBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogWechatBindingFailedBinding2 = null;
            }
            TextView textView = dialogWechatBindingFailedBinding2.currentUserNameTv;
            String name = userInfo.getName();
            // A null name is shown as empty text.
            if (name == null) {
                name = "";
            }
            textView.setText(name);
            DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding3 = this.binding;
            if (dialogWechatBindingFailedBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogWechatBindingFailedBinding3 = null;
            }
            dialogWechatBindingFailedBinding3.currentUserAvatar.displayAvatar(userInfo.getIcon());
            DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding4 = this.binding;
            if (dialogWechatBindingFailedBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                dialogWechatBindingFailedBinding4 = null;
            }
            // Formats R.string.user_id with the user's ID as its only argument.
            dialogWechatBindingFailedBinding4.currentUserIdTv.setText(getString(R.string.user_id, this.userId));
        }
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding5 = this.binding;
        if (dialogWechatBindingFailedBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding5 = null;
        }
        TextView textView2 = dialogWechatBindingFailedBinding5.conflictUserNameTv;
        ErrorEntity.Data.UserConflict userConflict2 = this.userConflict;
        if (userConflict2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConflict");
            userConflict2 = null;
        }
        // The conflicting user's name and icon are passed on as they are, without the empty-string
        // fallback used for the current user's name.
        textView2.setText(userConflict2.getName());
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding6 = this.binding;
        if (dialogWechatBindingFailedBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding6 = null;
        }
        AvatarBorderView avatarBorderView = dialogWechatBindingFailedBinding6.conflictUserAvatar;
        ErrorEntity.Data.UserConflict userConflict3 = this.userConflict;
        if (userConflict3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConflict");
            userConflict3 = null;
        }
        avatarBorderView.displayAvatar(userConflict3.getIcon());
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding7 = this.binding;
        if (dialogWechatBindingFailedBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding7 = null;
        }
        TextView textView3 = dialogWechatBindingFailedBinding7.conflictUserIdTv;
        int i = R.string.user_id;
        Object[] objArr = new Object[1];
        ErrorEntity.Data.UserConflict userConflict4 = this.userConflict;
        if (userConflict4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userConflict");
            userConflict4 = null;
        }
        // The formatted text shows the display ID, which a long press copies.
        objArr[0] = userConflict4.getDisplayId();
        textView3.setText(getString(i, objArr));
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding8 = this.binding;
        if (dialogWechatBindingFailedBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding8 = null;
        }
        // Captured so each listener lambda can pass this fragment to its static handler.
        WechatBindingFailedDialogFragment fragment = this;
        // Handlers are attached only after both rows are filled, and userConflict is already set
        // from onCreate.
        dialogWechatBindingFailedBinding8.helpBtn.setOnClickListener(view1 -> onViewCreated$lambda$0(fragment, view1));
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding9 = this.binding;
        if (dialogWechatBindingFailedBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding9 = null;
        }
        dialogWechatBindingFailedBinding9.closeBtn.setOnClickListener(view1 -> onViewCreated$lambda$1(fragment, view1));
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding10 = this.binding;
        if (dialogWechatBindingFailedBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogWechatBindingFailedBinding10 = null;
        }
        // Each ID line copies its own ID on long press: the current user's from userId, and the
        // conflicting user's from getDisplayId.
        dialogWechatBindingFailedBinding10.currentUserIdTv.setOnLongClickListener(view1 -> onViewCreated$lambda$2(fragment, view1));
        DialogWechatBindingFailedBinding dialogWechatBindingFailedBinding11 = this.binding;
        if (dialogWechatBindingFailedBinding11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            dialogWechatBindingFailedBinding = dialogWechatBindingFailedBinding11;
        }
        dialogWechatBindingFailedBinding.conflictUserIdTv.setOnLongClickListener(view1 -> onViewCreated$lambda$3(fragment, view1));
    }
}
