/*
 * Drives the network acceleration block of a game detail item. It wires click handlers onto the
 * binding, listens to the acceleration service and the shared AcceleratorDataHolder, and redraws
 * the speed area and the free VIP tag from its own state fields. Callers build it with a binding,
 * call bind with the game, then pass setReady, setVipFlag, setAcctGameInfo and setSpeedVisibility
 * as data arrives. The first-run guide is decided only once all of those inputs are in, and unbind
 * removes both listeners. Taps go through accelerate, which reports analytics, picks a zone and
 * hands off to the validator chain.
 */
package account.dao;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.accelerator.dialog.SpeedDialogFragment;
import app.analytics.LoginChecker;
import app.analytics.PackageLauncher;
import app.bridge2.DialogService;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.utils.SharedPrefsHelper;

import accelerator2.AcceleratorDataHolder;

import callback.AccelerateState;
import callback.OnAccelerateListener;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DetailDownloadItemBinding;
import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.accelerator.AcceleratorGuideView;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorChain;
import com.gh.gamecenter.gamedetail.accelerator.chain.AcceleratorValidator;

import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.therouter.TheRouter;

/**
 * 游戏详情页网络加速区块的UI管理与状态协调
 */
public final class AcceleratorSection {

    /**
     * Window in milliseconds used by isClickDebounced. A tap 300 ms or less after the last
     * accepted tap is dropped, and the speed button and the zone button share this window.
     */
    public static final int CLICK_DEBOUNCE_MS = 300;
    /**
     * Button names sent as the clicked-button value of the other-button analytics event.
     */
    public static final String ENTER_GAME_TEXT = "进入游戏";
    public static final String STOP_SPEED_TEXT = "停止加速";
    /**
     * Zone labels for the click event. NO_ZONE_LABEL means the game has several zones but none is
     * chosen; ZONE_PRESENT_LABEL means it has one zone or none.
     */
    public static final String NO_ZONE_LABEL = "空";
    public static final String ZONE_PRESENT_LABEL = "有";
    /**
     * Guide labels for the click event, picked by the showedGuide argument of accelerate.
     */
    public static final String WITH_GUIDE_LABEL = "有引导图";
    public static final String NO_GUIDE_LABEL = "无引导图";
    /**
     * Source value for the click events, the stop dialog and the validator request.
     */
    public static final String SOURCE_GAME_DETAIL = "游戏详情页";

    /**
     * Any call, even with null, marks account info as loaded, so a null result still lets the
     * guide check go ahead. The stored info is replaced only when the zone id changes. For
     * example, stored zone 5 and new zone 5 keeps the old object and skips the refresh, while null
     * to 5 or 5 to null stores it and refreshes. A new info with no zone replacing null is not
     * stored either, because both ids are null.
     */
    public final void setAcctGameInfo(@Nullable AcctGameInfo info) {
        acctInfoLoaded = true;

        // Zone id of the stored info, or null when there is no info or it has no zone; the same
        // derivation follows for the incoming info.
        Integer before = getAcctGameInfo() == null ? null
                : getAcctGameInfo().getZoneInfo() == null ? null
                : getAcctGameInfo().getZoneInfo().getId();
        Integer after = info == null ? null
                : info.getZoneInfo() == null ? null
                : info.getZoneInfo().getId();

        // 只有大区信息变化时才更新并刷新UI
        if (!Objects.equals(before, after)) {
            acctGameInfo = info;
            refreshSpeedState();
        }

        // Runs even when nothing changed, because this call may be the last input the guide check
        // waits for.
        checkAndShowGuide();
    }

    public static final String SOURCE_MY_ASSETS = "我的资产";
    public static final String SOURCE_SEARCH = "搜索页";
    public static final String SOURCE_RECENT_PLAY = "最近在玩";
    public static final String SOURCE_MY_HALO_INSTALLED = "我的光环-已安装";

    @NotNull
    public static final Companion Companion = new Companion();

    // UI ref
    @NotNull
    public final DetailDownloadItemBinding binding;

