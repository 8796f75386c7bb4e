/*
 * Shows a full-screen, untitled dialog with a tappable welcome image described by a
 * WelcomeDialogEntity. The Factory and newInstance store the entity in the fragment arguments
 * under ARG_KEY and log a show event. onCreate reads the entity back into entity, and onCreateView
 * inflates the binding, loads the entity's icon and wires the image and both close buttons.
 * Tapping the image records the entity, logs a click and opens its link, and every path ends in
 * dismissAllowingStateLoss. onDismiss then saves the entity's id and time to the default
 * SharedPreferences, runs the optional dismiss listener and logs a close event.
 */
package com.gh.gamecenter.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.databinding.DialogWelcomeBinding;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.fenrovio.assistant.HaloApp;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import utils.PreferenceHelper;

import helper.AnalyticsTracker;

import app.analytics.GameRouter;

@SourceDebugExtension("SMAP\nWelcomeDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WelcomeDialogFragment.kt\ncom/gh/gamecenter/fragment/WelcomeDialogFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,157:1\n569#2,6:158\n569#2,6:164\n*S KotlinDebug\n*F\n+ 1 WelcomeDialogFragment.kt\ncom/gh/gamecenter/fragment/WelcomeDialogFragment\n*L\n104#1:158,6\n110#1:164,6\n*E\n")
public final class WelcomeDialogFragment extends BaseDialogFragment {

    /**
     * Bundle key that create writes the entity under and onCreate reads it from, so both sides
     * must use this same key.
     */
    @NotNull
    public static final String ARG_KEY = "welcome_dialog";

    /**
     * Assigned in onCreateView and read by every handler; reading it while still unset throws an
     * uninitialized-property exception instead of yielding null.
     */
    public DialogWelcomeBinding binding;

    /**
     * Filled in onCreate from the arguments. It stays null when the fragment was built with a null
     * entity or has no arguments, and every use checks for that.
     */
    @Nullable
    public WelcomeDialogEntity entity;

    /**
     * Optional callback run from each onDismiss, after both last-dialog preference writes have
     * been issued.
     */
    @Nullable
    public Function0<Unit> dismissListener;

    @NotNull
    public static final Factory FACTORY = new Factory(null);

    public static final class Factory {
        public Factory() {
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final WelcomeDialogFragment create(@Nullable WelcomeDialogEntity welcomeDialogEntity) {
            WelcomeDialogFragment welcomeDialogFragment = new WelcomeDialogFragment();
            // A fresh Bundle is attached first so the entity goes into the fragment's own
            // arguments, which the framework restores when it re-creates the fragment.
            welcomeDialogFragment.setArguments(new Bundle());
            Bundle arguments = welcomeDialogFragment.getArguments();
            if (arguments != null) {
                arguments.putParcelable(WelcomeDialogFragment.ARG_KEY, welcomeDialogEntity);
            }
            // The entity id is passed as both the second and the third argument.
            AnalyticsTracker.logWelcomeDialog("show", welcomeDialogEntity != null ? welcomeDialogEntity.getId() : null, welcomeDialogEntity != null ? welcomeDialogEntity.getId() : null, welcomeDialogEntity != null ? welcomeDialogEntity.getType() : null, welcomeDialogEntity != null ? welcomeDialogEntity.getText() : null);
            AnalyticsTracker.trackEvent("HomeDialogShow");
            return welcomeDialogFragment;
        }
    }

