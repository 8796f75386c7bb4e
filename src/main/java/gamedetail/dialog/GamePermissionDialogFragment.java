/*
 * Shows a permissions dialog for a game: icon, name and version, a list of permissions, the
 * developer, a confirm button and an optional privacy-policy entry. Companion.show, also reached
 * through the two static show overloads, does one of two things. It either runs the callback at
 * once and skips the dialog, or it stores the game and its info as parcelable arguments and shows
 * the fragment with the callback attached. onCreate reads both back into fields, onCreateView
 * inflates and stores the binding, and onViewCreated fills the views from those fields. onStart
 * sizes the window to the screen width minus 40dp and makes it cancelable by touching outside.
 */
package gamedetail.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.databinding.GamePermissionDialogBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameInfo;
import com.gh.gamecenter.feature.entity.Permission;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.fragment.tabs.BaseDialogFragment;
import app.tracking.ExtensionsKt;

import ui.events.SimpleCallback;

import com.gh.common.DefaultUrlHandler;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.Intrinsics;

/**
 * 权限对话框
 */
public final class GamePermissionDialogFragment extends BaseDialogFragment {

    /**
     * Argument keys shared by Companion.show, which writes them, and onCreate, which reads them.
     */
    @NotNull
    public static final String GAME_KEY = "game";

    @NotNull
    public static final String GAME_INFO_KEY = "game_info";

    /**
     * Either field may be null: show accepts null values, and onCreate copies whatever
     * getParcelable returns.
     */
    @Nullable
    public GameEntity game;

    @Nullable
    public GameInfo gameInfo;

    /**
     * Set by Companion.show right after construction. It is held only on this instance, not in the
     * arguments, so a fragment recreated by the system has no callback.
     */
    @Nullable
    public SimpleCallback callback;

