/*
 * Asks for all-files access on API 30 and up through a simple confirm and cancel dialog. Confirm
 * raises the storage flag on ChannelInfo and opens the system's all-files-access page for this
 * package. On return, onActivityResult checks the grant and reports true through the callback.
 * Cancel reports false. onDismiss clears the flag 100 ms after any dismissal.
 */
package dialog.prompt;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.gh.gamecenter.common.databinding.DialogAlertDefaultBinding;

import app.bridge2.ChannelInfo;
import app.fragment.tabs.BaseDialogFragment;
import core.AppExecutors;
import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@RequiresApi(api = 30)
public final class StoragePermissionDialogFragment extends BaseDialogFragment {
    /**
     * Tags the settings round trip so that onActivityResult reacts only to this request.
     */
    public static final int REQUEST_CODE = 1000;
    @Nullable
    public Function1<? super Boolean, Unit> callback;
    @NotNull
    public final Lazy binding = LazyKt.lazy(new Function0<DialogAlertDefaultBinding>() {
        @Override
        @NotNull
        public final DialogAlertDefaultBinding invoke() {
            return DialogAlertDefaultBinding.inflate(StoragePermissionDialogFragment.this.getLayoutInflater(), null, false);
        }
    });
    @NotNull
    public static final Companion Companion = new Companion(null);

    public static final void setCallback(StoragePermissionDialogFragment fragment, Function1<? super Boolean, Unit> callback) {
        fragment.callback = callback;
    }

    /**
     * Does nothing when no ChannelInfo is registered with TheRouter.
     */
    public static final void resetStorageFlag() {
        ChannelInfo channelInfo = (ChannelInfo) TheRouter.get(ChannelInfo.class);
        if (channelInfo != null) {
            channelInfo.setStorageFlag(false);
        }
    }

    public static final void onOpenClick(final StoragePermissionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The flag is raised before the app hands off to settings. It is cleared only by
        // resetStorageFlag after the dialog is dismissed.
        ChannelInfo channelInfo = (ChannelInfo) TheRouter.get(ChannelInfo.class);
        if (channelInfo != null) {
            channelInfo.setStorageFlag(true);
        }
        Intent intent = new Intent();
        intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        // The package URI limits the settings page to this app instead of the list of all apps.
        intent.setData(Uri.fromParts("package", fragment.requireContext().getPackageName(), null));
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public static final void onCancelClick(final StoragePermissionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Function1<? super Boolean, Unit> function1 = fragment.callback;
        if (function1 != null) {
            function1.invoke((Boolean) false);
        }
        fragment.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked; the grant is read straight from
        // Environment.isExternalStorageManager. If access is still off, the dialog stays open, no
        // callback runs, and the user can try again or cancel.
        if (requestCode == REQUEST_CODE && Environment.isExternalStorageManager()) {
            Function1<? super Boolean, Unit> function1 = this.callback;
            if (function1 != null) {
                function1.invoke((Boolean) true);
            }
            dismiss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        FrameLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Clearing is posted 100 ms later on the main executor, so the flag stays set a little
        // past the dismissal itself.
        AppExecutors.mainExecutor().postDelayed((Runnable) new Runnable() {
            @Override
            public final void run() {
                StoragePermissionDialogFragment.resetStorageFlag();
            }
        }, 100L);
    }

    @Override
    public void onViewCreated(@NotNull View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogAlertDefaultBinding binding = getBinding();
        // Title and message are fixed here and replace the default layout's text; the title is
        // centred.
        binding.titleTv.setText("请求权限");
        binding.titleTv.setGravity(Gravity.CENTER);
        binding.contentTv.setText("需要所有文件访问权限，请打开权限设置页面");
        binding.confirmTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                StoragePermissionDialogFragment.onOpenClick(StoragePermissionDialogFragment.this, view2);
            }
        });
        binding.cancelTv.setOnClickListener((View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                StoragePermissionDialogFragment.onCancelClick(StoragePermissionDialogFragment.this, view2);
            }
        });
    }

    public final DialogAlertDefaultBinding getBinding() {
        return (DialogAlertDefaultBinding) this.binding.getValue();
    }

    @JvmStatic
    public static final void show(@NotNull FragmentActivity activity, @NotNull Function1<? super Boolean, Unit> function1) {
        Companion.show(activity, function1);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Shown through the activity's support fragment manager, tagged with this class's name;
         * the callback must be non-null.
         */
        @JvmStatic
        public final void show(@NotNull FragmentActivity activity, @NotNull Function1<? super Boolean, Unit> callback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callback, "callback");
            StoragePermissionDialogFragment fragment = new StoragePermissionDialogFragment();
            StoragePermissionDialogFragment.setCallback(fragment, callback);
            fragment.show(activity.getSupportFragmentManager(), StoragePermissionDialogFragment.class.getName());
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
