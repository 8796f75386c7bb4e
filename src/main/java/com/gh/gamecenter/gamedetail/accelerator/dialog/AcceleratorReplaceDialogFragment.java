/*
 * A confirmation dialog that names a game in its tip text and offers two buttons: one only closes
 * it, the other closes it and then runs a caller-supplied action. Companion.show finds a
 * FragmentManager, packs package name, game id, game name and source entrance into the arguments
 * bundle, and attaches the action directly to the new instance. The fragment lifecycle then runs
 * in order: onCreate copies the arguments into fields, onCreateView inflates the binding,
 * onViewCreated logs the show and wires the buttons, and onStart sizes the window. Every show and
 * click is reported to AnalyticsTracker with the same four strings.
 */
package com.gh.gamecenter.gamedetail.accelerator.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.fenrovio.assistant.HaloApp;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogFragmentSpeedReplaceGameBinding;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.ActivityStack;

import helper.AnalyticsTracker;

/**
 * Dialog state lives in public fields: the four strings come from arguments, while the binding and
 * callback are set by code.
 */
public final class AcceleratorReplaceDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Label passed to the click log when the cancel button is pressed.
     */
    @NotNull
    public static final String NOT_START_TEXT = "暂不启动";

    /**
     * Label passed to the click log when the confirm button is pressed.
     */
    @NotNull
    public static final String CONTINUE_START_TEXT = "继续启动";

    /**
     * Assigned in onCreateView; onViewCreated throws an uninitialized-property exception naming
     * "binding" if it is still null there.
     */
    public DialogFragmentSpeedReplaceGameBinding binding;

    /**
     * Run only after a confirm click. It is held only in this field and never written to the
     * arguments bundle, so a fragment created any other way has no action to run.
     */
    @Nullable
    public Function0<Unit> callback;

    /**
     * This and the next three fields start empty and are overwritten in onCreate; all four are
     * passed to every analytics call.
     */
    @NotNull
    public String packageName = "";

    @NotNull
    public String gameId = "";

    @NotNull
    public String gameName = "";

    @NotNull
    public String sourceEntrance = "";

    /**
     * Rejects a null action at run time and replaces any action set earlier.
     */
    public final void setCallback(@NotNull final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        String argument;
        super.onCreate(savedInstanceState);
        // Each key is read from a fresh getArguments call, and a missing bundle or key becomes "".
        // For example, show(..., gameName = "Foo", ...) stores "Foo" under "gameName", so
        // this.gameName becomes "Foo".
        Bundle arguments = getArguments();
        String sourceEntranceArgument = null;
        if (arguments != null) {
            argument = arguments.getString("packageName");
        } else {
            argument = null;
        }
        if (argument == null) {
            argument = "";
        }
        this.packageName = argument;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            argument = arguments2.getString("game_id");
        } else {
            argument = null;
        }
        if (argument == null) {
            argument = "";
        }
        this.gameId = argument;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            argument = arguments3.getString("gameName");
        } else {
            argument = null;
        }
        if (argument == null) {
            argument = "";
        }
        this.gameName = argument;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            sourceEntranceArgument = arguments4.getString("source_entrance");
        }
        if (sourceEntranceArgument == null) {
            sourceEntranceArgument = "";
        }
        this.sourceEntrance = sourceEntranceArgument;
    }

    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container; the dialog framework
        // attaches the returned root itself.
        DialogFragmentSpeedReplaceGameBinding dialogBinding = DialogFragmentSpeedReplaceGameBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(dialogBinding);
        this.binding = dialogBinding;
        FrameLayout root = dialogBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public void onStart() {
        super.onStart();
        Window window = null;

        // Dialog width is the screen width minus 60dp; the current height is kept
        int width = HaloApp.getInstance().getApplication().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(60.0f);
        Dialog dialog = getDialog();
        WindowManager.LayoutParams attributes;
        // WRAP_CONTENT is used when there is no dialog, window or attributes; otherwise the
        // window's current height is kept.
        int height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
                if (attributes != null) {
                    height = attributes.height;
                }
            }
        }
        // The dialog is looked up again, and the size is applied only if a window exists. For
        // example, on a 1080px-wide screen where 60dp converts to 180px, the window is set to
        // 900px wide.
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(width, height);
            }
        }
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Runs every time the view is created, so a recreated view logs the show again.
        AnalyticsTracker.INSTANCE.logReplaceGameDialogShow(this.packageName, this.gameId, this.gameName, this.sourceEntrance);
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding = null;
        }
        // The game name is the format argument of the tip string resource.
        dialogFragmentSpeedReplaceGameBinding.tipsTv.setText(getString(R.string.speed_replace_game_tips, this.gameName));
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding2 = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding2 = null;
        }
        // Cancel logs the click and closes the dialog without running the callback.
        dialogFragmentSpeedReplaceGameBinding2.cancelBtn.setOnClickListener(v -> {

            AcceleratorReplaceDialogFragment fragment = this;

            AnalyticsTracker.INSTANCE.logReplaceGameDialogClick(fragment.packageName, fragment.gameId, fragment.gameName, NOT_START_TEXT, fragment.sourceEntrance);
            fragment.dismiss();
        });
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding3 = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding3 = null;
        }
        // Confirm closes the dialog before it runs the callback, so the callback runs once the
        // dismiss has been requested.
        dialogFragmentSpeedReplaceGameBinding3.confirmBtn.setOnClickListener(v -> {
            AcceleratorReplaceDialogFragment fragment = this;

            AnalyticsTracker.INSTANCE.logReplaceGameDialogClick(fragment.packageName, fragment.gameId, fragment.gameName, CONTINUE_START_TEXT, fragment.sourceEntrance);
            fragment.dismiss();
            // When no callback was set, a confirm click only logs and dismisses.
            Function0<Unit> callback = fragment.callback;
            if (callback != null) {
                callback.invoke();
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every parameter is checked for null first. The host is the given context when it is an
         * AppCompatActivity; otherwise it is the current activity from ActivityStack, used only if
         * that is also an AppCompatActivity.
         */
        public final void show(@NotNull Context context, @NotNull String pkgName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance, @NotNull Function0<Unit> callback) {
            FragmentManager supportFragmentManager;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            Intrinsics.checkNotNullParameter(callback, "callback");
            if (context instanceof AppCompatActivity) {
                supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                AppCompatActivity activity = null;
                if (currentActivity instanceof AppCompatActivity) {
                    activity = (AppCompatActivity) currentActivity;
                }
                supportFragmentManager = activity != null ? activity.getSupportFragmentManager() : null;
            }
            // When neither activity gives a FragmentManager, nothing is shown and the callback is
            // dropped without being called.
            if (supportFragmentManager != null) {
                AcceleratorReplaceDialogFragment fragment = new AcceleratorReplaceDialogFragment();
                // The callback is set before the arguments, but both are in place before show, so
                // onCreate and the click handlers find them.
                fragment.setCallback(callback);
                Bundle bundle = new Bundle();
                bundle.putString("packageName", pkgName);
                bundle.putString("game_id", gameId);
                bundle.putString("gameName", gameName);
                bundle.putString("source_entrance", sourceEntrance);
                fragment.setArguments(bundle);
                // The fragment is added under the simple name of AcceleratorDialogFragment as its
                // tag.
                fragment.show(supportFragmentManager, AcceleratorDialogFragment.class.getSimpleName());
            }
        }
    }
}
