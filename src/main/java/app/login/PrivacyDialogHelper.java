/*
 * Shows the service-agreement and privacy guide dialog. showPrivacyDialog picks a message template
 * from resources, embedding privacyText only when providerEnabled is true, parses it as HTML, and
 * passes it with fixed title and button labels to DialogHelper.buildGuideDialog. Three small
 * function objects carry the behaviour: ConfirmAction records an analytics click and then runs the
 * caller's callback, DisagreeAction only records the click, and StyleButtons recolours the
 * dialog's views. The dialog is built on oauthContext, while strings and styling resources are
 * resolved from context.
 */
package app.login;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.gh.gamecenter.R;
import app.core3.R2;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.utils.Callback;
import helper.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PrivacyDialogHelper {

    @NotNull
    public static final PrivacyDialogHelper INSTANCE = new PrivacyDialogHelper();

    @JvmStatic
    public static final void showPrivacyDialog(@NotNull Context oauthContext,
                                               @NotNull Context context,
                                               boolean providerEnabled,
                                               @NotNull CharSequence privacyText,
                                               @NotNull Callback confirmClickCallback) {
        Intrinsics.checkNotNullParameter(oauthContext, "oauthContext");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(privacyText, "privacyText");
        Intrinsics.checkNotNullParameter(confirmClickCallback, "confirmClickCallback");
        // With providerEnabled the template receives privacyText as its format argument; otherwise
        // the plain template is used and privacyText is ignored.
        String message = providerEnabled
                ? context.getString(R.string.privacy_dialog_content_with_provider, privacyText)
                : context.getString(R.string.privacy_dialog_content);
        Intrinsics.checkNotNull(message);
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        // Html.fromHtml turns the tags in the resource string into spans, so markup in the
        // template appears as styled text in the dialog.
        Spanned spanned = Html.fromHtml(message);
        Intrinsics.checkNotNullExpressionValue(spanned, "fromHtml(...)");
        // The touch-outside callback, the config and the mta values (argument slots 7, 8, 10, 11
        // and 12) stay at their defaults. The styling lambda in slot 9 is passed through.
        dialogHelper.buildGuideDialog(oauthContext, "服务协议和隐私政策等指引", spanned, "同意并继续", "不同意", new ConfirmAction(confirmClickCallback), DisagreeAction.INSTANCE, null, null, new StyleButtons(context), false, "", "");
    }

    /**
     * The click is tracked before the caller's callback runs, so the event is recorded even if the
     * callback throws.
     */
    private static final class ConfirmAction extends Lambda implements Function0 {
        final Callback confirmClickCallback;

        public ConfirmAction(Callback callback) {
            super(0);
            this.confirmClickCallback = callback;
        }

        @Override
        public Object invoke() {
            onConfirm();
            return Unit.INSTANCE;
        }

        void onConfirm() {
            AnalyticsTracker.INSTANCE.trackPrivacyGuideDialogClick("同意并继续");
            this.confirmClickCallback.call();
        }
    }

    /**
     * Shared stateless instance; declining only records the click and runs no caller code.
     */
    private static final class DisagreeAction extends Lambda implements Function0 {
        public static final DisagreeAction INSTANCE = new DisagreeAction();

        public DisagreeAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            onDisagree();
            return Unit.INSTANCE;
        }

        void onDisagree() {
            AnalyticsTracker.INSTANCE.trackPrivacyGuideDialogClick("不同意");
        }
    }

    /**
     * The untyped invoke casts its argument to GuideDialogHolder, so any other object passed in
     * throws ClassCastException.
     */
    private static final class StyleButtons extends Lambda implements Function1 {
        final Context context;

        public StyleButtons(Context context) {
            super(1);
            this.context = context;
        }

        @Override
        public Object invoke(Object holder) {
            invoke((DialogHelper.GuideDialogHolder) holder);
            return Unit.INSTANCE;
        }

        /**
         * Sets background drawables on the root and on both buttons, and text colours on title,
         * content and both buttons, all resolved against the captured context rather than the
         * dialog's.
         */
        public final void invoke(@NotNull DialogHelper.GuideDialogHolder binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            Context context = this.context;
            binding.getRootContainer().setBackground(ExtensionsKt.getDrawableWithContext(R2.DrawableIds.dialogBackground, context));
            binding.getTitleText().setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.primaryText, context));
            binding.getContentText().setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.secondaryText, context));
            binding.getCancelText().setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.primaryText, context));
            binding.getCancelText().setBackground(ExtensionsKt.getDrawableWithContext(R2.DrawableIds.cancelButtonBackground, context));
            binding.getConfirmText().setTextColor(ExtensionsKt.getColorWithContext(R2.ColorIds.confirmText, context));
            binding.getConfirmText().setBackground(ExtensionsKt.getDrawableWithContext(R2.DrawableIds.confirmButtonBackground, context));
        }
    }
}
