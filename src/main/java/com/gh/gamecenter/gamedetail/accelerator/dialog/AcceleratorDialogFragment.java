/*
 * Shows a cancelable accelerator dialog whose text, colours, buttons and confirm action depend on
 * an int speed type passed in the fragment arguments. Companion.show finds a FragmentManager,
 * packs the type and game details into a Bundle and shows the fragment. onCreate reads them back
 * and picks one UiHelper subclass, logging an exposure event for three of the five types.
 * onCreateView inflates the binding and onViewCreated fills it from the UiHelper. onActionClick
 * then dismisses the dialog and acts according to the helper's class.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import provider.AcceleratorService;

import core.ApplicationDelegate;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.DialogFragmentSpeedReplaceGameBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.GameRouter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.therouter.TheRouter;

import helper.AnalyticsTracker;

import app.utils.ActivityStack;

public final class AcceleratorDialogFragment extends BaseDialogFragment {

    /**
     * Values of the speed_type argument; onCreate maps each one to a UiHelper and rejects any
     * other value, including the 0 read when the argument is absent.
     */
    public static final int TYPE_ENABLE_VIP = 1;
    public static final int TYPE_FAILURE = 2;
    public static final int TYPE_STOP_CONFIRM = 3;
    public static final int TYPE_NOT_INSTALLED = 4;
    public static final int TYPE_ACCELERATING = 5;

    /**
     * Set in onCreateView and read in onViewCreated, which Fragment calls afterwards; uiHelper is
     * set earlier, in onCreate, so both are ready when the views are filled.
     */
    public DialogFragmentSpeedReplaceGameBinding binding;

    public UiHelper uiHelper;

    /**
     * These four strings start empty and are replaced in onCreate, where a missing or null
     * argument becomes "" so the analytics calls never receive null.
     */
    @NotNull
    public String packageName = "";

    @NotNull
    public String gameId = "";

    @NotNull
    public String gameName = "";

    @NotNull
    public String sourceEntrance = "";

    @NotNull
    public static final Companion Companion = new Companion(null);

    // The static form Kotlin callers reach (AcceleratorDialogFragment.show); it is Companion.show.
    public static void show(@SpeedType int type, @NotNull String pkgName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance, @NotNull Context context) {
        Companion.show(type, pkgName, gameId, gameName, sourceEntrance, context);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void show(@SpeedType int type, @NotNull String pkgName, @NotNull String gameId, @NotNull String gameName, @NotNull String sourceEntrance, @NotNull Context context) {
            // A Context that is an AppCompatActivity supplies its own manager. Otherwise the
            // activity on top of ActivityStack is used if it is one, and when neither exists the
            // call returns without showing anything.
            FragmentManager fragmentManager = null;
            if (context instanceof AppCompatActivity) {
                fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            } else {
                Activity currentActivity = ActivityStack.getCurrentActivity();
                AppCompatActivity appCompatActivity = currentActivity instanceof AppCompatActivity ? (AppCompatActivity) currentActivity : null;
                if (appCompatActivity != null) {
                    fragmentManager = appCompatActivity.getSupportFragmentManager();
                }
            }
            if (fragmentManager != null) {
                AcceleratorDialogFragment fragment = new AcceleratorDialogFragment();
                // Passing the values through setArguments means they are restored with the
                // fragment after re-creation, when onCreate reads them again; the tag is the
                // class's simple name.
                Bundle bundle = new Bundle();
                bundle.putInt("speed_type", type);
                bundle.putString("packageName", pkgName);
                bundle.putString("game_id", gameId);
                bundle.putString("gameName", gameName);
                bundle.putString("source_entrance", sourceEntrance);
                fragment.setArguments(bundle);

                fragment.show(fragmentManager, AcceleratorDialogFragment.class.getSimpleName());
            }
        }
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        // getInt returns 0 for a missing key, which matches no TYPE_ constant and ends in the
        // default branch's IllegalArgumentException.
        @SpeedType int speedType = arguments != null ? arguments.getInt("speed_type") : 0;

        Bundle arguments2 = getArguments();
        String pkgName =  arguments2 != null ? arguments2.getString("packageName") : null;
        packageName = pkgName == null ? "" : pkgName;

        Bundle arguments3 = getArguments();
        String gameIdLocal =  arguments3 != null ? arguments3.getString("game_id") : null;
        gameId = gameIdLocal == null ? "" : gameIdLocal;

        Bundle arguments4 = getArguments();
        String gameNameVar =  arguments4 != null ? arguments4.getString("gameName") : null;
        gameName = gameNameVar == null ? "" : gameNameVar;

        Bundle arguments5 = getArguments();
        String sourceEntranceVar =  arguments5 != null ? arguments5.getString("source_entrance") : null;
        sourceEntrance = sourceEntranceVar == null ? "" : sourceEntranceVar;

        UiHelper uiHelper;
        // Exposure is tracked only for the enable-VIP, failure and accelerating dialogs;
        // stop-confirm and not-installed pick their helper without logging. The accelerating call
        // takes gameId, gameName and packageName in a different order from the other two.
        switch (speedType) {
            case TYPE_ENABLE_VIP:
                AnalyticsTracker.INSTANCE.trackEnableVipExposure(packageName, gameId, gameName, sourceEntrance);
                uiHelper = new VipTipsUiHelper();
                break;
            case TYPE_FAILURE:
                AnalyticsTracker.INSTANCE.trackFailureExposure(packageName, gameId, gameName, sourceEntrance);
                uiHelper = new FailureUiHelper();
                break;
            case TYPE_STOP_CONFIRM:
                uiHelper = new StopUiHelper();
                break;
            case TYPE_NOT_INSTALLED:
                uiHelper = new NotInstalledUiHelper();
                break;
            case TYPE_ACCELERATING:
                AnalyticsTracker.INSTANCE.trackAcceleratingExposure(gameId, gameName, packageName);
                uiHelper = new AcceleratingUiHelper();
                break;
            default:
                throw new IllegalArgumentException("请传递正确的参数 SpeedType !");
        }
        this.uiHelper = uiHelper;
    }


    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Both the back button and a touch outside the window dismiss the dialog without running
        // any button action.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogFragmentSpeedReplaceGameBinding viewBinding = DialogFragmentSpeedReplaceGameBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(viewBinding);
        this.binding = viewBinding;
        FrameLayout root = viewBinding.getRoot();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width leaves 30 dp on each side: on a 1080-pixel-wide screen, if dpToPx(60) returns
        // 180 (as at density 3), the window is 900 pixels wide.
        int paddingHMargin = 30;
        int maxWidth = ApplicationDelegate.getApplication().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(2 * paddingHMargin);
        Dialog dialog = getDialog();
        Window window;
        WindowManager.LayoutParams attributes;
        // The height keeps the window's current value and falls back to -2, Android's
        // WRAP_CONTENT, when there is no dialog, window or attributes; without a window, setLayout
        // is skipped as well.
        int maxHeight = dialog != null && (window = dialog.getWindow()) != null && (attributes = window.getAttributes()) != null ? attributes.height : -2;

        Dialog currentDialog = getDialog();
        Window dialogWindow;
        if (currentDialog != null && (dialogWindow = currentDialog.getWindow()) != null) {
            dialogWindow.setLayout(maxWidth, maxHeight);
        }
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // All text and styling come from uiHelper, and the cancel button is the only view whose
        // visibility depends on it, through showCancel.
        binding.tvContent.setText(uiHelper.getTipTextRes());

        TextView tvCancel = binding.tvCancel;
        // Sets the cancel label and its dismiss listener. The label is changed only when the
        // helper overrides getCancelTextRes, because the base value -1 means keep the layout's
        // text; AcceleratingUiHelper and StopUiHelper are the ones that override it.
        final class UpdateCancelButtonAction extends Lambda implements Function0 {
            public UpdateCancelButtonAction() {
                super(0);
            }

            public final void updateCancelButton() {
                if (uiHelper.getCancelTextRes() != -1) {
                    binding.tvCancel.setText(uiHelper.getCancelTextRes());
                }
                binding.tvCancel.setOnClickListener((View.OnClickListener) (v -> AcceleratorDialogFragment.onCancelClick(AcceleratorDialogFragment.this, v)));
            }

            public Object invoke() {
                this.updateCancelButton();
                return Unit.INSTANCE;
            }
        }
        ExtensionsKt.goneIf(tvCancel, !uiHelper.showCancel(), new UpdateCancelButtonAction());

        binding.tvConfirm.setText(uiHelper.getConfirmTextRes());

        TextView tvConfirm = binding.tvConfirm;
        int textColorRes = uiHelper.getTextColorRes();
        Context context = view.getContext();
        // textColorRes is a color resource id, turned into a color int with the view's context
        // before it is applied.
        tvConfirm.setTextColor(ExtensionsKt.toColor(textColorRes, context));

        binding.tvConfirm.setBackgroundResource(uiHelper.getBackgroundRes());
        // The confirm button always runs onActionClick, whatever the helper type.
        binding.tvConfirm.setOnClickListener((View.OnClickListener) (v -> onActionClick(this, v)));
    }

    public static final void onActionClick(AcceleratorDialogFragment fragment, View view) {
        // Dismissal comes first, so every type closes on confirm; NotInstalledUiHelper matches no
        // branch and does nothing more.
        fragment.dismiss();
        UiHelper uiHelper = fragment.uiHelper;
        // Stop-confirm and accelerating both call stopSpeed(null) on the AcceleratorService from
        // TheRouter, and nothing else happens if no service is registered.
        if (uiHelper instanceof StopUiHelper || uiHelper instanceof AcceleratingUiHelper) {
            AcceleratorService service = TheRouter.get(AcceleratorService.class);
            if (service != null) {
                service.stopSpeed(null);
            }
        } else if (uiHelper instanceof VipTipsUiHelper) {
            // Two analytics events, click and then confirm, are sent with the same four values
            // before the help-and-feedback screen opens with the source entrance.
            AnalyticsTracker.INSTANCE.trackEnableVipClick(fragment.packageName, fragment.gameId, fragment.gameName, fragment.sourceEntrance);
            AnalyticsTracker.INSTANCE.trackEnableVipConfirm(fragment.packageName, fragment.gameId, fragment.gameName, fragment.sourceEntrance);
            Context context = fragment.requireContext();
            GameRouter.openHelpAndFeedback(context, fragment.sourceEntrance);
        } else if (uiHelper instanceof FailureUiHelper) {
            AnalyticsTracker.INSTANCE.trackFailureClick(fragment.packageName, fragment.gameId, fragment.gameName, fragment.sourceEntrance);
            // getContext returns null once the fragment is detached, so the page opens only while
            // a context is still available; requireContext, used in the branch above, throws in
            // that case instead.
            Context context2 = fragment.getContext();
            if (context2 != null) {
                GameRouter.openWebPage(context2, "https://wpa1.qq.com/YOUR_WPA_KEY?_type=wpa&qidian=true", "");
            }
        }
    }

    private static final void onCancelClick(AcceleratorDialogFragment fragment, View view) {
        fragment.dismiss();
    }

    /**
     * Source-retained marker with no members, placed on the type parameters of show; it is absent
     * from compiled classes and does not restrict values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    public @interface SpeedType {
    }

    /**
     * Describes one dialog variant. Subclasses must supply the tip text, the confirm label and
     * whether cancel is shown, and may override the defaults for the cancel label, confirm
     * background and confirm text colour.
     */
    public static abstract class UiHelper {

        public abstract int getTipTextRes();

        public int getCancelTextRes() {
            return this.cancelTextRes;
        }

        public abstract int getConfirmTextRes();

        public int getBackgroundRes() {
            return this.backgroundRes;
        }

        public int getTextColorRes() {
            return this.textColorRes;
        }

        public abstract boolean showCancel();

        /**
         * -1 is the value onViewCreated checks before replacing the cancel label.
         */
        public final int cancelTextRes = -1;

        /**
         * Default drawable and colour resource ids for the confirm button, used by every helper
         * except FailureUiHelper, which returns its own pair.
         */
        public final int backgroundRes = 2131230916;

        public final int textColorRes = 2131100616;
    }

    /**
     * Failure variant with no cancel button: the confirm label is R.string.contact_service,
     * onActionClick opens a web page for it, and both the background and the text colour override
     * the defaults.
     */
    public static final class FailureUiHelper extends UiHelper {
        public FailureUiHelper() {
        }

        public int getTipTextRes() {
            return R.string.speed_failure_tips;
        }

        public int getConfirmTextRes() {
            return R.string.contact_service;
        }

        public int getBackgroundRes() {
            return 2131230920;
        }

        public int getTextColorRes() {
            return 2131100469;
        }

        public boolean showCancel() {
            return false;
        }
    }

    /**
     * Shows only a confirm button, and for this type onActionClick does nothing beyond dismissing.
     */
    public static final class NotInstalledUiHelper extends UiHelper {
        public NotInstalledUiHelper() {
        }

        public int getTipTextRes() {
            return R.string.speed_not_installed_tips;
        }

        public int getConfirmTextRes() {
            return R.string.dialog_hint_confirm;
        }

        public boolean showCancel() {
            return false;
        }
    }

    /**
     * Confirm leads to the help-and-feedback screen through onActionClick, and the cancel button
     * stays hidden.
     */
    public static final class VipTipsUiHelper extends UiHelper {
        public VipTipsUiHelper() {
        }

        public int getTipTextRes() {
            return R.string.enable_vip_tips;
        }

        public int getConfirmTextRes() {
            return R.string.go_to_activate;
        }

        public boolean showCancel() {
            return false;
        }
    }

    /**
     * Shares its stop label and stop action with StopUiHelper and differs only in the tip text;
     * both show a cancel button labelled R.string.cancel.
     */
    public static final class AcceleratingUiHelper extends UiHelper {
        public AcceleratingUiHelper() {
        }

        public int getTipTextRes() {
            return R.string.speed_current_game_accelerating;
        }

        public int getCancelTextRes() {
            return R.string.cancel;
        }

        public int getConfirmTextRes() {
            return R.string.stop_speed;
        }

        public boolean showCancel() {
            return true;
        }
    }

    public static final class StopUiHelper extends UiHelper {
        public StopUiHelper() {
        }

        public int getTipTextRes() {
            return R.string.stop_speed_tips;
        }

        public int getCancelTextRes() {
            return R.string.cancel;
        }

        public int getConfirmTextRes() {
            return R.string.stop_speed;
        }

        public boolean showCancel() {
            return true;
        }
    }
}