    // Service & logic
    @Nullable
    public DialogService accelerationService;
    /**
     * Registered with the acceleration service under the game name in bind and removed in unbind.
     * It acts only on state changes, not on progress.
     */
    @NotNull
    public final OnAccelerateListener stateListener;
    /**
     * Added to the shared AcceleratorDataHolder in bind and removed in unbind, so the VIP tag
     * follows subscription changes while the section is bound.
     */
    @NotNull
    public final AcceleratorDataHolder.VipListener accelerationListener;
    /**
     * Created on the first guide post and reused after that; unbind and dismissGuideIfShowing
     * dismiss it but keep the instance.
     */
    @Nullable
    public AcceleratorGuideView guideView;
    /**
     * Null until bind. refreshSpeedState and setSpeedVisibility return early while it is null.
     */
    public GameEntity game;

    // State
    public boolean ready;
    /**
     * Set from the first argument of setSpeedVisibility. While it is false, refreshSpeedState and
     * checkAndShowGuide do nothing, and refreshVipTag passes false for the tag.
     */
    public boolean showVipTag;
    @Nullable
    public AcctGameInfo acctGameInfo;
    /**
     * Set by setVipFlag; when true, shouldShowGuide returns false.
     */
    public boolean vipFlagSet;
    /**
     * True from the moment a guide is scheduled until the guide's dismiss listener clears it. It
     * blocks a second guide and hides the VIP tag in the meantime.
     */
    public boolean guideShowing;
    /**
     * When true, refreshSpeedState leaves the download button untouched.
     */
    public boolean inDownloadState;
    /**
     * This flag and acctInfoLoaded turn true on the first call of their setters and never turn
     * back. Together with ready they gate checkAndShowGuide.
     */
    public boolean vipInfoLoaded;
    public boolean acctInfoLoaded;
    /**
     * Time in milliseconds of the last accepted tap. It starts at 0, so the first tap passes.
     */
    public long lastClickTime;

    /**
     * Looks up the DialogService through TheRouter and builds both listeners; nothing is
     * registered until bind.
     */
    public AcceleratorSection(@NotNull DetailDownloadItemBinding binding) {
        this.binding = binding;
        accelerationService = TheRouter.get(DialogService.class);

        // 监听加速服务状态，成功/正常场景下刷新UI
        stateListener = new OnAccelerateListener() {
            @Override
            public void onAccelerate(int progress, @Nullable String speed, @Nullable String content) {
                // 此处无需处理
            }

            // Success and Normal both redraw the block; any other state is ignored.
            @Override
            public void onStateChanged(@NotNull AccelerateState state) {
                // 状态切换时根据类型刷新加速模块
                if (state instanceof AccelerateState.Success) {
                    refreshSpeedState();
                } else if (state instanceof AccelerateState.Normal) {
                    refreshSpeedState();
                }
            }
        };

        // 监听VIP变化，刷新免费VIP标签
        accelerationListener = new AcceleratorDataHolder.VipListener() {
            @Override
            public void onVipChanged() {
                refreshVipTag();
            }
        };
    }

    // --- lifecycle & binding ---

    public void bind(@NotNull GameEntity game, @NotNull Context context) {
        // The game is stored first because the listeners, the click handlers and the final
        // refreshSpeedState all read it.
        this.game = game;

        // 注册加速状态与VIP监听
        if (accelerationService != null) {
            // The state listener is keyed by game name, with an empty string when the name is
            // null.
            String gid = game.getName();
            if (gid == null) gid = "";
            accelerationService.registerListener(gid, stateListener);
        }
        AcceleratorDataHolder.Companion.getInstance().addListener(accelerationListener);

        // 加速按钮
        binding.clSpeed.setOnClickListener(v -> accelerate(context, game, false));
        // 多大区弹窗
        binding.ivMoreZone.setOnClickListener(v -> openNetworkSpeedDialog(context, game));
        // 停止加速
        binding.tvStopSpeed.setOnClickListener(v -> {
            // Reports the stop click, then opens SpeedDialogFragment with type 3 and the same
            // null-to-empty name and type.
            SensorsBridge sensors = SensorsBridge.INSTANCE;
            String gameName = game.getName();
            if (gameName == null) gameName = "";
            String gameId = game.getId();
            String gameType = game.getType();
            if (gameType == null) gameType = "";
            String vipLabel = AcceleratorDataHolder.Companion.getInstance().getVipLabel();
            sensors.trackNetworkAccelerationOtherButtonClick(gameName, gameId, gameType, vipLabel, STOP_SPEED_TEXT, SOURCE_GAME_DETAIL);
            SpeedDialogFragment.Companion.show(3, game.getName() == null ? "" : game.getName(), game.getId(), game.getType() == null ? "" : game.getType(), SOURCE_GAME_DETAIL, context);
        });
        // 进入游戏
        binding.tvEnterGame.setOnClickListener(v -> {
            // Reports the enter-game click, then launches the game's package through
            // PackageLauncher.
            SensorsBridge sensors = SensorsBridge.INSTANCE;
            String gameName = game.getName();
            if (gameName == null) gameName = "";
            String gameId = game.getId();
            String gameType = game.getType();
            if (gameType == null) gameType = "";
            String vipLabel = AcceleratorDataHolder.Companion.getInstance().getVipLabel();
            sensors.trackNetworkAccelerationOtherButtonClick(gameName, gameId, gameType, vipLabel, ENTER_GAME_TEXT, SOURCE_GAME_DETAIL);
            PackageLauncher.launchPackage(context, game, game.getName());
        });

        // Draws the first state. It returns early until setSpeedVisibility has set showVipTag.
        refreshSpeedState();
    }

