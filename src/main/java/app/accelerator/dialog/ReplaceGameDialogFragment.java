/*
 * Shows a two-button conflict dialog about network acceleration for a game, and reports both its
 * display and the chosen button through SensorsBridge. Companion.show finds a FragmentManager from
 * the given context or the top activity. It then stores the continue callback on a new fragment
 * and passes package name, game id, game name and source entrance as arguments. onCreate copies
 * those arguments into fields, and onViewCreated reports the show event, puts the game name into
 * the message and wires both buttons. Both buttons dismiss the dialog, and only the submit button
 * runs the stored callback.
 */
package app.accelerator.dialog;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogFragmentSpeedReplaceGameBinding;

import app.core3.HaloApp2;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.ActivityStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplaceGameDialogFragment
        extends BaseDialogFragment {
    /**
     * Assigned in onCreateView and dereferenced without a check in onViewCreated, so it is usable
     * only once the view has been inflated.
     */
    public DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding;
    /**
     * The four string fields start empty from the constructor and are overwritten in onCreate from
     * the arguments. All four are passed unchanged to the show report and to each click report.
     */
    @NotNull
    public String packageName;
    @NotNull
    public String gameId;
    @NotNull
    public String gameName;
    @NotNull
    public String sourceEntrance;
    /**
     * Held only in this field and not in the arguments bundle, so it is set only on an instance
     * configured through setOnContinue. While it is null, the continue button just reports and
     * dismisses.
     */
    @Nullable
    public Function0<Unit> callback;
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * The two labels are sent as the button value of the conflict-dialog click report, one per
     * button.
     */
    @NotNull
    public static final String LABEL_CONTINUE = "\u7ee7\u7eed\u542f\u52a8";
    @NotNull
    public static final String LABEL_DEFER = "\u6682\u4e0d\u542f\u52a8";

    public ReplaceGameDialogFragment() {
        this.packageName = "";
        this.gameId = "";
        this.gameName = "";
        this.sourceEntrance = "";
    }

    /**
     * Cancel path: it reports the defer label with the four argument fields, then dismisses
     * without touching the callback.
     */
    private static void onDeferClick(final ReplaceGameDialogFragment replaceGameDialogFragment, final View view) {
        SensorsBridge.INSTANCE.reportNetworkAccelerationConflictDialogClick(replaceGameDialogFragment.packageName, replaceGameDialogFragment.gameId, replaceGameDialogFragment.gameName, ReplaceGameDialogFragment.LABEL_DEFER, replaceGameDialogFragment.sourceEntrance);
        replaceGameDialogFragment.dismiss();
    }

    /**
     * Continue path: the click is reported first, then the dialog is dismissed, and the callback
     * runs last.
     */
    private static void onContinueClick(final ReplaceGameDialogFragment replaceGameDialogFragment, final View view) {
        SensorsBridge.INSTANCE.reportNetworkAccelerationConflictDialogClick(replaceGameDialogFragment.packageName, replaceGameDialogFragment.gameId, replaceGameDialogFragment.gameName, ReplaceGameDialogFragment.LABEL_CONTINUE, replaceGameDialogFragment.sourceEntrance);
        replaceGameDialogFragment.dismiss();
        final Function0<Unit> function0;
        if ((function0 = replaceGameDialogFragment.callback) != null) {
            function0.invoke();
        }
    }

    /**
     * This must be called before the dialog is shown for the continue button to do more than
     * dismiss. Companion.show calls it right after constructing the fragment.
     */
    public final void setOnContinue(@NotNull final Function0<Unit> callback) {
        this.callback = callback;
    }

    /**
     * Reads each key separately from the arguments. A missing bundle or a missing key leaves that
     * field as an empty string, so later code never sees null. The keys match those written by
     * Companion.show, for example packageName and game_id.
     */
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        final Bundle packageArguments = this.getArguments();
        final String packageArgument = (packageArguments != null) ? packageArguments.getString("packageName") : null;
        if (packageArgument == null) {
            this.packageName = "";
        }
        else {
            this.packageName = packageArgument;
        }
        final Bundle gameIdArguments = this.getArguments();
        final String gameIdArgument = (gameIdArguments != null) ? gameIdArguments.getString("game_id") : null;

        if (gameIdArgument == null) {
            this.gameId = "";
        } else {
            this.gameId = gameIdArgument;
        }
        final Bundle gameNameArguments = this.getArguments();
        final String gameNameArgument = (gameNameArguments != null) ? gameNameArguments.getString("gameName") : null;
        if (gameNameArgument == null) {
            this.gameName = "";
        }
        else {
            this.gameName = gameNameArgument;
        }
        final Bundle sourceArguments = this.getArguments();
        final String sourceArgument = sourceArguments != null ? sourceArguments.getString("source_entrance") : null;
        if (sourceArgument != null) {
            this.sourceEntrance = sourceArgument;
        }
        else {
            this.sourceEntrance = "";
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // Inflates without attaching to the container; the root is returned as the content view of
        // the dialog.
        final DialogFragmentSpeedReplaceGameBinding inflate = DialogFragmentSpeedReplaceGameBinding.inflate(layoutInflater, viewGroup, false);
        this.dialogFragmentSpeedReplaceGameBinding = inflate;
        final FrameLayout root = inflate.getRoot();
        return root;
    }

    /**
     * Resizes the window on every start. The width is the screen width less 60 dp converted
     * through dpToPxFloat: if that conversion yields 180 on a 1080 px wide screen, the width is
     * 900 px. The height keeps whatever the window attributes already hold.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Screen width minus 60, height taken from the current window attributes
        final int width = HaloApp2.getApplication().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(60.0f);
        int height;
        final Dialog dialog = this.getDialog();
        resolveHeight:
        {
            if (dialog != null) {
                final Window window = dialog.getWindow();
                if (window != null) {
                    final WindowManager.LayoutParams attributes = window.getAttributes();
                    if (attributes != null) {
                        height = attributes.height;
                        break resolveHeight;
                    }
                }
            }
            // Fallback used when there is no dialog, window or attributes; -2 is
            // WindowManager.LayoutParams.WRAP_CONTENT.
            height = -2;
        }
        final Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            final Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // Applied only when a window exists; otherwise onStart leaves the size unchanged.
                window2.setLayout(width, height);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // This runs after onCreate, so the reported fields already hold the argument values or
        // empty strings.
        SensorsBridge.INSTANCE.reportNetworkAccelerationConflictDialogShow(this.packageName, this.gameId, this.gameName, this.sourceEntrance);
        // The game name is the format argument of the speed_replace_game_tips string resource.
        this.dialogFragmentSpeedReplaceGameBinding.tvContent.setText(this.getString(R.string.speed_replace_game_tips, this.gameName));
        final TextView tvCancel = this.dialogFragmentSpeedReplaceGameBinding.tvCancel;
        tvCancel.setOnClickListener((clicked) -> onDeferClick(this, clicked));
        final TextView tvSubmit = this.dialogFragmentSpeedReplaceGameBinding.tvSubmit;
        tvSubmit.setOnClickListener((clicked) -> onContinueClick(this, clicked));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Prefers the passed context when it is an AppCompatActivity, and otherwise uses the
         * activity on top of ActivityStack. If neither gives a FragmentManager, nothing is shown
         * and the callback is dropped.
         */
        public final void show(@NotNull final Context context, @NotNull final String pkgName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String sourceEntrance, @NotNull final Function0<Unit> callback) {
            FragmentManager fragmentManager = null;
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                final Activity topActivity = ActivityStack.getTopActivity();
                final FragmentActivity fragmentActivity;
                if (topActivity instanceof AppCompatActivity) {
                    fragmentActivity = (AppCompatActivity) topActivity;
                } else {
                    fragmentActivity = null;
                }
                if (fragmentActivity != null) {
                    fragmentManager = fragmentActivity.getSupportFragmentManager();
                }
            }
            if (fragmentManager != null) {
                final ReplaceGameDialogFragment replaceGameDialogFragment = new ReplaceGameDialogFragment();
                replaceGameDialogFragment.setOnContinue(callback);
                final Bundle arguments = new Bundle();
                arguments.putString("packageName", pkgName);
                arguments.putString("game_id", gameId);
                arguments.putString("gameName", gameName);
                arguments.putString("source_entrance", sourceEntrance);
                replaceGameDialogFragment.setArguments(arguments);
                replaceGameDialogFragment.show(fragmentManager, SpeedDialogFragment.class.getSimpleName());
            }
        }
    }
}
