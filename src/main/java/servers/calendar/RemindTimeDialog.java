/*
 * Bottom-sheet dialog that lists the reminder lead times through RemindTimeAdapter and hands the
 * chosen ServersCalendarAdvancedTime to an optional itemCallback. onCreate sets the transparent
 * style, onCreateDialog adds the animation and bottom gravity, onCreateView inflates and stores
 * the binding, and onViewCreated wires the cancel button and the list. A row tap first calls
 * itemCallback if it is set, then dismisses. The cancel button dismisses without calling it.
 */
package servers.calendar;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.DialogServersCalendarRemindTimeSettingBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * @Description: 开服日历开服提醒提前时间设置-自定义dialog(以底部弹窗样式显示)
 */
public final class RemindTimeDialog extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView. Any access before then reaches
     * throwUninitializedPropertyAccessException in onViewCreated.
     */
    public DialogServersCalendarRemindTimeSettingBinding viewBinding;
    /**
     * Read at tap time through getItemCallback, not when the adapter is created, so a callback set
     * after the dialog is shown is still used. If it is null, a tap only dismisses.
     */
    @Nullable
    public Function1<? super ServersCalendarAdvancedTime, Unit> itemCallback;

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // getWindow() can return null, so each window change below is guarded separately. Both
        // changes apply only to the Dialog returned here.
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        Window window = onCreateDialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.community_publication_animation);
        }
        Window window1 = onCreateDialog.getWindow();
        if (window1 != null) {
            window1.setGravity(Gravity.BOTTOM);
        }
        return onCreateDialog;
    }

    public final void setItemCallback(@Nullable Function1<? super ServersCalendarAdvancedTime, Unit> function1) {
        this.itemCallback = function1;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL. This has to run in onCreate, before
        // onCreateDialog builds the dialog with the theme; calling it later would have no effect
        // on the window.
        setStyle(0, R.style.DialogWindowTransparent);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");

        // The binding is kept in the field because onViewCreated and the click lambdas need it
        // after this method returns.
        DialogServersCalendarRemindTimeSettingBinding inflate = DialogServersCalendarRemindTimeSettingBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNull(inflate);
        this.viewBinding = inflate;
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        DialogServersCalendarRemindTimeSettingBinding dialogServersCalendarRemindTimeSettingBinding = this.viewBinding;
        DialogServersCalendarRemindTimeSettingBinding dialogServersCalendarRemindTimeSettingBinding2 = null;
        // onViewCreated depends on onCreateView having stored the binding. If it is missing, the
        // Kotlin helper throws instead of continuing with null.
        if (dialogServersCalendarRemindTimeSettingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersCalendarRemindTimeSettingBinding = null;
        }
        // Closes the sheet without invoking itemCallback, so callers see no selection on cancel.
        dialogServersCalendarRemindTimeSettingBinding.cancel.setOnClickListener(view1 -> onCloseClick(this, view1));

        DialogServersCalendarRemindTimeSettingBinding dialogServersCalendarRemindTimeSettingBinding3 = this.viewBinding;
        if (dialogServersCalendarRemindTimeSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            dialogServersCalendarRemindTimeSettingBinding3 = null;
        }
        RecyclerView recyclerView = dialogServersCalendarRemindTimeSettingBinding3.rv;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The callback runs before dismiss(), so it sees the dialog still attached. Every tap ends
        // the dialog, so at most one selection is delivered per showing.
        final Function1<ServersCalendarAdvancedTime, Unit> onItemClick = bravimexItem -> {
            Intrinsics.checkNotNullParameter(bravimexItem, "it");

            Function1 itemCallback = getItemCallback(RemindTimeDialog.this);
            if (itemCallback != null) {
                itemCallback.invoke(bravimexItem);
            }

            RemindTimeDialog.this.dismiss();
            return Unit.INSTANCE;
        };

        RemindTimeAdapter remindTimeAdapter = new RemindTimeAdapter(requireContext, onItemClick);
        recyclerView.setAdapter(remindTimeAdapter);

        DialogServersCalendarRemindTimeSettingBinding dialogServersCalendarRemindTimeSettingBinding4 = this.viewBinding;
        if (dialogServersCalendarRemindTimeSettingBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersCalendarRemindTimeSettingBinding2 = dialogServersCalendarRemindTimeSettingBinding4;
        }

        RecyclerView rv = dialogServersCalendarRemindTimeSettingBinding2.rv;
        Context context = getContext();
        // The layout manager defaults to a vertical list. It is set after the adapter, which
        // RecyclerView accepts because it lays out only once both are present.
        rv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * Static helper behind the cancel lambda. It only dismisses.
     */
    public static final void onCloseClick(RemindTimeDialog remindTimeDialog, View view) {
        Intrinsics.checkNotNullParameter(remindTimeDialog, "this$0");

        remindTimeDialog.dismiss();
    }

    /**
     * Static accessor used by the row lambda so that the current field value is read on each tap.
     */
    public static final Function1 getItemCallback(RemindTimeDialog remindTimeDialog) {
        return remindTimeDialog.itemCallback;
    }
}
