/*
 * Shows a dialog that lists reserved games that have come online, with a tip about automatic
 * downloads. newInstance puts the ReserveOnlineEntity into the arguments. onCreateView reads it
 * back (or builds a fresh one), stores it, and fills the title, the game list adapter and the tip
 * before wiring the buttons. Clicks open the download manager or the reservation list and send
 * tracking events, and every dismissal sends one too. The entity field is set only in
 * onCreateView, so accessors that read it throw before then; the dismiss listener is invoked from
 * onDestroy.
 */
package com.gh.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import com.gh.common.exposure.ExposureListener;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.DialogReserveBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ReserveOnlineEntity;
import com.gh.gamecenter.mygame.MyGameActivity;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

import app.utils.DensityUtils;

import com.gh.common.util.NetworkUtils;
import app.analytics.EventTracker;

@SourceDebugExtension({"SMAP\nReserveDialog.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReserveDialog.kt\ncom/gh/common/dialog/ReserveDialog\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,210:1\n1#2:211\n*E\n"})
public final class ReserveDialog extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Name length above which the tip shortens a game name; it matches the literal 8 checked in
    // bindAutoDownloadTips.
    public static final int MAX_NAME_LENGTH = 8;
    @NotNull
    public static final String RESERVE_ONLINE_KEY = "reserve_online";

    // Set from the arguments in onCreateView and read through getReserveOnlineEntity, which throws
    // while it is unset.
    public ReserveOnlineEntity reserveOnlineEntity;
    // Invoked when the fragment is destroyed rather than on each dismissal; it is a plain field
    // and is not kept across recreation.
    @Nullable
    public Function0<Unit> dismissListener;

    @JvmStatic
    @NotNull
    public static final ReserveDialog create(@Nullable ReserveOnlineEntity reserveOnlineEntity) {
        return Companion.newInstance(reserveOnlineEntity);
    }

    // With no auto-download count, the tip view gets setViewGoneOrVisible(true) and no text or
    // click handler. Otherwise the method picks the first game marked auto-download and not yet
    // downloaded. It then chooses one of four strings by Wi-Fi state and by whether a usable name
    // was found, and formats the count into each as text.
    public final void bindAutoDownloadTips(DialogReserveBinding dialogReserveBinding) {
        GameEntity game;
        if (getReserveOnlineEntity().getAutoDownloadCount() <= 0) {
            TextView textView = dialogReserveBinding.tvAutoDownloadTips;
            ExtensionsKt.setViewGoneOrVisible(textView, true);
            return;
        }
        TextView textView2 = dialogReserveBinding.tvAutoDownloadTips;
        ExtensionsKt.setViewGoneOrVisible(textView2, false);
        Iterator<GameEntity> it2 = getReserveOnlineEntity().getGames().iterator();
        while (true) {
            if (!it2.hasNext()) {
                game = null;
                break;
            }
            GameEntity next = it2.next();
            if (next.isAutoDownload() && !next.isDownloaded()) {
                game = next;
                break;
            }
        }
        String name = game != null ? game.getName() : null;
        // A missing or blank name falls back to the count-only wording.
        if (name == null || StringsKt.isBlank(name)) {
            name = null;
        }
        // Long game names are cut to seven characters plus an ellipsis
        if (name != null && name.length() > 8) {
            // A 10-character name becomes its first 7 characters plus "...", 10 characters in all,
            // while an 8-character name is kept whole.
            name = StringsKt.take(name, 7) + "...";
        }
        // Wi-Fi state is read from the application context when the tip is bound, so the wording
        // reflects the network at the time the view is built.
        boolean isWifi = NetworkUtils.isWifi(HaloApp.getInstance());
        TextView textView3 = dialogReserveBinding.tvAutoDownloadTips;
        String tips;
        if (isWifi) {
            if (name == null) {
                tips = getString(R.string.reserve_reminder_auto_download, String.valueOf(getReserveOnlineEntity().getAutoDownloadCount()));
            } else {
                tips = getString(R.string.reserve_reminder_auto_download_with_name, name, String.valueOf(getReserveOnlineEntity().getAutoDownloadCount()));
            }
        } else if (name == null) {
            tips = getString(R.string.reserve_reminder_wait_for_wifi_to_auto_download, String.valueOf(getReserveOnlineEntity().getAutoDownloadCount()));
        } else {
            tips = getString(R.string.reserve_reminder_wait_for_wifi_to_auto_download_with_name, name, String.valueOf(getReserveOnlineEntity().getAutoDownloadCount()));
        }
        textView3.setText(tips);
        // Tapping the tip opens the download manager.
        dialogReserveBinding.tvAutoDownloadTips.setOnClickListener(view -> onDownloadProgressClick(this, view));
    }

    public static final void onDownloadProgressClick(ReserveDialog reserveDialog, View view) {
        EventTracker.track$default(EventTracker.INSTANCE, "\u67e5\u770b\u8fdb\u5ea6", null, null, null, 14, null);
        // Tracks the event first, then starts DownloadManagerActivity with an empty string as the
        // second argument.
        reserveDialog.startActivity(DownloadManagerActivity.createIntent(reserveDialog.requireContext(), ""));
    }

    public static final void onMyReserveClick(ReserveDialog reserveDialog, View view) {
        EventTracker.track$default(EventTracker.INSTANCE, "\u67e5\u770b\u5168\u90e8\u9884\u7ea6", null, null, null, 14, null);
        MyGameActivity.Companion companion = MyGameActivity.Companion;
        Context requireContext = reserveDialog.requireContext();
        reserveDialog.startActivity(companion.createIntent(requireContext, 2));
    }

    public static final void onCloseClick(ReserveDialog reserveDialog, View view) {
        reserveDialog.dismissAllowingStateLoss();
    }

    // Throws UninitializedPropertyAccessException when the field is unset, so the return null is
    // never reached.
    private ReserveOnlineEntity getReserveOnlineEntity() {
        ReserveOnlineEntity entity = this.reserveOnlineEntity;
        if (entity != null) {
            return entity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
        return null;
    }

    public final void setDismissListener(@NotNull Function0<Unit> function0) {
        this.dismissListener = function0;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance dismisses itself because dismissListener is a plain field and would
        // not be set after recreation.
        if (bundle != null) {
            dismiss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        DialogReserveBinding inflate = DialogReserveBinding.inflate(getLayoutInflater(), null, false);
        Bundle arguments = getArguments();
        // A missing bundle or key yields a freshly built entity, so later reads of the field after
        // this point do not hit the unset case.
        ReserveOnlineEntity entity = arguments != null ? (ReserveOnlineEntity) arguments.getParcelable(RESERVE_ONLINE_KEY) : null;
        if (entity == null) {
            entity = new ReserveOnlineEntity(null, null, null, 7, null);
        }
        this.reserveOnlineEntity = entity;
        TextView textView = inflate.tvTitle;
        // The description is formatted into the title string, and the result is parsed as HTML.
        String string = getResources().getString(R.string.dialog_reserve_title, getReserveOnlineEntity().getDesc());
        textView.setText(ExtensionsKt.htmlToSpanned(string));
        inflate.tvViewAll.setOnClickListener(view -> onMyReserveClick(this, view));
        Context requireContext = requireContext();
        // The adapter gets the same games list that getGames returns, and an ExposureListener
        // built from this fragment and the adapter is attached to the list's scrolling.
        ReserveDialogAdapter reserveDialogAdapter = new ReserveDialogAdapter(requireContext, getGames());
        inflate.recyclerView.setLayoutManager(new FixLinearLayoutManager(getContext(), 0, false));
        inflate.recyclerView.setAdapter(reserveDialogAdapter);
        inflate.recyclerView.addOnScrollListener(new ExposureListener(this, reserveDialogAdapter));
        inflate.closeBtn.setOnClickListener(view -> onCloseClick(this, view));
        // Must follow the entity assignment above, since the tip reads the count and the games
        // from it.
        bindAutoDownloadTips(inflate);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // An outside touch closes this dialog; the null check covers the case where no dialog
            // exists.
            dialog.setCanceledOnTouchOutside(true);
        }
        ConstraintLayout root = inflate.getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on destroy, so it fires whichever way the dialog was closed: close button, outside
        // touch, or the self-dismiss on restore, where the field is null.
        Function0<Unit> function0 = this.dismissListener;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Every dismissal, whatever its cause, sends the close event.
        EventTracker.track$default(EventTracker.INSTANCE, "\u5173\u95ed\u5f39\u7a97", null, null, null, 14, null);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent background lets the layout's own background show. Width is fixed
                // at 300dp (900px at density 3), and height keeps the window's existing value.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.width = DensityUtils.dpToPx(300.0f);
                window.setAttributes(attributes);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        @JvmStatic
        @NotNull
        public final ReserveDialog newInstance(@Nullable ReserveOnlineEntity reserveOnlineEntity) {
            // The entity goes into the arguments, which survive recreation unlike dismissListener;
            // a null entity is stored too, and onCreateView then substitutes a fresh one.
            ReserveDialog reserveDialog = new ReserveDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable(ReserveDialog.RESERVE_ONLINE_KEY, reserveOnlineEntity);
            reserveDialog.setArguments(bundle);
            return reserveDialog;
        }
    }

    @NotNull
    public final List<GameEntity> getGames() {
        return getReserveOnlineEntity().getGames();
    }
}
