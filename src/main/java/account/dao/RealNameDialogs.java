/*
 * Singleton that builds the two real-name alert dialogs through DialogHelper. One is a hint with a
 * confirm label and no actions. The other is an auth prompt whose confirm runs RealNameAuthAction
 * and whose cancel runs CancelAction.
 */
package account.dao;

import android.content.Context;

import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;

import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;

/**
 * 实名认证相关弹窗的展示。
 */
public final class RealNameDialogs {

    @NotNull
    public static final RealNameDialogs INSTANCE = new RealNameDialogs();

    private RealNameDialogs() {
    }

    /**
     * 展示纯提示弹窗，仅包含确认按钮。
     */
    public final void showHintDialog(@NotNull Context context, @NotNull String title, @NotNull String content) {
        DialogHelper.INSTANCE.buildAlertDialog(
                context,
                title,
                content,
                ExtensionsKt.getStringRes(R.string.dialog_hint_confirm),
                "");
    }

    /**
     * 展示带跳转认证的弹窗。
     */
    public final void showAuthDialog(@NotNull Context context, @NotNull String title, @NotNull String content) {
        // Confirm opens real-name verification with this same context; cancel only logs the click.
        DialogHelper.INSTANCE.buildAlertDialog(
                context,
                title,
                content,
                ExtensionsKt.getStringRes(R.string.go_to_real_name_authentication),
                "取消",
                new RealNameAuthAction(context),
                CancelAction.INSTANCE);
    }
}
