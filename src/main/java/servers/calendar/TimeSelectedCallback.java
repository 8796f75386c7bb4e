/*
 * Receives the start time picked in ServersCalendarDialog as epoch milliseconds. It stores that
 * time as the dialog's notify time on its ServerCalendarViewModel and rewrites the serverTime
 * label with the dialog's own yyyy-MM-dd HH:mm format. The boxed invoke unboxes and delegates to
 * the primitive one, so a null Long throws NullPointerException there.
 */
package servers.calendar;

import com.gh.gamecenter.databinding.DialogServersDetailRemindBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimeSelectedCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public final ServersCalendarRemindDialog this$0;

    public TimeSelectedCallback(ServersCalendarRemindDialog serversCalendarRemindDialog) {
        super(1);
        this.this$0 = serversCalendarRemindDialog;
    }

    @Override
    public Unit invoke(Long millis) {
        invoke(millis.longValue());
        return Unit.INSTANCE;
    }

    /**
     * The same milliseconds go to the model and to the label, so addRemind's out-of-date check and
     * the displayed text use one value.
     */
    public final void invoke(long millis) {
        ServerCalendarViewModel serverCalendarViewModel = ServersCalendarRemindDialog.viewModelOf(this.this$0);
        DialogServersDetailRemindBinding dialogServersDetailRemindBinding = null;
        if (serverCalendarViewModel == null) {
            // Throws UninitializedPropertyAccessException when the dialog's onCreate has not yet
            // assigned viewModel.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            serverCalendarViewModel = null;
        }
        serverCalendarViewModel.setNotifyTimeMillis(millis);
        DialogServersDetailRemindBinding bindingOf = ServersCalendarRemindDialog.bindingOf(this.this$0);
        if (bindingOf == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        } else {
            dialogServersDetailRemindBinding = bindingOf;
        }
        // The minute-level pattern drops seconds; for example, a value 30,000 ms past a whole
        // minute shows that same minute.
        dialogServersDetailRemindBinding.serverTime.setText(ServersCalendarRemindDialog.dateFormatOf(this.this$0).format(Long.valueOf(millis)));
    }
}
