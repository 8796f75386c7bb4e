/*
 * Shows a dialog for one game that lets the user toggle Wi-Fi auto download or cancel the
 * reservation. Companion.show puts the game into the arguments under game_entity and stores the
 * two callbacks in fields. onCreate reads the game back. onViewCreated fills in the icon and name,
 * shows the Wi-Fi row only when the game has that option, labels it by the current setting, and
 * wires the three buttons. Each button dismisses first. The Wi-Fi button passes its callback the
 * desired state, which is the opposite of the game's current one.
 */
package reservation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogReservationManageBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseBindingDialogFragment;
import app.tracking.ExtensionsKt;
import app.utils.ActivityStack;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * 设置游戏自动下载/取消预约
 *
 */
@SourceDebugExtension("SMAP\nReservationManageDialogFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ReservationManageDialogFragment.kt\ncom/gh/gamecenter/personal/reservation/ReservationManageDialogFragment\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,71:1\n1#2:72\n254#3,2:73\n*S KotlinDebug\n*F\n+ 1 ReservationManageDialogFragment.kt\ncom/gh/gamecenter/personal/reservation/ReservationManageDialogFragment\n*L\n32#1:73,2\n*E\n")
public final class ReservationManageDialogFragment extends BaseBindingDialogFragment<DialogReservationManageBinding> {

    @NotNull
    public static final Companion companion = new Companion(null);
    /**
     * Read back from the arguments in onCreate, so it survives recreation. The two callback
     * fields, which Companion.show sets directly, do not.
     */
    @Nullable
    public GameEntity gameEntity;
    /**
     * Receives true to enable Wi-Fi auto download and false to disable it.
     */
    @Nullable
    public Function1<? super Boolean, Unit> onWifiAutoDownloadListener;
    @Nullable
    public Function0<Unit> onCancelReservationListener;

    /**
     * Static setters used by Companion.show. A null listener makes its button only dismiss.
     */
    public static final void setOnCancelReservationListener(ReservationManageDialogFragment fragment, Function0<Unit> listener) {
        fragment.onCancelReservationListener = listener;
    }

    public static final void setOnWifiAutoDownloadListener(ReservationManageDialogFragment fragment, Function1<? super Boolean, Unit> listener) {
        fragment.onWifiAutoDownloadListener = listener;
    }

    /**
     * Sends true only when a game is present and not yet auto-downloading. Otherwise, with no game
     * or with the option already on, it sends false. Example: isWifiAutoDownload() false gives
     * true, and true gives false.
     */
    public static final void onWifiAutoDownloadClicked(ReservationManageDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function1<? super Boolean, Unit> listener;
        if ((listener = fragment.onWifiAutoDownloadListener) != null) {
            GameEntity entity;
            if ((entity = fragment.gameEntity) != null && !entity.isWifiAutoDownload()) {
                listener.invoke(true);
            } else {
                listener.invoke(false);
            }
        }

    }

    /**
     * Dismisses, then runs the cancel-reservation callback if one is set.
     */
    public static final void onCancelReservationClicked(ReservationManageDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
        Function0<Unit> listener;
        if ((listener = fragment.onCancelReservationListener) != null) {
            listener.invoke();
        }

    }

