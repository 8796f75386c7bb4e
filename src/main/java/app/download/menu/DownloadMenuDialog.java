/*
 * Shows a menu dialog with three action buttons and a cancel button, on the view binding supplied
 * by the base class. The caller stores up to three optional callbacks through the setters; each
 * action button dismisses the dialog first and then runs its callback if one is set, while cancel
 * only dismisses. initView applies backgrounds and colors from resources at runtime, and
 * onViewCreated attaches the click listeners. The callback fields are read only when a click
 * happens, so they can be set before or after the dialog is shown.
 */
package app.download.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogGameDownloadManagerMenuBinding;

import app.fragment.tabs.BaseBindingDialogFragment;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadMenuDialog extends BaseBindingDialogFragment<DialogGameDownloadManagerMenuBinding> {

    /**
     * Callback for addIconToDesktopBtn; when null, the button only closes the dialog.
     */
    @Nullable
    public Function0<Unit> firstAction;

    /**
     * Callback for clearGameDataBtn; when null, the button only closes the dialog.
     */
    @Nullable
    public Function0<Unit> secondAction;

    /**
     * Callback for uninstallGameBtn; when null, the button only closes the dialog.
     */
    @Nullable
    public Function0<Unit> thirdAction;

    /**
     * Static handler called from the anonymous listener; checkNotNullParameter throws if the
     * dialog reference is null. The dialog is dismissed before the callback runs, so the callback
     * always executes after the close has been requested.
     */
    public static final void onFirstClick(DownloadMenuDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissDialog();
        Function0<Unit> action = dialog.firstAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Same order as the first handler: dismiss, then run secondAction if present.
     */
    public static final void onSecondClick(DownloadMenuDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissDialog();
        Function0<Unit> action = dialog.secondAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Same order as the first handler: dismiss, then run thirdAction if present.
     */
    public static final void onThirdClick(DownloadMenuDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissDialog();
        Function0<Unit> action = dialog.thirdAction;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Closes the dialog without reading any of the three callback fields.
     */
    public static final void onCancelClick(DownloadMenuDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.dismissDialog();
    }

    /**
     * Replacing or clearing the callback takes effect on the next click, since the handler reads
     * the field at that moment.
     */
    public final void setFirstAction(@Nullable Function0<Unit> action) {
        this.firstAction = action;
    }

    public final void setSecondAction(@Nullable Function0<Unit> action) {
        this.secondAction = action;
    }

    public final void setThirdAction(@Nullable Function0<Unit> action) {
        this.thirdAction = action;
    }

    /**
     * Runs after the base class setup; each requireContext() call throws if the fragment is not
     * attached, so this must only run while the dialog is attached.
     */
    @Override
    public void initView() {
        super.initView();
        DialogGameDownloadManagerMenuBinding dialogGameDownloadManagerMenuBinding = (DialogGameDownloadManagerMenuBinding) getBinding();
        LinearLayout root = dialogGameDownloadManagerMenuBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The root gets a white background with rounded top corners only.
        ExtensionsKt.setBackgroundDrawableRes(root, R.drawable.background_shape_white_radius_12_top_only);
        TextView textView = dialogGameDownloadManagerMenuBinding.cancelBtn;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The cancel button gets a fully rounded pill background, resolved against the current
        // context.
        textView.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_shape_f5_radius_999, requireContext));
        TextView textView2 = dialogGameDownloadManagerMenuBinding.dialogTitleTv;
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        // The title uses the primary text color and the cancel label uses the secondary one.
        textView2.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, requireContext2));
        TextView textView3 = dialogGameDownloadManagerMenuBinding.cancelBtn;
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
        textView3.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, requireContext3));
    }

    /**
     * The base class runs first so that getBinding() returns a ready binding before listeners are
     * attached.
     */
    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        DialogGameDownloadManagerMenuBinding dialogGameDownloadManagerMenuBinding = (DialogGameDownloadManagerMenuBinding) getBinding();
        // Button-to-callback mapping: addIconToDesktopBtn to firstAction, clearGameDataBtn to
        // secondAction, uninstallGameBtn to thirdAction, cancelBtn to no action.
        dialogGameDownloadManagerMenuBinding.addIconToDesktopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownloadMenuDialog.onFirstClick(DownloadMenuDialog.this, view2);
            }
        });
        dialogGameDownloadManagerMenuBinding.clearGameDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownloadMenuDialog.onSecondClick(DownloadMenuDialog.this, view2);
            }
        });
        dialogGameDownloadManagerMenuBinding.uninstallGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownloadMenuDialog.onThirdClick(DownloadMenuDialog.this, view2);
            }
        });
        dialogGameDownloadManagerMenuBinding.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                DownloadMenuDialog.onCancelClick(DownloadMenuDialog.this, view2);
            }
        });
    }

    /**
     * Returns the stored callback as is, possibly null.
     */
    @Nullable
    public final Function0<Unit> getFirstAction() {
        return this.firstAction;
    }

    @Nullable
    public final Function0<Unit> getSecondAction() {
        return this.secondAction;
    }

    @Nullable
    public final Function0<Unit> getThirdAction() {
        return this.thirdAction;
    }

}