    /**
     * Assigned in onCreateView through setBinding; getBinding returns the field without any check.
     */
    public GamePermissionDialogBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        //<editor-fold desc="inflater.inflate解析">
        /**
         * inflater 就是 LayoutInflater，它负责把 XML 变成 View；
         * R.layout.game_permission_dialog 对应 XML 布局；
         * container 是父容器；
         * false 表示不立即添加到父容器。
         */
        //</editor-fold>
        GamePermissionDialogBinding binding1 = GamePermissionDialogBinding.bind(inflater.inflate(R.layout.game_permission_dialog, container, false));
        Intrinsics.checkNotNullExpressionValue(binding1, "bind(...)");
        setBinding(binding1);
        return getBinding().getRoot();
    }


    @Override
    public void onStart() {
        //<editor-fold desc="1、设置dialog宽度">
        super.onStart();
        //屏幕宽度减去两侧 40dp
        int width = requireContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(40f);
        //获取 Dialog 上的窗口对象
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                //设置 window 窗口对象的 layout 大小
                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
        //</editor-fold>

        //<editor-fold desc="2、设置点击dialog以外的屏幕取消">
        Dialog dialogNew = getDialog();
        if (dialogNew != null) {
            dialogNew.setCanceledOnTouchOutside(true);
        }
        //</editor-fold>
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //<editor-fold desc="赋值">
        Bundle bundle = requireArguments();
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment must be created through Companion.show.
        game = bundle.getParcelable(GAME_KEY);
        gameInfo = bundle.getParcelable(GAME_INFO_KEY);
        //</editor-fold>
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //<editor-fold desc="GamePermissionDialogBinding对象说明">
        /**
         * gameNameTv、gameIconView、gameVersionTv、permissionsRv、developerTv、confirmTv、privacyContainer等是来自
         * 这个布局文件 game_permission_dialog.xml 中 定义的 id
         * 这个 Binding 类名就是通过布局文件名（game_permission_dialog.xml）自动生成的，命名方式是：
         * 布局文件名 → 类名
         * game_permission_dialog.xml → GamePermissionDialogBinding.java
         */
        //</editor-fold>

        //<editor-fold desc="1、游戏简介">
        //<editor-fold desc="游戏头像,名称和版本">
        if (game != null) {
            // Icon and name are filled only when game is non-null. The version comes from
            // gameInfo, not from game, and is turned into a String by concatenation.
            getBinding().gameIconView.displayGameIcon(game);
            getBinding().gameNameTv.setText(game.getName());


            getBinding().gameVersionTv.setText("" + (gameInfo != null ? gameInfo.getVersion() : null));
        }
        //</editor-fold>
        //</editor-fold>

        //<editor-fold desc="2、权限列表">
        if (gameInfo != null) {
            // A null permission list leaves the RecyclerView with no layout manager or adapter, so
            // no rows appear.
            List<Permission> permissionList = gameInfo.getPermissions();
            if (permissionList != null) {
                //<editor-fold desc="权限recyclerView设置">
                getBinding().permissionsRv.setLayoutManager(new LinearLayoutManager(requireContext()));
                // Each permission in the list is passed to GamePermissionAdapter as is, with the
                // fragment's context.
                getBinding().permissionsRv.setAdapter(new GamePermissionAdapter(requireContext(), permissionList));
                //</editor-fold>
            }
        }
        //</editor-fold>

        //<editor-fold desc="3、开发者信息">
        getBinding().developerTv.setText( (gameInfo != null ? gameInfo.getManufacturer() : null) +"");
        //</editor-fold>

        //<editor-fold desc="点击">
        getBinding().confirmTv.setOnClickListener(v -> {
            // dismissAllowingStateLoss still closes the dialog if the activity has already saved
            // its state. The callback runs after the dismiss has been requested.
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onDone();
            }
        });
        RelativeLayout privacyContainer = getBinding().privacyContainer;
        Intrinsics.checkNotNullExpressionValue(privacyContainer, "privacyContainer");

        //隐私政策链接为空时隐藏入口
        GameInfo privacyInfo = gameInfo;
        String privacyUrl = privacyInfo != null ? privacyInfo.getPrivacyPolicyUrl() : null;
        ExtensionsKt.goneIf(privacyContainer, privacyUrl == null || privacyUrl.length() == 0);

        // The URL is read again from gameInfo at click time. DefaultUrlHandler.handleUrl gets the
        // first try, and only when it returns false is a WebActivity intent built and started from
        // the root view's context.
        privacyContainer.setOnClickListener(v -> {
            GameInfo info = gameInfo;
            if (info != null) {
                String privacyPolicyUrl = info.getPrivacyPolicyUrl();
                if (privacyPolicyUrl != null) {
                    if (!DefaultUrlHandler.handleUrl(getBinding().getRoot().getContext(), privacyPolicyUrl, "")) {
                        Intent intentWeb = WebActivity.Companion.buildWebIntent(getBinding().getRoot().getContext(), privacyPolicyUrl, "", false, false, null);
                        getBinding().getRoot().getContext().startActivity(intentWeb);
                    }
                }
            }
        });
        //</editor-fold>
    }

    @Nullable
    public final SimpleCallback getCallback() {
        return callback;
    }

    public final void setCallback(@Nullable SimpleCallback simpleCallback) {
        this.callback = simpleCallback;
    }


    @NotNull
    public final GamePermissionDialogBinding getBinding() {
        return binding;
    }

    public final void setBinding(@NotNull GamePermissionDialogBinding binding) {
        this.binding = binding;
    }

    @NotNull
    public static final Companion Companion = new Companion();

    public static void show(@NotNull AppCompatActivity activity, @Nullable GameEntity game, @Nullable GameInfo gameInfo, @Nullable SimpleCallback simpleCallback) {
        Companion.show(activity, game, gameInfo, simpleCallback);
    }

    /**
     * Passes no callback, so the skip check in Companion.show is false and the dialog is always
     * shown.
     */
    public static void show(@NotNull AppCompatActivity activity, @Nullable GameEntity game, @Nullable GameInfo gameInfo) {
        Companion.show(activity, game, gameInfo, null);
    }

    public static final class Companion {
        @JvmStatic
        public final void show(@NotNull AppCompatActivity activity, @Nullable GameEntity game, @Nullable GameInfo gameInfo, @Nullable SimpleCallback simpleCallback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // With a callback present, any permission-dialog status other than "" skips the
            // dialog: the callback runs at once and nothing is shown. That includes a null game,
            // because its status then compares as null. With no callback, the dialog is always
            // created.
            if ((simpleCallback != null) && !Intrinsics.areEqual(game != null ? game.getPermissionDialogStatus() : null, "")) {
                simpleCallback.onDone();
                return;
            }

            final var dialogFragment = new GamePermissionDialogFragment();
            final Bundle bundle = new Bundle();
            bundle.putParcelable(GAME_KEY, game);
            bundle.putParcelable(GAME_INFO_KEY, gameInfo);
            dialogFragment.setArguments(bundle);
            dialogFragment.setCallback(simpleCallback);
            // Tagged with this class's name; earlier instances are not looked up or replaced.
            dialogFragment.show(activity.getSupportFragmentManager(), GamePermissionDialogFragment.class.getName());
        }
    }
}
