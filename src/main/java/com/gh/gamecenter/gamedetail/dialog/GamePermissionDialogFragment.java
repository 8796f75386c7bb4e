/*
 * Shows a dialog with a game's icon, name, version, developer, permission list and an optional
 * privacy-policy link, and it can run a RealNameConfirmListener when the user confirms.
 * Companion.show decides whether the dialog appears at all: with a listener whose game does not
 * have its permission switch set to "on", it calls the listener directly and shows nothing. When
 * the dialog is shown, the game and its info travel as Parcelable arguments, onCreate reads them
 * back, onCreateView builds the binding, and onViewCreated fills the views. onStart sizes the
 * window to the screen width less a margin.
 */
package com.gh.gamecenter.gamedetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.GamePermissionDialogBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInfo;
import com.gh.gamecenter.feature.entity.Permission;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import listener.RealNameConfirmListener;

import java.util.List;

import com.gh.common.DefaultUrlHandler;

import kotlin.jvm.JvmStatic;

public final class GamePermissionDialogFragment extends BaseDialogFragment {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public static final String KEY_GAME = "game";
    @NotNull
    public static final String KEY_GAME_INFO = "game_info";
    /**
     * Set in onCreateView. Reading it through getBinding before then throws.
     */
    public GamePermissionDialogBinding binding;
    /**
     * Not saved in the arguments: it exists only on the instance that show creates and configures.
     */
    @Nullable
    public RealNameConfirmListener confirmListener;
    @Nullable
    public GameEntity gameEntity;
    @Nullable
    public GameInfo gameInfo;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * With no listener, the dialog is always shown. With a listener and a null gameEntity, the
         * status is null, so the listener runs at once with no dialog.
         */
        @JvmStatic
        public final void show(@NotNull AppCompatActivity appCompatActivity, @Nullable GameEntity gameEntity, @Nullable GameInfo gameInfo, @Nullable RealNameConfirmListener realNameConfirmListener) {
            Intrinsics.checkNotNullParameter(appCompatActivity, "activity");
            // With a listener the dialog is only shown when the game's permission switch is "on"
            if (realNameConfirmListener == null || Intrinsics.areEqual(gameEntity != null ? gameEntity.getPermissionDialogStatus() : null, "on")) {
                GamePermissionDialogFragment gamePermissionDialogFragment = new GamePermissionDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("game", gameEntity);
                bundle.putParcelable(GamePermissionDialogFragment.KEY_GAME_INFO, gameInfo);
                gamePermissionDialogFragment.setArguments(bundle);
                gamePermissionDialogFragment.setConfirmListener(realNameConfirmListener);
                gamePermissionDialogFragment.show(appCompatActivity.getSupportFragmentManager(), GamePermissionDialogFragment.class.getName());
                return;
            }
            // This path is reached only when the listener is non-null, so this call cannot hit a
            // null listener.
            realNameConfirmListener.onConfirm();
        }

