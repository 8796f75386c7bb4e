/*
 * Receives the advance time picked in RemindTimeDialog. The generic invoke casts the value to
 * ServersCalendarAdvancedTime; the typed invoke stores it on the dialog's ServerCalendarViewModel
 * and shows its text in the serverRemindTime label. The dialog must already have run onCreate and
 * onCreateView, because both its viewModel and its viewBinding are read through static accessors.
 */
package servers.calendar;

import com.gh.gamecenter.databinding.DialogServersDetailRemindBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemindTimeSelectedCallback extends Lambda implements Function1 {
    public final ServersCalendarRemindDialog this$0;

    public RemindTimeSelectedCallback(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        super(1);
        this.this$0 = serversCalendarRemindDialog;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast, so any other type throws ClassCastException; the result is always
        // Unit.
        invoke((ServersCalendarAdvancedTime) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull ServersCalendarAdvancedTime time) {
        // A null time throws here, before the view model is touched.
        Intrinsics.checkNotNullParameter(time, "time");
        ServerCalendarViewModel serverCalendarViewModel = ServersCalendarRemindDialog.viewModelOf(this.this$0);
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding = null;
        if (serverCalendarViewModel == null) {
            // Throws UninitializedPropertyAccessException when the dialog's onCreate has not yet
            // assigned viewModel; the null assignment after it never takes effect.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel = null;
        }
        // This stored timing is what addRemind and cancelRemind later subtract, in seconds, from
        // the notify time; for example, a timing value of 600 against a notify time of 36,000 s
        // gives a reminder at 35,400 s.
        serverCalendarViewModel.setNotifyTiming(time);
        DialogServersDetailRemindBinding bindingOf = ServersCalendarRemindDialog.bindingOf(this.this$0);
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersDetailRemindBinding = bindingOf;
        }
        // The label is updated after the model, so the text shown matches the timing just stored.
        dialogServersDetailRemindBinding.serverRemindTime.setText(time.getText());
    }
}