    /**
     * Closes without calling any callback.
     */
    public static final void onCloseClicked(ReservationManageDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // Null when there are no arguments or no game_entity entry. Each later use checks for
        // null.
        this.gameEntity = arguments != null ? arguments.getParcelable("game_entity") : null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ReservationManageDialogFragment _this;
        _this = this;

        GameEntity entity = this.gameEntity;
        if (entity != null) {
            ((DialogReservationManageBinding)_this.getBinding()).gameIconView.displayGameIcon(entity);
        }

        TextView gameNameTv = ((DialogReservationManageBinding)_this.getBinding()).gameNameTv;
        entity = this.gameEntity;
        // With no game, the name text is set to null.
        gameNameTv.setText(entity != null ? entity.getName() : null);
        View wifiAutoDownloadView = ((DialogReservationManageBinding)_this.getBinding()).wifiAutoDownloadTv;
        Intrinsics.checkNotNullExpressionValue(wifiAutoDownloadView, "wifiAutoDownloadTv");
        entity = this.gameEntity;
        // The flag is first 1 or 0 and is then mapped to a View visibility: 1 gives 0 (VISIBLE)
        // and 0 gives 8 (GONE). So the row appears only when the game offers Wi-Fi auto download.
        int visibility;
        if (entity != null && entity.hasWifiAutoDownload()) {
            visibility = 1;
        } else {
            visibility = 0;
        }

        if (visibility != 0) {
            visibility = 0;
        } else {
            visibility = 8;
        }

        wifiAutoDownloadView.setVisibility(visibility);
        TextView wifiAutoDownloadTv = ((DialogReservationManageBinding)_this.getBinding()).wifiAutoDownloadTv;
        entity = this.gameEntity;
        // The label names the action a click performs. A game already auto-downloading gets the
        // cancel text, and every other case, including no game, gets the enable text.
        byte isAutoDownload = 0;
        if (entity != null && entity.isWifiAutoDownload()) {
            isAutoDownload = 1;
        }

        int textRes;
        if (isAutoDownload != 0) {
            textRes = R.string.cancel_auto_download_with_wifi;
        } else {
            textRes = R.string.enable_automatic_downloading_with_wifi;
        }

        wifiAutoDownloadTv.setText(ExtensionsKt.getStringRes(textRes));
        ((DialogReservationManageBinding)_this.getBinding()).wifiAutoDownloadTv.setOnClickListener(clickedView -> {
            onWifiAutoDownloadClicked(_this, clickedView);
        });
        ((DialogReservationManageBinding)_this.getBinding()).cancelReservationTv.setOnClickListener(clickedView -> {
            onCancelReservationClicked(_this, clickedView);
        });
        ((DialogReservationManageBinding)_this.getBinding()).cancelTv.setOnClickListener(clickedView -> {
            onCloseClicked(_this, clickedView);
        });
    }

    /** The companion's show, static for Kotlin callers. */
    public static void show(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull Function1<? super Boolean, Unit> onWifiAutoDownloadClickListener, @NotNull Function0<Unit> onCancelReservationClickListener) {
        companion.show(context, gameEntity, onWifiAutoDownloadClickListener, onCancelReservationClickListener);
    }

    public static final class Companion {

        public Companion() {
            super();
        }

        /**
         * Looks for a FragmentManager on the context itself if it is an AppCompatActivity, and
         * otherwise on the top of ActivityStack. If none is found, nothing is shown and no
         * callback runs.
         */
        public final void show(@NotNull Context context, @NotNull GameEntity gameEntity, @NotNull Function1<? super Boolean, Unit> onWifiAutoDownloadClickListener, @NotNull Function0<Unit> onCancelReservationClickListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            Intrinsics.checkNotNullParameter(onWifiAutoDownloadClickListener, "onWifiAutoDownloadClickListener");
            Intrinsics.checkNotNullParameter(onCancelReservationClickListener, "onCancelReservationClickListener");
            FragmentManager manager = null;
            if (context instanceof AppCompatActivity) {
                manager = ((AppCompatActivity)context).getSupportFragmentManager();
            } else {
                Activity topActivity;
                AppCompatActivity activity = (topActivity = ActivityStack.getTopActivity()) instanceof AppCompatActivity ? (AppCompatActivity)topActivity : null;
                if (activity != null) {
                    manager = activity.getSupportFragmentManager();
                }
            }

            if (manager != null) {
                ReservationManageDialogFragment fragment = new ReservationManageDialogFragment();
                // The game is stored as an argument so that onCreate can read it with
                // getParcelable. The callbacks are set on fields instead.
                fragment.setArguments(BundleKt.bundleOf(new Pair[]{TuplesKt.to("game_entity", gameEntity)}));
                ReservationManageDialogFragment.setOnWifiAutoDownloadListener(fragment, onWifiAutoDownloadClickListener);
                ReservationManageDialogFragment.setOnCancelReservationListener(fragment, onCancelReservationClickListener);
                // Tagged with the simple class name.
                fragment.show(manager, ReservationManageDialogFragment.class.getSimpleName());
            }

        }

        /**
         * Marker constructor used to build the static companion instance. It only delegates.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
