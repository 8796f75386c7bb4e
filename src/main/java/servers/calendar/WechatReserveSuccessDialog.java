/*
 * Shows a fixed-width dialog with a title image, a text from string resources, a close button and
 * an open button. The open button starts the screen built by WebActivity and then dismisses, while
 * the close button only dismisses.
 */
package servers.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;

import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.databinding.DialogWechatReserveSuccessBinding;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WechatReserveSuccessDialog extends AppCompatDialogFragment {
    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it. An earlier read throws
     * UninitializedPropertyAccessException.
     */
    public DialogWechatReserveSuccessBinding viewBinding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, used here with a transparent window theme.
        // setStyle has to run before the dialog is created to take effect.
        setStyle(0, R.style.DialogWindowTransparent);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding = (DialogWechatReserveSuccessBinding) DialogWechatReserveSuccessBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNull(dialogWechatReserveSuccessBinding);
        this.viewBinding = dialogWechatReserveSuccessBinding;
        ViewGroup root = dialogWechatReserveSuccessBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The width is 300 dp converted to pixels and the height -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog is 300 dp wide and as tall as its
        // content.
        root.setLayoutParams(new ViewGroup.LayoutParams(ExtensionsKt.dpToPxFloat(300.0f), -2));
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding = this.viewBinding;
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding2 = null;
        if (dialogWechatReserveSuccessBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogWechatReserveSuccessBinding = null;
        }
        dialogWechatReserveSuccessBinding.closeButton.setOnClickListener(view2 -> onCancelClick(this, view2));
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding3 = this.viewBinding;
        if (dialogWechatReserveSuccessBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogWechatReserveSuccessBinding3 = null;
        }
        // setOnClickListener keeps only the latest listener, so the close button ends up running
        // onCloseClick.
        dialogWechatReserveSuccessBinding3.closeButton.setOnClickListener(view2 -> onCloseClick(this, view2));
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding4 = this.viewBinding;
        if (dialogWechatReserveSuccessBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogWechatReserveSuccessBinding4 = null;
        }
        // The title image and content text are assigned on every view creation, so they are set
        // again whenever the view is recreated.
        dialogWechatReserveSuccessBinding4.titleImage.setImageResource(R.drawable.bg_servers_calendar_reserve_success);
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding5 = this.viewBinding;
        if (dialogWechatReserveSuccessBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogWechatReserveSuccessBinding5 = null;
        }
        // The open button leaves the dialog for the screen started in onOpenWebClick.
        dialogWechatReserveSuccessBinding5.openButton.setOnClickListener(view2 -> onOpenWebClick(this, view2));
        DialogWechatReserveSuccessBinding dialogWechatReserveSuccessBinding6 = this.viewBinding;
        if (dialogWechatReserveSuccessBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogWechatReserveSuccessBinding2 = dialogWechatReserveSuccessBinding6;
        }
        dialogWechatReserveSuccessBinding2.contentText.setText(getString(R.string.servers_calendar_subscription_dialog_wechat_content));
    }

    public static final void onCancelClick(WechatReserveSuccessDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    /**
     * Only dismisses; nothing is reported or started.
     */
    public static final void onCloseClick(WechatReserveSuccessDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    public static final void onOpenWebClick(WechatReserveSuccessDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The intent is built from the fragment's context and started from the clicked view's
        // context. Both are read before dismiss(), since getContext() can return null once the
        // fragment is removed.
        it.getContext().startActivity(WebActivity.buildWechatBindIntent(this$0.getContext()));
        this$0.dismiss();
    }
}