    /**
     * Handles taps on the image. The id and text are stored through HaloApp.put and the click is
     * logged before navigation. With a null entity those values are null and no link opens, but
     * the dialog is still dismissed.
     */
    public static final void onWelcomeClick(WelcomeDialogFragment welcomeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(welcomeDialogFragment, "this$0");
        WelcomeDialogEntity welcomeDialogEntity = welcomeDialogFragment.entity;
        HaloApp.put("welcome_dialog_id", welcomeDialogEntity != null ? welcomeDialogEntity.getId() : null);
        WelcomeDialogEntity welcomeDialogEntity1 = welcomeDialogFragment.entity;
        HaloApp.put("welcome_dialog_link_title", welcomeDialogEntity1 != null ? welcomeDialogEntity1.getText() : null);
        WelcomeDialogEntity welcomeDialogEntity3 = welcomeDialogFragment.entity;
        AnalyticsTracker.logWelcomeDialog("click", welcomeDialogEntity3 != null ? welcomeDialogEntity3.getId() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getId() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getType() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getText() : null);
        AnalyticsTracker.trackEvent("HomeDialogClick");
        WelcomeDialogEntity welcomeDialogEntity2 = welcomeDialogFragment.entity;
        if (welcomeDialogEntity2 != null) {
            Context requireContext = welcomeDialogFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            // Passes the entity itself as the link target. requireContext throws if the fragment
            // is no longer attached.
            GameRouter.openLink(requireContext, welcomeDialogEntity2, "(启动弹窗)", "", "首页弹窗");
        }
        // Runs after navigation, so the dialog closes whether or not a link was opened; the
        // state-loss variant does not fail when the host state is already saved.
        welcomeDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Handler for the overlay close button. It only dismisses, and onDismiss then does the
     * bookkeeping.
     */
    public static final void onCloseClick(WelcomeDialogFragment welcomeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(welcomeDialogFragment, "this$0");
        welcomeDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Handler for the bottom close button. It simulates a click on the overlay close button, so
     * both buttons end in onCloseClick and its dismissal.
     */
    public static final void onActionClick(WelcomeDialogFragment welcomeDialogFragment, View view) {
        Intrinsics.checkNotNullParameter(welcomeDialogFragment, "this$0");
        DialogWelcomeBinding dialogWelcomeBinding = welcomeDialogFragment.binding;
        if (dialogWelcomeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding = null;
        }
        dialogWelcomeBinding.close.performClick();
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public final void setDismissListener(@NotNull Function0<Unit> dismissListener) {
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        this.dismissListener = dismissListener;
    }

    @Override
    public void dismiss() {
        // Any Throwable from the framework dismissal is caught and dropped, so callers never get
        // an exception from closing the dialog.
        try {
            super.dismiss();
        } catch (Throwable th) {
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Same catch-all as dismiss, applied to the state-loss variant that every click handler
        // uses.
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable th) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // A missing arguments Bundle or a missing key both leave entity null.
        this.entity = arguments != null ? (WelcomeDialogEntity) arguments.getParcelable(ARG_KEY) : null;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // A full-size RelativeLayout is only the initial content; DialogFragment later replaces it
        // with the view returned from onCreateView.
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        Dialog dialog = new Dialog(requireActivity());
        Window window = dialog.getWindow();
        if (window != null) {
            // A fully transparent background, so only the inflated layout is visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Feature 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView,
        // because the framework throws if a feature is requested after content is added.
        dialog.requestWindowFeature(1);
        dialog.setContentView(relativeLayout);
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height, so the window fills the screen.
            window2.setLayout(-1, -1);
        }
        return dialog;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the returned root becomes the
        // dialog content.
        DialogWelcomeBinding inflated = DialogWelcomeBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        DialogWelcomeBinding dialogWelcomeBinding = null;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            inflated = null;
        }
        inflated.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelcomeDialogFragment.onWelcomeClick(WelcomeDialogFragment.this, view);
            }
        });
        DialogWelcomeBinding dialogWelcomeBinding2 = this.binding;
        if (dialogWelcomeBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding2 = null;
        }
        // The fixed width of 300 is applied before display of the icon starts at the end of this
        // method.
        dialogWelcomeBinding2.image.setFixedWidth(300);
        DialogWelcomeBinding dialogWelcomeBinding3 = this.binding;
        if (dialogWelcomeBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding3 = null;
        }
        // Runs when the image finishes loading. The choice of close button is posted to the root
        // so it runs after the next layout pass, when the image's measured height reflects the
        // loaded picture. The listener then removes itself, so later loads do not repeat the
        // check.
        dialogWelcomeBinding3.image.setLoadedListener(new WrapContentDraweeView.OnLoadedListener() {
            @Override
            public void onLoaded() {
                DialogWelcomeBinding dialogWelcomeBinding7 = WelcomeDialogFragment.this.binding;
                if (dialogWelcomeBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogWelcomeBinding7 = null;
                }
                RelativeLayout root = dialogWelcomeBinding7.getRoot();
                final WelcomeDialogFragment welcomeDialogFragment = WelcomeDialogFragment.this;
                root.post(new Runnable() {
                    @Override
                    public final void run() {
                        showCloseButton(welcomeDialogFragment);
                    }
                });
                DialogWelcomeBinding dialogWelcomeBinding4 = WelcomeDialogFragment.this.binding;
                if (dialogWelcomeBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogWelcomeBinding4 = null;
                }
                dialogWelcomeBinding4.image.setLoadedListener(null);
            }

            // Images taller than 80% of the screen get the overlay close button, others the one below
            public static final void showCloseButton(WelcomeDialogFragment welcomeDialogFragment) {
                DialogWelcomeBinding dialogWelcomeBinding5;
                DialogWelcomeBinding dialogWelcomeBinding6 = welcomeDialogFragment.binding;
                if (dialogWelcomeBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogWelcomeBinding6 = null;
                }
                // Example: on a screen 2000 pixels tall the limit is 1600.0. An image measuring
                // 1700 shows close, while one measuring 1200, or exactly 1600, shows closeBottom.
                if (dialogWelcomeBinding6.image.getMeasuredHeight() > dialogWelcomeBinding6.getRoot().getResources().getDisplayMetrics().heightPixels * 0.8d) {
                    DialogWelcomeBinding dialogWelcomeBinding7 = welcomeDialogFragment.binding;
                    if (dialogWelcomeBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        dialogWelcomeBinding7 = null;
                    }
                    // 0 is View.VISIBLE; the visibility of the other button is left unchanged.
                    dialogWelcomeBinding7.close.setVisibility(0);
                    return;
                }
                DialogWelcomeBinding dialogWelcomeBinding8 = welcomeDialogFragment.binding;
                if (dialogWelcomeBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    dialogWelcomeBinding5 = null;
                } else {
                    dialogWelcomeBinding5 = dialogWelcomeBinding8;
                }
                dialogWelcomeBinding5.closeBottom.setVisibility(0);
            }
        });
        DialogWelcomeBinding dialogWelcomeBinding4 = this.binding;
        if (dialogWelcomeBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding4 = null;
        }
        dialogWelcomeBinding4.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelcomeDialogFragment.onCloseClick(WelcomeDialogFragment.this, view);
            }
        });
        DialogWelcomeBinding dialogWelcomeBinding5 = this.binding;
        if (dialogWelcomeBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding5 = null;
        }
        dialogWelcomeBinding5.closeBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WelcomeDialogFragment.onActionClick(WelcomeDialogFragment.this, view);
            }
        });
        // The icon display starts last, after the loaded listener is registered; a null entity
        // passes a null icon.
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        DialogWelcomeBinding dialogWelcomeBinding6 = this.binding;
        if (dialogWelcomeBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            dialogWelcomeBinding6 = null;
        }
        WrapContentDraweeView wrapContentDraweeView = dialogWelcomeBinding6.image;
        WelcomeDialogEntity welcomeDialogEntity = this.entity;
        imageUtils.display(wrapContentDraweeView, welcomeDialogEntity != null ? welcomeDialogEntity.getIcon() : null);
        DialogWelcomeBinding dialogWelcomeBinding7 = this.binding;
        if (dialogWelcomeBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        } else {
            dialogWelcomeBinding = dialogWelcomeBinding7;
        }
        RelativeLayout root = dialogWelcomeBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Reached on every dismissal path, including both close buttons and image taps.
        super.onDismiss(dialogInterface);
        Context context = getContext();
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context != null ? context.getApplicationContext() : null);
        Intrinsics.checkNotNull(defaultSharedPreferences);
        WelcomeDialogEntity welcomeDialogEntity = this.entity;
        // Records this dialog's id under last_opening_dialog_id and its time under
        // last_opening_dialog_time. A null entity stores a null id, and a null entity or a null
        // time stores a time of 0.
        PreferenceHelper.putString(defaultSharedPreferences, "last_opening_dialog_id", welcomeDialogEntity != null ? welcomeDialogEntity.getId() : null);
        WelcomeDialogEntity welcomeDialogEntity2 = this.entity;
        Long time;
        PreferenceHelper.putLong(defaultSharedPreferences, "last_opening_dialog_time", (welcomeDialogEntity2 == null || (time = welcomeDialogEntity2.getTime()) == null) ? 0L : time.longValue());
        Function0<Unit> function0 = this.dismissListener;
        if (function0 != null) {
            function0.invoke();
        }
        WelcomeDialogEntity welcomeDialogEntity3 = this.entity;
        AnalyticsTracker.logWelcomeDialog("close", welcomeDialogEntity3 != null ? welcomeDialogEntity3.getId() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getId() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getType() : null, welcomeDialogEntity3 != null ? welcomeDialogEntity3.getText() : null);
    }

    @JvmStatic
    @NotNull
    public static final WelcomeDialogFragment newInstance(@Nullable WelcomeDialogEntity welcomeDialogEntity) {
        // Delegates to the factory, so it also logs the show event.
        return FACTORY.create(welcomeDialogEntity);
    }
}
