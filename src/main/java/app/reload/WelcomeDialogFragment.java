/*
 * Shows a full-screen welcome dialog built from a WelcomeDialogEntity and reports every stage of
 * its life to analytics. The static create path puts the entity into the fragment's arguments and
 * logs a show event. onCreate reads the entity back and queues an exposure event, and onCreateView
 * binds the cover image, the close buttons and the click routing. onDismiss saves the last dialog
 * id and time to default preferences, then calls the optional dismiss listener and logs the close.
 */
package app.reload;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import brataza.BrataZaHelper;
import brataza.GameClickHandler;

import app.exposure.ExposureManager;
import app.analytics.CommonMeta;
import app.analytics.GameRouter;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.WrapContentDraweeView;
import com.gh.gamecenter.databinding.DialogWelcomeBinding;
import com.gh.gamecenter.feature.entity.DspEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.JvmStatic;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The entity is read only from the arguments bundle, so instances should come from newInstance or
 * Companion.create, or welcomeDialog stays null.
 */
public final class WelcomeDialogFragment extends BaseDialogFragment {

    /**
     * Set in onCreateView, so it must not be used before the view is inflated.
     */
    public DialogWelcomeBinding mBinding;

    /**
     * Filled in onCreate from the arguments, and may be null when no entity was passed; every use
     * below checks for null.
     */
    @Nullable
    public WelcomeDialogEntity welcomeDialog;

    /**
     * The same key is used to write the bundle in Companion.create and to read it in onCreate.
     */
    @NotNull
    public static final String DIALOG_ARG_KEY = "welcome_dialog";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Called once per dismissal from onDismiss, after the preference writes and before the close
     * events.
     */
    @Nullable
    public Function0<Unit> dismissListener;

    @JvmStatic
    @NotNull
    public static final WelcomeDialogFragment newInstance(@Nullable WelcomeDialogEntity welcomeDialog) {
        return Companion.create(welcomeDialog);
    }

