/*
 * Explains a failed WeChat binding by laying out the signed-in user beside the conflicting
 * account, with names, avatars and formatted IDs. Companion.create builds the fragment, stores the
 * conflict as a parcelable argument and shows it on the given activity, or else on the current
 * foreground activity. onCreate reads the conflict back, substituting an empty one, and
 * onViewCreated fills the views from UserSession and the conflict. Long-pressing either ID copies
 * it to the clipboard with a toast. The help link replaces this dialog with WechatConflictDialog,
 * and the confirm button dismisses.
 */
package app.dialog;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.UserSession;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.utils.ToastUtils2;
import app.utils.ActivityStack;
import app.utils.DensityUtils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.databinding.DialogWechatBindingFailedBinding;
import com.gh.gamecenter.login.entity.UserInfoEntity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WechatBindingFailedDialog extends BaseDialogFragment {
    /**
     * Matches the literal that Companion.create writes, so changing one requires changing the
     * other.
     */
    public final static @NonNull String userConflictKey = "key_user_conflict";
    public final static @NonNull String userIdKey = "user_id";
    /**
     * Never null after onCreate, which substitutes an empty conflict. Later handlers therefore
     * dereference it without a check.
     */
    public ErrorEntity.Data.UserConflict userConflict;
    public DialogWechatBindingFailedBinding binding;
    /**
     * Set in onViewCreated only when a user is signed in. While it is null, a long press on the
     * user ID copies nothing and returns false, so the event is not consumed.
     */
    public @Nullable String userId;
    public static final @NonNull Companion companion = new Companion();
    public WechatBindingFailedDialog() {
    }
    /**
     * Dismisses first, then opens the conflict-help dialog through WechatConflictDialog's
     * companion, using this fragment's context.
     */
    public static final void onHelpClick(WechatBindingFailedDialog fragment, View it) {
        fragment.dismiss();
        WechatConflictDialog.Companion opener = WechatConflictDialog.companion;
        Context requireContext = fragment.requireContext();
        opener.showIn(requireContext);
    }

    public static final void onDismissClick(WechatBindingFailedDialog fragment, View it) {
        fragment.dismiss();
    }

    /**
     * Returning true marks the long press as handled. Returning false lets the view fall back to
     * its default handling.
     */
    public static final boolean onUserIdLongClick(WechatBindingFailedDialog fragment, View it) {
        boolean flag;
        if (fragment.userId != null) {
            fragment.copyUserId(fragment.userId);
            flag = true;
        } else {
            flag = false;
        }

        return flag;
    }

    /**
     * Copies the conflicting account's seq, which is the value the conflict ID label shows, and
     * always consumes the long press.
     */
    public static final boolean onConflictIdLongClick(WechatBindingFailedDialog fragment, View it) {
        ErrorEntity.Data.UserConflict conflict = fragment.userConflict;
        fragment.copyUserId(conflict.getSeq());
        return true;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog createdDialog = super.onCreateDialog(savedInstanceState);
        // Tapping outside the dialog closes it.
        createdDialog.setCanceledOnTouchOutside(true);
        return createdDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Starts null so that a missing bundle or a missing key falls through to the empty default
        // below.
        ErrorEntity.Data.UserConflict conflict = null;
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            conflict = (ErrorEntity.Data.UserConflict) arguments.getParcelable(userConflictKey);
        }

        // Fall back to an empty conflict when none was passed in
        this.userConflict = conflict != null ? conflict : new ErrorEntity.Data.UserConflict((String) null, (String) null, (String) null, (String) null, 15, (DefaultConstructorMarker) null);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching, so the layout's root params resolve
        // while DialogFragment adds the view itself.
        DialogWechatBindingFailedBinding inflated = DialogWechatBindingFailedBinding.inflate(inflater, container, false);
        this.binding = inflated;
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = this.getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // Runs in onStart, when the dialog and its window exist. A fully transparent
            // background removes the default window backdrop so only the layout draws. The width
            // is fixed at 300dp converted to pixels for the screen density.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = DensityUtils.dpToPx(300.0F);
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no user is signed in, the current-user views keep their layout defaults and userId
        // stays null.
        UserInfoEntity entity = UserSession.getInstance().getUserInfo();
        if (entity != null) {
            this.userId = entity.getFormattedShortUserId();
            String name = entity.getName();
            // A null name is shown as an empty string.
            this.binding.currentName.setText(name == null ? "" : name);
            this.binding.currentAvatar.setAvatarImage(entity.getIcon());
            this.binding.userId.setText(this.getString(R.string.user_id, new Object[]{this.userId}));
        }

        ErrorEntity.Data.UserConflict userConflict = this.userConflict;
        this.binding.conflictName.setText(userConflict.getName());
        this.binding.conflictAvatar.setAvatarImage(this.userConflict.getIcon());
        DialogWechatBindingFailedBinding dialogBinding = this.binding;
        // The same user_id format string wraps both IDs, so the two labels read alike.
        String string = this.getString(R.string.user_id, new Object[]{this.userConflict.getSeq()});
        dialogBinding.conflictUserId.setText(string);
        this.binding.conflictProblem.setOnClickListener(v -> onHelpClick(this, v));
        this.binding.iKnow.setOnClickListener(v -> onDismissClick(this, v));
        this.binding.userId.setOnLongClickListener(v -> onUserIdLongClick(this, v));
        this.binding.conflictUserId.setOnLongClickListener(v -> onConflictIdLongClick(this, v));
    }

    /**
     * Looks up the clipboard service defensively. A detached fragment (null context) or a service
     * that is not a ClipboardManager skips both the copy and the toast.
     */
    public final void copyUserId(String userId) {
        Context context = this.getContext();
        android.content.ClipboardManager clipboardManager = null;
        Object systemService;
        if (context != null) {
            systemService = context.getSystemService(Context.CLIPBOARD_SERVICE);
        } else {
            systemService = null;
        }

        if (systemService instanceof android.content.ClipboardManager) {
            clipboardManager = (android.content.ClipboardManager) systemService;
        }

        if (clipboardManager != null) {
            // The clip is labelled user_id, and its text is exactly the string passed in.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("user_id", userId));
            ToastUtils2.showToast(this.requireContext(), this.getString(R.string.copy_user_id_successfully));
        }

    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * An AppCompatActivity context shows the dialog on its own fragment manager. Any other
         * context, such as an application context, falls back to ActivityStack's current activity.
         * If that is not an AppCompatActivity, nothing is shown. In both cases the fragment tag is
         * the class name.
         */
        public final void create(@NonNull Context context, @Nullable ErrorEntity.Data.UserConflict userConflict) {
            if (context instanceof AppCompatActivity) {
                FragmentManager manager = ((AppCompatActivity) context).getSupportFragmentManager();
                WechatBindingFailedDialog dialog = new WechatBindingFailedDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("key_user_conflict", userConflict);
                dialog.setArguments(bundle);
                dialog.show(manager, WechatBindingFailedDialog.class.getName());
            } else {
                // Not an activity context: show on the current foreground activity instead
                Activity currentActivity = ActivityStack.currentActivity();
                FragmentActivity activity;
                if (currentActivity instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) currentActivity;
                } else {
                    activity = null;
                }

                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    WechatBindingFailedDialog dialog = new WechatBindingFailedDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_user_conflict", userConflict);
                    dialog.setArguments(bundle);
                    dialog.show(manager, WechatBindingFailedDialog.class.getName());
                }
            }

        }
    }

}
