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
 * Asks whether to go on starting a game. Cancel only logs and dismisses. Confirm logs, dismisses
 * and then runs the caller's callback.
 */
public final class AcceleratorReplaceDialogFragment extends BaseDialogFragment {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final String NOT_START_TEXT = "暂不启动";

    @NotNull
    public static final String CONTINUE_START_TEXT = "继续启动";

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    public DialogFragmentSpeedReplaceGameBinding binding;

    @Nullable
    public Function0<Unit> callback;

    @NotNull
    public String packageName = "";

    @NotNull
    public String gameId = "";

    @NotNull
    public String gameName = "";

    @NotNull
    public String sourceEntrance = "";

    /**
     * Replaces any earlier callback; only the latest one runs on confirm.
     */
    public final void setCallback(@NotNull final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(function0, "callback");
        this.callback = function0;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        String str;
        super.onCreate(bundle);
        // Each missing argument, or a missing bundle, becomes "", so the four fields are never
        // null for tracking or formatting.
        Bundle arguments = getArguments();
        String str2 = null;
        if (arguments != null) {
            str = arguments.getString("packageName");
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        this.packageName = str;
        Bundle arguments2 = getArguments();
        if (arguments2 != null) {
            str = arguments2.getString("game_id");
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        this.gameId = str;
        Bundle arguments3 = getArguments();
        if (arguments3 != null) {
            str = arguments3.getString("gameName");
        } else {
            str = null;
        }
        if (str == null) {
            str = "";
        }
        this.gameName = str;
        Bundle arguments4 = getArguments();
        if (arguments4 != null) {
            str2 = arguments4.getString("source_entrance");
        }
        if (str2 == null) {
            str2 = "";
        }
        this.sourceEntrance = str2;
    }

    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogFragmentSpeedReplaceGameBinding inflate = DialogFragmentSpeedReplaceGameBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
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
        // -2 is WRAP_CONTENT. It is used when there is no dialog, window or attributes; otherwise
        // the window's current height is kept.
        int n = -2;
        if (dialog != null) {
            window = dialog.getWindow();
            if (window != null) {
                attributes = window.getAttributes();
                if (attributes != null) {
                    n = attributes.height;
                }
            }
        }
        Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(width, n);
            }
        }
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        // The show event is logged every time the view is created, including after re-creation.
        AnalyticsTracker.INSTANCE.logReplaceGameDialogShow(this.packageName, this.gameId, this.gameName, this.sourceEntrance);
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding == null) {
            // This throws if onCreateView has not assigned binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding = null;
        }
        dialogFragmentSpeedReplaceGameBinding.tipsTv.setText(getString(R.string.speed_replace_game_tips, this.gameName));
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding2 = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding2 = null;
        }
        dialogFragmentSpeedReplaceGameBinding2.cancelBtn.setOnClickListener(view2 -> {

            AcceleratorReplaceDialogFragment fragment = this;

            // NOT_START_TEXT is the click label for cancel; CONTINUE_START_TEXT labels confirm.
            AnalyticsTracker.INSTANCE.logReplaceGameDialogClick(fragment.packageName, fragment.gameId, fragment.gameName, NOT_START_TEXT, fragment.sourceEntrance);
            fragment.dismiss();
        });
        DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding3 = this.binding;
        if (dialogFragmentSpeedReplaceGameBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dialogFragmentSpeedReplaceGameBinding3 = null;
        }
        dialogFragmentSpeedReplaceGameBinding3.confirmBtn.setOnClickListener(view3 -> {
            AcceleratorReplaceDialogFragment fragment = this;

            AnalyticsTracker.INSTANCE.logReplaceGameDialogClick(fragment.packageName, fragment.gameId, fragment.gameName, CONTINUE_START_TEXT, fragment.sourceEntrance);
            fragment.dismiss();
            // Dismiss comes first and the callback runs afterwards, in the same click. A null
            // callback only dismisses.
            Function0<Unit> function0 = fragment.callback;
            if (function0 != null) {
                function0.invoke();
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
         * Builds and shows the dialog from an AppCompatActivity context, else from the current
         * activity in ActivityStack when that is an AppCompatActivity. If neither exists, nothing
         * is shown and the callback never runs.
         */
        public final void show(@NotNull Context context, @NotNull String pkgName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance, @NotNull Function0<Unit> function0) {
            FragmentManager supportFragmentManager;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(pkgName, "pkgName");
            Intrinsics.checkNotNullParameter(gameId, "gameId");
            Intrinsics.checkNotNullParameter(gameName, "gameName");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            Intrinsics.checkNotNullParameter(function0, "callback");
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
            if (supportFragmentManager != null) {
                AcceleratorReplaceDialogFragment acceleratorReplaceDialogFragment = new AcceleratorReplaceDialogFragment();
                // The callback is held only in an instance field, not in the arguments. A fragment
                // re-created by the system has a null callback, and confirm then only dismisses.
                acceleratorReplaceDialogFragment.setCallback(function0);
                Bundle bundle = new Bundle();
                // These argument keys must match the ones read in onCreate.
                bundle.putString("packageName", pkgName);
                bundle.putString("game_id", gameId);
                bundle.putString("gameName", gameName);
                bundle.putString("source_entrance", sourceEntrance);
                acceleratorReplaceDialogFragment.setArguments(bundle);
                // The tag is the simple name of AcceleratorDialogFragment, not of this class, so
                // lookups by tag must use that name.
                acceleratorReplaceDialogFragment.show(supportFragmentManager, AcceleratorDialogFragment.class.getSimpleName());
            }
        }
    }
}