        // Fills in the default value for the listener when flagged in the mask
        public static /* synthetic */ void show$default(Companion companion, AppCompatActivity appCompatActivity, GameEntity gameEntity, GameInfo gameInfo, RealNameConfirmListener realNameConfirmListener, int mask, Object marker) {
            // Bit 8 marks the fourth parameter, the listener, so mask 8 calls show with a null
            // listener and the dialog is always shown.
            if ((mask & 8) != 0) {
                realNameConfirmListener = null;
            }
            companion.show(appCompatActivity, gameEntity, gameInfo, realNameConfirmListener);
        }
    }

    @JvmStatic
    public static final void show(@NotNull AppCompatActivity appCompatActivity, @Nullable GameEntity gameEntity, @Nullable GameInfo gameInfo, @Nullable RealNameConfirmListener realNameConfirmListener) {
        Companion.show(appCompatActivity, gameEntity, gameInfo, realNameConfirmListener);
    }

    @Nullable
    public final RealNameConfirmListener getConfirmListener() {
        return this.confirmListener;
    }

    /**
     * Throws UninitializedPropertyAccessException if called before onCreateView, so the trailing
     * return null is never reached.
     */
    @NotNull
    public final GamePermissionDialogBinding getBinding() {
        GamePermissionDialogBinding gamePermissionDialogBinding = this.binding;
        if (gamePermissionDialogBinding != null) {
            return gamePermissionDialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setConfirmListener(@Nullable RealNameConfirmListener realNameConfirmListener) {
        this.confirmListener = realNameConfirmListener;
    }

    public final void setBinding(@NotNull GamePermissionDialogBinding gamePermissionDialogBinding) {
        Intrinsics.checkNotNullParameter(gamePermissionDialogBinding, "<set-?>");
        this.binding = gamePermissionDialogBinding;
    }

    /**
     * requireArguments throws IllegalStateException when the fragment has no arguments. Both
     * Parcelables may still be null, and the later code checks for that.
     */
    @Override // androidx.fragment.app.Fragment
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        Bundle requireArguments = requireArguments();
        this.gameEntity = (GameEntity) requireArguments.getParcelable("game");
        this.gameInfo = (GameInfo) requireArguments.getParcelable(KEY_GAME_INFO);
    }

    @Override // androidx.fragment.app.Fragment
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        GamePermissionDialogBinding bind = GamePermissionDialogBinding.bind(layoutInflater.inflate(R.layout.game_permission_dialog, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        setBinding(bind);
        return getBinding().getRoot();
    }

    /**
     * Window size is set here in onStart, when the dialog and its window exist.
     */
    @Override // androidx.fragment.app.DialogFragment
    public void onStart() {
        super.onStart();
        // For example, if dpToPx(40) gives 120 px on a 1080 px wide screen, the dialog is 960 px
        // wide.
        int width = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(40.0f);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A height of -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
                window.setLayout(width, -2);
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        List<Permission> permissions;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GameEntity gameEntity = this.gameEntity;
        // Icon, name and version are filled only when a game entity is present. Otherwise those
        // views keep their layout defaults.
        if (gameEntity != null) {
            getBinding().gameIconView.displayGameIcon(gameEntity);
            getBinding().gameNameTv.setText(gameEntity.getName());
            GameInfo versionInfo = this.gameInfo;
            getBinding().gameVersionTv.setText("版本号：" + (versionInfo != null ? versionInfo.getVersion() : null));
        }
        GameInfo gameInfo = this.gameInfo;
        // Without a permission list, the RecyclerView gets neither a layout manager nor an
        // adapter.
        if (!(gameInfo == null || (permissions = gameInfo.getPermissions()) == null)) {
            getBinding().permissionsRv.setLayoutManager(new LinearLayoutManager(requireContext()));
            RecyclerView recyclerView = getBinding().permissionsRv;
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            recyclerView.setAdapter(new GamePermissionAdapter(requireContext, permissions));
        }
        GameInfo developerInfo = this.gameInfo;
        getBinding().developerTv.setText("开发者：" + (developerInfo != null ? developerInfo.getDeveloper() : null));
        getBinding().confirmTv.setOnClickListener(v -> onConfirmClick(this, v));
        RelativeLayout relativeLayout = getBinding().privacyContainer;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "privacyContainer");
        GameInfo privacyInfo = this.gameInfo;
        String privacyUrl = privacyInfo != null ? privacyInfo.getPrivacyPolicyUrl() : null;
        // The flag passed is true when there is no privacy URL (null or empty).
        ExtensionsKt.setViewGoneOrVisible(relativeLayout, privacyUrl == null || privacyUrl.length() == 0);
        getBinding().privacyContainer.setOnClickListener(v -> onPrivacyClick(this, v));
    }

    /**
     * The dialog is dismissed first, then the listener runs. Without a listener, the click only
     * closes the dialog.
     */
    public static final void onConfirmClick(GamePermissionDialogFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.dismissAllowingStateLoss();
        RealNameConfirmListener realNameConfirmListener = fragment.confirmListener;
        if (realNameConfirmListener != null) {
            realNameConfirmListener.onConfirm();
        }
    }

    /**
     * Does nothing when the game info or its privacy URL is null.
     */
    public static final void onPrivacyClick(GamePermissionDialogFragment fragment, View view) {
        String privacyUrl;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        GameInfo gameInfo = fragment.gameInfo;
        if (gameInfo != null && (privacyUrl = gameInfo.getPrivacyPolicyUrl()) != null) {
            Context context = fragment.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            // The URL is opened in-app first. WebActivity is started only when handleUrl
            // returns false.
            if (!DefaultUrlHandler.handleUrl(context, privacyUrl, "隐私政策")) {
                Intent intent = WebActivity.getWebIntent(fragment.getBinding().getRoot().getContext(), privacyUrl, "隐私政策", false, false);
                fragment.getBinding().getRoot().getContext().startActivity(intent);
            }
        }
    }
}
