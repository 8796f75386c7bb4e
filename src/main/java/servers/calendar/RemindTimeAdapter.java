/*
 * Shows one tappable row for each ServersCalendarAdvancedTime constant and reports the tapped
 * constant through itemCallback. Rows are built straight from the enum, so the list needs no data
 * set of its own. The adapter does nothing else with a tap, so the caller decides what a selection
 * means.
 */
package servers.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.ItemServersCalendarRemindTimeSettingBinding;

import app.crash.ItemViewHolder;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

/**
 * @Description: 开服日历开服提醒提前时间设置-Adapter
 */
public final class RemindTimeAdapter extends BaseRecyclerAdapter<RemindTimeAdapter.ViewHolder> {
    /**
     * Invoked with the tapped ServersCalendarAdvancedTime. The adapter keeps no selection state of its own.
     */
    @NotNull
    public final Function1<ServersCalendarAdvancedTime, Unit> itemCallback;

    /**
     * The callback is accepted with a wildcard type and narrowed by an unchecked cast, so the
     * field can be invoked directly with a ServersCalendarAdvancedTime.
     */
    public RemindTimeAdapter(@NotNull Context context, @NotNull Function1<? super ServersCalendarAdvancedTime, Unit> itemCallback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemCallback, "itemCallback");
        this.itemCallback = (Function1<ServersCalendarAdvancedTime, Unit>) itemCallback;
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        // The position indexes straight into the enum constants, so row order and count follow the
        // declaration order of ServersCalendarAdvancedTime. Reordering the constants reorders the rows.
        final ServersCalendarAdvancedTime data = ServersCalendarAdvancedTime.values()[position];

        // The row label comes from the constant's own getText(), so changing a label means
        // changing the enum, not this adapter.
        holder.getBinding().name.setText(data.getText());

        // The listener is replaced on every bind, so a recycled view always reports the constant
        // it currently shows rather than the one it was first bound to.
        holder.getBinding().getRoot().setOnClickListener(view -> onRowClick(this, data, view));
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // attachToRoot is false because RecyclerView attaches the row view itself; parent is still
        // passed so the row's layout params are resolved against it.
        ItemServersCalendarRemindTimeSettingBinding inflate = ItemServersCalendarRemindTimeSettingBinding.bind(mLayoutInflater.inflate(R.layout.item_servers_calendar_remind_time_setting, parent, false));
        Intrinsics.checkNotNullExpressionValue(inflate, "bind(...)");
        return new ViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        // Must stay equal to the range indexed in onBindViewHolder, or values()[position] would go
        // out of bounds. values() returns a new array on each call.
        return ServersCalendarAdvancedTime.values().length;
    }

    public static final class ViewHolder extends ItemViewHolder<Object> {
        @NotNull
        public final ItemServersCalendarRemindTimeSettingBinding binding;

        public ViewHolder(@NotNull ItemServersCalendarRemindTimeSettingBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        @NotNull
        public final ItemServersCalendarRemindTimeSettingBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * Only forwards the constant to itemCallback. Any dismissing or state change is left to
     * whoever supplied the callback.
     */
    public static final void onRowClick(RemindTimeAdapter remindTimeAdapter, ServersCalendarAdvancedTime data, View view) {
        Intrinsics.checkNotNullParameter(remindTimeAdapter, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        remindTimeAdapter.itemCallback.invoke(data);
    }
}
