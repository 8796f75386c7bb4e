/*
 * Shows a one-time popup for the first game of a list as one step of a priority chain, and moves
 * the chain on once the popup is gone. show() stores the activity, handler, list and view model
 * and sets the state. tryHandle() runs when the chain reaches this handler and calls
 * Companion.show with removeAndNotify as the dismiss callback. Each shown game's notification key
 * is saved in a preference string set, and a key already in that set is not shown again.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.databinding.PopupAccelerateNotificationBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.analytics.EventLogUtils;
import app.ui.widget.DrawablePopupWindow;
import app.utils.DensityUtils;
import app.utils.SharedPrefsHelper;
import app.wrapper.BottomTabViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class AccelerateNotificationHandler extends PriorityChainHandler {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @Nullable
    public Activity mActivity;
    @Nullable
    public Handler mHandler;
    @Nullable
    public List<GameEntity> mEntities;
    @Nullable
    public BottomTabViewModel mViewModel;

    public AccelerateNotificationHandler(int i) {
        super(i);
    }

    @Override
    public boolean tryHandle() {
        // State 1 removes this handler and advances the chain. Any other state except 2, such as
        // waiting, returns false and keeps the handler at the head until show() makes it active.
        int state = getState();
        if (state == 1) {
            removeAndNotify();
            return false;
        } else if (state != 2) {
            return false;
        } else {
            // The stored keys are copied into a new set, and only that copy is extended and
            // written back, so the helper's set is never changed in place.
            HashSet hashSet = new HashSet(SharedPrefsHelper.getStringSet("accelerate_notification_popup"));
            Collection entities = this.mEntities;
            // Only the first entity is checked. A null or empty list, or a first key already
            // stored, falls through to removeAndNotify so the next handler runs; with stored keys
            // {a} and first key a, no popup appears.
            if (entities != null && !entities.isEmpty()) {
                List<GameEntity> list = this.mEntities;
                if (!hashSet.contains(list.get(0).getNotificationKey())) {
                    Companion companion = Companion;
                    Activity activity = this.mActivity;
                    BottomTabViewModel bottomTabViewModel = this.mViewModel;
                    Handler handler = this.mHandler;
                    List<GameEntity> list2 = this.mEntities;
                    // Wraps removeAndNotify as a no-argument function, so dismissing the popup
                    // drops this handler and either advances the next one or fires the chain's
                    // completion callback.
                    final class DismissCallback extends Lambda implements Function0 {
                        @Override
                        public Object invoke() {
                            invoke_2();
                            return Unit.INSTANCE;
                        }

                        public final void invoke_2() {
                            AccelerateNotificationHandler.this.removeAndNotify();
                        }

                        public DismissCallback() {
                            super(0);
                        }
                    }
                    companion.show(activity, bottomTabViewModel, handler, list2.get(0), new DismissCallback());
                    List<GameEntity> list3 = this.mEntities;
                    // The key is saved when the popup appears, not when it closes. Returning true
                    // lets advance() mark this handler done, so the head stays blocked until the
                    // popup is dismissed.
                    hashSet.add(list3.get(0).getNotificationKey());
                    SharedPrefsHelper.putStringSet("accelerate_notification_popup", hashSet);
                    return true;
                }
            }
            removeAndNotify();
            return false;
        }
    }

    /**
     * Fields are stored first because tryHandle may read them later. If the chain has already
     * reached this handler (state waiting), a null list removes it at once, while any non-null
     * list, even an empty one, makes it active and advances it now.
     */
    public final void show(@NotNull Activity activity, @NotNull Handler handler, @Nullable List<GameEntity> entities, @NotNull BottomTabViewModel bottomTabViewModel) {
        this.mActivity = activity;
        this.mEntities = entities;
        this.mHandler = handler;
        this.mViewModel = bottomTabViewModel;
        if (getState() == 0) {
            if (entities == null) {
                removeAndNotify();
                return;
            }
            setState(2);
            advance();
        } else if (entities == null) {
            setState(1);
        } else {
            setState(2);
        }
    }

    /** The static form of Companion.show, for Kotlin callers (they cannot reach a Java Companion). */
    public static void show(@NotNull Activity activity, @Nullable BottomTabViewModel bottomTabViewModel, @Nullable Handler handler,
            @Nullable GameEntity gameEntity, @Nullable Function0<Unit> onDismiss) {
        Companion.show(activity, bottomTabViewModel, handler, gameEntity, onDismiss);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Logs the click with the game's id and name, passes a non-empty notification key to the
         * view model when one is given, then calls startGameDetailActivity with the game id and a
         * fixed source label. The popup is not dismissed here.
         */
        public static final void onPopupClick(GameEntity gameEntity, BottomTabViewModel bottomTabViewModel, Activity activity, View view) {
            String id = gameEntity.getId();
            String name = gameEntity.getName();
            EventLogUtils.logPluginVersionMessageClick(id, name);
            if (gameEntity.getNotificationKey().length() > 0 && bottomTabViewModel != null) {
                bottomTabViewModel.onNotificationClick(gameEntity.getNotificationKey());
            }
            GameDetailActivity.startGameDetailActivity(activity, gameEntity.getId(), "首页插件上架弹窗");
        }

        public static final void invokeDismissCallback(Function0 callback) {
            if (callback != null) {
                callback.invoke();
            }
        }

        public static final void dismissPopup(DrawablePopupWindow drawablePopupWindow) {
            drawablePopupWindow.dismiss();
        }

        public final void show(@NotNull Activity activity, @Nullable BottomTabViewModel bottomTabViewModel, @Nullable Handler handler,
                @Nullable GameEntity gameEntity, @Nullable Function0<Unit> onDismiss) {
            // With a null game the popup still shows, but its layout stays unfilled and it has no
            // click listener.
            PopupAccelerateNotificationBinding binding = PopupAccelerateNotificationBinding.inflate(LayoutInflater.from(activity));
            if (gameEntity != null) {
                binding.gameIconView.displayGameIcon(gameEntity);
                binding.gameNameTv.setText(gameEntity.getName());
                binding.getRoot().setOnClickListener(view -> onPopupClick(gameEntity, bottomTabViewModel, activity, view));
            }
            DrawablePopupWindow popupWindow = new DrawablePopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(com.gh.gamecenter.R.style.popup_window_ease_in_and_out_anim_style);
            // The popup sits 42dp below the status bar.
            popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0,
                    DensityUtils.getStatusBarHeight(activity.getResources()) + DensityUtils.dpToPx(42.0F));
            // Any dismissal, including the delayed one below, runs onDismiss, which is how the
            // chain learns the popup is gone. With a null handler there is no delayed dismissal,
            // and the popup stays until something else closes it.
            popupWindow.setOnDismissListener(() -> invokeDismissCallback(onDismiss));
            // The popup closes on its own after five seconds.
            if (handler != null) {
                handler.postDelayed(() -> dismissPopup(popupWindow), 5000L);
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
