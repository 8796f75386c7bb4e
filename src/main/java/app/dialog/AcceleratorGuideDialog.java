/*
 * Shows a one-button guide dialog and runs a caller-supplied action when the user confirms it.
 * Companion.showIn finds a FragmentManager, either from the given context or from the current
 * activity on ActivityStack. It then creates the dialog, stores the callback and shows the dialog
 * under the class-name tag. When the view is created, a preference flag records that the guide was
 * shown, and the submit button dismisses the dialog before invoking the callback. onStart sizes
 * the window to the screen width minus 60dp.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.databinding.DialogFragmentAcceleratorPermissionGuideBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import com.fenrovio.assistant.HaloApp;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;
import app.utils.SharedPrefsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 加速器权限引导弹窗
 */
public final class AcceleratorGuideDialog extends BaseDialogFragment {
    @NotNull
    public final static Companion companion = new Companion();

    /**
     * View binding assigned in onCreateView and read in onViewCreated, so it is null until the
     * view has been inflated.
     */
    public DialogFragmentAcceleratorPermissionGuideBinding binding;

    /**
     * Action run after the submit button dismisses the dialog; when it is null, confirming only
     * closes the dialog.
     */
    @Nullable
    public Function0<Unit> confirmCallback;

    public AcceleratorGuideDialog() {
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = DialogFragmentAcceleratorPermissionGuideBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from the application's display metrics: screen width minus 60dp. Height
        // keeps the window's current value, or -2 (WRAP_CONTENT) when there is no dialog, window
        // or attributes to read.
        int width = HaloApp.getInstance().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(60.0F);
        Dialog currentDialog = this.getDialog();
        Window currentWindow = currentDialog != null ? currentDialog.getWindow() : null;
        WindowManager.LayoutParams attributes = currentWindow != null ? currentWindow.getAttributes() : null;
        int height = attributes != null ? attributes.height : -2;
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(width, height);
            }
        }

    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Writes true every time the view is created, so the flag only records that the guide has
        // been displayed at least once; nothing in this class reads it.
        SharedPrefsHelper.putBoolean2("SP_ACCELERATOR_PERMISSION_GUIDE_SHOW", true);
        this.binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View it) {
                AcceleratorGuideDialog.onConfirmClick(AcceleratorGuideDialog.this, it);
            }
        });
    }

    /**
     * Dismisses before invoking confirmCallback, so the callback runs with the dismissal already
     * requested; a null callback just closes the dialog.
     */
    public static final void onConfirmClick(AcceleratorGuideDialog this$0, View it) {
        this$0.dismiss();
        Function0 callback = this$0.confirmCallback;
        if (callback != null) {
            callback.invoke();
        }

    }

    public final void setConfirmCallback(@NotNull Function0<Unit> block) {
        this.confirmCallback = block;
    }

    @Override
    public boolean handleBackPressed() {
        // Returns true for every back press regardless of state; how back is treated depends on
        // what the base class does with that result.
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void showIn(@NotNull Context context, @NotNull Function0<Unit> callback) {
            FragmentManager manager = null;
            // A context that is an AppCompatActivity supplies its own manager; any other context
            // falls back to the activity that ActivityStack reports as current, if that is an
            // AppCompatActivity.
            if (context instanceof AppCompatActivity) {
                manager = ((AppCompatActivity)context).getSupportFragmentManager();
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                FragmentActivity fragmentActivity;
				if (currentActivity instanceof AppCompatActivity) {
					fragmentActivity = (FragmentActivity)currentActivity;
				} else {
                    fragmentActivity = null;
                }

                if (fragmentActivity != null) {
                    manager = fragmentActivity.getSupportFragmentManager();
                }
            }

            FragmentManager fragmentManager = manager;
            // When neither source yields a manager, nothing is shown and the callback is never
            // invoked. Each call adds a new instance; no lookup by the tag is made first.
            if (manager != null) {
                AcceleratorGuideDialog dialog = new AcceleratorGuideDialog();
                dialog.setConfirmCallback(callback);
                dialog.show(fragmentManager, AcceleratorGuideDialog.class.getName());
            }

        }
    }


}
