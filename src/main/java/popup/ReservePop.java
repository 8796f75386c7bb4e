/*
 * Per-game popup menu for a reserved game. The companion's create inflates the shared popup
 * container, builds the popup for one GameEntity and calls populate. getOptions yields one or two
 * entries: a WiFi auto-download toggle only when the game supports it, then always the
 * cancel-reservation entry. That last entry's action is a CancelReserveFunction bound to the
 * ReserveListener.
 */
package popup;

import android.content.Context;
import android.view.LayoutInflater;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutPopupContainerBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReservePop extends CommonPopupWindow {

    /**
     * Read when the list is built, for the toggle label, and again when the toggle is tapped, for
     * the new value.
     */
    @NotNull public final GameEntity game;

    @NotNull public final ReserveListener listener;

    @NotNull
    public static final Companion companion = new Companion(null);

    @NotNull
    public static ReservePop create(@NotNull GameEntity game, @NotNull Context context, @NotNull ReserveListener listener) {
        return companion.create(game, context, listener);
    }

    @NotNull @Override
    public List<ViewData> getOptions() {
        // The list holds 2 entries when hasWifiAutoDownload is true and 1 otherwise; cancel
        // reserve is always last.
        List<ViewData> result = new ArrayList<>();
        if(game.hasWifiAutoDownload()) {
            class ToggleWifiAction extends Lambda<Unit> implements Function0<Unit> {
                public ToggleWifiAction() {
                    super(0);
                }
                @Override public Unit invoke() {
                    doInvoke();
                    return Unit.INSTANCE;
                }
                public final void doInvoke() {
                    // Reads isWifiAutoDownload at tap time and sends its negation, so with the
                    // flag currently true the listener receives false; the game object itself is
                    // not changed here.
                    listener.setWifiAutoDownload(!game.isWifiAutoDownload());
                }
            }

            // The label names the action, not the state: an enabled flag shows the cancel label
            // and a disabled one shows the enable label.
            result.add(new ViewData(this.game.isWifiAutoDownload() ? R.string.cancel_auto_download_with_wifi : R.string.enable_automatic_downloading_with_wifi, new ToggleWifiAction()));
        }
        result.add(new ViewData(R.string.cancel_reserve, new CancelReserveFunction(listener)));
        return result;
    }

    public interface ReserveListener {
        void cancelReserve();
        /**
         * Receives the requested new value of the WiFi auto-download flag.
         */
        void setWifiAutoDownload(boolean enable);
    }

    public ReservePop(@NotNull GameEntity game, @NotNull LayoutPopupContainerBinding binding, @NotNull ReserveListener listener) {
        super(binding);
        Intrinsics.checkNotNullParameter(game, "game");
        this.game = game;
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.listener = listener;
    }

    public static final class Companion {
        @NotNull
        public final ReservePop create(@NotNull GameEntity game, @NotNull Context context, @NotNull ReserveListener listener) {
            Intrinsics.checkNotNullParameter(game, "game");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(listener, "listener");
            LayoutPopupContainerBinding binding = LayoutPopupContainerBinding.inflate(LayoutInflater.from(context));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            ReservePop reservePop = new ReservePop(game, binding, listener);
            reservePop.populate();
            return reservePop;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
