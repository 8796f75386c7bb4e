/*
 * Shows one of five accelerator dialogs, chosen by an integer type, all built on the same
 * replace-game layout. Companion.show packs the type and game details into the arguments. onCreate
 * reads them back, reports a show event for some types and builds the matching UiState, which then
 * sets the message, button texts, colour and background in onViewCreated. The submit button
 * dismisses the dialog and then acts on the state, for example opening membership activation or
 * customer service, or stopping acceleration through a DialogService looked up from TheRouter.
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

import app.analytics.GameRouter;
import app.bridge2.DialogService;
import app.core3.HaloApp2;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.ActivityStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class SpeedDialogFragment
        extends BaseDialogFragment {

    /**
     * Values for the speed_type argument. onCreate maps 1 to 5 each to one UiState subclass, and
     * any other value throws.
     */
    public static final int TYPE_ENABLE_VIP = 1;
    public static final int TYPE_SPEED_FAILURE = 2;
    public static final int TYPE_STOP_SPEED_TIPS = 3;
    public static final int TYPE_NOT_INSTALLED = 4;
    public static final int TYPE_STOP_SPEED = 5;

    /**
     * Filled from the arguments in onCreate, each defaulting to an empty string, with the same
     * keys that ReplaceGameDialogFragment uses.
     */
    @NotNull
    public String packageName;
    @NotNull
    public String gameId;
    @NotNull
    public String gameName;
    @NotNull
    public String sourceEntrance;
    public DialogFragmentSpeedReplaceGameBinding dialogFragmentSpeedReplaceGameBinding;
    /**
     * Set once at the end of onCreate and read by onViewCreated, ActionBinder and onActionClick,
     * all of which rely on onCreate having run first.
     */
    public UiState uiState;
    @NotNull
    public static final Companion Companion = new Companion();

    public SpeedDialogFragment() {
        this.packageName = "";
        this.gameId = "";
        this.gameName = "";
        this.sourceEntrance = "";
    }

    /**
     * Dismisses first, then branches on the state class. The VIP state reports two events and
     * opens membership activation, and the failure state reports and opens customer service. Both
     * stop states stop acceleration, and NotInstalledUiState does nothing beyond dismissing.
     */
    private static void onActionClick(SpeedDialogFragment speedDialogFragment, View view) {
        speedDialogFragment.dismiss();
        final UiState uiState = speedDialogFragment.uiState;
        if (uiState instanceof EnableVipUiState) {
            SensorsBridge.INSTANCE.reportMembershipActivationDialogClick(speedDialogFragment.packageName, speedDialogFragment.gameId, speedDialogFragment.gameName, speedDialogFragment.sourceEntrance);
            SensorsBridge.INSTANCE.trackMyAssetsPageShow(speedDialogFragment.packageName, speedDialogFragment.gameId, speedDialogFragment.gameName, speedDialogFragment.sourceEntrance);
            // requireContext is used here, while the failure branch below skips the router call
            // when getContext returns null.
            Context context = speedDialogFragment.requireContext();
            GameRouter.openMembershipActivation(context, speedDialogFragment.sourceEntrance);
            return;
        }
        if (uiState instanceof SpeedFailureUiState) {
            SensorsBridge.INSTANCE.reportNetworkAccelerationFailureDialogClick(speedDialogFragment.packageName, speedDialogFragment.gameId, speedDialogFragment.gameName, speedDialogFragment.sourceEntrance);
            Context context = speedDialogFragment.getContext();
            if (context != null) {
                GameRouter.openCustomerService(context);
                return;
            }
            return;
        }
        // Both stop states also stop the acceleration DialogService runs, but only when the locator has one
        // registered.
        if (uiState instanceof StopSpeedTipsUiState || uiState instanceof StopSpeedUiState) {
            DialogService dialogService = TheRouter.get(DialogService.class);
            if (dialogService != null) {
                dialogService.stopAccelerate(null);
            }
        }
    }

    /**
     * Lets the dialog close through back press or a touch outside it. Neither path goes through
     * onActionClick, so nothing is reported or triggered.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        final Dialog dialog = super.onCreateDialog(bundle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle typeArguments = this.getArguments();
        String sourceArgument = null;
        // Bundle.getInt returns 0 for an absent key, and a missing bundle also gives 0. Both end
        // in the exception in the default branch below.
        int speedType = typeArguments != null ? typeArguments.getInt("speed_type") : 0;
        final Bundle packageArguments = this.getArguments();

        String packageArgument = packageArguments != null ? packageArguments.getString("packageName") : null;

        if (packageArgument == null) {
            packageArgument = "";
        }
        this.packageName = packageArgument;
        final Bundle gameIdArguments = this.getArguments();
        String gameIdArgument = gameIdArguments != null ? gameIdArguments.getString("game_id") : null;

        if (gameIdArgument == null) {
            gameIdArgument = "";
        }
        this.gameId = gameIdArgument;
        final Bundle gameNameArguments = this.getArguments();
        String gameNameArgument = (gameNameArguments != null) ? gameNameArguments.getString("gameName") : null;
        if (gameNameArgument == null) {
            gameNameArgument = "";
        }
        this.gameName = gameNameArgument;
        final Bundle sourceArguments = this.getArguments();
        if (sourceArguments != null) {
            sourceArgument = sourceArguments.getString("source_entrance");
        }
        String source = sourceArgument;
        if (source == null) {
            source = "";
        }
        this.sourceEntrance = source;
        // Show events are reported only for types 1, 5 and 2; types 4 and 3 build their state
        // without reporting. The stop report for type 5 takes game id, game name and package name
        // in that order, and no source.
        final UiState state;
        switch (speedType) {
            case 1: {
                SensorsBridge.INSTANCE.reportMembershipActivationDialogShow(this.packageName, this.gameId, this.gameName, source);
                state = new EnableVipUiState();
                break;
            }
            case 5: {
                SensorsBridge.INSTANCE.reportStopAcceleratingDialogShow(this.gameId, this.gameName, this.packageName);
                state = new StopSpeedUiState();
                break;
            }
            case 2: {
                SensorsBridge.INSTANCE.reportNetworkAccelerationFailureDialogShow(this.packageName, this.gameId, this.gameName, source);
                state = new SpeedFailureUiState();
                break;
            }
            case 4: {
                state = new NotInstalledUiState();
                break;
            }
            case 3: {
                state = new StopSpeedTipsUiState();
                break;
            }
            default: {
                // An unknown type stops onCreate with this exception, so no dialog is built for
                // it.
                throw new IllegalArgumentException("\u8bf7\u4f20\u9012\u6b63\u786e\u7684\u53c2\u6570 SpeedType !");
            }
        }
        this.uiState = state;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        final DialogFragmentSpeedReplaceGameBinding inflate = DialogFragmentSpeedReplaceGameBinding.inflate(layoutInflater, viewGroup, false);
        this.dialogFragmentSpeedReplaceGameBinding = inflate;
        final FrameLayout root = inflate.getRoot();
        return root;
    }

    /**
     * Same sizing as ReplaceGameDialogFragment: the screen width less 60 dp, and the height from
     * the current window attributes.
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
            // -2 is WindowManager.LayoutParams.WRAP_CONTENT, used when no dialog, window or
            // attributes exist.
            height = -2;
        }
        final Dialog dialog2 = this.getDialog();
        if (dialog2 != null) {
            final Window window2 = dialog2.getWindow();
            if (window2 != null) {
                window2.setLayout(width, height);
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every visible part comes from uiState. For example, SpeedFailureUiState gives a light
        // blue fill with primary_theme text, while the other states keep the UiState defaults.
        final TextView tvContent = this.dialogFragmentSpeedReplaceGameBinding.tvContent;
        tvContent.setText(this.uiState.getMessageRes());
        final TextView tvCancel = this.dialogFragmentSpeedReplaceGameBinding.tvCancel;
        // The visibility flag is the inverse of isCancelHidden, so it is false for both stop
        // states and true for the others. ActionBinder is passed along to the same call.
        ExtensionsKt.setVisibleOrHide(tvCancel, !this.uiState.isCancelHidden(), new ActionBinder());
        final TextView tvSubmit = this.dialogFragmentSpeedReplaceGameBinding.tvSubmit;
        tvSubmit.setText(this.uiState.getConfirmTextRes());
        final int textColorRes = this.uiState.getTextColorRes();
        final Context context = view.getContext();
        this.dialogFragmentSpeedReplaceGameBinding.tvSubmit.setTextColor(ExtensionsKt.getColorWithContext(textColorRes, context));
        this.dialogFragmentSpeedReplaceGameBinding.tvSubmit.setBackgroundResource(this.uiState.getBackgroundRes());
        this.dialogFragmentSpeedReplaceGameBinding.tvSubmit.setOnClickListener(clicked -> onActionClick(this, clicked));
    }

    // Applies the cancel label if the state has one and closes the dialog on cancel
    private final class ActionBinder
            implements Function0<Unit> {

        @Override
        public Unit invoke() {
            this.invokeAction();
            return Unit.INSTANCE;
        }

        public final void invokeAction() {
            // -1 is the UiState default, so only the two stop states change the label, because
            // they override getCancelTextRes with R.string.cancel. The others keep the layout's
            // text.
            if (uiState.getCancelTextRes() != -1) {
                dialogFragmentSpeedReplaceGameBinding.tvCancel.setText(uiState.getCancelTextRes());
            }
            final TextView tvCancel = dialogFragmentSpeedReplaceGameBinding.tvCancel;
            // Cancel only dismisses; unlike the submit button, it reports nothing and starts no
            // action.
            tvCancel.setOnClickListener(view -> dismiss());
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Uses the same FragmentManager lookup as ReplaceGameDialogFragment: the passed context if
         * it is an AppCompatActivity, otherwise the top activity from ActivityStack.
         */
        public final void show(final int speedType, @NotNull final String pkgName, @NotNull final String gameId, @NotNull final String gameName, @NotNull final String sourceEntrance, @NotNull final Context context) {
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
            // Without a FragmentManager the call does nothing, and no error is raised.
            if (fragmentManager != null) {
                final SpeedDialogFragment speedDialogFragment = new SpeedDialogFragment();
                final Bundle arguments = new Bundle();
                arguments.putInt("speed_type", speedType);
                arguments.putString("packageName", pkgName);
                arguments.putString("game_id", gameId);
                arguments.putString("gameName", gameName);
                arguments.putString("source_entrance", sourceEntrance);
                speedDialogFragment.setArguments(arguments);
                speedDialogFragment.show(fragmentManager, SpeedDialogFragment.class.getSimpleName());
            }
        }
    }

    /**
     * Type 5: asks to stop the current acceleration. Confirm shows stop_speed and cancel is
     * labelled cancel, and on confirm onActionClick calls stopAccelerate.
     */
    public static final class StopSpeedUiState extends UiState {
        @Override
        public int getCancelTextRes() {
            return R.string.cancel;
        }

        @Override
        public int getMessageRes() {
            return R.string.speed_current_game_accelerating;
        }

        @Override
        public int getConfirmTextRes() {
            return R.string.stop_speed;
        }

        @Override
        public boolean isCancelHidden() {
            return true;
        }
    }

    /**
     * Type 1: confirm reads go_to_activate and leads to membership activation. It keeps the
     * default cancel label and styling.
     */
    public static final class EnableVipUiState extends UiState {
        @Override
        public int getMessageRes() {
            return R.string.enable_vip_tips;
        }

        @Override
        public int getConfirmTextRes() {
            return R.string.go_to_activate;
        }

        @Override
        public boolean isCancelHidden() {
            return false;
        }
    }

    /**
     * Type 4: only a confirm label; onActionClick has no branch for it beyond the dismissal.
     */
    public static final class NotInstalledUiState extends UiState {
        @Override
        public int getMessageRes() {
            return R.string.speed_not_installed_tips;
        }

        @Override
        public int getConfirmTextRes() {
            return R.string.dialog_hint_confirm;
        }

        @Override
        public boolean isCancelHidden() {
            return false;
        }
    }

    // Texts and styling of the dialog; -1 as cancel text keeps the layout's label
    public abstract static class UiState {
        /**
         * Defaults shared by all states. The fields are final, so subclasses change a value by
         * overriding its getter, and the field itself stays at the default.
         */
        public final int cancelTextRes;
        public final int textColorRes;
        public final int backgroundRes;

        public UiState() {
            cancelTextRes = -1;
            textColorRes = R.color.text_aw_primary;
            backgroundRes = R.drawable.bg_common_button_fill_blue;
        }

        /**
         * Callers read these getters, never the fields directly, so an overriding getter takes
         * precedence, as in the stop states and SpeedFailureUiState.
         */
        public int getCancelTextRes() {
            return cancelTextRes;
        }

        public int getBackgroundRes() {
            return backgroundRes;
        }

        public int getTextColorRes() {
            return textColorRes;
        }

        public abstract int getMessageRes();

        public abstract int getConfirmTextRes();

        public abstract boolean isCancelHidden();
    }

    /**
     * Type 2: the only state that overrides both styling getters. Confirm reads contact_service
     * and opens customer service.
     */
    public static final class SpeedFailureUiState extends UiState {
        @Override
        public int getMessageRes() {
            return R.string.speed_failure_tips;
        }

        @Override
        public int getBackgroundRes() {
            return R.drawable.bg_common_button_light_fill_blue;
        }

        @Override
        public int getConfirmTextRes() {
            return R.string.contact_service;
        }

        @Override
        public int getTextColorRes() {
            return R.color.primary_theme;
        }

        @Override
        public boolean isCancelHidden() {
            return false;
        }
    }

    /**
     * Source-retained marker with no members, so nothing of it remains in the compiled class.
     */
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    @Retention(RetentionPolicy.SOURCE)
    public @interface SpeedType {
    }

    /**
     * Type 3: same button texts as StopSpeedUiState but a different message. onCreate reports no
     * show event for it.
     */
    public static final class StopSpeedTipsUiState extends UiState {
        @Override
        public int getCancelTextRes() {
            return R.string.cancel;
        }

        @Override
        public int getMessageRes() {
            return R.string.stop_speed_tips;
        }

        @Override
        public int getConfirmTextRes() {
            return R.string.stop_speed;
        }

        @Override
        public boolean isCancelHidden() {
            return true;
        }
    }
}
