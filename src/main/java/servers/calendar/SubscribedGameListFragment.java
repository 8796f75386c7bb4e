/*
 * Paged list of the games the user has subscribed to for server-launch reminders, built on
 * BaseListFragment with ServersSubscribedGameViewModel. The fragment serves as the adapter's
 * unsubscribe listener. A tap reports two analytics events, then shows a confirm dialog, and only
 * confirming calls unsubscribeServer on the ViewModel. Errors from the ViewModel's errorEvent are
 * shown as a generic network toast while the view exists.
 */
package servers.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.tracking.DialogHelper;
import app.tracking.SensorsBridge;

import helper.AnalyticsTracker;

import app.livedata.StickyLiveData;

import app.paging.BaseListAdapter;
import app.paging.PagedViewModel;

import app.utils.ToastUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlin.jvm.functions.Function1;

/**
 * @Description: 开服日历预约列表-列表frag
 */
@SourceDebugExtension("SMAP\nServersSubscribedGameListFragment.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ServersSubscribedGameListFragment.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersSubscribedGameListFragment\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,80:1\n131#2,4:81\n*S KotlinDebug\n*F\n+ 1 ServersSubscribedGameListFragment.kt\ncom/gh/gamecenter/gamedetail/fuli/kaifu/ServersSubscribedGameListFragment\n*L\n39#1:81,4\n*E\n")
public final class SubscribedGameListFragment extends BaseListFragment<GameEntity, ServersSubscribedGameViewModel> implements ServersSubscribedGameAdapter.UnsubscribeClickListener {
    /**
     * Created lazily by getAdapter and kept, so the listener is registered only once.
     */
    @Nullable
    public ServersSubscribedGameAdapter adapter;

    /**
     * The first call builds the adapter and registers this fragment as its unsubscribe listener.
     * Later calls return the same instance, which keeps the base class and the adapter in step.
     */
    @Override
    @NotNull
    public BaseListAdapter<GameEntity> getAdapter() {
        ServersSubscribedGameAdapter listAdapter = this.adapter;
        if (listAdapter == null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            listAdapter = new ServersSubscribedGameAdapter(requireContext);
            listAdapter.setOnUnsubscribeClickListener(this);
            this.adapter = listAdapter;
        }

        return listAdapter;
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    @Override
    @NotNull
    public ServersSubscribedGameViewModel createViewModel() {
        // A null factory means the default provider factory is used, which requires the ViewModel
        // to have a no-arg constructor. The instance is scoped to this fragment.
        ViewModelProvider provider = ViewModelProviders.of(this, null);

        return provider.get(ServersSubscribedGameViewModel.class);
    }

    /**
     * Reapplies the surface background so it matches the new theme, using the same drawable as
     * onCreate.
     */
    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();

        this.contentView.setBackground(ContextCompat.getDrawable(requireContext(), R.color.ui_surface));
    }

    /**
     * Analytics are reported as soon as unsubscribe is tapped, before the user confirms, so
     * cancelled attempts are counted as well. A null name or entrance is sent as an empty string.
     */
    @Override
    public void onUnsubscribe(@NotNull GameEntity gameEntity, int position) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");

        String value = gameEntity.getId();
        String name = gameEntity.getName();
        AnalyticsTracker.trackLaunchSubscribeCancel(value, name == null ? "" : name);
        String gameId = gameEntity.getId();
        String gameName = gameEntity.getName();
        if (gameName == null) {
            gameName = "";
        }

        String entrance = gameEntity.getEntrance();
        if (entrance == null) {
            entrance = "";
        }

        SensorsBridge.reportLaunchServerSubscribeCancelClick(gameId, gameName, entrance);

        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String string = getString(R.string.servers_subscribed_game_unsubscribe_dialog_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(R.string.servers_subscribed_game_unsubscribe_dialog_content);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = getString(R.string.servers_subscribed_game_unsubscribe_dialog_confirm);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = getString(R.string.servers_subscribed_game_unsubscribe_dialog_cancel);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");

        // Only the confirm action is given a callback. Cancelling closes the dialog and leaves the
        // subscription as it is.
        DialogHelper.INSTANCE.buildAlertDialog(requireContext, string, string2, string3, string4, () -> {
            // The ViewModel is reached through the static accessor and cast back from
            // PagedViewModel to the concrete type.
            ServersSubscribedGameViewModel viewModel = (ServersSubscribedGameViewModel) SubscribedGameListFragment.getViewModel(this);
            viewModel.unsubscribeServer(gameEntity.getId());

            return Unit.INSTANCE;
        }, null, null, null, null, null, false, "", "");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        setSubtitle(getString(R.string.servers_calendar_subscribed_game_title));

        // Gives the content the same surface background that onNightModeChanged applies later.
        this.contentView.setBackground(ContextCompat.getDrawable(requireContext(), R.color.ui_surface));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, bundle);

        StickyLiveData<Throwable> errorEvent = ((ServersSubscribedGameViewModel) this.viewModel).getErrorEvent();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Every error, whatever the throwable, shows the same network-error toast.
        final Function1<Throwable, Unit> onError = throwable -> {
            String string = SubscribedGameListFragment.this.getString(R.string.network_error_hint);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            ToastUtils2.showToast(string);
            return Unit.INSTANCE;
        };

        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers a new one and toasts are not duplicated.
        errorEvent.observe(viewLifecycleOwner, value -> invokeCallback(onError, value));
    }

    /**
     * Static accessor for the inherited viewModel field, used by the dialog's confirm lambda.
     */
    public static final PagedViewModel getViewModel(SubscribedGameListFragment subscribedGameListFragment) {
        return subscribedGameListFragment.viewModel;
    }

    /**
     * Adapts the Kotlin function into the LiveData observer by invoking it with each value it
     * receives.
     */
    public static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }
}
