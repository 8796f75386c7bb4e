/*
 * Shows a dialog with a title holding a game count, a sideways-scrolling list of games, and a tip
 * about games set to download automatically over Wi-Fi. newInstance puts a ReserveOnlineEntity in
 * the arguments. onCreateView copies it into reserveOnlineEntity, which the title, getGameList and
 * bindAutoDownloadTips all read afterwards, so it must run before them. Links open the download
 * manager or MyGameActivity, and the close control dismisses the dialog. Clicks and each dismissal
 * send a tracking event, and an optional listener runs when the fragment is destroyed.
 */
package app.dialog;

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

import app.exposure.ExposureListener;
import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;
import app.tracking.SensorsBridge;
import app.utils.DensityUtils;

import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FixLinearLayoutManager;
import com.gh.gamecenter.databinding.DialogReserveBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.ReserveOnlineEntity;
import com.gh.gamecenter.mygame.MyGameActivity;
import com.fenrovio.assistant.HaloApp;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReserveDialog extends BaseDialogFragment {
    /**
     * Equals the name-length limit that bindAutoDownloadTips applies to game names.
     */
    public static final int MAX_NAME_LENGTH = 8;

    @NotNull
    public static final String ARG_RESERVE_ONLINE = "reserve_online";
    /**
     * Set in onCreateView from the arguments or a fallback; any read before then throws an
     * uninitialized-property exception.
     */
    public ReserveOnlineEntity reserveOnlineEntity;

    /**
     * Optional callback run from onDestroy and set through setDismissListener.
     */
    @Nullable
    public Function0<Unit> dismissListener;

    @NotNull
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        /**
         * Accepts null; onCreateView then substitutes a fallback entity. The entity is passed as a
         * Parcelable in the arguments Bundle.
         */
        @JvmStatic
        @NotNull
        public final ReserveDialog newInstance(@Nullable ReserveOnlineEntity reserveOnlineEntity) {
            ReserveDialog reserveDialog = new ReserveDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("reserve_online", reserveOnlineEntity);
            reserveDialog.setArguments(bundle);
            return reserveDialog;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Records the click, then opens the download manager; reached by tapping the auto-download
     * tip.
     */
    public static final void onDownloadClick(ReserveDialog reserveDialog, View view) {
        Intrinsics.checkNotNullParameter(reserveDialog, "this$0");
        SensorsBridge.trackReserveDialogClick("查看进度", "", "", "");
        reserveDialog.startActivity(DownloadManagerActivity.newEntranceIntent(reserveDialog.requireContext(), ""));
    }

    /**
     * Records the click, then opens MyGameActivity with the value 2 passed to its intent factory.
     */
    public static final void onMyReserveClick(ReserveDialog reserveDialog, View view) {
        Intrinsics.checkNotNullParameter(reserveDialog, "this$0");
        SensorsBridge.trackReserveDialogClick("查看全部预约", "", "", "");
        MyGameActivity.Companion companion = MyGameActivity.Companion;
        Context contextRequireContext = reserveDialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        reserveDialog.startActivity(companion.createIntent(contextRequireContext, 2));
    }

    /**
     * Dismissing also triggers onDismiss, which records the close event.
     */
    public static final void onCloseClick(ReserveDialog reserveDialog, View view) {
        Intrinsics.checkNotNullParameter(reserveDialog, "this$0");
        reserveDialog.dismiss();
    }

    /**
     * Static entry so Java callers need not go through INSTANCE.
     */
    @JvmStatic
    @NotNull
    public static final ReserveDialog newInstance(@Nullable ReserveOnlineEntity reserveOnlineEntity) {
        return INSTANCE.newInstance(reserveOnlineEntity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the fragment was recreated; the dialog then closes itself
        // instead of reappearing, and the state-loss variant does not throw if state was already
        // saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogReserveBinding dialogReserveBindingInflate = DialogReserveBinding.inflate(getLayoutInflater(), null, false);
        Intrinsics.checkNotNullExpressionValue(dialogReserveBindingInflate, "inflate(...)");
        Bundle arguments = getArguments();
        // Missing arguments and a null entity both lead to the fallback below, so
        // reserveOnlineEntity is never left null after this method.
        ReserveOnlineEntity reserveOnlineEntity = arguments != null ? (ReserveOnlineEntity) arguments.getParcelable("reserve_online") : null;
        if (reserveOnlineEntity == null) {
            reserveOnlineEntity = new ReserveOnlineEntity(null, null, null, 7, null);
        }
        this.reserveOnlineEntity = reserveOnlineEntity;
        TextView textView = dialogReserveBindingInflate.tvTitle;
        ReserveOnlineEntity reserveOnlineEntity2 = this.reserveOnlineEntity;
        if (reserveOnlineEntity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
            reserveOnlineEntity2 = null;
        }
        // The games total is turned into text for the title resource, then parsed as HTML so
        // markup in the resource renders; e.g. a total of 3 fills in "3".
        String title = getResources().getString(R.string.dialog_reserve_title, String.valueOf(reserveOnlineEntity2.getGamesTotalOrZero()));
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        textView.setText(ExtensionsKt.fromHtmlSpanned(title));
        dialogReserveBindingInflate.tvViewAllAppointment.setOnClickListener(view -> ReserveDialog.onMyReserveClick(this, view));
        Context contextRequireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // The adapter receives getGameList, which needs reserveOnlineEntity, set just above.
        ReserveDialogAdapter reserveDialogAdapter = new ReserveDialogAdapter(contextRequireContext, getGameList());
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the games scroll sideways.
        dialogReserveBindingInflate.rvGames.setLayoutManager(new FixLinearLayoutManager(getContext(), 0, false));
        dialogReserveBindingInflate.rvGames.setAdapter(reserveDialogAdapter);
        // Exposure tracking is driven by list scrolling and shares this fragment and the adapter.
        dialogReserveBindingInflate.rvGames.addOnScrollListener(new ExposureListener(this, reserveDialogAdapter));
        dialogReserveBindingInflate.ivClose.setOnClickListener(view -> ReserveDialog.onCloseClick(this, view));
        // Called only after reserveOnlineEntity is set, because it reads that field.
        bindAutoDownloadTips(dialogReserveBindingInflate);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Null-checked because the dialog may not exist yet; when it does, taps outside it
            // close it.
            dialog.setCanceledOnTouchOutside(true);
        }
        ConstraintLayout root = dialogReserveBindingInflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Runs for every way of dismissing, so the close button, an outside tap and a dismiss from
        // code all record the same close event.
        SensorsBridge.trackReserveDialogClick("关闭弹窗", "", "", "");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so the layout's own background shows instead of
                // the default window frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Fixed width of 300 dp, e.g. 600 px at density 2; the height keeps the window's
                // existing setting.
                attributes.width = DensityUtils.dpToPx(300.0f);
                window.setAttributes(attributes);
            }
        }
    }

    /**
     * Shows or hides the auto-download tip. When the auto-download total is positive, it picks the
     * first matching game, shortens its name, and chooses one of four strings by Wi-Fi state and
     * whether a name was found; otherwise it hides the tip.
     */
    public final void bindAutoDownloadTips(DialogReserveBinding binding) {
        String tipText;
        String gameName;
        ReserveOnlineEntity reserveOnlineEntity = this.reserveOnlineEntity;
        ReserveOnlineEntity reserveOnlineEntity2 = null;
        if (reserveOnlineEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
            reserveOnlineEntity = null;
        }
        // A total of zero or less skips to the end, hides the tip and sets no click listener.
        if (reserveOnlineEntity.getWifiAutoDownloadTotalOrZero() > 0) {
            TextView tvAutoDownloadTips = binding.tvAutoDownloadTips;
            Intrinsics.checkNotNullExpressionValue(tvAutoDownloadTips, "tvAutoDownloadTips");
            ExtensionsKt.goneIf(tvAutoDownloadTips, false);
            ReserveOnlineEntity reserveOnlineEntity3 = this.reserveOnlineEntity;
            if (reserveOnlineEntity3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
                reserveOnlineEntity3 = null;
            }
            // First game that will be downloaded automatically
            Iterator<GameEntity> gameIterator = reserveOnlineEntity3.getGamesOrEmpty().iterator();
            // Stays null when no game is both flagged for auto-download and not yet downloaded,
            // which selects the strings without a name below.
            GameEntity firstAutoGame = null;
            while (gameIterator.hasNext()) {
                GameEntity game = gameIterator.next();
                if (game.isWifiAutoDownload() && !game.isDownloaded()) {
                    firstAutoGame = game;
                    break;
                }
            }
            gameName = firstAutoGame != null ? firstAutoGame.getName() : null;
            // Names longer than 8 characters are cut to 7 plus an ellipsis
            if (gameName != null && !StringsKt.isBlank(gameName) && gameName.length() > 8) {
                // E.g. a ten-character name becomes its first seven characters plus "...", ten in
                // all; a name of exactly eight characters is kept whole.
                gameName = StringsKt.take(gameName, 7) + "...";
            }
            // Wi-Fi is checked once, when the tip is bound, so the text shows the state when the
            // view was built, not later changes.
            boolean isWifi = NetworkUtils2.isWifiConnected(HaloApp.getInstance());
            TextView textView = binding.tvAutoDownloadTips;
            if (isWifi) {
                // A blank or missing name uses the count-only string; otherwise both name and
                // count are filled in, e.g. "ABCDEFG..." and a total of 2.
                if (gameName == null || StringsKt.isBlank(gameName)) {
                    ReserveOnlineEntity reserveOnlineEntity4 = this.reserveOnlineEntity;
                    if (reserveOnlineEntity4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
                    } else {
                        reserveOnlineEntity2 = reserveOnlineEntity4;
                    }
                    tipText = getString(R.string.reserve_reminder_auto_download, String.valueOf(reserveOnlineEntity2.getWifiAutoDownloadTotalOrZero()));
                } else {
                    ReserveOnlineEntity reserveOnlineEntity5 = this.reserveOnlineEntity;
                    if (reserveOnlineEntity5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
                    } else {
                        reserveOnlineEntity2 = reserveOnlineEntity5;
                    }
                    tipText = getString(R.string.reserve_reminder_auto_download_with_name, gameName, String.valueOf(reserveOnlineEntity2.getWifiAutoDownloadTotalOrZero()));
                }
            } else if (gameName == null || StringsKt.isBlank(gameName)) {
                ReserveOnlineEntity reserveOnlineEntity6 = this.reserveOnlineEntity;
                if (reserveOnlineEntity6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
                } else {
                    reserveOnlineEntity2 = reserveOnlineEntity6;
                }
                tipText = getString(R.string.reserve_reminder_wait_for_wifi_to_auto_download, String.valueOf(reserveOnlineEntity2.getWifiAutoDownloadTotalOrZero()));
            } else {
                ReserveOnlineEntity reserveOnlineEntity7 = this.reserveOnlineEntity;
                if (reserveOnlineEntity7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
                } else {
                    reserveOnlineEntity2 = reserveOnlineEntity7;
                }
                tipText = getString(R.string.reserve_reminder_wait_for_wifi_to_auto_download_with_name, gameName, String.valueOf(reserveOnlineEntity2.getWifiAutoDownloadTotalOrZero()));
            }
            textView.setText(tipText);
            // Only a shown tip gets this click listener, which opens the download manager.
            binding.tvAutoDownloadTips.setOnClickListener(view -> ReserveDialog.onDownloadClick(this, view));
            return;
        }
        TextView tvAutoDownloadTips2 = binding.tvAutoDownloadTips;
        Intrinsics.checkNotNullExpressionValue(tvAutoDownloadTips2, "tvAutoDownloadTips");
        // Hides the tip when no games are counted for auto-download.
        ExtensionsKt.goneIf(tvAutoDownloadTips2, true);
    }

    /**
     * Returns the entity's game list; throws if called before onCreateView has set the entity.
     */
    @NotNull
    public final List<GameEntity> getGameList() {
        ReserveOnlineEntity reserveOnlineEntity = this.reserveOnlineEntity;
        if (reserveOnlineEntity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("reserveOnlineEntity");
            reserveOnlineEntity = null;
        }
        return reserveOnlineEntity.getGamesOrEmpty();
    }

    /**
     * The listener runs after super.onDestroy, which follows any dismissal and also the close that
     * onCreate forces on recreation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Function0<Unit> listener = this.dismissListener;
        if (listener != null) {
            listener.invoke();
        }
    }

    /**
     * Only one listener is kept: a later call replaces the earlier one, and null is rejected.
     */
    public final void setDismissListener(@NotNull Function0<Unit> dismissListener) {
        Intrinsics.checkNotNullParameter(dismissListener, "dismissListener");
        this.dismissListener = dismissListener;
    }
}