    /**
     * Undoes the registrations made in bind.
     */
    public void unbind() {
        if (accelerationService != null) {
            accelerationService.unregisterListener(stateListener);
        }
        AcceleratorDataHolder.Companion.getInstance().removeListener(accelerationListener);
        if (guideView != null) guideView.dismiss();
    }

    // --- state updates ---

    public void setVipFlag(boolean shouldShow) {
        // Any call, true or false, counts as VIP info loaded. A true value stops the guide from
        // showing.
        vipInfoLoaded = true;
        this.vipFlagSet = shouldShow;
        checkAndShowGuide();
    }

    /**
     * Only stores the flag and does not run the guide check. A guide therefore waits for the next
     * setVipFlag, setAcctGameInfo or setSpeedVisibility call after ready turns true.
     */
    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setSpeedVisibility(boolean shouldShowGuide, boolean inDownload) {
        // Stored even when no game is bound, so a later refresh still sees it.
        this.inDownloadState = inDownload;
        if (!hasGame()) return;

        showVipTag = shouldShowGuide;

        ConstraintLayout layout = binding.clSpeedContainer;
        // The container is visible only while showVipTag is true. The guide check and refresh are
        // handed to setVisibleOrHide as its callback.
        ExtensionsKt.setVisibleOrHide(layout, !showVipTag, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                checkAndShowGuide();
                refreshSpeedState();
                return Unit.INSTANCE;
            }
        });
    }

    // --- UI refresh ---

    public void refreshSpeedState() {
        // Draws nothing before bind or while showVipTag is false.
        if (!hasGame()) return;
        if (!showVipTag) return;

        // Whether the shared holder reports this game id as accelerating.
        boolean accelerating = AcceleratorDataHolder.Companion.getInstance().isAcceleratingGame(game.getId());
        // The download button is handled only outside the download state. When the game is
        // accelerating, the button is passed true for visibility. Otherwise, if its text is
        // exactly 更新, it is restyled with the light blue fill and the theme text colour and passed
        // false.
        if (!inDownloadState) {
            if (accelerating) {
                DownloadButton pb = binding.detailProgressbar;
                ExtensionsKt.setVisible(pb, true);
            } else if (Objects.equals(binding.detailProgressbar.getText(), "更新")) {
                binding.detailProgressbar.setBackgroundResource(R.drawable.bg_common_button_light_fill_blue);
                DownloadButton.setColors$default(binding.detailProgressbar, ExtensionsKt.getColorWithContext(R.color.text_theme, getContext()), 0, 2, null);
                ExtensionsKt.setVisible(binding.detailProgressbar, false);
            }
        }

        ConstraintLayout speedLayout = binding.clSpeed;
        // clSpeed and gAccelerating are always opposite. gMoreZone shows only when there is more
        // than one zone.
        ExtensionsKt.setVisible(speedLayout, accelerating);

        Group acceleratingGroup = binding.gAccelerating;
        ExtensionsKt.setVisible(acceleratingGroup, !accelerating);

        Group moreZoneGroup = binding.gMoreZone;
        ExtensionsKt.setVisible(moreZoneGroup, !hasMultipleZones());

        // The VIP tag depends on the same account info, so it is redrawn here too.
        refreshVipTag();

        TextView speedText = binding.tvSpeed;
        // With several zones and stored info, the label is the zone's Chinese name. Otherwise it
        // falls back to the network_acceleration string; for example, three zones and no info
        // gives the default string.
        String display = hasMultipleZones() && getAcctGameInfo() != null ? getAcctGameInfo().getZoneCnNameOrEmpty() : null;
        if (display == null) {
            display = ExtensionsKt.getStringRes(R.string.network_acceleration);
        }
        speedText.setText(display);
    }

    /**
     * The tag is passed true only when showVipTag is on, no account info is stored, no guide is
     * showing, and the user is logged out or subscribed. For example, a logged-in user without a
     * subscription never sees it.
     */
    public void refreshVipTag() {
        ImageView vipTag = binding.ivFreeVipTag;
        ExtensionsKt.setVisibleOrHide(vipTag, showVipTag && getAcctGameInfo() == null && !guideShowing && (!LoginChecker.isLoggedIn() || isVipUser()), () -> Unit.INSTANCE);
    }

    // --- guide handling ---

    public void checkAndShowGuide() {
        // All four inputs must have arrived, in any order, so whichever setter delivers the last
        // one triggers the decision.
        if (!ready || !vipInfoLoaded) return;
        if (!acctInfoLoaded) return; // 等待账号信息加载完成再决定是否展示引导
        if (!showVipTag) return;

        // guideShowing is set before posting, so a second check before the post runs cannot
        // schedule another guide.
        if (shouldShowGuide()) {
            guideShowing = true;
            final Context ctx = getContext();
            postShowGuide(ctx);
        }
        // Runs in both cases, so the tag hides as soon as a guide is pending.
        refreshVipTag();
    }

    public void postShowGuide(final Context ctx) {
        // The guide work runs later through the root view's post, not inside the caller.
        binding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                // A new listener is built on each post, but the dismiss listener is attached only
                // when the view is first created. Later dismissals therefore reach the first
                // listener, which holds the same section.
                final SpeedGuideListenerImpl callback = new SpeedGuideListenerImpl(AcceleratorSection.this, ctx);

                // 持久化，避免多次展示
                SharedPrefsHelper.putBoolean2("sp_has_show_acceleration_guide_layer", true);

                // 仅在首次创建时 new View
                if (guideView == null) {
                    guideView = new AcceleratorGuideView(ctx);
                    guideView.setDismissListener(new GuideDismissReference(callback));
                }

                // 如果之前已挂载过，先从父容器中移除
                if (guideView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) guideView.getParent()).removeView(guideView);
                }

                // The guide is reported and shown only for an AppCompatActivity context. Otherwise
                // nothing is shown, although the shown flag has already been saved.
                if (ctx instanceof AppCompatActivity) {
                    SensorsBridge.INSTANCE.reportNetworkAccelerationGuidanceDiagramShow(
                            game.getName() == null ? "" : game.getName(),
                            game.getId(),
                            game.getType() == null ? "" : game.getType()
                    );

                    // The guide is anchored to clSpeed. Its start action reaches
                    // onStartAccelerator, which calls accelerate with showedGuide true.
                    guideView.show(binding.clSpeed, (Activity) ctx, new StartAcceleratorReference(callback));
                }
            }
        });
    }

    // --- actions & helpers ---

    public void accelerate(Context ctx, GameEntity game, boolean showedGuide) {
        // Shares lastClickTime with the zone button, so a tap on either one debounces the other.
        if (isClickDebounced()) return;

        AcctGameInfo info = getAcctGameInfo();
        String vipLabel = AcceleratorDataHolder.Companion.getInstance().getVipLabel();
        // The zone label is the chosen zone's name when there are several zones and info is
        // stored, 空 when there are several zones and no info, and 有 when there is one zone or
        // none, even if info exists.
        String zoneLabel = hasMultipleZones() && info != null ? info.getZoneCnNameOrEmpty() : (hasMultipleZones() ? NO_ZONE_LABEL : ZONE_PRESENT_LABEL);

        SensorsBridge sensors = SensorsBridge.INSTANCE;
        String gameName = game.getName();
        if (gameName == null) gameName = "";
        String gameId = game.getId();
        String gameType = game.getType();
        if (gameType == null) gameType = "";
        String guideLabel = showedGuide ? WITH_GUIDE_LABEL : NO_GUIDE_LABEL;
        sensors.reportNetworkAccelerationButtonClick(
                gameName,
                gameId,
                gameType,
                vipLabel,
                zoneLabel,
                guideLabel,
                SOURCE_GAME_DETAIL
        );

        // Stored info sends its zone to validation as it is, possibly null. With several zones and
        // no info, the zone picker opens instead; otherwise the first service area, or a default
        // zone, is used.
        if (info != null) {
            validateAndAccelerate(ctx, game, info.getZoneInfo());
        } else if (hasMultipleZones()) {
            com.gh.gamecenter.common.utils.ExtensionsKt.launchEntranceAction(ctx, "[网络加速]", new ZoneSelectRetryAction(ctx, this, game));
        } else {
            AcctGameInfo.ZoneInfo zoneInfo = CollectionsKt.firstOrNull(game.getServiceArea());
            if (zoneInfo == null) {
                // 没有大区时使用默认的ZoneInfo
                zoneInfo = new AcctGameInfo.ZoneInfo(0, null, null, 6, null);
            }
            validateAndAccelerate(ctx, game, zoneInfo);
        }
    }

    /**
     * Runs the default validator chain for this game. ZoneValidatedCallback holds the zone and
     * opens the starting dialog in onDone.
     */
    public void validateAndAccelerate(Context ctx, GameEntity game, AcctGameInfo.ZoneInfo zoneInfo) {
        AcceleratorValidator.Request request = new AcceleratorValidator.Request(game, SOURCE_GAME_DETAIL);
        AcceleratorChain.companion.createDefault().proceed(ctx, request, new ZoneValidatedCallback(zoneInfo, game, this));
    }

    /**
     * Uses the same debounce as accelerate, then opens the zone dialog through
     * launchEntranceAction.
     */
    public void openNetworkSpeedDialog(Context ctx, GameEntity game) {
        if (isClickDebounced()) return;
        com.gh.gamecenter.common.utils.ExtensionsKt.launchEntranceAction(ctx, "[网络加速]", new ZoneSelectAction(ctx, this, game));
    }

    /**
     * Returns true for a tap at most 300 ms after the last accepted one and does not update the
     * time, so a burst is measured from its first tap. For example, taps at 1000, 1200 and 1350
     * are accepted, dropped and accepted.
     */
    public boolean isClickDebounced() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime <= CLICK_DEBOUNCE_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public boolean hasGame() {
        return game != null;
    }

    /**
     * The guide is shown at most once because postShowGuide saves this flag. It also needs no VIP
     * flag, no stored account info and no guide already showing.
     */
    public boolean shouldShowGuide() {
        String key = "sp_has_show_acceleration_guide_layer";
        boolean shown = SharedPrefsHelper.getBoolean2(key);
        return !shown && !vipFlagSet && getAcctGameInfo() == null && !guideShowing;
    }

    /**
     * Reads game directly, so it needs bind to have run; zero zones or one zone count as single.
     */
    public boolean hasMultipleZones() {
        return game.getServiceArea().size() > 1;
    }

    public boolean isVipUser() {
        return AcceleratorDataHolder.Companion.getInstance().isSubscribed();
    }

    public boolean isAccelerationEnabled() {
        AcceleratorDataHolder.Companion companion = AcceleratorDataHolder.Companion;
        AcceleratorDataHolder holder = companion.getInstance();
        return holder.isSubscribed();
    }

    @NotNull
    public Context getContext() {
        return binding.getRoot().getContext();
    }

    public AcctGameInfo getAcctGameInfo() {
        return acctGameInfo;
    }

    /**
     * Returns true only when it dismissed a guide that was showing. It returns false when there is
     * no view or the view is not showing.
     */
    public boolean dismissGuideIfShowing() {
        if (guideView != null && guideView.isShowing()) {
            if (guideView != null) {
                guideView.dismiss();
            }
            return true;
        }
        return false;
    }

    public boolean isReady() {
        return ready;
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Implemented by SpeedGuideListenerImpl, whose two methods are wrapped by the function
     * references passed to the guide view.
     */
    public interface SpeedGuideListener {
        // 开始加速
        void onStartAccelerator();

        // 引导层已消失
        void onGuideLayerDismiss();
    }
}