    @Override
    public void dismiss() {
        // Any Throwable from the superclass, such as one raised after state was saved, is dropped,
        // so callers never see an exception from dismissing.
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Throwable ignored) {
        }
    }

    /**
     * The dialog's own content is an empty RelativeLayout; the visible content comes from
     * onCreateView.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout containerView = new RelativeLayout(getActivity());
        containerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        Dialog dialog = new Dialog(requireActivity());

        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background lets the layout's own shapes show without the default
            // dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Android requires window features to be requested before setContentView, so this call
        // must stay ahead of the next step.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(containerView);

        // Sizing to MATCH_PARENT after the content is set makes the window cover the whole screen.
        window = dialog.getWindow();
        if (window != null) {
            window.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments, or no parcel under the key, welcomeDialog becomes null and the
        // exposure event below is still queued with empty ids.
        Bundle arguments = getArguments();
        welcomeDialog = arguments != null ? (WelcomeDialogEntity) arguments.getParcelable(DIALOG_ARG_KEY) : null;

        // 曝光
        List<ExposureSource> source = CollectionsKt.listOf(new ExposureSource[]{
                new ExposureSource("首页弹窗", null),
                new ExposureSource((welcomeDialog == null || welcomeDialog.getId() == null) ? "" : welcomeDialog.getId(), null)});

        GameEntity game = welcomeDialog != null ? welcomeDialog.getDspGame() : null;
        ExposureEvent.Companion companion = ExposureEvent.Companion;
        // the last two arguments at their defaults (no trace, EXPOSURE)
        ExposureEvent event = ExposureEvent.createEvent(game, source, null, ExposureAction.EXPOSURE);
        // Attaches the dialog id as an extra key/value pair on the payload, using an empty string
        // when the id is missing.
        event.getPayload()
                .setAdditional(new String[]{"dialog_id", (welcomeDialog == null || welcomeDialog.getId() == null) ? "" : welcomeDialog.getId()});
        ExposureManager.instance.enqueue(event);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogWelcomeBinding.inflate(inflater, container, false);

        // The show URL is reported only when the entity carries a DSP game.
        GameEntity game = welcomeDialog != null ? welcomeDialog.getDspGame() : null;
        if (game != null) {
            BrataZaHelper.INSTANCE.report(game.getShowUrl());
        }

        // A cover tap first caches the id and text on the app, then logs the click, routes, and
        // finally dismisses, which also triggers the close logging in onDismiss.
        mBinding.openingCover.setOnClickListener(v -> {
            HaloApp.putCache("welcome_dialog_id", welcomeDialog != null ? welcomeDialog.getId() : null);
            HaloApp.putCache("welcome_dialog_link_title", welcomeDialog != null ? welcomeDialog.getText() : null);

            CommonMeta.logWelcomeDialog("click",
                    welcomeDialog != null ? welcomeDialog.getId() : null,
                    welcomeDialog != null ? welcomeDialog.getId() : null,
                    welcomeDialog != null ? welcomeDialog.getType() : null,
                    welcomeDialog != null ? welcomeDialog.getText() : null);
            trackClick("弹窗");

            if (welcomeDialog != null) {
                String type = welcomeDialog != null ? welcomeDialog.getType() : null;
                // DSP games go to GameClickHandler only when the type is exactly "dsp_game" and a
                // game is present. Every other type is routed by its link. A null entity skips
                // routing but still reaches dismissAllowingStateLoss.
                if (Intrinsics.areEqual(type, "dsp_game") && game != null) {
                    GameClickHandler clickHandler = GameClickHandler.INSTANCE;
                    Context context = v.getContext();
                    clickHandler.onGameClick(context, game, "首页弹窗");
                } else {
                    Context requireContext = requireContext();
                    GameRouter.openLink(requireContext, welcomeDialog, "(启动弹窗)", "", "首页弹窗");
                }
            }

            // Runs for every branch, so a tap always closes the dialog, even when the entity is
            // null.
            dismissAllowingStateLoss();
        });
        mBinding.openingCover.setFixedWidth(300);
        mBinding.openingCover.setImageLoadListener(new WrapContentDraweeView.OnLoadFinishedListener() {
            @Override
            public void onFinished() {
                // Posting defers the measurement until after layout, so the measured height
                // reflects the loaded image rather than zero.
                mBinding.getRoot().post(() -> {
                    double coverHeight = mBinding.openingCover.getMeasuredHeight();
                    double totalHeight = mBinding.getRoot().getResources().getDisplayMetrics().heightPixels;
                    // For example, on a display 2000 px tall the limit is 1600 px, so a 1700 px
                    // cover shows the backup button and a 1500 px cover shows the normal one.
                    if (coverHeight > totalHeight * 0.8) {
                        // 图片过高，显示备用关闭按钮
                        mBinding.closeBackupButton.setVisibility(View.VISIBLE);
                    } else {
                        // 显示原有关闭按钮
                        mBinding.closeButton.setVisibility(View.VISIBLE);
                    }
                });

                // Clearing the listener makes the button choice run only for the first finished
                // load.
                mBinding.openingCover.setImageLoadListener(null);
            }
        });

        mBinding.closeBackupButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
        });
        // The normal close button reuses the backup button's handler, so both close through the
        // same dismiss call.
        mBinding.closeButton.setOnClickListener(v -> {
            mBinding.closeBackupButton.performClick();
        });

        String coverUrl = welcomeDialog != null ? welcomeDialog.getIcon() : null;
        // A null icon is turned into an empty string so the blank check below can treat null and
        // blank alike.
        if (coverUrl == null) {
            coverUrl = "";
        }
        // without an own cover the first DSP image is shown
        if (kotlin.text.StringsKt.isBlank(coverUrl)) {
            List<DspEntity.BidInfo.Image> images = game != null ? game.getImageList() : null;
            DspEntity.BidInfo.Image singleImage = images != null ? kotlin.collections.CollectionsKt.firstOrNull(images) : null;
            // Stays null when there is no game, no image list or an empty list, and that null is
            // passed to display as is.
            coverUrl = singleImage != null ? singleImage.getUrlOrEmpty() : null;
        }
        ImageUtils imageUtils = ImageUtils.INSTANCE;
        WrapContentDraweeView imageView = mBinding.openingCover;
        imageUtils.display(imageView, coverUrl);

        RelativeLayout root = mBinding.getRoot();
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // With no attached context the application context is null, and the non-null check on the
        // next line then throws.
        Context context = getContext();
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context != null ? context.getApplicationContext() : null);
        Intrinsics.checkNotNull(sharedPreferences);
        SharedPrefsHelper.putStringSafely(sharedPreferences, "last_opening_dialog_id", welcomeDialog != null ? welcomeDialog.getId() : null);
        // A missing time is stored as 0 so the saved time always has a value.
        long time = welcomeDialog != null && welcomeDialog.getTime() != null ? welcomeDialog.getTime() : 0L;
        SharedPrefsHelper.putLongSafely(sharedPreferences, "last_opening_dialog_time", time);

        Function0<Unit> function0 = dismissListener;
        if (function0 != null) {
            function0.invoke();
        }

        // This close event is logged for every dismissal, including the one that follows a cover
        // tap.
        CommonMeta.logWelcomeDialog("close",
                welcomeDialog != null ? welcomeDialog.getId() : null,
                welcomeDialog != null ? welcomeDialog.getId() : null,
                welcomeDialog != null ? welcomeDialog.getType() : null,
                welcomeDialog != null ? welcomeDialog.getText() : null);
        trackClick("关闭弹窗");
    }

    /**
     * Sends the dialog's id, type, link and text with the given label, and replaces each missing
     * field with an empty string.
     */
    public final void trackClick(String text) {
        SensorsBridge.trackEventArgs("HomeDialogClick",
                "dialog_id", (welcomeDialog == null || welcomeDialog.getId() == null) ? "" : welcomeDialog.getId(),
                "link_type", (welcomeDialog == null || welcomeDialog.getType() == null) ? "" : welcomeDialog.getType(),
                "link_id", (welcomeDialog == null || welcomeDialog.getLink() == null) ? "" : welcomeDialog.getLink(),
                "link_text", (welcomeDialog == null || welcomeDialog.getText() == null) ? "" : welcomeDialog.getText(),
                "text", text
        );
    }

    /**
     * Replaces any listener set before; only one listener is held at a time.
     */
    public final void setDismissListener(@NotNull Function0<Unit> dismissListener) {
        this.dismissListener = dismissListener;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor and ignores the marker.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final WelcomeDialogFragment create(@Nullable WelcomeDialogEntity welcomeDialog) {
            // An empty bundle is set first so the entity can be put into it; a null entity is
            // stored as a null parcelable.
            WelcomeDialogFragment fragment = new WelcomeDialogFragment();
            fragment.setArguments(new Bundle());

            Bundle arguments = fragment.getArguments();
            if (arguments != null) {
                arguments.putParcelable(DIALOG_ARG_KEY, welcomeDialog);
            }

            // The show events fire when the fragment is created, not when it is actually
            // displayed, so creating a fragment that is never shown still counts as a show.
            CommonMeta.logWelcomeDialog("show",
                    welcomeDialog != null ? welcomeDialog.getId() : null,
                    welcomeDialog != null ? welcomeDialog.getId() : null,
                    welcomeDialog != null ? welcomeDialog.getType() : null,
                    welcomeDialog != null ? welcomeDialog.getText() : null);
            SensorsBridge.trackEventArgs("HomeDialogShow",
                    "dialog_id", (welcomeDialog == null || welcomeDialog.getId() == null) ? "" : welcomeDialog.getId(),
                    "link_type", (welcomeDialog == null || welcomeDialog.getType() == null) ? "" : welcomeDialog.getType(),
                    "link_id", (welcomeDialog == null || welcomeDialog.getLink() == null) ? "" : welcomeDialog.getLink(),
                    "link_text", (welcomeDialog == null || welcomeDialog.getText() == null) ? "" : welcomeDialog.getText());

            return fragment;
        }
    }
}
